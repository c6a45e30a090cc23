/*
 * Tells Moxy that the activity has one presenter field, named "presenter", with no tag and of type
 * ConnectDevicePresenter. Moxy gets the instance through providePresenter, which calls the
 * activity's createPresenter, and then stores it with bind, which casts it back into the
 * activity's field.
 */
package norvavel.tion.ru.presentation.connectDevice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ConnectDeviceActivity$$PresentersBinder extends moxy.PresenterBinder<ConnectDeviceActivity> {
    @Override
    public List<PresenterField<? super ConnectDeviceActivity>> getPresenterFields() {
        List<PresenterField<? super ConnectDeviceActivity>> presenters = new ArrayList<>(1);
        presenters.add(new ConnectDeviceActivity$$PresentersBinder.PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<ConnectDeviceActivity> {
        public PresenterBinder() {
            super("presenter", null, ConnectDevicePresenter.class);
        }

        public void bind(ConnectDeviceActivity target, MvpPresenter presenter) {
            target.presenter = (ConnectDevicePresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ConnectDeviceActivity target) {
            // Creation is handed to the activity, so its injected provider supplies the presenter.
            return target.createPresenter();
        }
    }
}
