/*
 * Static entry points that wrap a view in a transformer which shows its progress indicator on
 * subscription and hides it once the stream terminates, with one variant for Single and one for
 * Flowable.
 */
package norvavel.tion.ru.data.source.api.transformer;

import norvavel.tion.ru.data.source.api.transformer.flowable.ProgressViewFlowableTransformer;
import norvavel.tion.ru.data.source.api.transformer.single.ProgressViewSingleTransformer;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import io.reactivex.FlowableTransformer;
import io.reactivex.SingleTransformer;

public final class ProgressViewTransformerFactory {

  public static <T> SingleTransformer<T, T> forSingle(IGeneralView view) {
    return new ProgressViewSingleTransformer<>(view);
  }

  public static <T> FlowableTransformer<T, T> forFlowable(IGeneralView view) {
    return new ProgressViewFlowableTransformer<>(view);
  }
}
