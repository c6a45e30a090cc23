/*
 * Moxy binder for AddDevicesFragment's single presenter field. Moxy obtains the presenter through
 * the fragment's createPresenter, and bind writes it into the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.addDevices;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddDevicesFragment$$PresentersBinder extends moxy.PresenterBinder<AddDevicesFragment> {

	public class PresenterBinder extends PresenterField<AddDevicesFragment> {

		public PresenterBinder() {
			// Tag "presenter", a null presenter id and the presenter class identify this field to
			// Moxy.
			super("presenter", null, AddDevicesPresenter.class);
		}

		@Override
		public void bind(AddDevicesFragment target, MvpPresenter presenter) {
			target.presenter = (AddDevicesPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(AddDevicesFragment target) {
			return target.createPresenter();
		}
	}

	@Override
	public List<PresenterField<? super AddDevicesFragment>> getPresenterFields() {
		List<PresenterField<? super AddDevicesFragment>> presenters = new ArrayList<PresenterField<? super AddDevicesFragment>>(1);

		presenters.add(new PresenterBinder());
		return presenters;
	}
}
