/*
 * Base for the app's activities that ties together dependency injection, Cicerone navigation,
 * locale wrapping and an app-wide foreground flag. Subclasses supply inject and closeScope. The
 * navigator is rebuilt and bound on each onResumeFragments and unbound in onPause, so only a
 * resumed activity applies navigation commands. The inner BaseNavigator turns screen keys into
 * intents through createIntentTransition and into fragments through createFragmentForTransition.
 */
package norvavel.tion.ru.presentation.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.connectDevice.ConnectDeviceActivity;
import norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity;
import norvavel.tion.ru.presentation.resetPassword.ResetPasswordActivity;
import norvavel.tion.ru.presentation.tutorial.TutorialActivity;
import norvavel.tion.ru.utils.LocaleUtils;

import javax.inject.Inject;

import moxy.MvpAppCompatActivity;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.android.SupportAppNavigator;
import ru.terrakok.cicerone.commands.Command;

import timber.log.Timber;

public abstract class BaseActivity extends MvpAppCompatActivity {

    @Inject protected NavigatorHolder navigatorHolder;

    /**
     * Returns null by default; subclasses that host fragment screens override it.
     */
    protected Fragment createFragmentForTransition(String screenKey, Object data) {
        return null;
    }

    /**
     * The data argument is cast per key. CONNECT_TO_DEVICE and FIRMWARE_UPDATE need a
     * CompositeBluetoothDevice, RESET_PASSWORD needs a String, and any other type throws
     * ClassCastException. Unknown keys return null.
     */
    protected Intent createIntentTransition(String screenKey, Object data) {
        switch (screenKey){
            case "CONNECT_TO_DEVICE":
                return new Intent(this, ConnectDeviceActivity.class).putExtra(BundleExtras.B_TAG_BLE_DEVICE, (CompositeBluetoothDevice) data);
            case "MAIN_NAVIGATION_SCREEN":
                // NEW_TASK with CLEAR_TASK removes every activity already in the task, so the main
                // screen becomes the only one and back leaves the app.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return intent;
            case "TUTORIAL":
                return new Intent(this, TutorialActivity.class);
            case "CLIENT_INFO":
                return new Intent(this, AdditionalClientInfoActivity.class);
            case "RESET_PASSWORD":
                return new Intent(this, ResetPasswordActivity.class).putExtra(BundleExtras.EMAIL_TAG, (String) data);
            case "FIRMWARE_UPDATE":
                return new Intent(this, FirmwareUpdateActivity.class).putExtra(BundleExtras.B_TAG_BLE_DEVICE, (CompositeBluetoothDevice) data);
            default:
                return null;
        }
    }

    protected Navigator createNavigator() {
        // The container id is passed as 0; subclasses that show fragments override this with their
        // own navigator.
        return new BaseNavigator(this, 0);
    }

    protected abstract void inject(Bundle instance);

    protected abstract void closeScope();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields, including navigatorHolder, are
        // set before the superclass starts its own creation work.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        bindNavigator();
    }

    @Override
    protected void onPause() {
        super.onPause();
        navigatorHolder.removeNavigator();
    }

    @Override
    protected void attachBaseContext(@NonNull Context newBase) {
        // Every activity gets a context whose resources follow the app language chosen through
        // LocaleUtils.
        super.attachBaseContext(LocaleUtils.wrapContextWithLocale(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finishing activity closes its scope. On a configuration change the activity is
        // recreated and keeps the same scope.
        if(isFinishing()) {
            closeScope();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // One app-wide flag, written by every activity on start and stop.
        TionApp.setAppInForeground(true);
    }

    @Override
    protected void onStop() {
        TionApp.setAppInForeground(false);
        super.onStop();
    }

    private void bindNavigator(){
        Navigator navigator = createNavigator();
        if (navigator != null) {
            navigatorHolder.setNavigator(navigator);
        }
        else Timber.w("Navigator is null, navigation won't work.");
    }


    /**
     * Sends both screen factories back to the enclosing activity, so subclasses override only
     * those methods.
     */
    public class BaseNavigator extends SupportAppNavigator {

        public BaseNavigator(FragmentActivity activity, int containerId){
            super(activity, containerId);
        }

        @Override
        protected Intent createActivityIntent(Context context, String screenKey, Object data) {
            return createIntentTransition(screenKey, data);
        }

        @Override
        protected Fragment createFragment(String screenKey, Object data) {
            return createFragmentForTransition(screenKey, data);
        }

        @Override
        protected void unknownScreen(Command command) {
            Timber.e("Can't create a screen for passed screenKey, command=%s", command);
        }
    }
}
