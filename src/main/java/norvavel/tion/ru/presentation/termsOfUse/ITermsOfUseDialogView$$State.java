/*
 * Sits between the terms-of-use presenter and its views. Each method wraps the call in a command,
 * records it in the command queue, forwards it to every attached view, and then reports it as
 * applied. With no view attached the command stays only in the queue, so it can be replayed later
 * according to its strategy. openTermsOfUse runs once (OneExecution), showDenyTermsOfUse keeps
 * only its latest instance (AddToEndSingle), and the other two are appended on each call
 * (AddToEnd).
 */
package norvavel.tion.ru.presentation.termsOfUse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ITermsOfUseDialogView$$State extends MvpViewState<ITermsOfUseDialogView> implements ITermsOfUseDialogView {
  @Override
  public void openTermsOfUse(String url) {
    OpenTermsOfUseCommand openTermsOfUseCommand = new OpenTermsOfUseCommand(url);
    // beforeApply comes before the view check, so the command is stored even when no view is
    // attached.
    viewCommands.beforeApply(openTermsOfUseCommand);

    if (hasNotView()) {
      return;
    }
    for(ITermsOfUseDialogView view : views) {
      view.openTermsOfUse(url);
    }

    // afterApply lets the strategy drop the command once it has run; for OneExecution this removes
    // it, so a view that reattaches does not open the page again.
    viewCommands.afterApply(openTermsOfUseCommand);
  }

  @Override
  public void showNotificationsAndAccept(boolean isVisible) {
   ShowNotificationsAndAcceptCommand showNotificationsAndAcceptCommand = new ShowNotificationsAndAcceptCommand(isVisible);
    viewCommands.beforeApply(showNotificationsAndAcceptCommand);

    if (hasNotView()) {
      return;
    }
    for(ITermsOfUseDialogView view : views) {
      view.showNotificationsAndAccept(isVisible);
    }

    viewCommands.afterApply(showNotificationsAndAcceptCommand);
  }

  @Override
  public void showDenyTermsOfUse() {
   ShowDenyTermsOfUseCommand showDenyTermsOfUseCommand = new ShowDenyTermsOfUseCommand();
    viewCommands.beforeApply(showDenyTermsOfUseCommand);

    if (hasNotView()) {
      return;
    }
    for(ITermsOfUseDialogView view : views) {
      view.showDenyTermsOfUse();
    }

    viewCommands.afterApply(showDenyTermsOfUseCommand);
  }

  @Override
  public void exit() {
   ExitCommand exitCommand = new ExitCommand();
    viewCommands.beforeApply(exitCommand);

    if (hasNotView()) {
      return;
    }
    for(ITermsOfUseDialogView view : views) {
      view.exit();
    }

    viewCommands.afterApply(exitCommand);
  }

  public class OpenTermsOfUseCommand extends ViewCommand<ITermsOfUseDialogView> {
    public final String url;

    OpenTermsOfUseCommand(String url) {
      // The one-time strategy means the URL opens only on the view that is attached when the
      // command is applied.
      super("openTermsOfUse", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(ITermsOfUseDialogView mvpView) {
      mvpView.openTermsOfUse(url);
    }
  }

  public class ShowNotificationsAndAcceptCommand extends ViewCommand<ITermsOfUseDialogView> {
    public final boolean enable;

    ShowNotificationsAndAcceptCommand(boolean enable) {
      // Appended on every call, so a view that attaches later replays each visibility change in
      // order.
      super("showNotificationsAndAccept", AddToEndStrategy.class);
      this.enable = enable;
    }

    @Override
    public void apply(ITermsOfUseDialogView mvpView) {
      mvpView.showNotificationsAndAccept(enable);
    }
  }

  public class ShowDenyTermsOfUseCommand extends ViewCommand<ITermsOfUseDialogView> {
    ShowDenyTermsOfUseCommand() {
      // Only the latest deny command is kept, matched by this tag string.
      super("showDenyTermsOfUse", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ITermsOfUseDialogView mvpView) {
      mvpView.showDenyTermsOfUse();
    }
  }

  public class ExitCommand extends ViewCommand<ITermsOfUseDialogView> {
    ExitCommand() {
      // Appended on each call, so a view that attaches later still receives exit.
      super("exit", AddToEndStrategy.class);
    }

    @Override
    public void apply(ITermsOfUseDialogView mvpView) {
      mvpView.exit();
    }
  }
}
