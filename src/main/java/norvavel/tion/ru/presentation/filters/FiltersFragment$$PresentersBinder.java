/*
 * Tells the presenter library how to fill FiltersFragment's presenter field. It lists one field
 * binder, which asks the fragment for a presenter and then writes the result back into the
 * fragment's field.
 */
package norvavel.tion.ru.presentation.filters;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class FiltersFragment$$PresentersBinder extends moxy.PresenterBinder<FiltersFragment> {
    public class PresenterBinder extends moxy.presenter.PresenterField<FiltersFragment> {
        public PresenterBinder() {
            super(
                    "presenter",
                    null,
                    FiltersPresenter.class
            );
        }

        @Override
        public void bind(FiltersFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only returns presenters taken from the
            // fragment's FiltersPresenter provider.
            target.presenter = (FiltersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FiltersFragment target) {
            // Delegates to the fragment's provider method, so the presenter comes from its
            // injected provider; inject must therefore have run first.
            return target.providePresenter();
        }
    }
    @Override
    public List<moxy.presenter.PresenterField<? super FiltersFragment>> getPresenterFields() {
        List<moxy.presenter.PresenterField<? super FiltersFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
