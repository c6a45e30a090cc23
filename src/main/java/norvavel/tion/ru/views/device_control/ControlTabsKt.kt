/*
 * Child index of a tab view's title, used by ControlTabs.
 */
@file:JvmName("ControlTabsKt")

package norvavel.tion.ru.views.device_control

const val TAB_TITLE_IN_TAB_POSITION = 1
