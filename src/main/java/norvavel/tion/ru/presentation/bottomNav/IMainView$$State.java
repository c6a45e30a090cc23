/*
 * Sits between a presenter and the IMainView instances attached to it. Each view method wraps its
 * arguments in a command and lets that command's strategy update the shared viewCommands queue. It
 * then forwards the call to every attached view and lets the strategy act once delivery is done.
 * With no view attached, the call returns after queueing, and the queue is what a view receives
 * when it attaches later. AddToEndStrategy commands stay queued for replay, while
 * OneExecutionStateStrategy commands are dropped after their first delivery.
 */
package norvavel.tion.ru.presentation.bottomNav;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IMainView$$State extends MvpViewState<norvavel.tion.ru.presentation.bottomNav.IMainView> implements norvavel.tion.ru.presentation.bottomNav.IMainView {

    @Override
    public void setProfileTabIcon(int icon) {
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.SetProfileTabIconCommand setProfileTabIconCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.SetProfileTabIconCommand(icon);
        // beforeApply has to run before the hasNotView check, or a call made while detached would
        // be lost instead of replayed. Under AddToEndStrategy each call appends, so icon changes A
        // then B made while detached are both replayed in that order, leaving icon B.
        viewCommands.beforeApply(setProfileTabIconCommand);

        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        // views holds every attached view, and each one receives the same call.
        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.setProfileTabIcon(icon);
        }

        // afterApply runs only after delivery; under AddToEndStrategy it leaves the queue as it
        // is.
        viewCommands.afterApply(setProfileTabIconCommand);
    }

    @Override
    public void showNewStocksIndicator() {
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowNewStocksIndicatorCommand showNewStocksIndicatorCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowNewStocksIndicatorCommand();
        viewCommands.beforeApply(showNewStocksIndicatorCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.showNewStocksIndicator();
        }

        viewCommands.afterApply(showNewStocksIndicatorCommand);
    }

    @Override
    public void hideNewStocksIndicator() {
        // Show and hide commands are both appended. A detached sequence of show, hide, show
        // therefore replays all three, and the view ends with the indicator visible.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.HideNewStocksIndicatorCommand hideNewStocksIndicatorCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.HideNewStocksIndicatorCommand();
        viewCommands.beforeApply(hideNewStocksIndicatorCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.hideNewStocksIndicator();
        }

        viewCommands.afterApply(hideNewStocksIndicatorCommand);
    }

    @Override
    public void updateNavigator() {
        // The command carries no data, so repeated calls simply add repeated entries that are all
        // replayed on attach.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.UpdateNavigatorCommand updateNavigatorCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.UpdateNavigatorCommand();
        viewCommands.beforeApply(updateNavigatorCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.updateNavigator();
        }

        viewCommands.afterApply(updateNavigatorCommand);
    }

    @Override
    public void showShop(String url) {
        // Under OneExecutionStateStrategy, afterApply removes the command once it is delivered, so
        // a view that reattaches later does not open the shop again. If no view is attached, the
        // command waits and opens the shop on the next attach.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowShopCommand showShopCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowShopCommand(url);
        viewCommands.beforeApply(showShopCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.showShop(url);
        }

        viewCommands.afterApply(showShopCommand);
    }

    @Override
    public void setSelectedNavItem(int index, boolean isSelected) {
        // Selection changes are one-shot too. After delivery they leave the queue, so restoring a
        // view does not replay an old selection.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.SetSelectedNavItemCommand setSelectedNavItemCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.SetSelectedNavItemCommand(index, isSelected);
        viewCommands.beforeApply(setSelectedNavItemCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.setSelectedNavItem(index, isSelected);
        }

        viewCommands.afterApply(setSelectedNavItemCommand);
    }

    @Override
    public void selectTab(int index) {
        // Same one-shot handling as setSelectedNavItem: the tab index reaches the views once and
        // is then removed.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.SelectTabCommand selectTabCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.SelectTabCommand(index);
        viewCommands.beforeApply(selectTabCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.selectTab(index);
        }

        viewCommands.afterApply(selectTabCommand);
    }

    @Override
    public void showProgress() {
        // showProgress is one-shot while hideProgress is appended and kept. A view attaching later
        // therefore replays hide calls, but not a show that was already delivered.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowProgressCommand showProgressCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        // Every hide stays in the queue, so each is applied again whenever a view attaches.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.HideProgressCommand hideProgressCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(int error, int... code) {
        // Errors are one-shot. They are shown to the attached views and then removed, or held
        // until the next attach if no view is present.
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowErrorCommand showErrorCommand = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowErrorCommand(error, code);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String error, int... code) {
        // The String overload has its own command class so replay calls the matching overload,
        // even though both use the tag "showError".
        norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowError1Command showError1Command = new norvavel.tion.ru.presentation.bottomNav.IMainView$$State.ShowError1Command(error, code);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (norvavel.tion.ru.presentation.bottomNav.IMainView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Each nested command keeps the call's arguments in final fields and replays them through
     * apply. super receives the method name as the tag and the strategy class that manages the
     * command in the queue.
     */
    public class SetProfileTabIconCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        /**
         * A drawable resource id, passed to the view unchanged on each replay.
         */
        public final int icon;

        SetProfileTabIconCommand(int icon) {
            super("setProfileTabIcon", AddToEndStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.setProfileTabIcon(icon);
        }
    }

    /**
     * Takes no arguments; replaying it only makes the indicator visible again.
     */
    public class ShowNewStocksIndicatorCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        ShowNewStocksIndicatorCommand() {
            super("showNewStocksIndicator", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.showNewStocksIndicator();
        }
    }

    public class HideNewStocksIndicatorCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        HideNewStocksIndicatorCommand() {
            super("hideNewStocksIndicator", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.hideNewStocksIndicator();
        }
    }

    /**
     * Appended like the indicator commands, so every queued navigator update runs again on attach.
     */
    public class UpdateNavigatorCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        UpdateNavigatorCommand() {
            super("updateNavigator", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.updateNavigator();
        }
    }

    /**
     * url is kept so a view that attaches after the call still gets the exact address once.
     */
    public class ShowShopCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        public final String url;

        ShowShopCommand(String url) {
            super("showShop", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.showShop(url);
        }
    }

    /**
     * Stores both the position and the flag, so one command can either select or deselect an item.
     */
    public class SetSelectedNavItemCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        public final int index;
        public final boolean isSelected;

        SetSelectedNavItemCommand(int index, boolean isSelected) {
            super("setSelectedNavItem", OneExecutionStateStrategy.class);
            this.index = index;
            this.isSelected = isSelected;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.setSelectedNavItem(index, isSelected);
        }
    }

    /**
     * Carries only the tab index given to the view.
     */
    public class SelectTabCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        public final int index;

        SelectTabCommand(int index) {
            super("selectTab", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.selectTab(index);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike HideProgressCommand below.
     */
    public class ShowProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Kept with AddToEndStrategy, so hide calls build up in the queue for replay.
     */
    public class HideProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * code is the varargs array and is empty when the caller passes no codes.
     */
    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        public final int error;
        public final int[] code;

        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.showError(error, code);
        }
    }

    /**
     * Shares the "showError" tag with ShowErrorCommand; the two differ in the type of error they
     * store and in which overload apply calls.
     */
    public class ShowError1Command extends ViewCommand<norvavel.tion.ru.presentation.bottomNav.IMainView> {
        public final String error;
        public final int[] code;

        ShowError1Command(String error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.bottomNav.IMainView mvpView) {
            mvpView.showError(error, code);
        }
    }
}
