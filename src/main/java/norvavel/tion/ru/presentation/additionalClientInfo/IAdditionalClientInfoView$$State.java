/*
 * Stands between the presenter and its views. Each interface method wraps its call and arguments
 * in a ViewCommand, records that command in viewCommands, forwards the call to every attached
 * view, and then calls afterApply. Each command names a strategy class that decides whether it
 * stays in the queue for views that attach later. exit, showProgress and both showError commands
 * use the one-execution strategy. hideProgress, the keyboard and button visibility commands and
 * initAdapter use add-to-end.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IAdditionalClientInfoView$$State extends MvpViewState<IAdditionalClientInfoView> implements IAdditionalClientInfoView {

  @Override
  public void exit() {
    ExitCommand exitCommand = new ExitCommand();
    // beforeApply runs before the view check, so the command is recorded even when no view is
    // attached; in that case the early return skips afterApply.
    viewCommands.beforeApply(exitCommand);

    if (hasNotView()) return;

    // Every attached view receives the same call, in the order views iterates.
    for(IAdditionalClientInfoView view : views) {
      view.exit();
    }

    // afterApply lets the command's strategy decide, now that the command has been delivered,
    // whether to keep it in the queue or remove it.
    viewCommands.afterApply(exitCommand);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void initAdapter(IAdditionalClientInfoView.IClientInfoChangeListener listener) {
    InitAdapterCommand initAdapterCommand = new InitAdapterCommand(listener);
    // The listener is stored in the command, so a view that attaches later can be given the same
    // listener when the queue is replayed.
    viewCommands.beforeApply(initAdapterCommand);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.initAdapter(listener);
    }

    viewCommands.afterApply(initAdapterCommand);
  }

  @Override
  public void setVisibilityDoneBtn(boolean visible) {
    SetVisibilityDoneBtnCommand setVisibilityDoneBtnCommand = new SetVisibilityDoneBtnCommand(visible);
    viewCommands.beforeApply(setVisibilityDoneBtnCommand);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.setVisibilityDoneBtn(visible);
    }

    viewCommands.afterApply(setVisibilityDoneBtnCommand);
  }

  @Override
  public void setVisibilityOfKeyboard(boolean visible) {
    SetVisibilityOfKeyboardCommand setVisibilityOfKeyboardCommand = new SetVisibilityOfKeyboardCommand(visible);
    viewCommands.beforeApply(setVisibilityOfKeyboardCommand);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.setVisibilityOfKeyboard(visible);
    }

    viewCommands.afterApply(setVisibilityOfKeyboardCommand);
  }

  @Override
  public void setVisibilitySkipBtn(boolean visible) {
    SetVisibilitySkipBtnCommand setVisibilitySkipBtnCommand = new SetVisibilitySkipBtnCommand(visible);
    viewCommands.beforeApply(setVisibilitySkipBtnCommand);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.setVisibilitySkipBtn(visible);
    }

    viewCommands.afterApply(setVisibilitySkipBtnCommand);
  }

  @Override
  public void showError(int error, int... code) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(error, code);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.showError(error, code);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void showError(String error, int... code) {
    // This overload gets its own command class, ShowError1Command, but shares the showError tag
    // with the int overload.
    ShowError1Command showError1Command = new ShowError1Command(error, code);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) return;

    for(IAdditionalClientInfoView view : views) {
      view.showError(error, code);
    }

    viewCommands.afterApply(showError1Command);
  }

  public class ShowProgressCommand extends ViewCommand<IAdditionalClientInfoView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      // apply replays the call on one view, using only the values captured when the command was
      // created.
      mvpView.showProgress();
    }
  }

  public class ShowError1Command extends ViewCommand<IAdditionalClientInfoView> {
    public final String error;

    /**
     * Stores the same array reference the caller passed, with no copy made.
     */
    public final int[] code;

    ShowError1Command(String error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.showError(error, code);
    }
  }

  public class ShowErrorCommand extends ViewCommand<IAdditionalClientInfoView> {
    public final int error;

    public final int[] code;

    ShowErrorCommand(int error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.showError(error, code);
    }
  }

  public class HideProgressCommand extends ViewCommand<IAdditionalClientInfoView> {
    HideProgressCommand() {
      // Unlike showProgress, this command uses the add-to-end strategy.
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ExitCommand extends ViewCommand<IAdditionalClientInfoView> {
    ExitCommand() {
      // Tagged with the one-execution strategy, matching the annotation on exit in the interface.
      super("exit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.exit();
    }
  }

  public class SetVisibilityOfKeyboardCommand extends ViewCommand<IAdditionalClientInfoView> {
    public final boolean visible;

    SetVisibilityOfKeyboardCommand(boolean visible) {
      // Each visibility command stores its flag, so replaying the commands in order re-applies
      // every value that was set.
      super("setVisibilityOfKeyboard", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.setVisibilityOfKeyboard(visible);
    }
  }

  public class SetVisibilitySkipBtnCommand extends ViewCommand<IAdditionalClientInfoView> {
    public final boolean visible;

    SetVisibilitySkipBtnCommand(boolean visible) {
      super("setVisibilitySkipBtn", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.setVisibilitySkipBtn(visible);
    }
  }

  public class SetVisibilityDoneBtnCommand extends ViewCommand<IAdditionalClientInfoView> {
    public final boolean visible;

    SetVisibilityDoneBtnCommand(boolean visible) {
      super("setVisibilityDoneBtn", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.setVisibilityDoneBtn(visible);
    }
  }

  public class InitAdapterCommand extends ViewCommand<IAdditionalClientInfoView> {
    /**
     * Holds a reference to the listener, which is the presenter when created from
     * onFirstViewAttach, for as long as the command stays queued.
     */
    public final IAdditionalClientInfoView.IClientInfoChangeListener listener;

    InitAdapterCommand(IAdditionalClientInfoView.IClientInfoChangeListener listener) {
      super("initAdapter", AddToEndStrategy.class);
      this.listener = listener;
    }

    @Override
    public void apply(IAdditionalClientInfoView mvpView) {
      mvpView.initAdapter(listener);
    }
  }
}
