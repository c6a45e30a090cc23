/*
 * Collects a client's optional details into one AdditionalInfo object and sends it through
 * AdditionalInfoInteractor. In onFirstViewAttach the presenter hands itself to the view as the
 * change listener, and each listener callback overwrites one field of the shared additionalInfo.
 * Skipping, pressing back and a successful submit all call additionalInfoShowed on the interactor
 * and then tell the view to exit. A failed submit leaves the screen open.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.source.api.transformer.ProgressViewTransformerFactory;
import norvavel.tion.ru.domain.entity.AdditionalInfo;
import norvavel.tion.ru.domain.usecase.AdditionalInfoInteractor;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.model.clientInfo.AgeStage;
import norvavel.tion.ru.presentation.model.clientInfo.Gender;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import moxy.InjectViewState;

import okhttp3.ResponseBody;

import ru.terrakok.cicerone.Router;

import timber.log.Timber;

@InjectViewState
public class AdditionalClientInfoPresenter extends GeneralPresenter<IAdditionalClientInfoView> implements BackButtonListener, IAdditionalClientInfoView.IClientInfoChangeListener {

    /**
     * Created empty in the constructor, so the listener callbacks can set fields before any submit
     * without a null check; each callback replaces its field, so the last value entered for a
     * field wins.
     */
    private AdditionalInfo additionalInfo;

    private final AdditionalInfoInteractor additionalInfoInteractor;

    @Inject
    AdditionalClientInfoPresenter(Router router, AdditionalInfoInteractor additionalInfoInteractor) {
        this.additionalInfoInteractor = additionalInfoInteractor;
        additionalInfo = new AdditionalInfo();
    }

    /**
     * Sends whatever has been entered so far, so fields never changed keep the values of a fresh
     * AdditionalInfo. The request runs on the io scheduler, and its result is delivered on the
     * Android main thread. It is wrapped by a transformer that ProgressViewTransformerFactory
     * builds from the view state, and the disposable goes to unsubscribeOnDestroy.
     */
    void submitAdditionalInfo() {
        Timber.d(additionalInfo.toString());
        unsubscribeOnDestroy(additionalInfoInteractor.sendAdditionalInfo(additionalInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressViewTransformerFactory.forSingle(getViewState()))
                .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The info is marked as shown only after the server call succeeds, so the
                        // order is mark first, then exit.
                        additionalInfoInteractor.additionalInfoShowed();
                        getViewState().exit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, additionalInfoShowed is not called and the view does not exit,
                        // so the user stays on the screen and can retry or skip.
                        handleError(e);
                    }
                }));
    }

    /**
     * Step 3 is treated as the last step. For step 3, skip is hidden and done is shown. For any
     * other value, such as 2 or 4, skip is shown and done is hidden.
     */
    void updateButtonsForStep(int step) {
        getViewState().setVisibilitySkipBtn(step != 3);
        getViewState().setVisibilityDoneBtn(step == 3);
    }

    @Override
    public void nameChanged(@NonNull String name) {
        additionalInfo.setFirstName(name);
    }

    @Override
    public void cityChanged(@NonNull String city) {
        additionalInfo.setCity(city);
    }

    void skip() {
        additionalInfoInteractor.additionalInfoShowed();
        getViewState().exit();
    }

    @Override
    public void stageAgeChanged(@NonNull AgeStage stage) {
        additionalInfo.setAge(stage);
    }

    @Override
    public void genderChanged(@NonNull Gender gender) {
        additionalInfo.setGender(gender);
    }

    @Override
    public boolean onBackPressed() {
        additionalInfoInteractor.additionalInfoShowed();
        getViewState().setVisibilityOfKeyboard(false);
        getViewState().exit();
        return true;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Passes this presenter as the listener, so edits made in the view's adapter arrive at
        // nameChanged, cityChanged, stageAgeChanged and genderChanged.
        getViewState().initAdapter(AdditionalClientInfoPresenter.this);
    }
}
