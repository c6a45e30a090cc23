/*
 * Sits between a presenter and its attached IBioSafetyFaqView instances. Each view method wraps
 * its call and argument in a command, hands the command to the queue for strategy handling, and
 * then forwards the call to every attached view. When no view is attached, the method returns
 * right after queuing, so the command waits and is replayed to a view that attaches later. The
 * three one-shot commands leave the queue once they reach a view. The two condition commands stay
 * queued, so a recreated view receives them again.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IBioSafetyFaqView$$State extends MvpViewState<IBioSafetyFaqView> implements IBioSafetyFaqView {
    @Override
    public void showFaqCloses() {
        ShowFaqClosesCommand showFaqClosesCommand = new ShowFaqClosesCommand();
        // beforeApply runs the command's strategy on the queue before delivery. It must come first
        // so the command is kept even when no view is present.
        this.viewCommands.beforeApply(showFaqClosesCommand);
        // With no view attached, returning here skips afterApply, so a one-shot command stays
        // queued until the next view attaches.
        if (this.hasNotView()) {
            return;
        }
        for (IBioSafetyFaqView view : this.views) {
            view.showFaqCloses();
        }
        // afterApply lets the strategy drop a one-shot command once it has been delivered; for the
        // add-to-end commands it leaves the entry in place.
        this.viewCommands.afterApply(showFaqClosesCommand);
    }

    @Override
    public void showFilterOrder(String orderUrl) {
        // orderUrl is captured in the command, so a replay to a later view passes the same value
        // as the original call.
        ShowFilterOrderCommand showFilterOrderCommand = new ShowFilterOrderCommand(orderUrl);
        this.viewCommands.beforeApply(showFilterOrderCommand);
        if (this.hasNotView()) {
            return;
        }
        for (IBioSafetyFaqView view : this.views) {
            view.showFilterOrder(orderUrl);
        }
        this.viewCommands.afterApply(showFilterOrderCommand);
    }

    @Override
    public void showFilterReplacement() {
        ShowFilterReplacementCommand showFilterReplacementCommand = new ShowFilterReplacementCommand();
        this.viewCommands.beforeApply(showFilterReplacementCommand);
        if (this.hasNotView()) {
            return;
        }
        for (IBioSafetyFaqView view : this.views) {
            view.showFilterReplacement();
        }
        this.viewCommands.afterApply(showFilterReplacementCommand);
    }

    @Override
    public void showNegativeFaqCondition() {
        ShowNegativeFaqConditionCommand showNegativeFaqConditionCommand = new ShowNegativeFaqConditionCommand();
        this.viewCommands.beforeApply(showNegativeFaqConditionCommand);
        if (this.hasNotView()) {
            return;
        }
        for (IBioSafetyFaqView view : this.views) {
            view.showNegativeFaqCondition();
        }
        this.viewCommands.afterApply(showNegativeFaqConditionCommand);
    }

    @Override
    public void showPositiveFaqCondition() {
        ShowPositiveFaqConditionCommand showPositiveFaqConditionCommand = new ShowPositiveFaqConditionCommand();
        this.viewCommands.beforeApply(showPositiveFaqConditionCommand);
        if (this.hasNotView()) {
            return;
        }
        for (IBioSafetyFaqView view : this.views) {
            view.showPositiveFaqCondition();
        }
        this.viewCommands.afterApply(showPositiveFaqConditionCommand);
    }

    public class ShowFaqClosesCommand extends ViewCommand<IBioSafetyFaqView> {
        ShowFaqClosesCommand() {
            // One-shot strategy: the command is delivered once and then removed, and is held only
            // while no view is attached.
            super("showFaqCloses", OneExecutionStateStrategy.class);
        }

        public void apply(IBioSafetyFaqView view) {
            view.showFaqCloses();
        }
    }

    public class ShowFilterReplacementCommand extends ViewCommand<IBioSafetyFaqView> {
        ShowFilterReplacementCommand() {
            super("showFilterReplacement", OneExecutionStateStrategy.class);
        }

        public void apply(IBioSafetyFaqView view) {
            view.showFilterReplacement();
        }
    }

    public class ShowFilterOrderCommand extends ViewCommand<IBioSafetyFaqView> {
        public final String orderUrl;

        ShowFilterOrderCommand(String orderUrl) {
            super("showFilterOrder", OneExecutionStateStrategy.class);
            this.orderUrl = orderUrl;
        }

        public void apply(IBioSafetyFaqView view) {
            view.showFilterOrder(this.orderUrl);
        }
    }

    public class ShowNegativeFaqConditionCommand extends ViewCommand<IBioSafetyFaqView> {
        ShowNegativeFaqConditionCommand() {
            // A new negative command replaces an earlier negative one but leaves a queued positive
            // one in place, so both can stay and replay in the order they were added.
            super("showNegativeFaqCondition", AddToEndSingleStrategy.class);
        }

        public void apply(IBioSafetyFaqView view) {
            view.showNegativeFaqCondition();
        }
    }

    public class ShowPositiveFaqConditionCommand extends ViewCommand<IBioSafetyFaqView> {
        ShowPositiveFaqConditionCommand() {
            super("showPositiveFaqCondition", AddToEndSingleStrategy.class);
        }

        public void apply(IBioSafetyFaqView view) {
            view.showPositiveFaqCondition();
        }
    }
}
