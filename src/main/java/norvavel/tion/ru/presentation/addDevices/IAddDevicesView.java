/*
 * Declares what the add-devices screen can be told to do, on top of the progress and error calls
 * inherited from IGeneralView. Navigation and opening a url each run once, while the list fill has
 * no annotation and is replayed to any view that attaches later.
 */
package norvavel.tion.ru.presentation.addDevices;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IAddDevicesView extends IGeneralView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String string);

    void fillListDevices(@NonNull List<CompositeBluetoothDevice> devices);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToAddDeviceScreen(@NonNull CompositeBluetoothDevice device);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToAddDemoDeviceScreen(@NonNull CompositeBluetoothDevice device);
}
