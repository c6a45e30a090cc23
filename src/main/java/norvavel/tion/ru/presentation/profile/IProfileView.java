/*
 * Declares the profile screen's view calls, with @StateStrategyType marking which ones run only
 * once, and extends IGeneralView.
 */
package norvavel.tion.ru.presentation.profile;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IProfileView extends IGeneralView{
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showChangePhotoDialog(boolean showDeleteBtn);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void dismissChoosePhotoDialog();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCamera();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openGallery();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void removeAvatar();
    /**
     * The methods from here through setVisibilityOfNewStocksLbl carry no annotation, and the state
     * class stores them with AddToEndStrategy, so they are replayed to each reattached view; the
     * annotated methods run once only.
     */
    void setName(String name);
    void setEmail(String email);
    void setDeviceAvatar(@DrawableRes int icon);
    void setDeviceAvatarUri(@NonNull Uri uri, int width, int height);
    void setDeviceAvatarUrl(@NonNull String url);
    void setVisibilityOfStocksLay(boolean visibility);
    void setVisibilityOfBonusesLay(boolean visibility);
    void setCountOfBonuses(int count);
    void setVisibilityOfNewStocksLbl(boolean visibility);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String url);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNewStocksIndicator();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideNewStocksIndicator();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void checkStoragePermission();
}
