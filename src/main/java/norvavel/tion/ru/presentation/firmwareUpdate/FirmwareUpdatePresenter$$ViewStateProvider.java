/*
 * Gives Moxy a fresh IFirmwareUpdateView$$State for FirmwareUpdatePresenter, which relays view
 * commands to attached views.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

public class FirmwareUpdatePresenter$$ViewStateProvider extends moxy.ViewStateProvider {
  @Override
  public moxy.viewstate.MvpViewState<? extends moxy.MvpView> getViewState() {
    return new norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView$$State();
  }
}
