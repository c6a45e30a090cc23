/*
 * Declares the calls a presenter makes on the warning/error dialog and how Moxy keeps each call
 * for replay.
 */
package norvavel.tion.ru.presentation.warningErrorDialog;

import androidx.annotation.NonNull;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IWarningErrorDialogView extends MvpView
{
     /**
      * Selects the dialog's message and button set; the fragment stores it in its arguments and
      * the presenter's init switches on it.
      */
     enum Type
    {
        ERROR_DIALOG,
        WARNING_DIALOG,
    }


    /**
     * Methods marked one-shot run once instead of being replayed on every attach; the unmarked
     * methods are queued with AddToEndStrategy in the state class.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeDialog();

    void fillMessage(@NonNull String message);

    void fillTitle(@NonNull String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openEmailClient(@NonNull String errors);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openPhoneClient();

    void setVisibilityOfErrorBtns(boolean visible);

    void setVisibilityofWarningOkBtn(boolean visible);
}
