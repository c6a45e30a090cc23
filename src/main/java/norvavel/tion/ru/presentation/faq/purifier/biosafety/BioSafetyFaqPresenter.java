/*
 * Decides what the bio-safety dialog shows and reacts to its buttons. On the first view attach it
 * picks the negative or positive condition from the replace-filter flag. Accept and cancel both
 * close the dialog, order looks up a URL for the device type, and replace hands off to the view.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.usecase.BioSafetyInteractor;

import javax.inject.Inject;

import moxy.MvpPresenter;

public class BioSafetyFaqPresenter extends MvpPresenter<IBioSafetyFaqView> {

    private BioSafetyInteractor interactor;

    private DeviceType deviceType;

    private Boolean replaceFilterNeeded;

    @Inject
    public BioSafetyFaqPresenter(BioSafetyInteractor interactor, DeviceType deviceType, Boolean replaceFilterNeeded) {
        this.interactor = interactor;
        this.deviceType = deviceType;
        this.replaceFilterNeeded = replaceFilterNeeded;
    }

    private void showFaqCondition() {
        // The flag is unboxed here, so it must be non-null; the dialog binds the result of
        // getBoolean, which is never null.
        if (replaceFilterNeeded) {
            getViewState().showNegativeFaqCondition();
            return;
        }
        getViewState().showPositiveFaqCondition();
    }

    public void onAcceptButtonClicked() {
        getViewState().showFaqCloses();
    }

    public void onCancelButtonClicked() {
        getViewState().showFaqCloses();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // onFirstViewAttach runs once per presenter, so the condition is chosen once, and the view
        // state replays it to any view that attaches later.
        showFaqCondition();
    }

    public void onOrderFilterButtonClicked() {
        final String orderFilterUrl = interactor.getOrderFilterUrl(deviceType);
        // With no URL for the device type, the click does nothing and no browser is opened.
        if (orderFilterUrl == null) {
            return;
        }

        getViewState().showFilterOrder(orderFilterUrl);
    }

    public void onReplaceFilterButtonClicked() {
        getViewState().showFilterReplacement();
    }
}
