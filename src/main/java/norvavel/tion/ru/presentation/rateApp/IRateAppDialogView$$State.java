/*
 * Sits between a rate-app dialog presenter and its views in Moxy. Each view method builds a
 * command holding its arguments, lets the command queue record it through beforeApply, forwards
 * the call to every attached view, and then calls afterApply. Commands built with AddToEndStrategy
 * stay in the queue and are replayed to views that attach later, so hidden progress, the
 * what's-new button, the dialog message and the device list are restored.
 * OneExecutionStateStrategy commands run once and are then dropped, so dialogs, the e-mail client
 * and errors are not shown again.
 */
package norvavel.tion.ru.presentation.rateApp;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IRateAppDialogView$$State extends MvpViewState<IRateAppDialogView> implements IRateAppDialogView {
  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    // beforeApply runs before the view check, so the command is queued even when no view is
    // attached and reaches the next view that attaches.
    viewCommands.beforeApply(hideProgressCommand);

    // With no attached view the call stops here, and the queued command waits for later delivery.
    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.hideProgress();
    }

    // afterApply lets the strategy keep or drop the command once the attached views have received
    // it.
    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void openAskPhoneDialog() {
    OpenAskPhoneDialogCommand openAskPhoneDialogCommand = new OpenAskPhoneDialogCommand();
    viewCommands.beforeApply(openAskPhoneDialogCommand);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.openAskPhoneDialog();
    }

    viewCommands.afterApply(openAskPhoneDialogCommand);
  }

  @Override
  public void openEmailClient(String phone) {
    OpenEmailClientCommand openEmailClientCommand = new OpenEmailClientCommand(phone);
    viewCommands.beforeApply(openEmailClientCommand);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.openEmailClient(phone);
    }

    viewCommands.afterApply(openEmailClientCommand);
  }

  @Override
  public void setDialogMessage(int value) {
    SetDialogMessageCommand setDialogMessageCommand = new SetDialogMessageCommand(value);
    viewCommands.beforeApply(setDialogMessageCommand);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.setDialogMessage(value);
    }

    viewCommands.afterApply(setDialogMessageCommand);
  }

  @Override
  public void setVisibilityOfWhatNewBtn(boolean visibility) {
    SetVisibilityOfWhatNewBtnCommand setVisibilityOfWhatNewBtnCommand = new SetVisibilityOfWhatNewBtnCommand(visibility);
    viewCommands.beforeApply(setVisibilityOfWhatNewBtnCommand);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.setVisibilityOfWhatNewBtn(visibility);
    }

    viewCommands.afterApply(setVisibilityOfWhatNewBtnCommand);
  }

  @Override
  public void showError(int errorText, int... actionButtonText) {
    // The varargs array is stored as passed, and the same array goes to each view.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorText, actionButtonText);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.showError(errorText, actionButtonText);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void updateDeviceList(List<CompositeBluetoothDevice> deviceList) {
    UpdateDeviceListCommand updateDeviceListCommand = new UpdateDeviceListCommand(deviceList);
    viewCommands.beforeApply(updateDeviceListCommand);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.updateDeviceList(deviceList);
    }

    viewCommands.afterApply(updateDeviceListCommand);
  }

  @Override
  public void showError(String errorText, int... actionButtonText) {
    // An overload that takes a text string. It has its own command class but shares the
    // "showError" tag with the int overload.
    ShowError1Command showError1Command = new ShowError1Command(errorText, actionButtonText);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) return;

    for (IRateAppDialogView view : views) {
      view.showError(errorText, actionButtonText);
    }

    viewCommands.afterApply(showError1Command);
  }

  public class ShowProgressCommand extends ViewCommand<IRateAppDialogView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.showProgress();
    }
  }

  /**
   * Holds the text and the action-button values for the string overload of showError.
   */
  public class ShowError1Command extends ViewCommand<IRateAppDialogView> {
    public final String error;

    /**
     * Takes the varargs values as given, which may be an empty array.
     */
    public final int[] code;

    ShowError1Command(String error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.showError(error, code);
    }
  }

  /**
   * Holds the int error and the button values for the int overload of showError.
   */
  public class ShowErrorCommand extends ViewCommand<IRateAppDialogView> {
    public final int error;

    public final int[] code;

    ShowErrorCommand(int error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.showError(error, code);
    }
  }

  /**
   * Uses AddToEndStrategy, so every hide call stays queued and is replayed on re-attach, while the
   * matching show command is not.
   */
  public class HideProgressCommand extends ViewCommand<IRateAppDialogView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * Carries the string passed to openEmailClient for one-time delivery.
   */
  public class OpenEmailClientCommand extends ViewCommand<IRateAppDialogView> {
    public final String phone;

    OpenEmailClientCommand(String phone) {
      super("openEmailClient", OneExecutionStateStrategy.class);
      this.phone = phone;
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.openEmailClient(phone);
    }
  }

  public class OpenAskPhoneDialogCommand extends ViewCommand<IRateAppDialogView> {
    OpenAskPhoneDialogCommand() {
      super("openAskPhoneDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.openAskPhoneDialog();
    }
  }

  /**
   * Each call appends another queued entry, so a re-attached view replays them in order and ends
   * on the latest value.
   */
  public class SetVisibilityOfWhatNewBtnCommand extends ViewCommand<IRateAppDialogView> {
    public final boolean visible;

    SetVisibilityOfWhatNewBtnCommand(boolean visible) {
      super("setVisibilityOfWhatNewBtn", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.setVisibilityOfWhatNewBtn(visible);
    }
  }

  public class SetDialogMessageCommand extends ViewCommand<IRateAppDialogView> {
    public final int value;

    SetDialogMessageCommand(int value) {
      super("setDialogMessage", AddToEndStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.setDialogMessage(value);
    }
  }

  /**
   * Stores a reference to the list it was given, so a replay after re-attach passes that same list
   * object.
   */
  public class UpdateDeviceListCommand extends ViewCommand<IRateAppDialogView> {
    public final List<CompositeBluetoothDevice> deviceList;

    UpdateDeviceListCommand(List<CompositeBluetoothDevice> deviceList) {
      super("updateDeviceList", AddToEndStrategy.class);
      this.deviceList = deviceList;
    }

    @Override
    public void apply(IRateAppDialogView mvpView) {
      mvpView.updateDeviceList(deviceList);
    }
  }
}
