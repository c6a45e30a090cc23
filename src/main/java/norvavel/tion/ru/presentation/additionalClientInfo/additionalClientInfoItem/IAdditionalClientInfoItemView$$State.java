/*
 * Moxy view-state proxy for the client info item view. Each interface call is wrapped in a command
 * object, registered with viewCommands, sent to every attached view and then marked as applied.
 * The strategy named in each command's constructor decides what happens to it after that.
 * AddToEndStrategy commands stay queued so views that attach later replay them.
 * OneExecutionStateStrategy commands are dropped once they have reached a view.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import norvavel.tion.ru.presentation.additionalClientInfo.IAdditionalClientInfoView;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IAdditionalClientInfoItemView$$State extends MvpViewState<IAdditionalClientInfoItemView> implements IAdditionalClientInfoItemView {
  @Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();
    // The command is registered before the view check, so even a call made with no view attached
    // is recorded for replay.
    viewCommands.beforeApply(command);
    // With no view attached the method returns before afterApply, which leaves the command queued;
    // it runs when a view attaches, so calls made while detached are not lost.
    if(hasNotView()) return;
    // Every attached view receives the same call with the same arguments.
    for(IAdditionalClientInfoItemView view : views) view.hideProgress();
    // afterApply lets the command's strategy prune the queue; AddToEndStrategy keeps
    // HideProgressCommand, so each hideProgress call is replayed to views that attach later.
    viewCommands.afterApply(command);
  }

  @Override
  public void itemSelected(boolean selected) {
    // ItemSelectedCommand uses OneExecutionStateStrategy, so once it reaches a view afterApply
    // drops it and a reattached view is not told about the selection again.
    ItemSelectedCommand command = new ItemSelectedCommand(selected);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.itemSelected(selected);
    viewCommands.afterApply(command);
  }

  @Override
  public void setAgeStageDefault(int position) {
    // Each setAgeStageDefault call stays queued under AddToEndStrategy; calls with 2 and then 0
    // replay to a new view as 2 and then 0, so the last value wins.
    SetAgeStageDefaultCommand command = new SetAgeStageDefaultCommand(position);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setAgeStageDefault(position);
    viewCommands.afterApply(command);
  }

  @Override
  public void setClientChangeListener(
      IAdditionalClientInfoView.IClientInfoChangeListener clientInfoListener) {
    // The command holds the listener reference for as long as it stays queued, so a view that
    // attaches later gets the same listener back on replay.
    SetClientChangeListenerCommand command = new SetClientChangeListenerCommand(clientInfoListener);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setClientChangeListener(clientInfoListener);
    viewCommands.afterApply(command);
  }

  @Override
  public void setGenderDefault(int position) {
    SetGenderDefaultCommand command = new SetGenderDefaultCommand(position);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setGenderDefault(position);
    viewCommands.afterApply(command);
  }

  @Override
  public void setTitleText(int title) {
    // title is passed through as an int resource id; it is not resolved to text here.
    SetTitleTextCommand command = new SetTitleTextCommand(title);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setTitleText(title);
    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilityAgeStageGroup(boolean setVisibility) {
    SetVisibilityAgeStageGroupCommand command = new SetVisibilityAgeStageGroupCommand(setVisibility);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setVisibilityAgeStageGroup(setVisibility);
    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilityCityGroup(boolean setVisibility) {
    SetVisibilityCityGroupCommand command = new SetVisibilityCityGroupCommand(setVisibility);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setVisibilityCityGroup(setVisibility);
    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilityEditName(boolean setVisibility) {
    SetVisibilityEditNameCommand command = new SetVisibilityEditNameCommand(setVisibility);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setVisibilityEditName(setVisibility);
    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilityGenderGroup(boolean setVisibility) {
    SetVisibilityGenderGroupCommand command = new SetVisibilityGenderGroupCommand(setVisibility);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setVisibilityGenderGroup(setVisibility);
    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilityOfKeyboardForCity(boolean isDismiss) {
    // A one-shot command, so a keyboard show or dismiss is delivered once and is not repeated when
    // a view reattaches.
    SetVisibilityOfKeyboardForCityCommand command = new SetVisibilityOfKeyboardForCityCommand(isDismiss);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setVisibilityOfKeyboardForCity(isDismiss);
    viewCommands.afterApply(command);
  }

  @Override
  public void setVisibilityOfKeyboardForName(boolean isDismiss) {
    SetVisibilityOfKeyboardForNameCommand command = new SetVisibilityOfKeyboardForNameCommand(isDismiss);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.setVisibilityOfKeyboardForName(isDismiss);
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(int error, int... code) {
    // code is the varargs array exactly as received and is stored in the command; with no codes
    // passed it is an empty array, not null.
    ShowErrorCommand command = new ShowErrorCommand(error, code);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.showError(error, code);
    viewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand command = new ShowProgressCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.showProgress();
    viewCommands.afterApply(command);
  }

  @Override
  public void updateListLocations(List<String> listLocation) {
    // The command stores the listLocation reference rather than a copy, so if it is replayed the
    // view sees the list as it is at that time.
    UpdateListLocationsCommand command = new UpdateListLocationsCommand(listLocation);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.updateListLocations(listLocation);
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(String error, int... code) {
    // This String overload shares the showError tag with the int overload but uses its own command
    // class, ShowError1Command, to hold the message.
    ShowError1Command command = new ShowError1Command(error, code);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for(IAdditionalClientInfoItemView view : views) view.showError(error, code);
    viewCommands.afterApply(command);
  }

  /**
   * In each command class, the first constructor argument is the tag Moxy uses to identify the
   * command, the second is the strategy that decides whether it is kept, and apply repeats the
   * original call on one view.
   */
  public class ShowProgressCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.showProgress();
    }
  }

  public class ShowError1Command extends ViewCommand<IAdditionalClientInfoItemView> {
    public final String error;

    public final int[] code;

    ShowError1Command(String error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.showError(error, code);
    }
  }

  /**
   * Carries the int form of the error together with the optional code array, both passed to the
   * view as given.
   */
  public class ShowErrorCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final int error;

    public final int[] code;

    ShowErrorCommand(int error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.showError(error, code);
    }
  }

  /**
   * Unlike ShowProgressCommand, this uses AddToEndStrategy: hide calls stay queued while show
   * calls are dropped after they run, so a reattached view replays only the hides.
   */
  public class HideProgressCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * Keyboard commands are one-shot, so a dismiss issued for one view instance does not reach a
   * recreated one.
   */
  public class SetVisibilityOfKeyboardForNameCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final boolean isDismiss;

    SetVisibilityOfKeyboardForNameCommand(boolean isDismiss) {
      super("setVisibilityOfKeyboardForName", OneExecutionStateStrategy.class);
      this.isDismiss = isDismiss;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setVisibilityOfKeyboardForName(isDismiss);
    }
  }

  public class SetVisibilityOfKeyboardForCityCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final boolean isDismiss;

    SetVisibilityOfKeyboardForCityCommand(boolean isDismiss) {
      super("setVisibilityOfKeyboardForCity", OneExecutionStateStrategy.class);
      this.isDismiss = isDismiss;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setVisibilityOfKeyboardForCity(isDismiss);
    }
  }

  /**
   * One-shot, so a suggestion list is delivered only to the views attached when it is produced, or
   * to the first view attached after that.
   */
  public class UpdateListLocationsCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final List<String> listLocation;

    UpdateListLocationsCommand(List<String> listLocation) {
      super("updateListLocations", OneExecutionStateStrategy.class);
      this.listLocation = listLocation;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.updateListLocations(listLocation);
    }
  }

  /**
   * Kept for replay so a recreated view gets the same default age-stage position back.
   */
  public class SetAgeStageDefaultCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final int position;

    SetAgeStageDefaultCommand(int position) {
      super("setAgeStageDefault", AddToEndStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setAgeStageDefault(position);
    }
  }

  public class SetGenderDefaultCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final int position;

    SetGenderDefaultCommand(int position) {
      super("setGenderDefault", AddToEndStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setGenderDefault(position);
    }
  }

  /**
   * Kept under AddToEndStrategy, so every listener ever set is replayed in order and the most
   * recent one is applied last.
   */
  public class SetClientChangeListenerCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final IAdditionalClientInfoView.IClientInfoChangeListener clientInfoListener;

    SetClientChangeListenerCommand(
        IAdditionalClientInfoView.IClientInfoChangeListener clientInfoListener) {
      super("setClientChangeListener", AddToEndStrategy.class);
      this.clientInfoListener = clientInfoListener;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setClientChangeListener(clientInfoListener);
    }
  }

  /**
   * The four visibility commands, for the age stage, gender and city groups and the edit name
   * field, all use AddToEndStrategy; a reattached view replays the full history of toggles, ending
   * with the latest value.
   */
  public class SetVisibilityAgeStageGroupCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final boolean setVisibility;

    SetVisibilityAgeStageGroupCommand(boolean setVisibility) {
      super("setVisibilityAgeStageGroup", AddToEndStrategy.class);
      this.setVisibility = setVisibility;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setVisibilityAgeStageGroup(setVisibility);
    }
  }

  public class SetVisibilityGenderGroupCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final boolean setVisibility;

    SetVisibilityGenderGroupCommand(boolean setVisibility) {
      super("setVisibilityGenderGroup", AddToEndStrategy.class);
      this.setVisibility = setVisibility;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setVisibilityGenderGroup(setVisibility);
    }
  }

  public class SetVisibilityCityGroupCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final boolean setVisibility;

    SetVisibilityCityGroupCommand(boolean setVisibility) {
      super("setVisibilityCityGroup", AddToEndStrategy.class);
      this.setVisibility = setVisibility;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setVisibilityCityGroup(setVisibility);
    }
  }

  public class SetVisibilityEditNameCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final boolean setVisibility;

    SetVisibilityEditNameCommand(boolean setVisibility) {
      super("setVisibilityEditName", AddToEndStrategy.class);
      this.setVisibility = setVisibility;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setVisibilityEditName(setVisibility);
    }
  }

  /**
   * Replayed so a recreated view shows the same title resource as before.
   */
  public class SetTitleTextCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final int title;

    SetTitleTextCommand(int title) {
      super("setTitleText", AddToEndStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.setTitleText(title);
    }
  }

  /**
   * The selected flag is delivered once; it is not part of the state restored on reattach.
   */
  public class ItemSelectedCommand extends ViewCommand<IAdditionalClientInfoItemView> {
    public final boolean selected;

    ItemSelectedCommand(boolean selected) {
      super("itemSelected", OneExecutionStateStrategy.class);
      this.selected = selected;
    }

    @Override
    public void apply(IAdditionalClientInfoItemView mvpView) {
      mvpView.itemSelected(selected);
    }
  }
}
