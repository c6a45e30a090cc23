/*
 * Holds the constant key strings used to tag data passed between fragments.
 */
package norvavel.tion.ru.presentation.utils

class FragmentDataKeys {
    companion object {
        // messages data keys
        const val ASK_PHONE_DIALOG = ".key_ASK_PHONE_DIALOG_REQUEST_KEY"
    }
}
