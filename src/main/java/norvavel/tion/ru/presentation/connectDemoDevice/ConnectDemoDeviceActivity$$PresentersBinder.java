/*
 * Tells the Moxy library how to fill the activity's single presenter field. getPresenterFields
 * returns one PresenterBinder for the field tagged "presenter". Moxy asks that binder for a new
 * presenter through providePresenter, which delegates to the activity's own method so the instance
 * comes from the Toothpick scope. Moxy then hands the presenter back to bind, which stores it in
 * the field.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ConnectDemoDeviceActivity$$PresentersBinder extends moxy.PresenterBinder<norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity> {
    /**
     * Bind presenters with fields of delegate class, annotated with @InjectPresenter
     */
    @Override
    public List<PresenterField<? super norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity>> getPresenterFields() {
        List<PresenterField<? super norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    /**
     * Field presenter binder
     */
    public class PresenterBinder extends PresenterField<norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity> {
        public PresenterBinder() {
            super(
                    "presenter",
                    null,
                    ConnectDemoDevicePresenter.class
            );
        }

        @Override
        public void bind(norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity target, MvpPresenter presenter) {
            // The cast assumes Moxy passes the presenter made for this field, which is always a
            // ConnectDemoDevicePresenter.
            target.presenter = (ConnectDemoDevicePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity target) {
            // Delegates creation to the activity, which takes the presenter from its injected
            // provider instead of a no-argument constructor.
            return target.providePresenter();
        }
    }
}
