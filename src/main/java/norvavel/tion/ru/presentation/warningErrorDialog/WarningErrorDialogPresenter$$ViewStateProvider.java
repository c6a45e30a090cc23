/*
 * Supplies a new IWarningErrorDialogView$$State as the presenter's view state, so every view call
 * the presenter makes is queued.
 */
package norvavel.tion.ru.presentation.warningErrorDialog;

public class WarningErrorDialogPresenter$$ViewStateProvider extends moxy.ViewStateProvider {
	@Override
	public moxy.viewstate.MvpViewState<?
            extends moxy.MvpView> getViewState() {
		return new norvavel.tion.ru.presentation.warningErrorDialog.IWarningErrorDialogView$$State();
	}
}
