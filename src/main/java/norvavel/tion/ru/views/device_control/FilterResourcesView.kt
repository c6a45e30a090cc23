/*
 * Shows a device's filter resource as a progress bar and a day count, and swaps that block for a
 * change-filter button once the resource percentage reaches zero. Views are bound by ButterKnife
 * in init, so the lateinit fields exist once the constructor returns. Clicks on the root and on
 * the button are routed to two separate listener callbacks.
 */
package norvavel.tion.ru.views.device_control

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import norvavel.tion.ru.R
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import butterknife.BindView
import butterknife.ButterKnife

class FilterResourcesView(private val rootView: View) {
    private var listener: FilterResourcesViewListener? = null

    @BindView(R.id.group_filter_resource) lateinit var groupFilterResource: Group
    @BindView(R.id.resource_filter_days) lateinit var resourceDaysFilterText: TextView
    @BindView(R.id.btn_change_filter) lateinit var btnChangeFilter: Button
    @BindView(R.id.filter_resources_progress_bar) lateinit var filterResourcesProgressBar: ProgressBar

    interface FilterResourcesViewListener {
        fun onChangeFilterButtonClicked()
        fun onFilterResourcesViewClicked()
    }

    init {
        ButterKnife.bind(this, rootView)
    }

    /**
     * Forwards any click on the root view to onFilterResourcesViewClicked.
     */
    private class OnResourcesViewClickListener(
        private val listener: FilterResourcesViewListener
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.onFilterResourcesViewClicked()
        }
    }

    private class OnChangeFilterClickListener(
        private val listener: FilterResourcesViewListener
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.onChangeFilterButtonClicked()
        }
    }

    /**
     * Used to determine whether the user need to replace the filter
     */
    private fun isFilterDepleted(device: Device): Boolean = device.resourceFiltersPercentage == 0

    fun setListener(listener: FilterResourcesViewListener) {
        this.listener = listener
        // Bind to all parts of the view
        rootView.setOnClickListener(OnResourcesViewClickListener(listener))
        // The button gets its own handler, so a tap on it calls onChangeFilterButtonClicked
        // instead of the root's callback.
        btnChangeFilter.setOnClickListener(OnChangeFilterClickListener(listener))
    }

    fun showFilterResources(device: Device) {
        val filterResourcesPercentage = device.resourceFiltersPercentage
        val resourceDaysFilter = device.resourceFiltersInDays
        filterResourcesProgressBar.progress = filterResourcesPercentage
        resourceDaysFilterText.text = resourceDaysFilter.toString()

        // Show only one of the block: either resource value showing or filter replacement notification
        groupFilterResource.isVisible = !isFilterDepleted(device)
        // Only exactly 0 counts as depleted, so the group and the button are never visible
        // together.
        btnChangeFilter.isVisible = isFilterDepleted(device)

        // The thresholds pick the drawable: 61 gives full, 60 and 21 give middle, and 20, 0 or any
        // negative value give small.
        val appropriateDrawableRes: Int = if (filterResourcesPercentage > 60) {
            R.drawable.filters_progress_drawable_full
        } else if (filterResourcesPercentage > 20) {
            R.drawable.filters_progress_drawable_middle
        } else {
            R.drawable.filters_progress_drawable_small
        }

        // The drawable is replaced on every call so that it follows the current band.
        filterResourcesProgressBar.progressDrawable =
            ContextCompat.getDrawable(rootView.context, appropriateDrawableRes)
    }
}
