/*
 * Moxy view state for IChangeFilterView: the presenter calls these methods instead of the view.
 * Each method wraps the call and its arguments in a command object, hands it to the command queue
 * and forwards it to every attached view. The strategy named in each command's constructor decides
 * what the queue keeps, so a view that attaches later, such as after recreation, gets the commands
 * it missed. AddToEnd commands stay queued and replay on every attach, while OneExecution commands
 * replay only until they have been applied once.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Generated code. Do not modify!
public class IChangeFilterView$$State extends MvpViewState<IChangeFilterView> implements IChangeFilterView {

@Override
public void checkGeoLocationSettingsState() {
CheckGeoLocationSettingsStateCommand checkGeoLocationSettingsStateCommand = new CheckGeoLocationSettingsStateCommand();
// The command is queued before checking for views, so a call made with none attached is kept for
// replay instead of lost.
viewCommands.beforeApply(checkGeoLocationSettingsStateCommand);

// With no view attached, afterApply is skipped too, so a one-shot command stays queued until a
// view arrives and applies it.
if (hasNotView()) {
return;
}

// Every attached view receives the call, not just the most recent one.
for(IChangeFilterView view : views) {
view.checkGeoLocationSettingsState();
}

// For one-shot commands this removes the queued entry so it is not replayed again.
viewCommands.afterApply(checkGeoLocationSettingsStateCommand);

}

@Override
public void exit() {
ExitCommand exitCommand = new ExitCommand();
viewCommands.beforeApply(exitCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.exit();
}

viewCommands.afterApply(exitCommand);

}

@Override
public void initAdapter() {
InitAdapterCommand initAdapterCommand = new InitAdapterCommand();
viewCommands.beforeApply(initAdapterCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.initAdapter();
}

viewCommands.afterApply(initAdapterCommand);

}

@Override
public void hideProgress() {
HideProgressCommand hideProgressCommand = new HideProgressCommand();
viewCommands.beforeApply(hideProgressCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.hideProgress();
}

viewCommands.afterApply(hideProgressCommand);

}

@Override
public void returnAbortResult() {
ReturnAbortResultCommand returnAbortResultCommand = new ReturnAbortResultCommand();
viewCommands.beforeApply(returnAbortResultCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.returnAbortResult();
}

viewCommands.afterApply(returnAbortResultCommand);

}

@Override
public void returnSuccessResult() {
ReturnSuccessResultCommand returnSuccessResultCommand = new ReturnSuccessResultCommand();
viewCommands.beforeApply(returnSuccessResultCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.returnSuccessResult();
}

viewCommands.afterApply(returnSuccessResultCommand);

}

@Override
public void setVisibilitySkipBtn(boolean visibility) {
// The argument is captured in the command so a later replay shows the same visibility.
SetVisibilitySkipBtnCommand setVisibilitySkipBtnCommand = new SetVisibilitySkipBtnCommand(visibility);
viewCommands.beforeApply(setVisibilitySkipBtnCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.setVisibilitySkipBtn(visibility);
}

viewCommands.afterApply(setVisibilitySkipBtnCommand);

}

@Override
public void showError(int msgRes, int... args) {
// The message resource and the caller's argument array are stored in the command, the array by
// reference, for replay.
ShowErrorCommand showErrorCommand = new ShowErrorCommand(msgRes, args);
viewCommands.beforeApply(showErrorCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.showError(msgRes, args);
}

viewCommands.afterApply(showErrorCommand);

}

@Override
public void showError(String msg, int... args) {
// This overload gets its own command type, so string messages replay through the matching
// showError.
ShowError1Command showError1Command = new ShowError1Command(msg, args);
viewCommands.beforeApply(showError1Command);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.showError(msg, args);
}

viewCommands.afterApply(showError1Command);

}

@Override
public void showProgress() {
ShowProgressCommand showProgressCommand = new ShowProgressCommand();
viewCommands.beforeApply(showProgressCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.showProgress();
}

viewCommands.afterApply(showProgressCommand);

}

@Override
public void showExitDialog() {
ShowExitDialogCommand showExitDialogCommand = new ShowExitDialogCommand();
viewCommands.beforeApply(showExitDialogCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.showExitDialog();
}

viewCommands.afterApply(showExitDialogCommand);

}

@Override
public void showFaqPermissionView() {
ShowFaqPermissionViewCommand showFaqPermissionViewCommand = new ShowFaqPermissionViewCommand();
viewCommands.beforeApply(showFaqPermissionViewCommand);

if (hasNotView()) {
return;
}

for(IChangeFilterView view : views) {
view.showFaqPermissionView();
}

viewCommands.afterApply(showFaqPermissionViewCommand);

}

/**
 * One-shot: a geolocation check requested while no view is attached runs once on the next attach,
 * then is dropped.
 */
