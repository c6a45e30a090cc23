/*
 * Presenter for the filters screen of one device. On the first view attach it pushes the
 * device-specific icon and title. It then reacts to button and link events by telling the view to
 * open a URL, start the change flow or show a dialog. Navigation goes through a router, which
 * setRouter must supply before any back or return call.
 */
package norvavel.tion.ru.presentation.filters;

import android.content.Context;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class FiltersPresenter
        extends MvpPresenter<IFiltersView>
        implements BackButtonListener
{
    private final CompositeBluetoothDevice device;
    private final Context context;

    private Router router;

    @Inject
    FiltersPresenter(CompositeBluetoothDevice device, Context context)
    {
        this.device = device;
        this.context = context;
    }

    @Override
    protected void onFirstViewAttach()
    {
        super.onFirstViewAttach();

        // This runs once per presenter, not on every view attach; later views receive these values
        // only through the view state.
        getViewState().fillIcon(getFilterImageRes());
        getViewState().fillTitle(getFilterTitleRes());
    }

    /**
     * В зависимости от устройства вернем целочисленный ID-ресурс иконки фильтра
     *
     * @return ID-ресурс иконки фильтра
     */
    private int getFilterImageRes()
    {
        DeviceType type = device.getDeviceType();

        // Example: IQ_200 or IQ_400 gives the purifier image, BR_LITE gives the lite icon, and any
        // other type gives the 3S icon.
        switch (type)
        {
            case IQ_200:
            case IQ_400:
                return R.drawable.img_change_purifier_filter;
            case BR_LITE:
                return R.drawable.ic_filters_lite;
            default:
                return R.drawable.ic_filters_3s;
        }
    }

    /**
     * В зависимости от устройства вернем целочисленный ID-ресурс заголовка фильтра
     *
     * @return ID-ресурса заголовка фильтра
     */
    private int getFilterTitleRes()
    {
        DeviceType type = device.getDeviceType();

        // Uses the same cases as getFilterImageRes, so the icon and title always match for a given
        // type.
        switch (type)
        {
            case IQ_200:
            case IQ_400:
                return R.string.filters_title_purifier;
            case BR_LITE:
                return R.string.filters_title_lite;
            default:
                return R.string.filters_title;
        }
    }

    void finishToAddDevice() {
        // Unwinds the router stack first; the view then switches tabs.
        backToDeviceScreen();
        this.getViewState().goToAddDeviceScreen();
    }

    void backToDeviceScreen() {
        // Purifiers return to their control screen; other types go back to the available-devices
        // tab.
        if (DeviceType.isPurifier(device.getDeviceType())) {
            router.backTo("CONTROL_IQ_DEVICE");
        } else {
            router.backTo("AVAILABLE_DEVICES_TAB");
        }
    }

    void openFilterShop()
    {
        // The shop URL depends on both the app language and the device type.
        getViewState().transitionToUrl(RemoteConfigService.getFilterShopUrl(LocaleUtils.getCurrentLangOfApp(context), device.getDeviceType()));
    }

    void onChangeFilterClicked() {
        // Only BR_DEMO devices are refused; every other type opens the change flow.
        if (device.getDeviceType() != DeviceType.BR_DEMO) {
            getViewState().goToChangeFilterScreen(device);
        } else {
            getViewState().showFunctionNotAvailableDialog();
        }
    }

    void openFaqLink() {
        // CH and ENG app languages get their own FAQ pages; any other language gets the default
        // page.
        switch (LocaleUtils.getCurrentLangOfApp(context)) {
            case CH:
                getViewState().transitionToUrl("https://vendor-cn.example/faq/");
                break;
            case ENG:
                getViewState().transitionToUrl("https://vendor-global.example/faqs/remote-mobile-app/");
                break;
            default:
                getViewState().transitionToUrl("https://vendor-ru.example/help/faqs/");
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // router must have been set through setRouter by now; exit leaves this screen.
        router.exit();
        return true;
    }

    public void setRouter(Router router) {
        this.router = router;
    }
}
