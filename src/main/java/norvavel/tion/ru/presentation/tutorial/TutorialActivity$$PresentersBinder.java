/*
 * Tells Moxy that TutorialActivity has one presenter field. PresenterBinder names the field
 * "presenter", passes a null tag and the TutorialPresenter type, asks the activity's
 * createPresenter for an instance and writes that instance into the field.
 */
package norvavel.tion.ru.presentation.tutorial;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class TutorialActivity$$PresentersBinder extends moxy.PresenterBinder<TutorialActivity> {

	public class PresenterBinder extends PresenterField<TutorialActivity> {
		public PresenterBinder() {
			super(
				"presenter",
				null,
				TutorialPresenter.class
			);
		}

		@Override
		public void bind(TutorialActivity target, MvpPresenter presenter) {
			target.presenter = (TutorialPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(TutorialActivity delegate) {
			return delegate.createPresenter();
		}
	}

	@Override
	public List<PresenterField<? super TutorialActivity>> getPresenterFields() {
		return new ArrayList<PresenterField<? super TutorialActivity>>(1) {{
			add(new PresenterBinder());
		}};
	}
}
