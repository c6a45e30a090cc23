/*
 * Lists what EducationPresenter can ask of the education screen beyond the progress and error
 * calls it inherits from IGeneralView.
 */
package norvavel.tion.ru.presentation.education;

import androidx.annotation.NonNull;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.utils.rssParser.Article;

import java.util.ArrayList;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

interface IEducationView extends IGeneralView {

    void setVisibilityList(boolean visible);

    void setVisibilityNoInternetConnectionLay(boolean visible);

    /**
     * Marked one-time so opening a link is not repeated when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String url);

    void updateList(@NonNull ArrayList<Article> items);
}
