/*
 * Records every call the presenter makes on the timer list view as a command object, so Moxy can
 * deliver it to the views attached now and replay it to views that attach later. Each override
 * builds its command and passes it to the command queue. It returns early if no view is attached;
 * otherwise it applies the command to every attached view and then reports completion. The
 * command's strategy decides whether it stays queued: append-to-end commands are kept in call
 * order, and one-execution commands are dropped after they run.
 */
package norvavel.tion.ru.presentation.timer.listOfTimers

import norvavel.tion.ru.data.source.db.entity.TimerEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ITimerListViewState : MvpViewState<ITimerListView>(), ITimerListView {
    /**
     * The strategy records the command before the view check, so a call made while no view is
     * attached is still replayed on the next attach.
     */
    override fun hideProgress() {
        val command: ViewCommand<ITimerListView> = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun listItemChanged(position: Int) {
        // Each call appends a new command, so after several changes a reattached view replays
        // every listItemChanged position in order, e.g. position 2 and then position 5.
        val command: ViewCommand<ITimerListView> = ListItemChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.listItemChanged(position)
        }
        viewCommands.afterApply(command)
    }

    override fun setList(items: ArrayList<TimerEntity>) {
        // The command keeps a reference to items, not a snapshot, so every replayed setList
        // receives that same ArrayList.
        val command: ViewCommand<ITimerListView> = SetListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setList(items)
        }
        viewCommands.afterApply(command)
    }

    override fun setVisibilityOfAddBtn(visible: Boolean) {
        val command: ViewCommand<ITimerListView> = SetVisibilityOfAddBtnCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setVisibilityOfAddBtn(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setVisibilityOfEmptyListBlock(visible: Boolean) {
        val command: ViewCommand<ITimerListView> = SetVisibilityOfEmptyListBlockCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setVisibilityOfEmptyListBlock(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showDisconnectDialog() {
        val command: ViewCommand<ITimerListView> = ShowDisconnectDialogCommand()
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves this one-execution command in the queue. A dialog
        // requested while no view is attached is shown once the view attaches, and then removed.
        if (hasNotView()) return
        for (view in views) {
            view.showDisconnectDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an IntArray held by the command, and it is spread back into varargs
     * when applied.
     */
    override fun showError(error: Int, vararg code: Int) {
        val command: ViewCommand<ITimerListView> = ShowErrorCommand(error, code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error, *code)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command: ViewCommand<ITimerListView> = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun updateList() {
        val command: ViewCommand<ITimerListView> = UpdateListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateList()
        }
        viewCommands.afterApply(command)
    }

    /**
     * String overload of showError. It uses a separate command class but the same "showError" tag
     * as the Int overload.
     */
    override fun showError(error: String?, vararg code: Int) {
        val command: ViewCommand<ITimerListView> = ShowError1Command(error, code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error, *code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: a spinner requested while detached appears on the next attach and is not
     * shown again on later attaches.
     */
    inner class ShowProgressCommand : ViewCommand<ITimerListView>("showProgress", OneExecutionStateStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.showProgress()
        }
    }

    /**
     * Holds the error text and codes for the String overload; error may be null and is passed
     * through unchanged.
     */
    inner class ShowError1Command(@JvmField val error: String?, @JvmField val code: IntArray) : ViewCommand<ITimerListView>("showError", OneExecutionStateStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.showError(error, *code)
        }
    }

    inner class ShowErrorCommand(@JvmField val error: Int, @JvmField val code: IntArray) : ViewCommand<ITimerListView>("showError", OneExecutionStateStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.showError(error, *code)
        }
    }

    /**
     * Unlike showProgress, hideProgress is appended and kept, so every later attach replays the
     * hide at its place in the queue.
     */
    inner class HideProgressCommand : ViewCommand<ITimerListView>("hideProgress", AddToEndStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.hideProgress()
        }
    }

    inner class ShowDisconnectDialogCommand : ViewCommand<ITimerListView>("showDisconnectDialog", OneExecutionStateStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.showDisconnectDialog()
        }
    }

    /**
     * Kept in the queue, so a reattached view replays each visibility change in order and ends
     * with the latest value.
     */
    inner class SetVisibilityOfAddBtnCommand(@JvmField val visible: Boolean) : ViewCommand<ITimerListView>("setVisibilityOfAddBtn", AddToEndStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.setVisibilityOfAddBtn(visible)
        }
    }

    inner class SetVisibilityOfEmptyListBlockCommand(@JvmField val visible: Boolean) : ViewCommand<ITimerListView>("setVisibilityOfEmptyListBlock", AddToEndStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.setVisibilityOfEmptyListBlock(visible)
        }
    }

    /**
     * Carries no data; on replay it only asks the view to refresh whatever its adapter currently
     * holds.
     */
    inner class UpdateListCommand : ViewCommand<ITimerListView>("updateList", AddToEndStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.updateList()
        }
    }

    inner class ListItemChangedCommand(@JvmField val position: Int) : ViewCommand<ITimerListView>("listItemChanged", AddToEndStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.listItemChanged(position)
        }
    }

    inner class SetListCommand(@JvmField val items: ArrayList<TimerEntity>)
        : ViewCommand<ITimerListView>("setList", AddToEndStrategy::class.java) {
        public override fun apply(mvpView: ITimerListView) {
            mvpView.setList(items)
        }
    }
}
