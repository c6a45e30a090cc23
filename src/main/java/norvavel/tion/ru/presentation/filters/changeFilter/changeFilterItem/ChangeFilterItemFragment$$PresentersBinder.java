/*
 * Tells Moxy how to create and attach the presenter for ChangeFilterItemFragment. It declares a
 * single presenter field named presenter. The instance comes from the fragment's createPresenter
 * method and is then written back into the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChangeFilterItemFragment$$PresentersBinder extends moxy.PresenterBinder<ChangeFilterItemFragment> {

    public class PresenterBinder extends PresenterField<ChangeFilterItemFragment> {

        public PresenterBinder() {
            super("presenter", null, ChangeFilterItemPresenter.class);
        }

        @Override public void bind(ChangeFilterItemFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns the fragment's createPresenter
            // result, which is always a ChangeFilterItemPresenter.
            target.presenter = (ChangeFilterItemPresenter) presenter;
        }

        @Override public MvpPresenter<?> providePresenter(ChangeFilterItemFragment target) {
            return target.createPresenter();
        }

    }

    @Override public List<PresenterField<? super ChangeFilterItemFragment>> getPresenterFields() {
        List<PresenterField<? super ChangeFilterItemFragment>> list =
                new ArrayList<PresenterField<? super ChangeFilterItemFragment>>(1);
        list.add(new PresenterBinder());
        return list;
    }

}
