/*
 * Sits between the presenter and any attached filters screens: every IFiltersView call builds a
 * command object, records it in the Moxy command queue, forwards it to each attached view, and
 * then lets the command's strategy decide whether it stays queued. When no view is attached, the
 * call stops after recording, so the queue is what a view receives once it attaches. Commands
 * marked OneExecutionStateStrategy are delivered once and then dropped. Commands marked
 * AddToEndStrategy stay in the queue and are replayed in call order on every later attach. Each
 * nested command class captures the call's arguments and replays the same interface method in
 * apply.
 */
package norvavel.tion.ru.presentation.filters;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IFiltersView$$State extends MvpViewState<norvavel.tion.ru.presentation.filters.IFiltersView> implements norvavel.tion.ru.presentation.filters.IFiltersView {

    /**
     * Every method below follows this pattern. beforeApply must run before the hasNotView check,
     * so a call made while the screen is detached is not lost. afterApply runs only after a real
     * delivery, and that is where a one-execution command is taken out of the queue. A navigation
     * request issued while detached therefore fires once, on the next attach.
     */
    @Override
    public void goToAddDeviceScreen() {
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.GoToAddDeviceScreenCommand goToAddDeviceScreenCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.GoToAddDeviceScreenCommand();
        viewCommands.beforeApply(goToAddDeviceScreenCommand);

        if (hasNotView()) {
            return;
        }

        // The call goes to every attached view, not only the latest one.
        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.goToAddDeviceScreen();
        }

        viewCommands.afterApply(goToAddDeviceScreenCommand);
    }

    @Override
    public void goToChangeFilterScreen(CompositeBluetoothDevice device) {
        // The command holds the device by reference until it is delivered, so a view that attaches
        // later gets the same object the presenter passed.
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.GoToChangeFilterScreenCommand goToChangeFilterScreenCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.GoToChangeFilterScreenCommand(device);
        viewCommands.beforeApply(goToChangeFilterScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.goToChangeFilterScreen(device);
        }

        viewCommands.afterApply(goToChangeFilterScreenCommand);
    }

    @Override
    public void showFunctionNotAvailableDialog() {
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowFunctionNotAvailableDialogCommand showFunctionNotAvailableDialogCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowFunctionNotAvailableDialogCommand();
        viewCommands.beforeApply(showFunctionNotAvailableDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.showFunctionNotAvailableDialog();
        }

        viewCommands.afterApply(showFunctionNotAvailableDialogCommand);
    }

    @Override
    public void transitionToUrl(String url) {
        // The url is stored unchanged; a null url is stored and forwarded as null.
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.TransitionToUrlCommand transitionToUrlCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.TransitionToUrlCommand(url);
        viewCommands.beforeApply(transitionToUrlCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.transitionToUrl(url);
        }

        viewCommands.afterApply(transitionToUrlCommand);
    }

    @Override
    public void fillIcon(int drawableRes) {
        // AddToEndStrategy keeps every fillIcon command. Calling it three times while detached
        // leaves three commands, and a newly attached view replays all three in order.
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.FillIconCommand fillIconCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.FillIconCommand(drawableRes);
        viewCommands.beforeApply(fillIconCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.fillIcon(drawableRes);
        }

        viewCommands.afterApply(fillIconCommand);
    }

    @Override
    public void fillTitle(int textRes) {
        // Queued the same way as fillIcon, so every title set so far is replayed on reattach.
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.FillTitleCommand fillTitleCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.FillTitleCommand(textRes);
        viewCommands.beforeApply(fillTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.fillTitle(textRes);
        }

        viewCommands.afterApply(fillTitleCommand);
    }

    @Override
    public void showProgress() {
        // showProgress is one-execution while hideProgress is add-to-end. After a reattach the
        // queue can replay a hide, but never a show that was already delivered.
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowProgressCommand showProgressCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.HideProgressCommand hideProgressCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * The varargs array is stored by reference, not copied, and the same int[] is passed back when
     * replayed. A call with no codes stores a zero-length array.
     */
    @Override
    public void showError(int stringRes, int... errorCode) {
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowErrorCommand showErrorCommand = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowErrorCommand(stringRes, errorCode);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.showError(stringRes, errorCode);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The String overload needs its own class name, ShowError1Command, because nested classes
     * cannot share a name. Both overloads still register under the tag "showError".
     */
    @Override
    public void showError(String error, int... errorCode) {
        norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowError1Command showError1Command = new norvavel.tion.ru.presentation.filters.IFiltersView$$State.ShowError1Command(error, errorCode);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.filters.IFiltersView view : views) {
            view.showError(error, errorCode);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * In each command, the first super argument is the tag and the second is the strategy class
     * that beforeApply and afterApply consult.
     */
    public class GoToAddDeviceScreenCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        GoToAddDeviceScreenCommand() {
            super("goToAddDeviceScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.goToAddDeviceScreen();
        }
    }

    public class GoToChangeFilterScreenCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        public final CompositeBluetoothDevice device;

        GoToChangeFilterScreenCommand(CompositeBluetoothDevice device) {
            super("goToChangeFilterScreen", OneExecutionStateStrategy.class);
            this.device = device;

        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.goToChangeFilterScreen(device);
        }
    }

    public class ShowFunctionNotAvailableDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        ShowFunctionNotAvailableDialogCommand() {
            super("showFunctionNotAvailableDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.showFunctionNotAvailableDialog();
        }
    }

    public class TransitionToUrlCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        public final String url;

        TransitionToUrlCommand(String url) {
            super("transitionToUrl", OneExecutionStateStrategy.class);
            this.url = url;

        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.transitionToUrl(url);
        }
    }

    /**
     * The field is named icon, but it carries the drawableRes value that was passed to fillIcon.
     */
    public class FillIconCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        public final int icon;

        FillIconCommand(int icon) {
            super("fillIcon", AddToEndStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.fillIcon(icon);
        }
    }

    public class FillTitleCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        public final int title;

        FillTitleCommand(int title) {
            super("fillTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.fillTitle(title);
        }
    }

    public class ShowProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Unlike ShowProgressCommand, this command survives delivery and is replayed on each later
     * attach.
     */
    public class HideProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Holds the string resource id and the caller's code array; apply expands the array back into
     * the varargs call.
     */
    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        public final int error;
        public final int[] code;

        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;

        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.showError(error, code);
        }
    }

    public class ShowError1Command extends ViewCommand<norvavel.tion.ru.presentation.filters.IFiltersView> {
        public final String error;
        public final int[] code;

        ShowError1Command(String error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;

        }

        @Override
        public void apply(norvavel.tion.ru.presentation.filters.IFiltersView mvpView) {
            mvpView.showError(error, code);
        }
    }
}
