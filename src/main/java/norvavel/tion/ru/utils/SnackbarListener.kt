/*
 * Callback for the action button shown on a snackbar.
 */
package norvavel.tion.ru.utils

interface SnackbarListener {
    fun onSnackbarButtonClicked()
}
