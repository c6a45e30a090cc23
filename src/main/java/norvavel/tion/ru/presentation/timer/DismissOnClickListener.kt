/*
 * Shared button handler that closes whichever dialog reported the click, whatever the button
 * index.
 */
package norvavel.tion.ru.presentation.timer

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		di.dismiss()
	}
}
