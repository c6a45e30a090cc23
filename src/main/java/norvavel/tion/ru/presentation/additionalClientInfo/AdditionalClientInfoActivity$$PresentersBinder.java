/*
 * Tells Moxy how to fill the activity's presenter field. It registers a single field entry that
 * gets a presenter from the activity's createPresenter and stores it into target.presenter with a
 * cast.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AdditionalClientInfoActivity$$PresentersBinder extends moxy.PresenterBinder<AdditionalClientInfoActivity> {


	@Override
	public List<PresenterField<? super AdditionalClientInfoActivity>> getPresenterFields() {
		List<PresenterField<? super AdditionalClientInfoActivity>> list = new ArrayList<>(1);
		list.add(new PresenterBinder());
		return list;
	}


	public class PresenterBinder extends PresenterField<AdditionalClientInfoActivity> {
		public PresenterBinder() {
			super("presenter", null, AdditionalClientInfoPresenter.class);
		}

		@Override
		public void bind(AdditionalClientInfoActivity target, MvpPresenter presenter) {
			target.presenter = (AdditionalClientInfoPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(AdditionalClientInfoActivity target) {
			// Delegates to the activity, which takes the presenter from its injected provider.
			// Toothpick injection must therefore have run before Moxy asks for a presenter.
			return target.createPresenter();
		}
	}

}
