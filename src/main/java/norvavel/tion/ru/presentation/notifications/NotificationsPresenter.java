package norvavel.tion.ru.presentation.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.NotificationsInteractor;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

/**
 * Presenter of {@link NotificationsFragment}
 *
 */
@InjectViewState
public class NotificationsPresenter extends MvpPresenter<INotificationsView> implements BackButtonListener {

    private final NotificationsInteractor interactor;
    private final Context context;
    private Router router;

    @Inject
    public NotificationsPresenter(Context context, NotificationsInteractor interactor, SessionHolder sessionHolder) {
        this.context = context;
        this.interactor = interactor;
    }

    /**
     * Handle state change of UI switch 'filter replacement notification'.
     *
     * @param enable {@code true} If push notify should be received, {@code false} otherwise
     */
    void onFilterReplacementChanged(boolean enable) {
        interactor.saveFilterReplacementFlag(enable);
    }

    /**
     * Handle state change of UI switch 'news and events'.
     *
     * @param enable {@code true} If push notify should received, {@code false} otherwise
     */
    void onNewsAndOffersChanged(boolean enable) {
        interactor.saveNewsAndOffersFlag(enable);
    }

    /**
     * Должен открыть диалоговое окно с предложением перейти в настройки уведомлений,
     * в котором уведомления для данного приложения будут доступны для редактирования
     */
    void onApproveModeChangeRequested(boolean isChecked) {
        // The flag is ignored. Whichever way the switch was turned, the user is offered the system
        // settings, because the app cannot change this permission itself.
        getViewState().showNotificationSettingsDialog();
    }

    /**
     * Обновляет состояние управляющих свитчей: разрешение уведомлений берётся из системы,
     * при выключенных уведомлениях составные переключатели отключаются,
     * их состояние берётся из хранящихся в настройках флагов
     */
    void refreshNotificationState() {
        // The permission is taken from the system on every call, never from stored flags.
        boolean hasApprove = NotificationManagerCompat.from(context).areNotificationsEnabled();
        getViewState().setNotificationsApproveMode(hasApprove);
        // The two preference switches are disabled while notifications are off system-wide, but
        // they still show their stored values.
        getViewState().setEnableNewsAndPromotionsBlock(hasApprove);
        getViewState().setEnableChangeFiltersBlock(hasApprove);

        boolean isEnabled = interactor.getNewsAndOffersFlag();
        // The news flag is saved as a user property on every refresh, not only when it changes.
        interactor.saveUserProperty(isEnabled);
        getViewState().setNewsAndPromotionsMode(isEnabled);
        getViewState().setChangeFiltersMode(interactor.getFilterReplaceFlag());
    }

    /**
     * Send back event
     */
    @Override
    public boolean onBackPressed() {
        // setRouter must have been called before this runs.
        router.exit();
        return true;
    }

    /**
     * Updates router instance
     *
     * @param router navigation router
     */
    public void setRouter(Router router) {
        this.router = router;
    }
}
