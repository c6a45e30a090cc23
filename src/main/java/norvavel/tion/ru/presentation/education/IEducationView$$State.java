/*
 * Stands between EducationPresenter and its views: each IEducationView call is wrapped in a
 * command object, recorded in the viewCommands queue and passed on to every attached view. When no
 * view is attached, the call still lands in the queue, so Moxy can replay it to a view that
 * attaches later. Each command's strategy decides what stays queued: AddToEndStrategy keeps the
 * command for replay, and OneExecutionStateStrategy drops it once it has been applied. beforeApply
 * and afterApply must bracket the forwarding because the strategies add and remove commands in
 * those two steps.
 */
package norvavel.tion.ru.presentation.education;

import norvavel.tion.ru.utils.rssParser.Article;

import java.util.ArrayList;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IEducationView$$State extends MvpViewState<IEducationView> implements IEducationView {


    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // beforeApply runs first so the command is queued even when no view is attached.
        this.viewCommands.beforeApply(hideProgressCommand);

        // With no view the method stops here, and the queued command waits for the next attach.
        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();

        while (it.hasNext()) {
            // Every attached view gets the call, not just one.
            it.next().hideProgress();
        }

        // afterApply lets the strategy clean up; under AddToEndStrategy the command stays queued
        // and is replayed on reattach.
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void setVisibilityList(boolean visible) {
        // The visible flag is stored in the command so a replay uses the same value.
        SetVisibilityListCommand setVisibilityListCommand = new SetVisibilityListCommand(visible);
        this.viewCommands.beforeApply(setVisibilityListCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();
        while (it.hasNext()) {
            it.next().setVisibilityList(visible);
        }

        this.viewCommands.afterApply(setVisibilityListCommand);
    }

    @Override
    public void setVisibilityNoInternetConnectionLay(boolean visible) {
        SetVisibilityNoInternetConnectionLayCommand setVisibilityNoInternetConnectionLayCommand =
                new SetVisibilityNoInternetConnectionLayCommand(visible);
        // Queued under AddToEndStrategy, so a view that attaches later gets the same layout
        // visibility.
        this.viewCommands.beforeApply(setVisibilityNoInternetConnectionLayCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();
        while (it.hasNext()) {
            it.next().setVisibilityNoInternetConnectionLay(visible);
        }

        this.viewCommands.afterApply(setVisibilityNoInternetConnectionLayCommand);
    }

    @Override
    public void showError(int resMsg, int... args) {
        // Both showError overloads use the tag showError but build different command classes.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(resMsg, args);
        this.viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showError(resMsg, args);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showProgress() {
        // Under OneExecutionStateStrategy the command is removed after afterApply, so a view
        // attached later does not see a stale progress request. If no view was attached, it stays
        // queued until one attaches and is then applied once.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void transitionToUrl(String url) {
        // One-time command, so a reattaching view does not reopen the same link.
        TransitionToUrlCommand transitionToUrlCommand = new TransitionToUrlCommand(url);
        this.viewCommands.beforeApply(transitionToUrlCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();
        while (it.hasNext()) {
            it.next().transitionToUrl(url);
        }

        this.viewCommands.afterApply(transitionToUrlCommand);
    }

    @Override
    public void updateList(ArrayList<Article> items) {
        // Stores the list reference, so a replay after reattach passes that same list.
        UpdateListCommand updateListCommand = new UpdateListCommand(items);
        this.viewCommands.beforeApply(updateListCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();
        while (it.hasNext()) {
            it.next().updateList(items);
        }

        this.viewCommands.afterApply(updateListCommand);
    }

    @Override
    public void showError(String msg, int... args) {
        ShowError1Command showError1Command = new ShowError1Command(msg, args);
        this.viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        Iterator<IEducationView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showError(msg, args);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    /**
     * Tag showProgress with OneExecutionStateStrategy: applied once, then dropped from the queue.
     */
    public class ShowProgressCommand extends ViewCommand<IEducationView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowError1Command extends ViewCommand<IEducationView> {
        public final String error;
        /**
         * Format arguments sent with the message, stored as given.
         */
        public final int[] code;

        ShowError1Command(String error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.showError(this.error, this.code);
        }
    }

    /**
     * Resource-id variant of the error command, with the same tag and strategy as the text
     * variant.
     */
    public class ShowErrorCommand extends ViewCommand<IEducationView> {
        public final int error;
        public final int[] code;

        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.showError(this.error, this.code);
        }
    }

    /**
     * AddToEndStrategy, so each hideProgress is kept and replayed in order to a view that attaches
     * later.
     */
    public class HideProgressCommand extends ViewCommand<IEducationView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class SetVisibilityNoInternetConnectionLayCommand extends ViewCommand<IEducationView> {
        public final boolean visible;

        SetVisibilityNoInternetConnectionLayCommand(boolean visible) {
            super("setVisibilityNoInternetConnectionLay", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.setVisibilityNoInternetConnectionLay(this.visible);
        }
    }

    /**
     * Each call adds a new command, so a reattached view replays false then true in the order they
     * were sent.
     */
    public class SetVisibilityListCommand extends ViewCommand<IEducationView> {
        public final boolean visible;

        SetVisibilityListCommand(boolean visible) {
            super("setVisibilityList", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.setVisibilityList(this.visible);
        }
    }

    public class TransitionToUrlCommand extends ViewCommand<IEducationView> {
        public final String url;

        TransitionToUrlCommand(String url) {
            super("transitionToUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.transitionToUrl(this.url);
        }
    }

    /**
     * Kept for replay so a recreated view receives the list again.
     */
    public class UpdateListCommand extends ViewCommand<IEducationView> {
        public final ArrayList<Article> list;

        UpdateListCommand(ArrayList<Article> list) {
            super("updateList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(IEducationView mvpView) {
            mvpView.updateList(this.list);
        }
    }
}
