/*
 * Tells the presenter library how to fill StocksFragment's presenter field. It lists a single
 * field binding, which obtains the presenter from the fragment's createPresenter and assigns it to
 * the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.stocks;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class StocksFragment$$PresentersBinder extends moxy.PresenterBinder<StocksFragment>
{
    @Override
    public List<PresenterField<? super StocksFragment>> getPresenterFields()
    {
        List<PresenterField<? super StocksFragment>> presenters = new ArrayList<>(1);

        presenters.add(new StocksFragment$$PresentersBinder.PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<StocksFragment>
    {
        public PresenterBinder() {
            // The field is identified by the tag "presenter" and the StocksPresenter class; no
            // presenter id is given.
            super("presenter", null, StocksPresenter.class);
        }

        @Override
        public void bind(StocksFragment target, MvpPresenter presenter)
        {
            target.presenter = (StocksPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StocksFragment delegated)
        {
            return delegated.createPresenter();
        }
    }
}
