/*
 * Implements the tutorial item view for the presenter: each interface call is wrapped as a
 * command, recorded in the command queue and then delivered to every attached view. Fill calls use
 * AddToEndSingleStrategy, so only the newest fill of each kind is kept, while itemSelected uses
 * AddToEndStrategy, which appends every call. When no view is attached the command is still
 * recorded but not delivered, and Moxy applies the stored commands once a view attaches.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ITutorialItemView$$State extends MvpViewState<ITutorialItemView> implements ITutorialItemView {
    @Override
    public void fillDescription(int description) {
        FillDescriptionCommand fillDescriptionCommand = new FillDescriptionCommand(description);
        // beforeApply runs first so the command is stored under its strategy even when no view is
        // attached and the method returns early.
        viewCommands.beforeApply(fillDescriptionCommand);

        if (hasNotView()) return;

        for (ITutorialItemView view : views) {
            view.fillDescription(description);
        }

        // Gives the command's strategy its after-delivery step; this is skipped when there was no
        // view to deliver to.
        viewCommands.afterApply(fillDescriptionCommand);
    }

    @Override
    public void fillIcon(int icon) {
        FillIconCommand fillIconCommand = new FillIconCommand(icon);
        viewCommands.beforeApply(fillIconCommand);

        if (hasNotView()) return;

        for (ITutorialItemView view : views) {
            view.fillIcon(icon);
        }

        viewCommands.afterApply(fillIconCommand);
    }

    @Override
    public void fillTitle(int title) {
        FillTitleCommand fillTitleCommand = new FillTitleCommand(title);
        viewCommands.beforeApply(fillTitleCommand);

        if (hasNotView()) return;

        for (ITutorialItemView view : views) {
            view.fillTitle(title);
        }

        viewCommands.afterApply(fillTitleCommand);
    }

    @Override
    public void itemSelected() {
        ItemSelectedCommand itemSelectedCommand = new ItemSelectedCommand();
        viewCommands.beforeApply(itemSelectedCommand);

        if (hasNotView()) return;

        for (ITutorialItemView view : views) {
            view.itemSelected();
        }

        viewCommands.afterApply(itemSelectedCommand);
    }

    /**
     * Keeps the description resource id so the call can be replayed to a later view, replacing any
     * earlier fill of the same kind.
     */
    public class FillDescriptionCommand extends ViewCommand<ITutorialItemView> {
        public final int description;

        FillDescriptionCommand(int description) {
            super("fillDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(ITutorialItemView mvpView) {
            mvpView.fillDescription(description);
        }
    }

    /**
     * Same pattern as the description command, holding the drawable resource id for the icon.
     */
    public class FillIconCommand extends ViewCommand<ITutorialItemView> {
        public final int icon;

        FillIconCommand(int icon) {
            super("fillIcon", AddToEndSingleStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(ITutorialItemView mvpView) {
            mvpView.fillIcon(icon);
        }
    }

    public class FillTitleCommand extends ViewCommand<ITutorialItemView> {
        public final int title;

        FillTitleCommand(int title) {
            super("fillTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ITutorialItemView mvpView) {
            mvpView.fillTitle(title);
        }
    }

    /**
     * Has no payload; under AddToEndStrategy every selection stays queued, so a view attaching
     * later replays each recorded selection.
     */
    public class ItemSelectedCommand extends ViewCommand<ITutorialItemView> {
        ItemSelectedCommand() {
            super("itemSelected", AddToEndStrategy.class);
        }

        @Override
        public void apply(ITutorialItemView mvpView) {
            mvpView.itemSelected();
        }
    }
}
