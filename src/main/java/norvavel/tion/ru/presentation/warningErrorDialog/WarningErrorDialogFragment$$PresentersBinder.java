/*
 * Tells Moxy how to create the dialog fragment's presenter and which field receives it.
 */
package norvavel.tion.ru.presentation.warningErrorDialog;

import java.util.ArrayList;
import java.util.List;

public class WarningErrorDialogFragment$$PresentersBinder extends moxy.PresenterBinder<norvavel
        .tion.ru.presentation.warningErrorDialog.WarningErrorDialogFragment> {
	@Override
	public List<moxy.presenter.PresenterField<?super WarningErrorDialogFragment>> getPresenterFields() {
		List<moxy.presenter.PresenterField<?super WarningErrorDialogFragment>> presenters = new
        ArrayList<>(1);

		// A single entry, matching the fragment's single injected presenter field.
		presenters.add(new PresenterBinder());

		return presenters;
	}

	public class PresenterBinder extends moxy.presenter.PresenterField<WarningErrorDialogFragment> {
		public PresenterBinder() {
			super("presenter", null, WarningErrorDialogPresenter.class);
		}

		@Override
		public void bind(WarningErrorDialogFragment target, moxy.MvpPresenter presenter) {
			// Moxy passes in the presenter it created or kept; the cast relies on providePresenter
			// returning a WarningErrorDialogPresenter.
			target.presenter = (WarningErrorDialogPresenter) presenter;
		}

		@Override
		public moxy.MvpPresenter<?> providePresenter(WarningErrorDialogFragment delegated) {
			// Delegates to createPresenter, so the presenter is built from the fragment's
			// arguments; Moxy calls this only when it has no stored presenter for the fragment.
			return delegated.createPresenter();
		}
	}
}
