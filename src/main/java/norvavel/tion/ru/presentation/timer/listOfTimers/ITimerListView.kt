/*
 * Declares the timer list screen's commands; methods without their own annotation inherit the
 * class-level append-to-end replay strategy.
 */
package norvavel.tion.ru.presentation.timer.listOfTimers

import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.presentation.common.ui.IGeneralView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface ITimerListView: IGeneralView {

    /**
     * Delivered once and then dropped, so the disconnect dialog is not shown again when a view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDisconnectDialog()
    fun updateList()
    fun setVisibilityOfAddBtn(visible: Boolean)
    fun setVisibilityOfEmptyListBlock(visible: Boolean)
    fun listItemChanged(position: Int)
    fun setList(items: ArrayList<TimerEntity>)

}
