/*
 * Supplies a new ISplashView$$State for the splash presenter, so calls on getViewState() are
 * recorded as commands and forwarded to the view.
 */
package norvavel.tion.ru.presentation.splash;

import androidx.annotation.NonNull;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
	@NonNull
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new norvavel.tion.ru.presentation.splash.ISplashView$$State();
	}
}
