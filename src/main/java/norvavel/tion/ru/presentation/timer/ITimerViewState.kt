/*
 * Records every ITimerView call as a command object and forwards it to the attached views, so a
 * screen that attaches later can be brought up to date. Each override builds its command, passes
 * it to viewCommands.beforeApply, stops if no view is attached, and otherwise calls the same
 * method on each view and then calls afterApply. The strategy class inside each command decides
 * what the queue keeps: AddToEndStrategy commands stay and are all replayed in order on the next
 * attach, while OneExecutionStateStrategy commands are removed once they have run. Most setters
 * use the first; dialogs, errors and showProgress use the second.
 */
package norvavel.tion.ru.presentation.timer

import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.presentation.faq.breezer.IFaqDialogView

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState for the inherited views set and viewCommands queue, and implements
 * ITimerView so callers can hold it in place of the real view.
 */
class `ITimerView$$State` : MvpViewState<ITimerView>(), ITimerView {

  /**
   * Pattern shared by every override below: queue first, return if detached, otherwise apply
   * directly and let the strategy react afterwards.
   */
  override fun setVisibilityOfBreezerControl(visible: Boolean) {
    val command = SetVisibilityOfBreezerControlCommand(visible)
    // Queuing comes before the view check, so the call is kept even when nothing is attached;
    // without it a detached screen would miss the update.
    viewCommands.beforeApply(command)

    // Returning here skips afterApply, so even a one-shot command stays in the queue until a view
    // attaches and runs it.
    if (hasNotView()) return

    // The method is called directly with the same argument the command captured, rather than
    // through command.apply.
    views.forEach {
      it.setVisibilityOfBreezerControl(visible)
    }

    // AddToEndStrategy leaves the queue unchanged here; OneExecutionStateStrategy removes the
    // command now that it has run.
    viewCommands.afterApply(command)
  }

