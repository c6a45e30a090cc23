/*
 * Tells Moxy how to fill DocumentsFragment's presenter field. getPresenterFields returns one field
 * descriptor. Its providePresenter gets an instance from the fragment's createPresenter, and its
 * bind writes the instance Moxy hands back into target.presenter. Moxy calls these members from
 * this class, so the fragment's field and factory method must not be private.
 */
package norvavel.tion.ru.presentation.documents;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class DocumentsFragment$$PresentersBinder extends moxy.PresenterBinder<DocumentsFragment> {

    @NonNull
    @Override
    public List<PresenterField<? super DocumentsFragment>> getPresenterFields() {
        List<PresenterField<? super DocumentsFragment>> presenters = new ArrayList<>(1);

        PresenterBinder binder0 = new PresenterBinder();
        presenters.add(binder0);

        return presenters;
    }

    public class PresenterBinder extends PresenterField<DocumentsFragment> {

        public PresenterBinder() {
            super("presenter", null, DocumentsPresenter.class);
        }

        @Override
        public void bind(@NonNull DocumentsFragment target, @NonNull MvpPresenter presenter) {
            target.presenter = (DocumentsPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull DocumentsFragment target) {
            return target.createPresenter();
        }

    }
}
