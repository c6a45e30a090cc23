/*
 * Screen showing filter information for one Bluetooth device passed in its arguments, with buttons
 * to reset the filter counter and to open a filter shop. Before any views exist, inject reads the
 * device and opens a dependency scope that supplies the device, the context and a single
 * presenter. The presenter then drives the screen through the IFiltersView calls. Layout,
 * description text and link handling differ for purifier devices. The change-filter flow runs in a
 * separate activity, and its result code decides between showing an error and returning to the
 * device screen, or taking a plain back step.
 */
package norvavel.tion.ru.presentation.filters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.bottomNav.IMainView;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.filters.changeFilter.ChangeFilterActivity;
import norvavel.tion.ru.utils.ExternalAppsUtils;
import norvavel.tion.ru.utils.TextViewLinkHandler;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class FiltersFragment
        extends BaseFragment
        implements IFiltersView,
        BackButtonListener
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_description)
    TextView descriptionText;
    @BindView(R.id.img_filters)
    ImageView filtersImg;
    @BindView(R.id.text_title)
    TextView titleText;

    /**
     * Filled by the presenter library through providePresenter, so it is set only after inject has
     * supplied presenterProvider.
     */
    @InjectPresenter
    FiltersPresenter presenter;
    @Inject
    Provider<FiltersPresenter> presenterProvider;

    /**
     * Read from the "ble_device" argument. getLayoutRes and initListeners read its type, so the
     * fragment must be created with that argument, as newInstance does.
     */
    private CompositeBluetoothDevice device;


    @Override
    protected void inject(Bundle bundle)
    {
        // The device must be read before the module below binds it into the scope.
        readDeviceArgument();

        // Opens the chain of scopes from app to this screen so bindings from the outer scopes are
        // visible here; only the innermost one is closed later in closeScope.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "FILTERS_SCOPE");

        scope.installModules(new Module()
        {
            {
                // Singleton in this scope, so every get on presenterProvider within it returns the
                // same presenter.
                bind(FiltersPresenter.class).singletonInScope();
                bind(CompositeBluetoothDevice.class).toInstance(device);
                // The context is captured at injection time; the presenter keeps it for language
                // lookups.
                bind(Context.class).toInstance(getContext());
            }
        });

        Toothpick.inject(FiltersFragment.this, scope);
    }

    private void readDeviceArgument()
    {
        if (getArguments() != null && getArguments().getParcelable("ble_device") != null)
        {
            device = getArguments().getParcelable("ble_device");
        }
    }

    @ProvidePresenter
    FiltersPresenter providePresenter()
    {
        return presenterProvider.get();
    }

    @Override
    protected void closeScope()
    {
        // Closing only the innermost scope drops this screen's presenter and bindings while the
        // outer scopes stay open.
        Toothpick.closeScope("FILTERS_SCOPE");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {

        return inflater.inflate(getLayoutRes(), container, false);
    }

    private int getLayoutRes() {
        // Purifier devices get their own layout; every other type shares the generic filters
        // layout.
        return DeviceType.isPurifier(device.getDeviceType())
                ? R.layout.fragment_purifier_filters
                : R.layout.fragment_filters;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getParentFragment() != null)
        {
            // The parent fragment is expected to implement RouterProvider; the presenter's back
            // and return calls use this router.
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }

        setupToolbar();
        initListeners();
    }

    private void setupToolbar() {
        if (getActivity() != null && getActivity() instanceof AppCompatActivity){
            settingActionBar(getString(R.string.filters_title_toolbar), toolbar, this::onToolbarBackClicked);
        }
    }

    private void onToolbarBackClicked(View v) {
        presenter.onBackPressed();
    }

    private void initListeners()
    {
        DeviceType deviceType = device.getDeviceType();

        if (DeviceType.isPurifier(deviceType)) {
            descriptionText.setText(R.string.filters_description_purifier);
        } else {
            // Non-purifier descriptions are HTML containing a link; the resource is picked by
            // getDescriptionRes.
            descriptionText.setText(Html.fromHtml(getString(getDescriptionRes(deviceType))));
            // добавляем overrided обработчик тыка по ссылке
            descriptionText.setMovementMethod(new TextViewLinkHandler()
            {
                @Override
                public void onLinkClicked(String url)
                {
                    // The clicked URL is ignored; the presenter picks the FAQ address from the app
                    // language instead.
                    presenter.openFaqLink();
                }
            });

            Utils.stripUnderlines(descriptionText);
        }
    }

    @Override
    public void fillIcon(int res)
    {
        filtersImg.setImageResource(res);
    }

    @Override
    public void fillTitle(int res)
    {
        titleText.setText(res);
    }

    @OnClick(R.id.btn_change)
    public void onBtnChangeClicked()
    {
        presenter.onChangeFilterClicked();
    }

    @OnClick(R.id.btn_buy)
    public void onBtnBuyClicked()
    {
        presenter.openFilterShop();
    }

    /**
     * Стартуем ChangeFilterActivity и регистрируемся для принятия результата действий
     *
     * @param device устройство для которого надо роботать в ChangeFilterActivity
     */
    @Override
    public void goToChangeFilterScreen(@NonNull CompositeBluetoothDevice device)
    {
        Intent intent = new Intent(getContext(), ChangeFilterActivity.class);
        intent.putExtra("ble_device", device);
        // Request code 243 is matched in onActivityResult to tell this result apart from any
        // others.
        startActivityForResult(intent, 243);
    }

    /**
     * В зависимости от устройства вернем строковый ID-ресурс описания
     *
     * @param type запрашиваемый тип устройства
     * @return ID-ресурс описания фильтров
     */
    private int getDescriptionRes(DeviceType type)
    {
        // Example: BR_LITE maps to the lite description; any other non-purifier type falls through
        // to the 3S text.
        switch (type)
        {
            case BR_LITE:
                return R.string.filters_description_lite;
            default:
                return R.string.filters_description_3s;
        }
    }

    /**
     * Переводим в раздел bottom navigation добавления устройства
     */
    @Override
    public void goToAddDeviceScreen() {
        ((IMainView) getActivity()).selectTab(MainActivity.INDEX_NAV_BOTTOM_MENU_ADD_DEVICE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the change-filter activity are handled. A result code other than
        // RESULT_ABORT or RESULT_OK, such as a cancel, changes nothing.
        if (requestCode == 243) {
            switch (resultCode)
            {
                case ChangeFilterActivity.RESULT_ABORT:   // была ошибка при сбросе счетчика замены фильтра

                    showError(R.string.error_reset_filter);
                    // After the error is shown, the presenter returns to the device screen instead
                    // of staying on the filters screen.
                    presenter.backToDeviceScreen();
                    break;
                case Activity.RESULT_OK:
                    // On success this takes one step back through the presenter's router exit.
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Returning true tells the caller the back press was consumed here, after the presenter
        // has exited through its router.
        return true;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int titleId, int... posBtnRes) {
        // Errors are shown by the parent fragment as an IGeneralView; with no parent fragment,
        // nothing is shown.
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(titleId, posBtnRes);
        }
    }

    @Override
    public void showError(String desc, int... posBtnRes)
    {
        if (getParentFragment() != null)
        {
            ((IGeneralView) getParentFragment()).showError(desc, posBtnRes);
        }
    }

    @Override
    public void showFunctionNotAvailableDialog() {
        // The positive button leads to adding a device; the negative button only closes the
        // dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.change_filter_not_available_dialog_title)
                .setMessage(R.string.change_filter_not_available_dialog_message)
                .setNegativeButton(R.string.change_filter_exit_dialog_neg_btn, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.change_filter_exit_dialog_pos_btn, this::onAddDeviceConfirmed)
                .create()
                .show();
    }

    private void onAddDeviceConfirmed(DialogInterface dialog, int which) {
        // The presenter unwinds to the device screen first and then has this view switch to the
        // add-device tab.
        this.presenter.finishToAddDevice();
    }

    @Override
    public void transitionToUrl(String url) {
        ExternalAppsUtils.INSTANCE.openLinkInBrowserCustomTab(getContext(), url);
    }

    /**
     * @return новый инстанс экрана фильтров устройства
     */
    public static FiltersFragment newInstance(@NonNull CompositeBluetoothDevice device) {
        // Stored under the same "ble_device" key that readDeviceArgument reads back during inject.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ble_device", device);

        FiltersFragment filtersFragment = new FiltersFragment();
        filtersFragment.setArguments(bundle);

        return filtersFragment;
    }
}