  /**
   * Every rename is appended and kept: names "A" then "B" replay in that order, so "B" is the last
   * value applied.
   */
  override fun fillTimerName(name: String) {
    val command = FillTimerNameCommand(name)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.fillTimerName(name)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Same flow as fillTimerName, but under its own command tag, so the two names replay
   * independently.
   */
  override fun fillBreezerName(name: String) {
    val command = FillBreezerNameCommand(name)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.fillBreezerName(name)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The value arrives as ready text and is passed through unchanged; no parsing happens here.
   */
  override fun fillStartTime(value: String) {
    val command = FillStartTimeCommand(value)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.fillStartTime(value)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Start and end commands replay in the order they were issued, interleaved as the caller made
   * them.
   */
  override fun fillEndTime(value: String) {
    val command = FillEndTimeCommand(value)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.fillEndTime(value)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Toggles accumulate: true then false both replay on attach, ending hidden.
   */
  override fun setVisibilityOfSaveBtn(visible: Boolean) {
    val command = SetVisibilityOfSaveBtnCommand(visible)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setVisibilityOfSaveBtn(visible)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Kept in the queue like the save button toggle, with its own tag.
   */
  override fun setVisibilityOfDeleteBtn(visible: Boolean) {
    val command = SetVisibilityOfDeleteBtnCommand(visible)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setVisibilityOfDeleteBtn(visible)
    }

    viewCommands.afterApply(command)
  }

  override fun showDeleteTimerDialog() {
    // This dialog uses OneExecutionStateStrategy, like the annotated dialogs. It is shown once and
    // not again on re-attach.
    val command = ShowDeleteTimerDialogCommand()
    // If the screen is detached, the command waits here and the dialog appears on the next attach,
    // then is dropped.
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showDeleteTimerDialog()
    }

    viewCommands.afterApply(command)
  }

  override fun showTimePickerDialog(type: TimePickerDialog.Type, hours: Int, minutes: Int) {
    // Hours and minutes are stored in the command for the one view that gets it.
    val command = ShowTimePickerDialogCommand(type, hours, minutes)
    // Type, hours and minutes travel as one command; a picker queued with 7 and 30 replays those
    // exact values.
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showTimePickerDialog(type, hours, minutes)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Has a separate command tag from setEnableSwitchHeater and setEnableHeaterBlock, so each of the
   * three replays independently.
   */
  override fun setEnableHeaterSwitcher(isEnable: Boolean) {
    val command = SetEnableHeaterSwitcherCommand(isEnable)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setEnableHeaterSwitcher(isEnable)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The Int is forwarded and stored as given; nothing here maps it to a particular button.
   */
  override fun setSelectedButtonFan(idButtonForSelect: Int) {
    val command = SetSelectedButtonFanCommand(idButtonForSelect)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setSelectedButtonFan(idButtonForSelect)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Both ids are captured together, so a replay restores the button and its text in a single call.
   */
  override fun setSelectedButtonAirIntake(idButton: Int, idText: Int) {
    val command = SetSelectedButtonAirIntakeCommand(idButton, idText)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setSelectedButtonAirIntake(idButton, idText)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Queued with AddToEndStrategy like the other enable toggles.
   */
  override fun setEnableSwitchHeater(isEnable: Boolean) {
    val command = SetEnableSwitchHeaterCommand(isEnable)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setEnableSwitchHeater(isEnable)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Each call adds another entry, so repeated toggles all replay in order.
   */
  override fun setEnableHeaterBlock(isEnable: Boolean) {
    val command = SetEnableHeaterBlockCommand(isEnable)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setEnableHeaterBlock(isEnable)
    }

    viewCommands.afterApply(command)
  }

  /**
   * A sequence true, false, true is stored in full and replays all three, ending checked.
   */
  override fun heaterSwitchChanged(checked: Boolean) {
    val command = HeaterSwitchChangedCommand(checked)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.heaterSwitchChanged(checked)
    }

    viewCommands.afterApply(command)

  }

  /**
   * Stored and replayed in the same way as heaterSwitchChanged, under its own tag.
   */
  override fun offSwitchChanged(checked: Boolean) {
    val command = OffSwitchChangedCommand(checked)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.offSwitchChanged(checked)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The temperature Int is kept verbatim; calls with 18 then 22 both replay, and 22 is applied
   * last.
   */
  override fun setHeaterTemperature(temperature: Int) {
    val command = SetHeaterTemperatureCommand(temperature)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setHeaterTemperature(temperature)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Kept like the other visibility toggles, so the latest call wins after replay.
   */
  override fun setVisibilityOfMixedModeBtn(visible: Boolean) {
    val command = SetVisibilityOfMixedModeBtnCommand(visible)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setVisibilityOfMixedModeBtn(visible)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Unlike showProgress, both true and false calls are kept, so a re-attached view ends at the
   * latest saving state.
   */
  override fun setSavingProgressVisible(visible: Boolean) {
    val command = SetSavingProgressVisibleCommand(visible)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.setSavingProgressVisible(visible)
    }

    viewCommands.afterApply(command)
  }

  /**
   * FAQ type and device type are fixed at call time; a deferred dialog opens with those values,
   * not later ones.
   */
  override fun openFaqDialog(type: IFaqDialogView.Type, deviceType: DeviceType) {
    val command = OpenFaqDialogCommand(type, deviceType)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.openFaqDialog(type, deviceType)
    }

    viewCommands.afterApply(command)
  }

  /**
   * One-shot: once any view has run it, a later re-attach does not reopen the dialog.
   */
  override fun showTimerTimeAreSameDialog() {
    val command = ShowTimerTimeAreSameDialogCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showTimerTimeAreSameDialog()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Runs once like the other dialogs; a call made while detached shows on the next attach.
   */
  override fun showTimeIsOverlapDialog() {
    val command = ShowTimeIsOverlapDialogCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showTimeIsOverlapDialog()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Same one-shot handling as the other dialog methods.
   */
  override fun showTimerWarningDialog() {
    val command = ShowTimerWarningDialogCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showTimerWarningDialog()
    }

    viewCommands.afterApply(command)
  }

  /**
   * If no view is attached the command stays queued, so the dialog opens once a view comes back.
   */
  override fun showDisconnectDialog() {
    val command = ShowDisconnectDialogCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showDisconnectDialog()
    }

    viewCommands.afterApply(command)
  }

  /**
   * The vararg arrives as an IntArray, is stored in the command and spread back with * for each
   * view.
   */
  override fun showError(error: Int, vararg code: Int) {
    val command = ShowErrorCommand(error, code)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showError(error, *code)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Overload for a text error; it gets its own command class but shares the "showError" tag with
   * the Int version.
   */
  override fun showError(error: String, vararg code: Int) {
    val command = ShowError1Command(error, code)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showError(error, *code)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Kept in the queue while showProgress is one-shot: if showProgress ran while attached and this
   * followed, re-attach replays only this hide.
   */
  override fun hideProgress() {
    val command = HideProgressCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.hideProgress()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Removed after it has run once, so a re-attached view is not shown progress again from this
   * call.
   */
  override fun showProgress() {
    val command = ShowProgressCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach {
      it.showProgress()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Each command keeps its arguments as vals and passes a tag plus strategy class to ViewCommand;
   * apply repeats the original call on the given view.
   */
  inner class SetVisibilityOfBreezerControlCommand(val visible: Boolean) : ViewCommand<ITimerView>(
      "setVisibilityOfBreezerControl", AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setVisibilityOfBreezerControl(visible)
    }
  }

  /**
   * The tag string matches the method name, one command class per ITimerView method.
   */
  inner class FillTimerNameCommand(val name: String) : ViewCommand<ITimerView>("fillTimerName", AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.fillTimerName(name)
    }
  }

  inner class FillBreezerNameCommand(val name: String) : ViewCommand<ITimerView>("fillBreezerName",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.fillBreezerName(name)
    }
  }

  inner class FillStartTimeCommand(val value: String) : ViewCommand<ITimerView>("fillStartTime",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.fillStartTime(value)
    }

  }

  inner class FillEndTimeCommand(val value: String) : ViewCommand<ITimerView>("fillEndTime", AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.fillEndTime(value)
    }

  }

  inner class SetVisibilityOfSaveBtnCommand(val visible: Boolean) : ViewCommand<ITimerView>("setVisibilityOfSaveBtn",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setVisibilityOfSaveBtn(visible)
    }


  }

  inner class SetVisibilityOfDeleteBtnCommand(val visible: Boolean) : ViewCommand<ITimerView>("setVisibilityOfDeleteBtn",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setVisibilityOfDeleteBtn(visible)
    }


  }

  /**
   * No fields, because the call takes no arguments; all instances behave alike.
   */
  inner class ShowDeleteTimerDialogCommand
    : ViewCommand<ITimerView>("showDeleteTimerDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showDeleteTimerDialog()
    }
  }

  /**
   * Holds the three picker arguments so a deferred or replayed call gets the same time.
   */
  inner class ShowTimePickerDialogCommand(val type: TimePickerDialog.Type, val hours: Int, val
  minutes: Int)
    : ViewCommand<ITimerView>("showTimePickerDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showTimePickerDialog(type, hours, minutes)
    }

  }

  inner class SetEnableHeaterSwitcherCommand(val isEnable: Boolean) : ViewCommand<ITimerView>("setEnableHeaterSwitcher",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setEnableHeaterSwitcher(isEnable)
    }

  }

  inner class SetSelectedButtonFanCommand(val idButtonForSelect: Int) : ViewCommand<ITimerView>("setSelectedButtonFan",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setSelectedButtonFan(idButtonForSelect)
    }
  }

  /**
   * Two Int fields, applied together in one call.
   */
  inner class SetSelectedButtonAirIntakeCommand(val idButton: Int, val idText: Int) : ViewCommand<ITimerView>(
      "setSelectedButtonAirIntake", AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setSelectedButtonAirIntake(idButton, idText)
    }

  }


