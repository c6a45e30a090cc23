/*
 * Moxy view state for IConnectDeviceView that stands between the presenter and the attached views.
 * Every interface call is wrapped in a ViewCommand and handed to the command queue with
 * beforeApply. It is then forwarded to each attached view and reported with afterApply, so its
 * strategy can drop or keep it. With no view attached the method returns after beforeApply,
 * leaving the command queued until a view attaches. AddToEndStrategy commands stay in the queue
 * and are replayed in order on every reattach, while OneExecutionStateStrategy commands are
 * dropped after they have run once.
 */
package norvavel.tion.ru.presentation.connectDevice;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface so the presenter can call it just like a view; the showError and
 * showProgress methods come from the interfaces that IConnectDeviceView extends.
 */
public class IConnectDeviceView$$State extends MvpViewState<IConnectDeviceView> implements IConnectDeviceView {
  @Override
  public void checkBluetoothIsEnabled() {
    CheckBluetoothIsEnabledCommand checkBluetoothIsEnabledCommand = new CheckBluetoothIsEnabledCommand();
    // Queuing happens before the attached-view check, so the command is recorded even when nothing
    // is on screen yet.
    viewCommands.beforeApply(checkBluetoothIsEnabledCommand);

    // With no views attached the command stays in the queue and afterApply is skipped, so a
    // one-shot command still runs once on the next attach.
    if (hasNotView()) {
      return;
    }

    // Each attached view receives the call directly; the queued command object itself is not
    // applied here.
    for (IConnectDeviceView viewState : views) {
      viewState.checkBluetoothIsEnabled();
    }

    // afterApply lets OneExecutionStateStrategy remove the command now that the views have run it,
    // so a later reattach does not repeat the Bluetooth check.
    viewCommands.afterApply(checkBluetoothIsEnabledCommand);
  }

  @Override
  public void checkGeoLocationSettingsState() {
    // The geo-location settings check is also one-shot: it runs once per call and is not repeated
    // on reattach.
    CheckGeoLocationSettingsStateCommand checkGeoLocationSettingsStateCommand = new CheckGeoLocationSettingsStateCommand();
    viewCommands.beforeApply(checkGeoLocationSettingsStateCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.checkGeoLocationSettingsState();
    }

    viewCommands.afterApply(checkGeoLocationSettingsStateCommand);
  }

