/*
 * Acts as the view that the presenter talks to. Each call wraps its argument in a command, records
 * it in the command queue, passes it to every attached view, and then marks it as applied. The
 * queue lets a view that attaches later, or attaches again after being recreated, receive the
 * calls it missed. The five fill and show calls use the add-to-end-single strategy, so only the
 * newest call of each kind is kept for replay. itemSelected uses add-to-end, so every selection is
 * kept.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

public class IWhatsNewItemView$$State extends MvpViewState<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView> implements norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView {
    /**
     * Holds the icon resource so the call can be replayed. With the single strategy, a newer icon
     * command replaces this one in the queue.
     */
    public class FillIconCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView> {
        public final int icon;

        FillIconCommand(int icon) {
            super("fillIcon", AddToEndSingleStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView mvpView) {
        // Runs when the queue replays the command to a view that attaches after the call was made.
        mvpView.fillIcon(icon);
        }
    }

    @Override
    public void fillIcon(int icon) {
        norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillIconCommand fillIconCommand = new norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillIconCommand(icon);
        // The command is recorded before the no-view check, so it is queued even when no view is
        // attached yet.
        viewCommands.beforeApply(fillIconCommand);

        // With no view attached the method stops here, and the queued command reaches the view
        // when it attaches.
        if (hasNotView()) return;


        for (norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView view : views) {
        view.fillIcon(icon);
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(fillIconCommand);
        
    }

    /**
     * Holds the title string resource, and only the newest title command is kept for replay.
     */
    public class FillTitleCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView> {
        public final int title;

        FillTitleCommand(int title) {
            super("fillTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView mvpView) {
        mvpView.fillTitle(title);
        }
    }

    @Override
    public void fillTitle(int title) {
        norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillTitleCommand fillTitleCommand = new norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillTitleCommand(title);
        // The command is queued first, for the same reason as in fillIcon.
        viewCommands.beforeApply(fillTitleCommand);

        if (hasNotView()) return;


        for (norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView view : views) {
        view.fillTitle(title);
        }

        // Reports the title as applied once every attached view has it.
        viewCommands.afterApply(fillTitleCommand);
        
    }

    /**
     * Holds the description string resource, with the newest call replacing any earlier one in the
     * queue.
     */
    public class FillDescriptionCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView> {
        public final int description;

        FillDescriptionCommand(int description) {
            super("fillDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView mvpView) {
        mvpView.fillDescription(description);
        }
    }

    @Override
    public void fillDescription(int description) {
        norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillDescriptionCommand fillDescriptionCommand = new norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillDescriptionCommand(description);
        viewCommands.beforeApply(fillDescriptionCommand);

        // Nothing is forwarded without a view, but the command stays queued.
        if (hasNotView()) return;


        for (norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView view : views) {
        view.fillDescription(description);
        }

        viewCommands.afterApply(fillDescriptionCommand);
        
    }

    /**
     * Holds the background drawable resource for the icon view, with only the latest kept.
     */
    public class FillBackgroundIconCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView> {
        public final int background;

        FillBackgroundIconCommand(int background) {
            super("fillBackgroundIcon", AddToEndSingleStrategy.class);
            this.background = background;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView mvpView) {
        mvpView.fillBackgroundIcon(background);
        }
    }

    @Override
    public void fillBackgroundIcon(int background) {
        norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillBackgroundIconCommand fillBackgroundIconCommand = new norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.FillBackgroundIconCommand(background);
        viewCommands.beforeApply(fillBackgroundIconCommand);

        // An unattached state only records the background for a later replay.
        if (hasNotView()) return;


        for (norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView view : views) {
        view.fillBackgroundIcon(background);
        }

        viewCommands.afterApply(fillBackgroundIconCommand);
        
    }

    /**
     * Holds the detail-text resource, keeping only the newest for replay.
     */
    public class ShowDetailTextCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView> {
        public final int detailText;

        ShowDetailTextCommand(int detailText) {
            super("showDetailText", AddToEndSingleStrategy.class);
            this.detailText = detailText;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView mvpView) {
        mvpView.showDetailText(detailText);
        }
    }

    @Override
    public void showDetailText(int detailText) {
        norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.ShowDetailTextCommand showDetailTextCommand = new norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.ShowDetailTextCommand(detailText);
        viewCommands.beforeApply(showDetailTextCommand);

        // The detail text is queued even if no view is present yet.
        if (hasNotView()) return;


        for (norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView view : views) {
        view.showDetailText(detailText);
        }

        viewCommands.afterApply(showDetailTextCommand);
        
    }

    /**
     * Takes no argument, because the call only signals that the page was selected.
     */
    public class ItemSelectedCommand extends ViewCommand<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView> {
        ItemSelectedCommand() {
            // Plain add-to-end keeps every selection, so a view that attaches later receives one
            // itemSelected call for each selection made, in order, not just the last one.
            super("itemSelected", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView mvpView) {
        mvpView.itemSelected();
        }
    }

    @Override
    public void itemSelected() {
        norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.ItemSelectedCommand itemSelectedCommand = new norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State.ItemSelectedCommand();
        viewCommands.beforeApply(itemSelectedCommand);

        // Selections made before any view attaches stay queued for replay.
        if (hasNotView()) return;


        for (norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView view : views) {
        view.itemSelected();
        }

        // Marks the selection as applied after every attached view has been told.
        viewCommands.afterApply(itemSelectedCommand);
        
    }
}