public class CheckGeoLocationSettingsStateCommand extends ViewCommand<IChangeFilterView> {
CheckGeoLocationSettingsStateCommand() {
super("checkGeoLocationSettingsState", OneExecutionStateStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.checkGeoLocationSettingsState();
}
}

public class ExitCommand extends ViewCommand<IChangeFilterView> {
ExitCommand() {
super("exit", OneExecutionStateStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.exit();
}
}

/**
 * AddToEnd: every initAdapter call stays queued and runs again on each attach, so a recreated view
 * rebuilds its adapter.
 */
public class InitAdapterCommand extends ViewCommand<IChangeFilterView> {
InitAdapterCommand() {
super("initAdapter", AddToEndStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.initAdapter();
}
}

/**
 * Kept and replayed on every attach, unlike ShowProgressCommand, which is dropped after it has run
 * once.
 */
public class HideProgressCommand extends ViewCommand<IChangeFilterView> {
HideProgressCommand() {
super("hideProgress", AddToEndStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.hideProgress();
}
}

/**
 * One-shot, so an abort result requested while detached is delivered once on the next attach.
 */
public class ReturnAbortResultCommand extends ViewCommand<IChangeFilterView> {
ReturnAbortResultCommand() {
super("returnAbortResult", OneExecutionStateStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.returnAbortResult();
}
}

public class ReturnSuccessResultCommand extends ViewCommand<IChangeFilterView> {
ReturnSuccessResultCommand() {
super("returnSuccessResult", OneExecutionStateStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.returnSuccessResult();
}
}

/**
 * Each call adds another kept entry; on attach they replay in order, so the last visibility set
 * wins.
 */
public class SetVisibilitySkipBtnCommand extends ViewCommand<IChangeFilterView> {
public final boolean visible;

SetVisibilitySkipBtnCommand(boolean visibility) {
super("setVisibilitySkipBtn", AddToEndStrategy.class);
this.visible = visibility;
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.setVisibilitySkipBtn(visible);
}
}

public class ShowErrorCommand extends ViewCommand<IChangeFilterView> {
public final int error;
public final int[] code;

ShowErrorCommand(int msgRes, int[] args) {
super("showError", OneExecutionStateStrategy.class);
this.error = msgRes;
this.code = args;
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.showError(error, code);
}
}

public class ShowError1Command extends ViewCommand<IChangeFilterView> {
public final String error;
public final int[] code;

ShowError1Command(String msg, int[] args) {
super("showError", OneExecutionStateStrategy.class);
this.error = msg;
this.code = args;
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.showError(error, code);
}
}

public class ShowProgressCommand extends ViewCommand<IChangeFilterView> {
ShowProgressCommand() {
super("showProgress", OneExecutionStateStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.showProgress();
}
}

public class ShowExitDialogCommand extends ViewCommand<IChangeFilterView> {
ShowExitDialogCommand() {
super("showExitDialog", OneExecutionStateStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.showExitDialog();
}
}

public class ShowFaqPermissionViewCommand extends ViewCommand<IChangeFilterView> {
ShowFaqPermissionViewCommand() {
super("showFaqPermissionView", OneExecutionStateStrategy.class);
}

@Override
public void apply(IChangeFilterView mvpView) {
mvpView.showFaqPermissionView();
}
}
}
