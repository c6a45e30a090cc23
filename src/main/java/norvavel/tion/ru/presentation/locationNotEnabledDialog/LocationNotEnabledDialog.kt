/*
 * Preconfigures an AlertDialog builder with a fixed message and OK and Cancel buttons, each with
 * an optional listener; callers still create or show it.
 */
package norvavel.tion.ru.presentation.locationNotEnabledDialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import norvavel.tion.ru.R

class LocationNotEnabledDialog(
    context: Context,
    positiveButtonListener: DialogInterface.OnClickListener? = null,
    negativeButtonListener: DialogInterface.OnClickListener? = null
) : AlertDialog.Builder(context) {
    init {
        setMessage(R.string.permission_denied_location)
        setPositiveButton(R.string.warning_dialog_ok_btn, positiveButtonListener)
        setNegativeButton(R.string.warning_dialog_cancel_btn, negativeButtonListener)
    }

    /**
     * Passes null for the Cancel listener, so pressing Cancel only closes the dialog.
     */
    constructor(
        context: Context,
        positiveButtonListener: DialogInterface.OnClickListener? = null
    ) : this(context, positiveButtonListener, null)
}
