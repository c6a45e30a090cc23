/*
 * Wraps a TabLayout so callers get the selected tab's position through a lambda, can add tabs by
 * string resource, select a tab from code and disable the tabs. The internal selection listener is
 * attached in init and detached only around programmatic selection. As a result, user taps and
 * reselections reach the lambda, while selectTabAtPosition does not.
 */
package norvavel.tion.ru.views.device_control

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import norvavel.tion.ru.R
import com.google.android.material.tabs.TabLayout

class ControlTabs(
    private val tabLayout: TabLayout
) {
    /**
     * This is null until setListener is called, and selections made before then are dropped.
     */
    private var selectionListener: ((pos: Int) -> Unit)? = null

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Reselecting the current tab is dispatched the same way as a new selection.
        override fun onTabReselected(tab: TabLayout.Tab?) { onTabSelected(tab) }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            dispatchTabSelected(tab)
        }
    }

    val rootView = tabLayout

    init {
        addTabListener()
    }

    private fun addTabListener() {
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun dispatchTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            selectionListener?.invoke(tab.position)
        }
    }

    private fun removeTabListener() {
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    private fun setTabsClickable(isEnabled: Boolean) {
        val tabsCount = tabLayout.tabCount

        for(i in 0 until tabsCount) {
            val vTab = tabLayout.getTabAt(i)?.view
            vTab?.isClickable = isEnabled
            // The title child, found at index TAB_TITLE_IN_TAB_POSITION, is enabled or disabled
            // along with the tab; getChildAt yields null if the tab view has fewer children.
            vTab?.getChildAt(TAB_TITLE_IN_TAB_POSITION)?.isEnabled = isEnabled
        }
    }

    private fun updateIndicatorColor(isEnabled: Boolean) {
        // Colorize the indicator for unavailable tabs
        val indicatorColor = if (isEnabled) R.color.colorAccent else R.color.gray_CCCCCC

        tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(tabLayout.context, indicatorColor)
        )
    }

    fun addTab(@StringRes title: Int) {
        val tab = tabLayout.newTab()
        tab.setText(title)

        tabLayout.addTab(tab)
    }

    fun selectTabAtPosition(pos: Int) {
        val tabToSelect = tabLayout.getTabAt(pos)

        // We just need to select the tab on UI
        // as the listener is mostly needed to notify the user of the changes
        // not update just UI
        removeTabListener()
        // An out-of-range pos gives a null tab, so nothing is selected.
        tabToSelect?.select()
        addTabListener()
    }

    fun setEnabled(isEnabled: Boolean) {
        setTabsClickable(isEnabled)
        updateIndicatorColor(isEnabled)
    }

    fun setListener(listener: (pos: Int) -> Unit) {
        selectionListener = listener
    }
 }
