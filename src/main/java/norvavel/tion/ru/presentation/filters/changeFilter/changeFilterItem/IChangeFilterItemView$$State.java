/*
 * Sits between the presenter and the attached views. Each fill call is recorded as a command
 * before it is applied, and is then sent to every attached view. All three commands use
 * AddToEndSingleStrategy, so a new command replaces an earlier one of the same kind. The queue
 * therefore keeps only the latest title, description and icon, which Moxy replays to views that
 * attach later.
 */
package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class IChangeFilterItemView$$State extends MvpViewState<IChangeFilterItemView> implements IChangeFilterItemView {

  @Override
  public void fillDescription(int description) {
    FillDescriptionCommand fillDescriptionCommand = new FillDescriptionCommand(description);
    viewCommands.beforeApply(fillDescriptionCommand);

    // With no view attached, the command stays queued for replay and afterApply is skipped.
    if (hasNotView()) {
      return;
    }

    for (IChangeFilterItemView mViewState : views) {
      mViewState.fillDescription(description);
    }

    // afterApply runs only after every attached view has received the value.
    viewCommands.afterApply(fillDescriptionCommand);
  }

  @Override
  public void fillIcon(int icon) {
    FillIconCommand fillIconCommand = new FillIconCommand(icon);
    viewCommands.beforeApply(fillIconCommand);

    if (hasNotView()) {
      return;
    }

    for (IChangeFilterItemView mViewState : views) {
      mViewState.fillIcon(icon);
    }

    viewCommands.afterApply(fillIconCommand);
  }

  @Override
  public void fillTitle(int title) {
    FillTitleCommand fillTitleCommand = new FillTitleCommand(title);
    viewCommands.beforeApply(fillTitleCommand);

    if (hasNotView()) {
      return;
    }

    for (IChangeFilterItemView mViewState : views) {
      mViewState.fillTitle(title);
    }

    viewCommands.afterApply(fillTitleCommand);
  }

  /**
   * Stored form of a fillDescription call; apply sends the saved value again when the queue is
   * replayed to a view.
   */
  public class FillDescriptionCommand extends ViewCommand<IChangeFilterItemView> {
    public final int description;

    FillDescriptionCommand(int description) {
      // The name and strategy class passed here decide which queued command this one replaces.
      super("fillDescription", AddToEndSingleStrategy.class);
      this.description = description;
    }

    @Override
    public void apply(IChangeFilterItemView mViewState) {
      mViewState.fillDescription(description);
    }
  }

  public class FillIconCommand extends ViewCommand<IChangeFilterItemView> {
    public final int icon;

    FillIconCommand(int icon) {
      super("fillIcon", AddToEndSingleStrategy.class);
      this.icon = icon;
    }

    @Override
    public void apply(IChangeFilterItemView mViewState) {
      mViewState.fillIcon(icon);
    }
  }

  public class FillTitleCommand extends ViewCommand<IChangeFilterItemView> {
    public final int title;

    FillTitleCommand(int title) {
      super("fillTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(IChangeFilterItemView mViewState) {
      mViewState.fillTitle(title);
    }
  }
}
