/*
 * Lists what the presenter pushes through the view state: the device icon, title and subtitle,
 * add-button and progress-bar visibility, button text, a timed progress animation, and the success
 * or reject outcome.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

public interface IConnectDemoDeviceView extends IGeneralView {
    void setIconOfDevice(@DrawableRes int icon);

    void setTitle(String title);

    void setSubTitle(String subtitle);

    void setVisibilityAddBtn(boolean visible);

    void setVisibilityProgressBar(boolean visible);

    void setTextAddBtn(@StringRes int text);

    void startProgressAnimation(int duration);

    void returnSuccessResult();

    void returnRejectResult();
}
