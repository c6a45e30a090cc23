/*
 * Tells Moxy that DeviceSettingsFragment has one presenter entry, for the field named presenter,
 * of type DeviceSettingsPresenter. Moxy gets the instance by calling the fragment's
 * providePresenter and then writes it back into that field through bind. The cast in bind assumes
 * Moxy hands back the DeviceSettingsPresenter it was given.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Presenters binder for {@link DeviceSettingsFragment}
 */
public class DeviceSettingsFragment$$PresentersBinder extends moxy.PresenterBinder<DeviceSettingsFragment> {
    @Override
    public List<PresenterField<? super DeviceSettingsFragment>> getPresenterFields() {
        List<PresenterField<? super DeviceSettingsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<DeviceSettingsFragment> {
        public PresenterBinder() {
            super("presenter", null, DeviceSettingsPresenter.class);
        }

        @Override
        public void bind(DeviceSettingsFragment target, MvpPresenter presenter) {
            target.presenter = (DeviceSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeviceSettingsFragment target) {
            return target.providePresenter();
        }
    }
}
