/*
 * Presenter that turns the dialog's two user actions into view-state calls: closing the dialog,
 * and opening the Android Bluetooth permissions guide URL.
 */
package norvavel.tion.ru.presentation.permissions;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class PermissionsFaqDialogPresenter extends MvpPresenter<IPermissionsFaqDialogView> {

    void closeDialog() {
        getViewState().exit();
    }

    void openPermissionsLink() {
        getViewState().openBluetoothPermissionRequirementLink("https://developer.android.com/guide/topics/connectivity/bluetooth#Permissions");
    }
}
