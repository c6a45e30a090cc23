/*
 * Tells Moxy which presenter field ProfileFragment holds and how to fill it: getPresenterFields
 * returns one PresenterField that obtains its presenter from the fragment's providePresenter and
 * writes it back into the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.profile;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ProfileFragment$$PresentersBinder extends moxy.PresenterBinder<ProfileFragment> {

    @Override
    public List<PresenterField<? super ProfileFragment>> getPresenterFields() {
        List<PresenterField<? super ProfileFragment>> result = new ArrayList<>(1);

        result.add(new PresenterBinder());

        return result;
    }

    public class PresenterBinder extends PresenterField<ProfileFragment> {
        public PresenterBinder() {
            // The tag "presenter" and ProfilePresenter.class identify the presenter; bind casts to
            // that same class.
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, MvpPresenter presenter) {
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment target) {
            return target.providePresenter();
        }
    }
}
