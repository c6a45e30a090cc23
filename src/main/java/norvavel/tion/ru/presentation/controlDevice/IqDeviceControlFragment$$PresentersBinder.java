package norvavel.tion.ru.presentation.controlDevice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class IqDeviceControlFragment$$PresentersBinder extends moxy.PresenterBinder<IqDeviceControlFragment> {

    @Override
    public List<PresenterField<? super IqDeviceControlFragment>> getPresenterFields() {
        List<PresenterField<? super IqDeviceControlFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<IqDeviceControlFragment> {

        public PresenterBinder() {
            super("presenter", null, IqDeviceControlPresenter.class);
        }

        @Override
        public void bind(IqDeviceControlFragment target, MvpPresenter presenter) {
            target.presenter = (IqDeviceControlPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(IqDeviceControlFragment target) {
            return target.providePresenter();
        }
    }
}