  @Override
  public void hideProgress() {
    // HideProgressCommand uses AddToEndStrategy while ShowProgressCommand uses
    // OneExecutionStateStrategy, so a reattaching view can be replayed a hide without the show
    // that came before it.
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void returnRejectResult() {
    // Result commands use AddToEndStrategy, so they remain queued and are applied again to any
    // view that attaches later.
    ReturnRejectResultCommand returnRejectResultCommand = new ReturnRejectResultCommand();
    viewCommands.beforeApply(returnRejectResultCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.returnRejectResult();
    }

    viewCommands.afterApply(returnRejectResultCommand);
  }

  @Override
  public void returnSuccessResult() {
    // Replay follows call order, so a success queued after a reject reaches a reattaching view
    // after the reject.
    ReturnSuccessResultCommand returnSuccessResultCommand = new ReturnSuccessResultCommand();
    viewCommands.beforeApply(returnSuccessResultCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.returnSuccessResult();
    }

    viewCommands.afterApply(returnSuccessResultCommand);
  }

  @Override
  public void scrollDown() {
    // scrollDown is appended on every call, so a reattaching view scrolls once for each earlier
    // call.
    ScrollDownCommand scrollDownCommand = new ScrollDownCommand();
    viewCommands.beforeApply(scrollDownCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.scrollDown();
    }

    viewCommands.afterApply(scrollDownCommand);
  }

  @Override
  public void setIconOfDevice(int iconRes) {
    // The argument is captured in the command so the same value can be replayed to views that
    // attach later.
    SetIconOfDeviceCommand setIconOfDeviceCommand = new SetIconOfDeviceCommand(iconRes);
    viewCommands.beforeApply(setIconOfDeviceCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setIconOfDevice(iconRes);
    }

    viewCommands.afterApply(setIconOfDeviceCommand);
  }

  @Override
  public void setSubTitle(String value) {
    SetSubTitleCommand setSubTitleCommand = new SetSubTitleCommand(value);
    viewCommands.beforeApply(setSubTitleCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setSubTitle(value);
    }

    viewCommands.afterApply(setSubTitleCommand);
  }

  @Override
  public void setTextAddBtn(int titleAddBtn) {
    SetTextAddBtnCommand setTextAddBtnCommand = new SetTextAddBtnCommand(titleAddBtn);
    viewCommands.beforeApply(setTextAddBtnCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setTextAddBtn(titleAddBtn);
    }

    viewCommands.afterApply(setTextAddBtnCommand);
  }

  @Override
  public void setTextCancelBtn(int titleCancelBtn) {
    SetTextCancelBtnCommand setTextCancelBtnCommand = new SetTextCancelBtnCommand(titleCancelBtn);
    viewCommands.beforeApply(setTextCancelBtnCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setTextCancelBtn(titleCancelBtn);
    }

    viewCommands.afterApply(setTextCancelBtnCommand);
  }

  @Override
  public void setTitle(String value) {
    // Repeated setTitle calls each add a command, since AddToEndStrategy appends rather than
    // replacing earlier ones; a reattaching view gets every title in order and ends on the latest.
    SetTitleCommand setTitleCommand = new SetTitleCommand(value);
    viewCommands.beforeApply(setTitleCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setTitle(value);
    }

    viewCommands.afterApply(setTitleCommand);
  }

  @Override
  public void setVisibilityAddBtn(boolean visibility) {
    // Visibility flags replay the same way, so a view that attaches again ends in the state of the
    // last call.
    SetVisibilityAddBtnCommand setVisibilityAddBtnCommand = new SetVisibilityAddBtnCommand(visibility);
    viewCommands.beforeApply(setVisibilityAddBtnCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setVisibilityAddBtn(visibility);
    }

    viewCommands.afterApply(setVisibilityAddBtnCommand);
  }

  @Override
  public void setVisibilityCancelBtn(boolean visibility) {
    SetVisibilityCancelBtnCommand setVisibilityCancelBtnCommand = new SetVisibilityCancelBtnCommand(visibility);
    viewCommands.beforeApply(setVisibilityCancelBtnCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setVisibilityCancelBtn(visibility);
    }

    viewCommands.afterApply(setVisibilityCancelBtnCommand);
  }

  @Override
  public void setVisibilityProgressBar(boolean visibility) {
    SetVisibilityProgressBarCommand setVisibilityProgressBarCommand = new SetVisibilityProgressBarCommand(visibility);
    viewCommands.beforeApply(setVisibilityProgressBarCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.setVisibilityProgressBar(visibility);
    }

    viewCommands.afterApply(setVisibilityProgressBarCommand);
  }

  @Override
  public void showError(int titleError, int... errCode) {
    // The errCode varargs array is kept by reference, so later changes the caller makes to it
    // would show up if the command is applied after a reattach.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(titleError, errCode);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.showError(titleError, errCode);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showFaqPermissionView() {
    // The FAQ permission view is shown once; if no view is attached it is shown when the next view
    // attaches, then dropped.
    ShowFaqPermissionViewCommand showFaqPermissionViewCommand = new ShowFaqPermissionViewCommand();
    viewCommands.beforeApply(showFaqPermissionViewCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.showFaqPermissionView();
    }

    viewCommands.afterApply(showFaqPermissionViewCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void startProgressAnimation(int timeSec) {
    // timeSec is replayed as given, so a reattached view restarts the animation with the full
    // duration rather than the time left.
    StartProgressAnimationCommand startProgressAnimationCommand = new StartProgressAnimationCommand(timeSec);
    viewCommands.beforeApply(startProgressAnimationCommand);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.startProgressAnimation(timeSec);
    }

    viewCommands.afterApply(startProgressAnimationCommand);
  }

  @Override
  public void showError(String titleError, int... errCode) {
    // The String overload gets its own command class, ShowError1Command, because ShowErrorCommand
    // already holds the resource-id overload.
    ShowError1Command showError1Command = new ShowError1Command(titleError, errCode);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) {
      return;
    }

    for (IConnectDeviceView viewState : views) {
      viewState.showError(titleError, errCode);
    }

    viewCommands.afterApply(showError1Command);
  }

  /**
   * Each nested command holds the arguments of one call plus a tag and strategy, and apply repeats
   * that call on a view the queue replays it to.
   */
  public class CheckBluetoothIsEnabledCommand extends ViewCommand<IConnectDeviceView> {
    CheckBluetoothIsEnabledCommand() {
      super("checkBluetoothIsEnabled", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.checkBluetoothIsEnabled();
    }
  }

  public class CheckGeoLocationSettingsStateCommand extends ViewCommand<IConnectDeviceView> {
    CheckGeoLocationSettingsStateCommand() {
      super("checkGeoLocationSettingsState", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.checkGeoLocationSettingsState();
    }
  }

  public class HideProgressCommand extends ViewCommand<IConnectDeviceView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ReturnRejectResultCommand extends ViewCommand<IConnectDeviceView> {
    ReturnRejectResultCommand() {
      super("returnRejectResult", AddToEndStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.returnRejectResult();
    }
  }

  public class ReturnSuccessResultCommand extends ViewCommand<IConnectDeviceView> {
    ReturnSuccessResultCommand() {
      super("returnSuccessResult", AddToEndStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.returnSuccessResult();
    }
  }

  public class ScrollDownCommand extends ViewCommand<IConnectDeviceView> {
    ScrollDownCommand() {
      super("scrollDown", AddToEndStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.scrollDown();
    }
  }

  public class SetIconOfDeviceCommand extends ViewCommand<IConnectDeviceView> {
    /**
     * Drawable resource id received as iconRes.
     */
    public final int icon;

    SetIconOfDeviceCommand(int icon) {
      super("setIconOfDevice", AddToEndStrategy.class);
      this.icon = icon;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setIconOfDevice(icon);
    }
  }

  public class SetSubTitleCommand extends ViewCommand<IConnectDeviceView> {
    public final String subtitle;

    SetSubTitleCommand(String subtitle) {
      super("setSubTitle", AddToEndStrategy.class);
      this.subtitle = subtitle;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setSubTitle(subtitle);
    }
  }

  public class SetTextAddBtnCommand extends ViewCommand<IConnectDeviceView> {
    public final int text;

    SetTextAddBtnCommand(int text) {
      super("setTextAddBtn", AddToEndStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setTextAddBtn(text);
    }
  }

  public class SetTextCancelBtnCommand extends ViewCommand<IConnectDeviceView> {
    public final int text;

    SetTextCancelBtnCommand(int text) {
      super("setTextCancelBtn", AddToEndStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setTextCancelBtn(text);
    }
  }

  public class SetTitleCommand extends ViewCommand<IConnectDeviceView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setTitle(title);
    }
  }

  public class SetVisibilityAddBtnCommand extends ViewCommand<IConnectDeviceView> {
    public final boolean visible;

    SetVisibilityAddBtnCommand(boolean visible) {
      super("setVisibilityAddBtn", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setVisibilityAddBtn(visible);
    }
  }

  public class SetVisibilityCancelBtnCommand extends ViewCommand<IConnectDeviceView> {
    public final boolean visible;

    SetVisibilityCancelBtnCommand(boolean visible) {
      super("setVisibilityCancelBtn", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setVisibilityCancelBtn(visible);
    }
  }

  public class SetVisibilityProgressBarCommand extends ViewCommand<IConnectDeviceView> {
    public final boolean visible;

    SetVisibilityProgressBarCommand(boolean visible) {
      super("setVisibilityProgressBar", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.setVisibilityProgressBar(visible);
    }
  }

  public class ShowErrorCommand extends ViewCommand<IConnectDeviceView> {
    /**
     * String resource id of the error title; code holds the optional error codes and is an empty
     * array when the caller passes none.
     */
    public final int error;

    public final int[] code;

    ShowErrorCommand(int error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.showError(error, code);
    }
  }

  public class ShowFaqPermissionViewCommand extends ViewCommand<IConnectDeviceView> {
    ShowFaqPermissionViewCommand() {
      super("showFaqPermissionView", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.showFaqPermissionView();
    }
  }

  /**
   * Unlike HideProgressCommand and StartProgressAnimationCommand, this command is not replayed
   * after its first application.
   */
  public class ShowProgressCommand extends ViewCommand<IConnectDeviceView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.showProgress();
    }
  }

  public class StartProgressAnimationCommand extends ViewCommand<IConnectDeviceView> {
    public final int duration;

    StartProgressAnimationCommand(int duration) {
      super("startProgressAnimation", AddToEndStrategy.class);
      this.duration = duration;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.startProgressAnimation(duration);
    }
  }

  /**
   * Carries a plain String title instead of a resource id, while sharing the tag showError with
   * ShowErrorCommand.
   */
  public class ShowError1Command extends ViewCommand<IConnectDeviceView> {
    public final String error;

    public final int[] code;

    ShowError1Command(String error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IConnectDeviceView mvpView) {
      mvpView.showError(error, code);
    }
  }
}
