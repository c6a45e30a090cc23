/*
 * Stands in for every IPurifierFaqView attached to the purifier FAQ presenter. Each call is queued
 * as a command, forwarded to all attached views and then finished in the queue. All five commands
 * use AddToEndSingleStrategy, so the queue holds at most one command of each kind, and a view that
 * attaches later receives only the latest image, title, description, button label and close
 * request.
 */
package norvavel.tion.ru.presentation.faq.purifier;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class IPurifierFaqView$$State extends MvpViewState<IPurifierFaqView> implements IPurifierFaqView {
    @Override
    public void showFaqCloseButton(int stringResourceId) {
        ShowFaqCloseButtonCommand showFaqCloseButtonCommand = new ShowFaqCloseButtonCommand(stringResourceId);
        // Queued before the view check, so a view attaching later still gets the button label.
        viewCommands.beforeApply(showFaqCloseButtonCommand);

        // Without an attached view the command waits in the queue until one attaches.
        if (hasNotView()) {
            return;
        }

        for (IPurifierFaqView v : views) {
            v.showFaqCloseButton(stringResourceId);
        }

        // The strategy already dropped any older command of this kind in beforeApply; afterApply
        // leaves this one queued.
        viewCommands.afterApply(showFaqCloseButtonCommand);
    }

    @Override
    public void showFaqCloseButtonClicked() {
        ShowFaqCloseButtonClickedCommand showFaqCloseButtonClickedCommand = new ShowFaqCloseButtonClickedCommand();
        // The command carries no data, so repeated calls collapse to a single queued entry.
        viewCommands.beforeApply(showFaqCloseButtonClickedCommand);

        if (hasNotView()) {
            return;
        }

        for (IPurifierFaqView v : views) {
            v.showFaqCloseButtonClicked();
        }

        viewCommands.afterApply(showFaqCloseButtonClickedCommand);
    }

    @Override
    public void showFaqDescription(int descriptionTextId) {
        ShowFaqDescriptionCommand showFaqDescriptionCommand = new ShowFaqDescriptionCommand(descriptionTextId);
        // Calling with description id A and then B leaves only B to replay, because the newer
        // command replaces the older one.
        viewCommands.beforeApply(showFaqDescriptionCommand);

        if (hasNotView()) {
            return;
        }

        for (IPurifierFaqView v : views) {
            v.showFaqDescription(descriptionTextId);
        }

        viewCommands.afterApply(showFaqDescriptionCommand);
    }

    @Override
    public void showFaqImage(int imageSrcId) {
        ShowFaqImageCommand showFaqImageCommand = new ShowFaqImageCommand(imageSrcId);
        viewCommands.beforeApply(showFaqImageCommand);

        if (hasNotView()) {
            return;
        }

        for (IPurifierFaqView v : views) {
            v.showFaqImage(imageSrcId);
        }

        viewCommands.afterApply(showFaqImageCommand);
    }

    @Override
    public void showFaqTitle(int title) {
        ShowFaqTitleCommand showFaqTitleCommand = new ShowFaqTitleCommand(title);
        viewCommands.beforeApply(showFaqTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (IPurifierFaqView v : views) {
            v.showFaqTitle(title);
        }

        viewCommands.afterApply(showFaqTitleCommand);
    }

    /**
     * The constructor's stringResourceId is stored as buttonTextId and handed back to
     * showFaqCloseButton on replay.
     */
    public class ShowFaqCloseButtonCommand extends ViewCommand<IPurifierFaqView> {
        public final int buttonTextId;

        ShowFaqCloseButtonCommand(int stringResourceId) {
            super("showFaqCloseButton", AddToEndSingleStrategy.class);
            this.buttonTextId = stringResourceId;
        }

        @Override
        public void apply(IPurifierFaqView mvpView) {
            mvpView.showFaqCloseButton(buttonTextId);
        }
    }

    /**
     * Replaying this command on a newly attached view calls showFaqCloseButtonClicked on that view
     * again.
     */
    public class ShowFaqCloseButtonClickedCommand extends ViewCommand<IPurifierFaqView> {
        ShowFaqCloseButtonClickedCommand() {
            super("showFaqCloseButtonClicked", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IPurifierFaqView mvpView) {
            mvpView.showFaqCloseButtonClicked();
        }
    }

    public class ShowFaqDescriptionCommand extends ViewCommand<IPurifierFaqView> {
        public final int descriptionId;

        ShowFaqDescriptionCommand(int descriptionTextId) {
            super("showFaqDescription", AddToEndSingleStrategy.class);
            this.descriptionId = descriptionTextId;
        }

        @Override
        public void apply(IPurifierFaqView mvpView) {
            mvpView.showFaqDescription(descriptionId);
        }
    }

    /**
     * Holds the drawable id from showFaqImage for replay.
     */
    public class ShowFaqImageCommand extends ViewCommand<IPurifierFaqView> {
        public final int imageId;

        ShowFaqImageCommand(int imageSrcId) {
            super("showFaqImage", AddToEndSingleStrategy.class);
            this.imageId = imageSrcId;
        }

        @Override
        public void apply(IPurifierFaqView mvpView) {
            mvpView.showFaqImage(imageId);
        }
    }

    public class ShowFaqTitleCommand extends ViewCommand<IPurifierFaqView> {
        public final int titleId;

        ShowFaqTitleCommand(int title) {
            super("showFaqTitle", AddToEndSingleStrategy.class);
            this.titleId = title;
        }

        @Override
        public void apply(IPurifierFaqView mvpView) {
            mvpView.showFaqTitle(titleId);
        }
    }
}
