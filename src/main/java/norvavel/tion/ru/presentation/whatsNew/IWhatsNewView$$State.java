/*
 * Records each call on the what's-new view as a command and forwards it to the attached views. A
 * view that attaches later can then be brought to the same state by replaying the recorded
 * commands. Each method builds a command and passes it to viewCommands.beforeApply. It returns
 * early when no view is attached; otherwise it calls the same method on every attached view and
 * then calls afterApply. All three commands use AddToEndStrategy, so each call is appended in
 * order rather than replacing an earlier one.
 */
package norvavel.tion.ru.presentation.whatsNew;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class IWhatsNewView$$State extends MvpViewState<norvavel.tion.ru.presentation.whatsNew.IWhatsNewView> implements norvavel.tion.ru.presentation.whatsNew.IWhatsNewView {


    public IWhatsNewView$$State() {
    }

    @Override
    public void initAdapter() {
        InitAdapterCommand initAdapterCommand = new InitAdapterCommand();
        // Recording happens before the attached-view check, so the call is kept even when no view
        // is attached yet.
        this.viewCommands.beforeApply(initAdapterCommand);

        // Returning here skips only the live delivery; the command is already recorded and reaches
        // a view that attaches later.
        if (this.hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.whatsNew.IWhatsNewView view : this.views) {
            view.initAdapter();
        }

        // Runs only after every attached view has received the call, letting the strategy react to
        // a completed delivery.
        this.viewCommands.afterApply(initAdapterCommand);

    }

    @Override
    public void setVisibilitySkipBtn(boolean visible) {
        SetVisibilitySkipBtnCommand setVisibilitySkipBtnCommand = new SetVisibilitySkipBtnCommand(visible);
        this.viewCommands.beforeApply(setVisibilitySkipBtnCommand);

        if (this.hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.whatsNew.IWhatsNewView view : this.views) {
            view.setVisibilitySkipBtn(visible);
        }

        this.viewCommands.afterApply(setVisibilitySkipBtnCommand);
    }

    @Override
    public void setVisibilityStartBtn(boolean visible) {
        SetVisibilityStartBtnCommand setVisibilityStartBtnCommand = new SetVisibilityStartBtnCommand(visible);
        this.viewCommands.beforeApply(setVisibilityStartBtnCommand);

        if (this.hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.whatsNew.IWhatsNewView view : this.views) {
            view.setVisibilityStartBtn(visible);
        }

        this.viewCommands.afterApply(setVisibilityStartBtnCommand);
    }

    /**
     * Replays initAdapter on a view that attaches after the original call.
     */
    public class InitAdapterCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.IWhatsNewView> {
        InitAdapterCommand() {
            // The first argument is the tag for this command; AddToEndStrategy appends it after
            // any earlier commands.
            super("initAdapter", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.IWhatsNewView mvpView) {
            mvpView.initAdapter();
        }
    }

    public class SetVisibilitySkipBtnCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.IWhatsNewView> {
        /**
         * The argument is stored at call time, so a replay applies the value that was passed, not
         * a value computed later.
         */
        public final boolean visible;

        SetVisibilitySkipBtnCommand(boolean visible) {
            super("setVisibilitySkipBtn", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.IWhatsNewView mvpView) {
            mvpView.setVisibilitySkipBtn(visible);
        }
    }

    public class SetVisibilityStartBtnCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.IWhatsNewView> {
        /**
         * The value is stored at call time; replaying queued commands in order applies the latest
         * page's state last.
         */
        public final boolean visible;

        SetVisibilityStartBtnCommand(boolean visible) {
            super("setVisibilityStartBtn", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.IWhatsNewView mvpView) {
            mvpView.setVisibilityStartBtn(visible);
        }
    }
}
