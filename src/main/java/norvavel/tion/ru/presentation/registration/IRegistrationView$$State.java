/*
 * Moxy view state for the registration screen: every view method is wrapped in a command object
 * that is passed through the command queue before and after it reaches the attached views. The
 * command is handed to `viewCommands.beforeApply` first, so its strategy can record it even when
 * no view is attached. If there are views, each one receives the call, and `afterApply` then lets
 * the strategy drop or keep the command. Commands kept in the queue are replayed to views that
 * attach later. Every command here uses the one-execution strategy except `hideProgress`, which
 * uses add-to-end.
 */
package norvavel.tion.ru.presentation.registration;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IRegistrationView$$State extends MvpViewState<IRegistrationView> implements IRegistrationView {

  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    // The command is queued before the no-view check, so a call made while the fragment is
    // detached is not lost and can be replayed when a view attaches.
    viewCommands.beforeApply(hideProgressCommand);

    // With no attached view the method returns before `afterApply`, so a one-execution command
    // stays queued until the next attach instead of being removed.
    if (hasNotView()) {
      return;
    }

    // Every attached view gets the same call, in the order the views were attached.
    for (IRegistrationView view : views) {
      view.hideProgress();
    }
    // For the one-execution strategy this removes the command once it has been delivered, so it is
    // not shown again after a later reattach.
    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void openAdditionalInfoScreen() {
    OpenAdditionalInfoScreenCommand openAdditionalInfoScreenCommand = new OpenAdditionalInfoScreenCommand();
    viewCommands.beforeApply(openAdditionalInfoScreenCommand);

    if (hasNotView()) {
      return;
    }

    for (IRegistrationView view : views) {
      view.openAdditionalInfoScreen();
    }
    viewCommands.afterApply(openAdditionalInfoScreenCommand);
  }

  @Override
  public void showEmailValidationError(int messageId) {
    ShowEmailValidationErrorCommand showEmailValidationErrorCommand = new ShowEmailValidationErrorCommand(messageId);
    viewCommands.beforeApply(showEmailValidationErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (IRegistrationView view : views) {
      view.showEmailValidationError(messageId);
    }
    viewCommands.afterApply(showEmailValidationErrorCommand);
  }

  @Override
  public void showError(int error, int... code) {
    // The varargs array is stored by reference in the command, not copied, so a replay passes the
    // same array instance.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(error, code);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (IRegistrationView view : views) {
      view.showError(error, code);
    }
    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showPasswordValidationError(int messageId) {
    ShowPasswordValidationErrorCommand showPasswordValidationErrorCommand = new ShowPasswordValidationErrorCommand(messageId);
    viewCommands.beforeApply(showPasswordValidationErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (IRegistrationView view : views) {
      view.showPasswordValidationError(messageId);
    }
    viewCommands.afterApply(showPasswordValidationErrorCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (IRegistrationView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void transitionToUrl(String url) {
    TransitionToUrlCommand transitionToUrlCommand = new TransitionToUrlCommand(url);
    viewCommands.beforeApply(transitionToUrlCommand);

    if (hasNotView()) {
      return;
    }

    for (IRegistrationView view : views) {
      view.transitionToUrl(url);
    }
    viewCommands.afterApply(transitionToUrlCommand);
  }

  @Override
  public void showError(String error, int... code) {
    // The String overload gets its own command class, but it shares the "showError" tag with the
    // int overload.
    ShowError1Command showError1Command = new ShowError1Command(error, code);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) {
      return;
    }

    for (IRegistrationView view : views) {
      view.showError(error, code);
    }
    viewCommands.afterApply(showError1Command);
  }

  /**
   * Uses the one-execution strategy, so a view attaching after the spinner was shown does not
   * receive `showProgress` again.
   */
  public class ShowProgressCommand extends ViewCommand<IRegistrationView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.showProgress();
    }
  }

  public class ShowError1Command extends ViewCommand<IRegistrationView> {
    public final String error;

    public final int[] code;

    ShowError1Command(String error, int[] code) {
      // Same tag as `ShowErrorCommand`, so the two overloads look alike to any strategy that
      // matches commands by tag.
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.showError(error, code);
    }
  }

  public class ShowErrorCommand extends ViewCommand<IRegistrationView> {
    public final int error;

    public final int[] code;

    /**
     * Keeps the caller's code array as is, so a null or empty varargs array reaches the view
     * unchanged.
     */
    ShowErrorCommand(int error, int[] code) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
      this.code = code;
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.showError(error, code);
    }
  }

  /**
   * The only add-to-end command here: after `afterApply` it stays in the queue, so every newly
   * attached view receives `hideProgress` again, while `showProgress` is never replayed.
   */
  public class HideProgressCommand extends ViewCommand<IRegistrationView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class TransitionToUrlCommand extends ViewCommand<IRegistrationView> {
    public final String url;

    TransitionToUrlCommand(String url) {
      super("transitionToUrl", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.transitionToUrl(url);
    }
  }

  public class OpenAdditionalInfoScreenCommand extends ViewCommand<IRegistrationView> {
    OpenAdditionalInfoScreenCommand() {
      super("openAdditionalInfoScreen", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.openAdditionalInfoScreen();
    }
  }

  public class ShowPasswordValidationErrorCommand extends ViewCommand<IRegistrationView> {
    /**
     * Despite its name, `error` holds the string resource id passed in as `messageId`.
     */
    public final int error;

    ShowPasswordValidationErrorCommand(int error) {
      super("showPasswordValidationError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.showPasswordValidationError(error);
    }
  }

  public class ShowEmailValidationErrorCommand extends ViewCommand<IRegistrationView> {
    public final int error;

    ShowEmailValidationErrorCommand(int error) {
      super("showEmailValidationError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(IRegistrationView mvpView) {
      mvpView.showEmailValidationError(error);
    }
  }
}
