/*
 * Holds one filter-change guide page as title, description and image resource ids. It is
 * Serializable, so it can be stored as a Bundle extra.
 */
package norvavel.tion.ru.data.constants.filter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class ChangeFilterPage(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @DrawableRes val imageId: Int
) : Serializable