  inner class SetEnableSwitchHeaterCommand(val isEnable: Boolean) : ViewCommand<ITimerView>("setEnableSwitchHeater",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setEnableSwitchHeater(isEnable)
    }

  }

  inner class SetEnableHeaterBlockCommand(val isEnable: Boolean) : ViewCommand<ITimerView>("setEnableHeaterBlock",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setEnableHeaterBlock(isEnable)
    }

  }

  /**
   * Stores the checked flag for replay under the "heaterSwitchChanged" tag.
   */
  inner class HeaterSwitchChangedCommand(val checked: Boolean) : ViewCommand<ITimerView>("heaterSwitchChanged",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.heaterSwitchChanged(checked)
    }

  }

  inner class OffSwitchChangedCommand(val checked: Boolean) : ViewCommand<ITimerView>("offSwitchChanged",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.offSwitchChanged(checked)
    }
  }

  inner class SetHeaterTemperatureCommand(val temperature: Int) : ViewCommand<ITimerView>("setHeaterTemperature",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setHeaterTemperature(temperature)
    }
  }

  inner class SetVisibilityOfMixedModeBtnCommand(val visible: Boolean) : ViewCommand<ITimerView>("setVisibilityOfMixedModeBtn",
      AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setVisibilityOfMixedModeBtn(visible)
    }

  }

  /**
   * AddToEndStrategy here, unlike ShowProgressCommand, so every saving-progress change is kept.
   */
  inner class SetSavingProgressVisibleCommand(val visible: Boolean) : ViewCommand<ITimerView>(
      "setSavingProgressVisible", AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.setSavingProgressVisible(visible)
    }

  }

  /**
   * apply spreads the stored IntArray back into the vararg, so the view receives the same codes in
   * the same order.
   */
  inner class ShowErrorCommand(val error: Int, val code: IntArray) : ViewCommand<ITimerView>("showError",
      OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showError(error, *code)
    }
  }

  /**
   * Same strategy and tag as ShowErrorCommand, differing only in the error's type.
   */
  inner class ShowError1Command(val error: String, val code: IntArray) : ViewCommand<ITimerView>("showError",
      OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showError(error, *code)
    }
  }

  /**
   * The one progress command that persists in the queue across re-attach.
   */
  inner class HideProgressCommand : ViewCommand<ITimerView>("hideProgress", AddToEndStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.hideProgress()
    }
  }

  /**
   * OneExecutionStateStrategy: dropped from the queue once applied.
   */
  inner class ShowProgressCommand : ViewCommand<ITimerView>("showProgress", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showProgress()
    }
  }

  /**
   * Both enum values are stored so apply repeats the call exactly.
   */
  inner class OpenFaqDialogCommand(val type: IFaqDialogView.Type, val deviceType: DeviceType) : ViewCommand<ITimerView>(
      "openFaqDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.openFaqDialog(type, deviceType)
    }

  }

  /**
   * No fields; the one-shot strategy is what keeps it from reappearing on re-attach.
   */
  inner class ShowTimerTimeAreSameDialogCommand
    : ViewCommand<ITimerView>("showTimerTimeAreSameDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showTimerTimeAreSameDialog()
    }
  }

  inner class ShowTimeIsOverlapDialogCommand
    : ViewCommand<ITimerView>("showTimeIsOverlapDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showTimeIsOverlapDialog()
    }
  }

  inner class ShowTimerWarningDialogCommand
    : ViewCommand<ITimerView>("showTimerWarningDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showTimerWarningDialog()
    }
  }

  /**
   * Last of the dialog commands, handled like the others: run once, then removed.
   */
  inner class ShowDisconnectDialogCommand
    : ViewCommand<ITimerView>("showDisconnectDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ITimerView) {
      view.showDisconnectDialog()
    }
  }
}
