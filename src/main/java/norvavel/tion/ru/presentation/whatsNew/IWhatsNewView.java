/*
 * Calls the presenter makes on the screen: set up paging and show or hide the skip and start
 * buttons.
 */
package norvavel.tion.ru.presentation.whatsNew;

import moxy.MvpView;

public interface IWhatsNewView extends MvpView {
    void initAdapter();

    void setVisibilitySkipBtn(boolean visible);

    void setVisibilityStartBtn(boolean visible);

}
