/*
 * Declares the three view operations the tutorial presenter drives through its view state.
 */
package norvavel.tion.ru.presentation.tutorial;

import moxy.MvpView;

public interface ITutorialView extends MvpView {

    void initAdapter();
    void setVisibilitySkipBtn(boolean is_visible);
    void setVisibilityStartBtn(boolean is_visible);
}
