/*
 * Calls a purifier FAQ presenter makes on its dialog: image, title, description and button label
 * as resource ids, plus the close request. Each is AddToEndSingle, so a restored view sees only
 * the latest call of each.
 */
package norvavel.tion.ru.presentation.faq.purifier;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface IPurifierFaqView extends MvpView {

    @AddToEndSingle
    void showFaqImage(@DrawableRes int imageSrcId);

    @AddToEndSingle
    void showFaqTitle(@StringRes int title);

    @AddToEndSingle
    void showFaqDescription(@StringRes int descriptionTextId);

    @AddToEndSingle
    void showFaqCloseButton(@StringRes int stringResourceId);

    @AddToEndSingle
    void showFaqCloseButtonClicked();
}
