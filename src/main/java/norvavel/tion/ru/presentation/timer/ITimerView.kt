/*
 * Declares the calls that fill in and toggle a timer screen: names, start and end times, button
 * visibility, fan, air intake and heater controls, and dialogs. Callers reach the screen through
 * the generated ITimerView$$State, which records each call as a command so it can be replayed to a
 * view that attaches later.
 */
package norvavel.tion.ru.presentation.timer

import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.presentation.common.ui.IGeneralView
import norvavel.tion.ru.presentation.faq.breezer.IFaqDialogView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Inherited members such as showError, showProgress and hideProgress come in through IGeneralView
 * and are replayed the same way.
 */
interface ITimerView : IGeneralView {

  fun setVisibilityOfBreezerControl(visible: Boolean)

  fun fillTimerName(name: String)

  fun fillBreezerName(name: String)

  fun fillStartTime(value: String)

  fun fillEndTime(value: String)

  fun setVisibilityOfSaveBtn(visible: Boolean)

  fun setVisibilityOfDeleteBtn(visible: Boolean)

  fun showDeleteTimerDialog()

  fun showTimePickerDialog(type: TimePickerDialog.Type, hours: Int, minutes: Int)

  fun setEnableHeaterSwitcher(isEnable: Boolean)

  fun setSelectedButtonFan(idButtonForSelect: Int)

  fun setSelectedButtonAirIntake(idButton: Int, idText: Int)

  fun setEnableSwitchHeater(isEnable: Boolean)

  fun setEnableHeaterBlock(isEnable: Boolean)

  fun heaterSwitchChanged(checked: Boolean)

  fun offSwitchChanged(checked: Boolean)

  fun setHeaterTemperature(temperature: Int)

  fun setVisibilityOfMixedModeBtn(visible: Boolean)

  fun setSavingProgressVisible(visible: Boolean)

  /**
   * Annotated methods run once on the attached view and are not replayed on re-attach; unannotated
   * ones take the strategy that ITimerView$$State assigns.
   */
  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun openFaqDialog(type: IFaqDialogView.Type, deviceType: DeviceType)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showTimerTimeAreSameDialog()

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showTimeIsOverlapDialog()

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showTimerWarningDialog()

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showDisconnectDialog()

}
