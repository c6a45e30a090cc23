/*
 * Tells Moxy which presenter field StockItemFragment has and how to fill it. It is a single field
 * named presenter, created through the fragment's providePresenter method and written back with a
 * cast to StockItemPresenter.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class StockItemFragment$$PresentersBinder extends moxy.PresenterBinder<StockItemFragment> {

  public class PresenterBinder extends PresenterField<StockItemFragment> {
    public PresenterBinder() {
      super("presenter", null, StockItemPresenter.class);
    }

    @Override
    public void bind(StockItemFragment target, MvpPresenter presenter) {
      target.presenter = (StockItemPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(StockItemFragment target) {
      return target.providePresenter();
    }
  }

  @Override
  public List<PresenterField<? super StockItemFragment>> getPresenterFields() {
    // Capacity 1 matches the single field added below.
    List<PresenterField<? super StockItemFragment>> presenters = new ArrayList<>(1);
    presenters.add(new StockItemFragment$$PresentersBinder.PresenterBinder());
    return presenters;
  }
}
