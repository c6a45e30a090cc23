/*
 * Tells the Moxy library how to fill ControlDeviceFragment's presenter field: its single
 * PresenterField entry asks the fragment's createPresenter for an instance, and bind then writes
 * that instance into the fragment's presenter field with a cast.
 */
package norvavel.tion.ru.presentation.controlDevice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ControlDeviceFragment$$PresentersBinder extends moxy.PresenterBinder<ControlDeviceFragment> {

    @Override
    public List<PresenterField<? super ControlDeviceFragment>> getPresenterFields() {
        List<PresenterField<? super ControlDeviceFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<ControlDeviceFragment> {
        public PresenterBinder() {
            super("presenter", null, ControlDevicePresenter.class);
        }

        @Override
        public void bind(ControlDeviceFragment target, MvpPresenter presenter) {
            target.presenter = (ControlDevicePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ControlDeviceFragment target) {
            // Creation is handed to the fragment, whose createPresenter reads the injected
            // provider, so injection must have run before this is called.
            return target.createPresenter();
        }
    }

}
