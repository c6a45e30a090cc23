/*
 * Lets the Moxy presenter framework reach the fragment's presenter field. getPresenterFields
 * returns a one-entry list. Its single PresenterField names the field "presenter" and obtains an
 * instance through the fragment's providePresenter. bind then casts the instance it receives and
 * stores it in that field.
 */
package norvavel.tion.ru.presentation.availableDevices;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AvailableDevicesFragment$$PresentersBinder extends moxy.PresenterBinder<AvailableDevicesFragment> {

    @Override
    public List<PresenterField<? super AvailableDevicesFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this fragment declares.
        List<PresenterField<? super AvailableDevicesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<AvailableDevicesFragment> {

        public PresenterBinder() {
            super("presenter", null, AvailableDevicesPresenter.class);
        }

        @Override
        public void bind(AvailableDevicesFragment target, MvpPresenter presenter) {
            target.presenter = (AvailableDevicesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AvailableDevicesFragment target) {
            return target.providePresenter();
        }
    }
}
