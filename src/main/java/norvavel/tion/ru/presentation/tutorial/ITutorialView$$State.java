/*
 * Records each ITutorialView call as a command and forwards it to every attached view, so Moxy can
 * replay the calls to a view that attaches later, for example after a configuration change. Each
 * public method builds its command and queues it through viewCommands.beforeApply. It then returns
 * if no view is attached, or else calls every view and ends with afterApply. All three commands
 * use AddToEndStrategy, so calls pile up in the queue in call order.
 */
package norvavel.tion.ru.presentation.tutorial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ITutorialView$$State extends MvpViewState<ITutorialView> implements ITutorialView {
  @Override
  public void initAdapter() {
    InitAdapterCommand command = new InitAdapterCommand();
    // The command is queued before the no-view check, so a call made while the activity is
    // detached is still replayed once a view attaches.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (ITutorialView view : views) {
      view.initAdapter();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilitySkipBtn(boolean is_visible) {
    // The flag is stored in the command so replay passes the same value. With AddToEndStrategy
    // every toggle stays queued: selecting page 2 and then page 3 queues true and then false,
    // replayed in that order so the last call decides.
    SetVisibilitySkipBtnCommand command = new SetVisibilitySkipBtnCommand(is_visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (ITutorialView view : views) {
      view.setVisibilitySkipBtn(is_visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilityStartBtn(boolean is_visible) {
    SetVisibilityStartBtnCommand command = new SetVisibilityStartBtnCommand(is_visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (ITutorialView view : views) {
      view.setVisibilityStartBtn(is_visible);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The string passed to super is the command's tag, and apply re-runs the call on a view during
   * replay.
   */
  public class InitAdapterCommand extends ViewCommand<ITutorialView> {
    InitAdapterCommand() {
      super("initAdapter", AddToEndStrategy.class);
    }

    @Override
    public void apply(ITutorialView mvpView) {
      mvpView.initAdapter();
    }
  }

  public class SetVisibilitySkipBtnCommand extends ViewCommand<ITutorialView> {
    public final boolean is_visible;

    SetVisibilitySkipBtnCommand(boolean is_visible) {
      super("setVisibilitySkipBtn", AddToEndStrategy.class);
      this.is_visible = is_visible;
    }

    @Override
    public void apply(ITutorialView mvpView) {
      mvpView.setVisibilitySkipBtn(is_visible);
    }
  }

  public class SetVisibilityStartBtnCommand extends ViewCommand<ITutorialView> {
    public final boolean is_visible;

    SetVisibilityStartBtnCommand(boolean is_visible) {
      super("setVisibilityStartBtn", AddToEndStrategy.class);
      this.is_visible = is_visible;
    }

    @Override
    public void apply(ITutorialView mvpView) {
      mvpView.setVisibilityStartBtn(is_visible);
    }
  }
}
