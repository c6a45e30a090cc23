/*
 * Base for Moxy presenters. It collects Rx subscriptions and disposes them together when the
 * presenter is destroyed, and it routes errors to the view's showError.
 */
package norvavel.tion.ru.presentation.common;

import androidx.annotation.NonNull;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import moxy.MvpPresenter;

import timber.log.Timber;

/**
 * Common methods and logic for all presenters goes here.
 */
public abstract class GeneralPresenter<View extends IGeneralView> extends MvpPresenter<View> {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Logs the throwable as a warning and passes its message, which can be null, to the view.
     */
    public void handleError(@NonNull Throwable e) {
        Timber.w(e);
        getViewState().showError(e.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * A disposable added after onDestroy is disposed at once, because the composite is already
     * disposed.
     */
    protected void unsubscribeOnDestroy(@NonNull Disposable... disposable) {
        for (Disposable d : disposable) {
            disposables.add(d);
        }
    }

}
