/*
 * Supplies Moxy with a new IAddDevicesView$$State whenever this presenter needs a view state.
 */
package norvavel.tion.ru.presentation.addDevices;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddDevicesPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IAddDevicesView$$State();
	}
}
