/*
 * Tells Moxy how to fill the activity's presenter field. getPresenterFields returns a single field
 * descriptor. That descriptor names the field "presenter" with no tag and the
 * FirmwareUpdatePresenter class, gets a presenter through the activity's providePresenter method,
 * and writes it back into the field.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

public class FirmwareUpdateActivity$$PresentersBinder extends moxy.PresenterBinder<norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity> {
  public class PresenterBinder extends moxy.presenter.PresenterField<norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity> {
    public PresenterBinder() {
      super("presenter", null, norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdatePresenter.class);
    }

    @Override
    public void bind(norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity target, moxy.MvpPresenter presenter) {
      // The cast is needed because the binder API passes a plain MvpPresenter while the field is
      // typed FirmwareUpdatePresenter.
      target.presenter = (norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdatePresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity delegated) {
      // Creation goes through the activity so that the Toothpick provider is used. That provider
      // is only set after the activity's inject has run, so this must be called after injection.
      return ((norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity) delegated).providePresenter();
    }
  }

  @Override
  public java.util.List<moxy.presenter.PresenterField<? super norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity>> getPresenterFields() {
    // The capacity of 1 matches the single presenter field added below.
    java.util.List<moxy.presenter.PresenterField<? super norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity>> presenters = new java.util.ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }
}
