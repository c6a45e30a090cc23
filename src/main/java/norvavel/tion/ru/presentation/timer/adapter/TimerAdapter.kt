/*
 * Binds TimerEntity rows into a RecyclerView list, with each row showing a name, a zero-padded
 * time range, a status badge and an enable switch. ListAdapter diffs each submitted list with
 * timersDiffUtilCallback. Row clicks and switch toggles go to TimerListActionListener with the
 * holder's current adapter position. After a toggle the switch is swapped for a progress indicator
 * for SEND_TIMER_COMMAND_DURATION_MILLISEC and then restored. Each holder also offers a context
 * menu whose group id is its bound position.
 */
package norvavel.tion.ru.presentation.timer.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norvavel.tion.ru.R
import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.databinding.ItemTimerBinding
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor

class TimerAdapter(private var actionListener: TimerListActionListener) :
    ListAdapter<TimerEntity, TimerAdapter.TimersViewHolder>(timersDiffUtilCallback) {

    companion object {
        val timersDiffUtilCallback: DiffUtil.ItemCallback<TimerEntity> = object : DiffUtil.ItemCallback<TimerEntity>() {
            // Rows are matched by name alone, so two timers with the same name count as one item
            // during diffing.
            override fun areItemsTheSame(oldItem: TimerEntity, newItem: TimerEntity): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: TimerEntity,
                newItem: TimerEntity
            ): Boolean =
                (oldItem == newItem)
        }
    }

    interface TimerListActionListener {
        fun timerClicked(position: Int)
        fun enableSwitchChanged(enable: Boolean, position: Int)
    }


    /**
     * Keeps the holder from bind time and reports the holder's current adapter position, so the
     * right row is reported even if the list shifts later.
     */
    private class SwitchCheckedListener(
        private val adapter: TimerAdapter,
        private val position: Int,
        private val holder: TimersViewHolder,
    ) : CompoundButton.OnCheckedChangeListener {

        /**
         * Ends the loading state on the same holder, so it acts on whatever row that holder shows
         * when the delay expires.
         */
        private class ProgressResetRunnable(
            private val switchListener: SwitchCheckedListener
        ) : Runnable {
            override fun run() {
                switchListener.adapter.setSwitchLoading(switchListener.holder, false)
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isEnable: Boolean) {
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the row is being removed or not laid out yet, so the toggle is not
            // reported.
            if (currentPosition == RecyclerView.NO_POSITION) return
            adapter.actionListener.enableSwitchChanged(isEnable, currentPosition)
            // Hides the switch and shows the progress indicator until ProgressResetRunnable runs.
            adapter.setSwitchLoading(holder, true)

            // Show the switch again once the command has had time to be sent
            holder.itemTimerBinding.root.postDelayed(
                ProgressResetRunnable(this),
                ControlDeviceInteractor.SEND_TIMER_COMMAND_DURATION_MILLISEC
            )
        }
    }

    class TimersViewHolder(val itemTimerBinding: ItemTimerBinding) :
        RecyclerView.ViewHolder(itemTimerBinding.root), View.OnCreateContextMenuListener {

        /**
         * This is the position from the last bind, used as the context menu group id. For example,
         * a long press on row 3 adds the delete item with groupId 3, so the menu handler can find
         * the timer.
         */
        var currentPosition: Int = -1

        init {
            this.itemTimerBinding.root.setOnCreateContextMenuListener(this)
        }

        override fun onCreateContextMenu(
            menu: ContextMenu?,
            v: View?,
            menuInfo: ContextMenu.ContextMenuInfo?
        ) {
            menu?.let { m ->
                m.add(
                    currentPosition, 0, 0,
                    R.string.available_devices_menu_delete
                )
            }
        }
    }

    private fun bindItemState(holder: TimersViewHolder, position: Int) {
        val timerEntity = getItem(position)
        holder.itemTimerBinding.apply {
            this.textTimerStatus.apply {
                // The status badge is hidden first, so a recycled holder does not keep a badge
                // from a timer that has no status.
                visibility = View.GONE
            }

            this.switchTimer.apply {
                // The listener is removed before isChecked is set, so a recycled holder's
                // programmatic check change does not report a toggle for the new row.
                setOnCheckedChangeListener(null)
                isChecked = timerEntity.isEnabled
                setOnCheckedChangeListener(SwitchCheckedListener(this@TimerAdapter, position, holder))
            }

            this.root.apply {
                setOnClickListener {
                    // Reports the holder's current adapter position, not the position captured at
                    // bind time.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        actionListener.timerClicked(currentPosition)
                    }
                }
            }
            val context = holder.itemTimerBinding.root.context
            this.textTime.apply {
                // Disabled timers show their time range in gray, and enabled ones in black.
                val textColor = ContextCompat.getColor(
                    context,
                    if (timerEntity.isEnabled) {
                        R.color.black
                    } else {
                        R.color.gray_middle
                    }
                )
                this.setTextColor(textColor)
            }

            timerEntity.timerStatus?.let { status ->
                textTimerStatus.apply {
                    setBackgroundResource(status.background)
                    setText(status.value)
                    // API 23 and later take only the style. Older versions need the context
                    // overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setTextAppearance(status.style)
                    } else {
                        setTextAppearance(context, status.style)
                    }
                    visibility = View.VISIBLE
                }
            }

        }
    }

    private fun setSwitchLoading(holder: TimersViewHolder, isLoading: Boolean) {
        holder.itemTimerBinding.apply {
            // INVISIBLE keeps the space of the hidden view, so the row does not change size while
            // the two views swap.
            switchTimer.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            progressSwitch.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimersViewHolder, position: Int) {
        val timer = getItem(position)
        holder.currentPosition = position
        holder.itemTimerBinding.apply {
            holder.itemTimerBinding.textTimerName.text = timer.name
            holder.itemTimerBinding.textTime.apply {
                // %02d pads each part to two digits. For example, 9:05 to 18:30 becomes "09:05 -
                // 18:30".
                val hs = String.format("%02d", timer.hoursStart)
                val ms = String.format("%02d", timer.minutesStart)
                val he = String.format("%02d", timer.hoursEnd)
                val me = String.format("%02d", timer.minutesEnd)
                text = "$hs:$ms - $he:$me"
            }
        }
        // bindItemState runs after the text is set, because it depends on the same item for the
        // switch, the time colour and the badge.
        bindItemState(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimersViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemTimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimersViewHolder(binding)
    }
}
