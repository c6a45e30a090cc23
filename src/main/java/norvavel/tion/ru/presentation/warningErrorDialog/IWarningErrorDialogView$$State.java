/*
 * Records each view call as a Moxy command before passing it on, so the presenter can address the
 * dialog even while no view is attached. Each interface method builds its command and hands it to
 * viewCommands.beforeApply, where the command's strategy decides whether to keep it. The method
 * returns there if no view is attached; otherwise it calls the same method on every attached view
 * and then calls afterApply. The nested command classes hold the call's arguments and replay them
 * through apply when a view attaches later.
 */
package norvavel.tion.ru.presentation.warningErrorDialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IWarningErrorDialogView$$State extends MvpViewState<IWarningErrorDialogView>
        implements IWarningErrorDialogView {

	@Override
	public void closeDialog() {
		// The command is registered before the attached-view check, so a close requested while no
		// view is attached is still held by OneExecutionStateStrategy and delivered once on the
		// next attach.
		CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
		viewCommands.beforeApply(closeDialogCommand);

		if (hasNotView()) {
			return;
		}

		// views holds the currently attached views; each one gets the call directly, not through
		// the queue.
		for (IWarningErrorDialogView view : views) {
			view.closeDialog();
		}

		// afterApply lets the one-shot strategy drop the command now that it has run, so closing
		// is not replayed when a view reattaches.
		viewCommands.afterApply(closeDialogCommand);
	}

	@Override
	public void fillMessage(String message) {
		// AddToEndStrategy appends this command to the queue, so every fill call made so far is
		// replayed in order to a newly attached view, and the last one replayed sets the visible
		// text.
		FillMessageCommand fillMessageCommand = new FillMessageCommand(message);
		viewCommands.beforeApply(fillMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (IWarningErrorDialogView view : views) {
			view.fillMessage(message);
		}

		viewCommands.afterApply(fillMessageCommand);
	}

	@Override
	public void fillTitle(String message) {
		FillTitleCommand fillTitleCommand = new FillTitleCommand(message);
		viewCommands.beforeApply(fillTitleCommand);

		if (hasNotView()) {
			return;
		}

		for (IWarningErrorDialogView view : views) {
			view.fillTitle(message);
		}

		viewCommands.afterApply(fillTitleCommand);
	}

	@Override
	public void openEmailClient(String errors) {
		// The error codes are captured in the command, so a delivery deferred until attach opens
		// the mail client with the same codes.
		OpenEmailClientCommand openEmailClientCommand = new OpenEmailClientCommand(errors);
		viewCommands.beforeApply(openEmailClientCommand);

		if (hasNotView()) {
			return;
		}

		for (IWarningErrorDialogView view : views) {
			view.openEmailClient(errors);
		}

		viewCommands.afterApply(openEmailClientCommand);
	}

	@Override
	public void openPhoneClient() {
		OpenPhoneClientCommand openPhoneClientCommand = new OpenPhoneClientCommand();
		viewCommands.beforeApply(openPhoneClientCommand);

		if (hasNotView()) {
			return;
		}

		for (IWarningErrorDialogView view : views) {
			view.openPhoneClient();
		}

		viewCommands.afterApply(openPhoneClientCommand);
	}

	@Override
	public void setVisibilityOfErrorBtns(boolean visible) {
		SetVisibilityOfErrorBtnsCommand setVisibilityOfErrorBtnsCommand = new SetVisibilityOfErrorBtnsCommand(
				visible);
		viewCommands.beforeApply(setVisibilityOfErrorBtnsCommand);

		if (hasNotView()) {
			return;
		}

		for (IWarningErrorDialogView view : views) {
			view.setVisibilityOfErrorBtns(visible);
		}

		viewCommands.afterApply(setVisibilityOfErrorBtnsCommand);
	}

	@Override
	public void setVisibilityofWarningOkBtn(boolean visible) {
		SetVisibilityofWarningOkBtnCommand setVisibilityofWarningOkBtnCommand = new
				SetVisibilityofWarningOkBtnCommand(visible);
		viewCommands.beforeApply(setVisibilityofWarningOkBtnCommand);

		if (hasNotView()) {
			return;
		}

		for (IWarningErrorDialogView view : views) {
			view.setVisibilityofWarningOkBtn(visible);
		}

		viewCommands.afterApply(setVisibilityofWarningOkBtnCommand);
	}

	/**
	 * The string given to super names the command, and the strategy class controls how long the
	 * command stays in the queue.
	 */
	public class CloseDialogCommand extends ViewCommand<IWarningErrorDialogView> {
		CloseDialogCommand() {
			super("closeDialog", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(IWarningErrorDialogView mvpView) {
			mvpView.closeDialog();
		}
	}

	/**
	 * The message is stored final, so a later replay passes the view exactly the value from the
	 * original call.
	 */
	public class FillMessageCommand extends ViewCommand<IWarningErrorDialogView> {
		public final String message;

		FillMessageCommand(String message) {
			super("fillMessage", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(IWarningErrorDialogView mvpView) {
			mvpView.fillMessage(message);
		}
	}

	public class FillTitleCommand extends ViewCommand<IWarningErrorDialogView> {
		public final String title;

		FillTitleCommand(String title) {
			super("fillTitle", AddToEndStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(IWarningErrorDialogView mvpView) {
			mvpView.fillTitle(title);
		}
	}

	public class OpenEmailClientCommand extends ViewCommand<IWarningErrorDialogView> {
		public final String errors;

		OpenEmailClientCommand(String errors) {
			super("openEmailClient", OneExecutionStateStrategy.class);
			this.errors = errors;
		}

		@Override
		public void apply(IWarningErrorDialogView mvpView) {
			mvpView.openEmailClient(errors);
		}
	}

	public class OpenPhoneClientCommand extends ViewCommand<IWarningErrorDialogView> {
		OpenPhoneClientCommand() {
			super("openPhoneClient", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(IWarningErrorDialogView mvpView) {
			mvpView.openPhoneClient();
		}
	}

	public class SetVisibilityOfErrorBtnsCommand extends ViewCommand<IWarningErrorDialogView> {
		public final boolean visible;

		SetVisibilityOfErrorBtnsCommand(boolean visible) {
			super("setVisibilityOfErrorBtns", AddToEndStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(IWarningErrorDialogView mvpView) {
			mvpView.setVisibilityOfErrorBtns(visible);
		}
	}

	public class SetVisibilityofWarningOkBtnCommand extends ViewCommand<IWarningErrorDialogView> {
		public final boolean visible;

		SetVisibilityofWarningOkBtnCommand(boolean visible) {
			super("setVisibilityofWarningOkBtn", AddToEndStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(IWarningErrorDialogView mvpView) {
			mvpView.setVisibilityofWarningOkBtn(visible);
		}
	}
}
