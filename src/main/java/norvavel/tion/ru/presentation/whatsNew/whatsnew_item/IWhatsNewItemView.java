/*
 * Declares the calls a what's-new page receives: resources for its icon, background, title,
 * description and detail text, plus a selection signal.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface IWhatsNewItemView extends MvpView {

    @AddToEndSingle
    void fillIcon(@DrawableRes int iconRes);

    @AddToEndSingle
    void fillTitle(@StringRes int titleRes);

    @AddToEndSingle
    void fillDescription(@StringRes int descriptionRes);

    @AddToEndSingle
    void fillBackgroundIcon(@DrawableRes int backgroundRes);

    @AddToEndSingle
    void showDetailText(@StringRes int detailText);

    /**
     * This call has no strategy annotation, so every call is queued in order rather than only the
     * newest.
     */
    void itemSelected();
}
