/*
 * Stands in for every IFaqDialogView attached to a presenter. Each interface method wraps its
 * argument in a command object and records it in the Moxy command queue. It then forwards the call
 * to all currently attached views and lets the queue finish its bookkeeping. Every command uses
 * AddToEndStrategy, so the queue keeps every call in order, and a view that attaches later is
 * replayed the full history rather than only the latest values. The inner command classes hold the
 * argument in a final field and repeat the same interface call in apply when the queue is replayed
 * onto a view.
 */
package norvavel.tion.ru.presentation.faq.breezer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class IFaqDialogView$$State extends MvpViewState<IFaqDialogView> implements IFaqDialogView {
    @Override
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        // beforeApply runs before the early return below, so the command is queued even when no
        // view is attached; that is what lets a view attaching later still receive it.
        viewCommands.beforeApply(exitCommand);

        // With no attached views there is nothing to call now; the queued command is delivered on
        // attach instead, and afterApply is skipped for this call.
        if (hasNotView()) {
            return;
        }

        // views is the set of attached views kept by MvpViewState; with two views attached, both
        // receive the call in the set's iteration order.
        for (IFaqDialogView v : views) {
            v.exit();
        }

        // afterApply lets the strategy drop the command after delivery; AddToEndStrategy leaves it
        // in the queue, so it is replayed on the next attach.
        viewCommands.afterApply(exitCommand);
    }

    @Override
    public void fillHeaterDescriptionText(int text) {
        // Same queue-then-forward sequence as exit, with the string resource id captured so a
        // replay passes the identical value.
        FillHeaterDescriptionTextCommand fillHeaterDescriptionTextCommand = new FillHeaterDescriptionTextCommand(text);
        viewCommands.beforeApply(fillHeaterDescriptionTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.fillHeaterDescriptionText(text);
        }

        viewCommands.afterApply(fillHeaterDescriptionTextCommand);
    }

    @Override
    public void setDescriptionText(int title) {
        // The title parameter is passed through unchanged and stored in the command's description
        // field, so a replay calls setDescriptionText with the same id.
        SetDescriptionTextCommand setDescriptionTextCommand = new SetDescriptionTextCommand(title);
        viewCommands.beforeApply(setDescriptionTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.setDescriptionText(title);
        }

        viewCommands.afterApply(setDescriptionTextCommand);
    }

    @Override
    public void setIcon(int iconRes) {
        // The drawable id is captured in the command so a restored view shows the same icon.
        SetIconCommand setIconCommand = new SetIconCommand(iconRes);
        viewCommands.beforeApply(setIconCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.setIcon(iconRes);
        }

        viewCommands.afterApply(setIconCommand);
    }

    @Override
    public void setTitleText(int title) {
        SetTitleTextCommand setTitleTextCommand = new SetTitleTextCommand(title);
        viewCommands.beforeApply(setTitleTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.setTitleText(title);
        }

        viewCommands.afterApply(setTitleTextCommand);
    }

    @Override
    public void setVisibilityDescriptionHeaterText(boolean visibility) {
        // Every call is kept, so calling with true and then false replays both in that order,
        // leaving the heater description hidden on the restored view.
        SetVisibilityDescriptionHeaterTextCommand setVisibilityDescriptionHeaterTextCommand = new SetVisibilityDescriptionHeaterTextCommand(visibility);
        viewCommands.beforeApply(setVisibilityDescriptionHeaterTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.setVisibilityDescriptionHeaterText(visibility);
        }

        viewCommands.afterApply(setVisibilityDescriptionHeaterTextCommand);
    }

    @Override
    public void setVisibilityDescriptionText(boolean visibility) {
        // Visibility flags follow the same ordering rule: the last call queued decides the state a
        // restored view ends in.
        SetVisibilityDescriptionTextCommand setVisibilityDescriptionTextCommand = new SetVisibilityDescriptionTextCommand(visibility);
        viewCommands.beforeApply(setVisibilityDescriptionTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.setVisibilityDescriptionText(visibility);
        }

        viewCommands.afterApply(setVisibilityDescriptionTextCommand);
    }

    @Override
    public void setVisibilityOfWarningText(boolean visibility) {
        SetVisibilityOfWarningTextCommand setVisibilityOfWarningTextCommand = new SetVisibilityOfWarningTextCommand(visibility);
        viewCommands.beforeApply(setVisibilityOfWarningTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.setVisibilityOfWarningText(visibility);
        }

        viewCommands.afterApply(setVisibilityOfWarningTextCommand);
    }

    @Override
    public void setWarningText(int warning) {
        // The warning text and its visibility are separate commands, so a restored view gets both
        // in the order they were originally called.
        SetWarningTextCommand setWarningTextCommand = new SetWarningTextCommand(warning);
        viewCommands.beforeApply(setWarningTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IFaqDialogView v : views) {
            v.setWarningText(warning);
        }

        viewCommands.afterApply(setWarningTextCommand);
    }

    /**
     * Carries no data; apply repeats exit on the view being restored, and "exit" is the tag the
     * queue knows the command by.
     */
    public class ExitCommand extends ViewCommand<IFaqDialogView> {
        ExitCommand() {
            super("exit", AddToEndStrategy.class);
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.exit();
        }
    }

    public class FillHeaterDescriptionTextCommand extends ViewCommand<IFaqDialogView> {
        /**
         * Resource id captured at call time; final, so a replay always sends the value from the
         * original call.
         */
        public final int text;

        FillHeaterDescriptionTextCommand(int text) {
            super("fillHeaterDescriptionText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.fillHeaterDescriptionText(text);
        }
    }

    public class SetDescriptionTextCommand extends ViewCommand<IFaqDialogView> {
        /**
         * Holds the value the constructor received as title.
         */
        public final int description;

        SetDescriptionTextCommand(int title) {
            super("setDescriptionText", AddToEndStrategy.class);
            this.description = title;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.setDescriptionText(description);
        }
    }

    public class SetIconCommand extends ViewCommand<IFaqDialogView> {
        /**
         * Holds the drawable id given to setIcon.
         */
        public final int icon;

        SetIconCommand(int iconRes) {
            super("setIcon", AddToEndStrategy.class);
            this.icon = iconRes;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.setIcon(icon);
        }
    }

    public class SetTitleTextCommand extends ViewCommand<IFaqDialogView> {
        public final int title;

        SetTitleTextCommand(int title) {
            super("setTitleText", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.setTitleText(title);
        }
    }

    public class SetVisibilityDescriptionHeaterTextCommand extends ViewCommand<IFaqDialogView> {
        /**
         * Flag copied from the visibility argument and passed back unchanged on apply.
         */
        public final boolean visible;

        SetVisibilityDescriptionHeaterTextCommand(boolean visibility) {
            super("setVisibilityDescriptionHeaterText", AddToEndStrategy.class);
            this.visible = visibility;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.setVisibilityDescriptionHeaterText(visible);
        }
    }

    public class SetVisibilityDescriptionTextCommand extends ViewCommand<IFaqDialogView> {
        public final boolean visible;

        SetVisibilityDescriptionTextCommand(boolean visibility) {
            super("setVisibilityDescriptionText", AddToEndStrategy.class);
            this.visible = visibility;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.setVisibilityDescriptionText(visible);
        }
    }

    public class SetVisibilityOfWarningTextCommand extends ViewCommand<IFaqDialogView> {
        public final boolean visible;

        SetVisibilityOfWarningTextCommand(boolean visibility) {
            super("setVisibilityOfWarningText", AddToEndStrategy.class);
            this.visible = visibility;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.setVisibilityOfWarningText(visible);
        }
    }

    public class SetWarningTextCommand extends ViewCommand<IFaqDialogView> {
        /**
         * String resource id for the warning, replayed through setWarningText.
         */
        public final int warning;

        SetWarningTextCommand(int warning) {
            super("setWarningText", AddToEndStrategy.class);
            this.warning = warning;
        }

        @Override
        public void apply(IFaqDialogView mvpView) {
            mvpView.setWarningText(warning);
        }
    }
}
