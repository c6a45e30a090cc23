/*
 * Tells Moxy how to supply and assign the fragment's single presenter field, declared under the
 * name presenter with type TutorialItemPresenter. providePresenter builds the instance through the
 * fragment's @ProvidePresenter method, and bind writes it into the package-visible field.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class TutorialItemFragment$$PresentersBinder extends moxy.PresenterBinder<TutorialItemFragment> {
    public class PresenterBinder extends PresenterField<TutorialItemFragment> {
        public PresenterBinder() {
            super("presenter", null, TutorialItemPresenter.class);
        }

        @Override
        public void bind(TutorialItemFragment target, MvpPresenter presenter) {
            target.presenter = (TutorialItemPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TutorialItemFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TutorialItemFragment>> getPresenterFields() {
        // The list holds one entry because the fragment declares only one presenter field.
        ArrayList list = new ArrayList(1);
        list.add(new PresenterBinder());
        return list;
    }
}
