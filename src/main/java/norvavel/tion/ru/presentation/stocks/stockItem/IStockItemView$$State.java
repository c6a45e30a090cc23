/*
 * Stands in for the stock item view while a presenter talks to it. Each fill call is wrapped in a
 * command and recorded in the view command queue through beforeApply. It is then forwarded to
 * every attached view and passed to afterApply. When no view is attached, the call stops after
 * beforeApply, so the command stays queued for the next view that attaches. All three commands use
 * OneExecutionStateStrategy, under which Moxy delivers a command once and then drops it instead of
 * replaying it on later reattachments.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IStockItemView$$State extends MvpViewState<IStockItemView> implements IStockItemView {

    @Override
    public void fillDescription(String description) {
        FillDescriptionCommand fillDescriptionCommand = new FillDescriptionCommand(description);
        // Queued before the view check so that a call made while no view is attached is not lost.
        viewCommands.beforeApply(fillDescriptionCommand);

        if (hasNotView()) {
            return;
        }

        for (IStockItemView view : views) {
            view.fillDescription(description);
        }

        // Under OneExecutionStateStrategy this removes the command again, since the attached views
        // have already received it.
        viewCommands.afterApply(fillDescriptionCommand);
    }

    @Override
    public void fillIcon(String urlIcon) {
        FillIconCommand fillIconCommand = new FillIconCommand(urlIcon);
        viewCommands.beforeApply(fillIconCommand);

        if (hasNotView()) {
            return;
        }

        for (IStockItemView view : views) {
            view.fillIcon(urlIcon);
        }

        viewCommands.afterApply(fillIconCommand);
    }

    @Override
    public void fillTitle(String title) {
        FillTitleCommand fillTitleCommand = new FillTitleCommand(title);
        viewCommands.beforeApply(fillTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (IStockItemView view : views) {
            view.fillTitle(title);
        }

        viewCommands.afterApply(fillTitleCommand);
    }


    /**
     * Captures the argument so the call can be replayed later through apply; the name and strategy
     * class passed to super identify the command in the queue.
     */
    public class FillDescriptionCommand extends ViewCommand<IStockItemView> {
        public final String description;

        FillDescriptionCommand(String description) {
            super("fillDescription", OneExecutionStateStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(IStockItemView mvpView) {
            mvpView.fillDescription(description);
        }
    }

    public class FillIconCommand extends ViewCommand<IStockItemView> {
        public final String urlIcon;

        FillIconCommand(String urlIcon) {
            super("fillIcon", OneExecutionStateStrategy.class);
            this.urlIcon = urlIcon;
        }

        @Override
        public void apply(IStockItemView mvpView) {
            mvpView.fillIcon(urlIcon);
        }
    }

    public class FillTitleCommand extends ViewCommand<IStockItemView> {
        public final String title;

        FillTitleCommand(String title) {
            super("fillTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(IStockItemView mvpView) {
            mvpView.fillTitle(title);
        }
    }
}
