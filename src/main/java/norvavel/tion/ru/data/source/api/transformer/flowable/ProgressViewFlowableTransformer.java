/*
 * Flowable transformer that calls showProgress on the view when a subscriber subscribes and
 * hideProgress after the stream completes or fails.
 */
package norvavel.tion.ru.data.source.api.transformer.flowable;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public final class ProgressViewFlowableTransformer<T> implements FlowableTransformer<T, T> {

    private final IGeneralView view;

    public ProgressViewFlowableTransformer(IGeneralView view) {
        this.view = view;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // doAfterTerminate runs after onComplete or onError has reached downstream, so a cancelled
        // subscription leaves the progress shown.
        return upstream.doOnSubscribe(this::showProgressOnSubscribe)
                .doAfterTerminate(view::hideProgress);
    }

    private void showProgressOnSubscribe(Subscription subscription) throws Exception {
        view.showProgress();
    }
}
