/*
 * Single transformer that calls showProgress on the view when a subscriber subscribes and
 * hideProgress once the Single succeeds or fails.
 */
package norvavel.tion.ru.data.source.api.transformer.single;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public final class ProgressViewSingleTransformer<T> implements SingleTransformer<T, T> {

    private final IGeneralView view;

    public ProgressViewSingleTransformer(IGeneralView view) {
        this.view = view;
    }

    @Override
    public SingleSource<T> apply(@NonNull Single<T> upstream) {
        // doAfterTerminate fires after onSuccess or onError has been delivered downstream, so a
        // Single disposed before either never calls hideProgress.
        return upstream.doOnSubscribe(this::showProgressOnSubscribe)
                .doAfterTerminate(view::hideProgress);
    }

    private void showProgressOnSubscribe(Disposable disposable) throws Exception {
        view.showProgress();
    }
}
