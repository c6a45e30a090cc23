/*
 * Records each IConnectDemoDeviceView call as a Moxy ViewCommand and forwards it to the attached
 * views, so a view that attaches later can be brought up to date. Every interface method follows
 * the same order. It builds the command, then passes it to viewCommands.beforeApply so its
 * strategy updates the queue. It stops there if no view is attached; otherwise it calls the method
 * on each attached view and finally calls afterApply. The nested command classes keep the call's
 * arguments with a tag and a strategy, and their apply replays the call on one view.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IConnectDemoDeviceView$$State extends MvpViewState<IConnectDemoDeviceView> implements IConnectDemoDeviceView {
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can be replayed when one attaches.
        viewCommands.beforeApply(hideProgressCommand);

        // With no attached view the call ends here, so afterApply is skipped and the queued
        // command waits for the next view.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, not just the first one.
        for(IConnectDemoDeviceView view : views) {
            view.hideProgress();
        }

        // afterApply lets the strategy act once the views have run the command; under
        // AddToEndStrategy the command stays queued.
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void returnRejectResult() {
        // Results are queued with AddToEndStrategy, so a view that attaches later still receives a
        // pending reject result.
        ReturnRejectResultCommand returnRejectResultCommand = new ReturnRejectResultCommand();
        viewCommands.beforeApply(returnRejectResultCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.returnRejectResult();
        }

        viewCommands.afterApply(returnRejectResultCommand);
    }

    @Override
    public void returnSuccessResult() {
        // The presenter calls this from onAddClicked, or from onBackPressed once the stage is
        // RESULT_SUCCESS.
        ReturnSuccessResultCommand returnSuccessResultCommand = new ReturnSuccessResultCommand();
        viewCommands.beforeApply(returnSuccessResultCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.returnSuccessResult();
        }

        viewCommands.afterApply(returnSuccessResultCommand);
    }

    @Override
    public void setIconOfDevice(int icon) {
        // The icon is a drawable resource id kept in the command, so a replay shows the same
        // drawable.
        SetIconOfDeviceCommand setIconOfDeviceCommand = new SetIconOfDeviceCommand(icon);
        viewCommands.beforeApply(setIconOfDeviceCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.setIconOfDevice(icon);
        }

        viewCommands.afterApply(setIconOfDeviceCommand);
    }

    @Override
    public void setSubTitle(String subtitle) {
        // Title and subtitle arrive as strings the presenter has already resolved, so a replay
        // does not look up resources again.
        SetSubTitleCommand setSubTitleCommand = new SetSubTitleCommand(subtitle);
        viewCommands.beforeApply(setSubTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.setSubTitle(subtitle);
        }

        viewCommands.afterApply(setSubTitleCommand);
    }

    @Override
    public void setTextAddBtn(int text) {
        // Unlike the title, the button text travels as a string resource id and the view resolves
        // it.
        SetTextAddBtnCommand setTextAddBtnCommand = new SetTextAddBtnCommand(text);
        viewCommands.beforeApply(setTextAddBtnCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.setTextAddBtn(text);
        }

        viewCommands.afterApply(setTextAddBtnCommand);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void setVisibilityAddBtn(boolean visible) {
        // AddToEndStrategy keeps every visibility change, so a view that reattaches replays false
        // and then true and ends with the add button shown after the success stage.
        SetVisibilityAddBtnCommand setVisibilityAddBtnCommand = new SetVisibilityAddBtnCommand(visible);
        viewCommands.beforeApply(setVisibilityAddBtnCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.setVisibilityAddBtn(visible);
        }

        viewCommands.afterApply(setVisibilityAddBtnCommand);
    }

    @Override
    public void setVisibilityProgressBar(boolean visible) {
        // Replay order matters here too: CONNECT shows the progress bar and RESULT_SUCCESS hides
        // it, so the later command decides the final state.
        SetVisibilityProgressBarCommand setVisibilityProgressBarCommand = new SetVisibilityProgressBarCommand(visible);
        viewCommands.beforeApply(setVisibilityProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.setVisibilityProgressBar(visible);
        }

        viewCommands.afterApply(setVisibilityProgressBarCommand);
    }

    @Override
    public void showError(int error, int... code) {
        // The varargs codes arrive as an int array that the command holds by reference; a call
        // with no codes gives a zero-length array.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error, code);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showProgress() {
        // showProgress, hideProgress and both showError overloads come from IGeneralView, since
        // the screen interface does not declare them itself.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void startProgressAnimation(int duration) {
        // The presenter passes 5 * 1000 = 5000. The command keeps that value, so a replay after
        // reattach restarts the animation with the full duration.
        StartProgressAnimationCommand startProgressAnimationCommand = new StartProgressAnimationCommand(duration);
        viewCommands.beforeApply(startProgressAnimationCommand);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.startProgressAnimation(duration);
        }

        viewCommands.afterApply(startProgressAnimationCommand);
    }

    @Override
    public void showError(String error, int... code) {
        // String overload of showError. Its command is ShowError1Command, separate from the int
        // overload's ShowErrorCommand, although both carry the tag showError.
        ShowError1Command showError1Command = new ShowError1Command(error, code);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for(IConnectDemoDeviceView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * OneExecutionStateStrategy drops the command after it has run once, so it reaches a view a
     * single time and is not repeated on later reattaches.
     */
    public class ShowProgressCommand extends ViewCommand<IConnectDemoDeviceView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.showProgress();
        }
    }
    
    public class ShowError1Command extends ViewCommand<IConnectDemoDeviceView> {
        public final String error;
        public final int[] code;
    
        ShowError1Command(String error, int[] code) {
            // Keeps the message and codes; with one-time execution the error is not shown again
            // when a view reattaches.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.showError(error, code);
        }
    }
    
    public class ShowErrorCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final int error;
        public final int[] code;
    
        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.showError(error, code);
        }
    }
    
    public class HideProgressCommand extends ViewCommand<IConnectDemoDeviceView> {
        HideProgressCommand() {
            // Unlike showProgress, this uses AddToEndStrategy, so the hide stays queued and is
            // replayed on each reattach.
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.hideProgress();
        }
    }
    
    public class ReturnRejectResultCommand extends ViewCommand<IConnectDemoDeviceView> {
        ReturnRejectResultCommand() {
            super("returnRejectResult", AddToEndStrategy.class);
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.returnRejectResult();
        }
    }
    
    public class ReturnSuccessResultCommand extends ViewCommand<IConnectDemoDeviceView> {
        ReturnSuccessResultCommand() {
            super("returnSuccessResult", AddToEndStrategy.class);
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.returnSuccessResult();
        }
    }
    
    public class StartProgressAnimationCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final int duration;
    
        StartProgressAnimationCommand(int duration) {
            // The duration is stored here so apply passes the same value to every view it replays
            // on.
            super("startProgressAnimation", AddToEndStrategy.class);
            this.duration = duration;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.startProgressAnimation(duration);
        }
    }
    
    public class SetSubTitleCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final String subtitle;
    
        SetSubTitleCommand(String subtitle) {
            super("setSubTitle", AddToEndStrategy.class);
            this.subtitle = subtitle;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.setSubTitle(subtitle);
        }
    }
    
    public class SetTitleCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final String title;
    
        SetTitleCommand(String title) {
            super("setTitle", AddToEndStrategy.class);
            this.title = title;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.setTitle(title);
        }
    }
    
    public class SetTextAddBtnCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final int text;
    
        SetTextAddBtnCommand(int text) {
            super("setTextAddBtn", AddToEndStrategy.class);
            this.text = text;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.setTextAddBtn(text);
        }
    }

    public class SetVisibilityProgressBarCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final boolean visible;

        SetVisibilityProgressBarCommand(boolean visible) {
            super("setVisibilityProgressBar", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.setVisibilityProgressBar(visible);
        }
    }
    
    public class SetVisibilityAddBtnCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final boolean visible;
    
        SetVisibilityAddBtnCommand(boolean visible) {
            super("setVisibilityAddBtn", AddToEndStrategy.class);
            this.visible = visible;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.setVisibilityAddBtn(visible);
        }
    }
    
    public class SetIconOfDeviceCommand extends ViewCommand<IConnectDemoDeviceView> {
        public final int icon;
    
        SetIconOfDeviceCommand(int icon) {
            // Icon commands pile up under AddToEndStrategy, so a replay applies the CONNECT icon
            // and then the success icon, in that order.
            super("setIconOfDevice", AddToEndStrategy.class);
            this.icon = icon;
        }
    
        @Override
        public void apply(IConnectDemoDeviceView mvpView) {
            mvpView.setIconOfDevice(icon);
        }
    }

}
