/*
 * Opens a web link in a Custom Tab styled with the app's primary colours, a visible page title and
 * a custom close icon.
 */
package norvavel.tion.ru.utils

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import norvavel.tion.ru.R

object ExternalAppsUtils {

    fun openLinkInBrowserCustomTab(context: Context, url: String?) {
        val link = Uri.parse(url)
        // The drawable is converted because setCloseButtonIcon accepts only a Bitmap.
        val arrowRightBlueBitmap =
            Utils.getBitmapFromDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_right_blue))
        // The primary colour goes on the top toolbar, and the dark variant on the bottom toolbar.
        val intent = CustomTabsIntent
            .Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            .setShowTitle(true)
            .setCloseButtonIcon(arrowRightBlueBitmap)
            .build()
        intent.launchUrl(context, link)
    }
}
