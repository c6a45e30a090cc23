/*
 * Moxy view state that stands between the presenter and the views attached to this screen. Each
 * view method wraps its arguments in a command and hands it to viewCommands.beforeApply, which
 * queues it by its strategy. It then forwards the call to every attached view and calls
 * afterApply. When no view is attached the command stays queued, so it can be replayed once a view
 * attaches. Commands using AddToEndStrategy stay queued for replay after they are applied; those
 * using OneExecutionStateStrategy are dropped after one application.
 */
package norvavel.tion.ru.presentation.addDevices;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IAddDevicesView$$State extends MvpViewState<IAddDevicesView> implements IAddDevicesView {
	public class ShowProgressCommand extends ViewCommand<IAddDevicesView> {

		ShowProgressCommand() {
			super("showProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.showProgress();
		}
	}
	/**
	 * Carries the String form of showError; both error commands share the tag showError but keep
	 * their own argument types.
	 */
	public class ShowError1Command extends ViewCommand<IAddDevicesView> {

	public final String error;

	/**
	 * Holds the varargs array exactly as passed, so later changes to that array show up on replay.
	 */
	public final int[] code;

	ShowError1Command(String error, int[] code) {
			super("showError", OneExecutionStateStrategy.class);
		this.error = error;
		this.code = code;
	}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.showError(error, code);
		}
	}
	public class ShowErrorCommand extends ViewCommand<IAddDevicesView> {

	public final int error;

	public final int[] code;

	ShowErrorCommand(int error, int[] code) {
			super("showError", OneExecutionStateStrategy.class);
		this.error = error;
		this.code = code;
	}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.showError(error, code);
		}
	}
	/**
	 * Unlike ShowProgressCommand, this uses AddToEndStrategy, so a hide stays queued and is
	 * replayed to a view that attaches later.
	 */
	public class HideProgressCommand extends ViewCommand<IAddDevicesView> {

		HideProgressCommand() {
			super("hideProgress", AddToEndStrategy.class);
		}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.hideProgress();
		}
	}
	public class TransitionToUrlCommand extends ViewCommand<IAddDevicesView> {

	public final String url;

	TransitionToUrlCommand(String url) {
			super("transitionToUrl", OneExecutionStateStrategy.class);
		this.url = url;
	}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.transitionToUrl(url);
		}
	}
	public class GoToAddDemoDeviceScreenCommand extends ViewCommand<IAddDevicesView> {

	public final CompositeBluetoothDevice device;

	GoToAddDemoDeviceScreenCommand(CompositeBluetoothDevice device) {
			super("goToAddDemoDeviceScreen", OneExecutionStateStrategy.class);
		this.device = device;
	}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.goToAddDemoDeviceScreen(device);
		}
	}
	public class GoToAddDeviceScreenCommand extends ViewCommand<IAddDevicesView> {

	public final CompositeBluetoothDevice device;

	GoToAddDeviceScreenCommand(CompositeBluetoothDevice device) {
			super("goToAddDeviceScreen", OneExecutionStateStrategy.class);
		this.device = device;
	}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.goToAddDeviceScreen(device);
		}
	}
	public class FillListDevicesCommand extends ViewCommand<IAddDevicesView> {

	/**
	 * Keeps the list reference it is given; the presenter passes its own devices field, so a
	 * replay shows what that list holds at replay time rather than at call time.
	 */
	public final List<CompositeBluetoothDevice> devices;

	FillListDevicesCommand(List<CompositeBluetoothDevice> devices) {
			super("fillListDevices", AddToEndStrategy.class);
		this.devices = devices;
	}

		@Override
		public void apply(IAddDevicesView mvpView) {
			mvpView.fillListDevices(devices);
		}
	}

	@Override
	public void fillListDevices(List<CompositeBluetoothDevice> devices) {
		FillListDevicesCommand fillListDevicesCommand = new FillListDevicesCommand(devices);
		viewCommands.beforeApply(fillListDevicesCommand);

		// With no view attached the command is already queued by beforeApply, so returning here
		// still lets it reach the next view, and afterApply is skipped.
		if (hasNotView()) {
			return;
		}

		for (IAddDevicesView view : views) {
			view.fillListDevices(devices);
		}

		// Runs only after every attached view has received the call; here the strategy decides
		// whether the command stays queued.
		viewCommands.afterApply(fillListDevicesCommand);
	}

	@Override
	public void goToAddDemoDeviceScreen(CompositeBluetoothDevice device) {
		GoToAddDemoDeviceScreenCommand goToAddDemoDeviceScreenCommand = new GoToAddDemoDeviceScreenCommand(device);
		viewCommands.beforeApply(goToAddDemoDeviceScreenCommand);

		if (hasNotView()) {
			return;
		}

		for (IAddDevicesView view : views) {
			view.goToAddDemoDeviceScreen(device);
		}

		viewCommands.afterApply(goToAddDemoDeviceScreenCommand);
	}

	@Override
	public void goToAddDeviceScreen(CompositeBluetoothDevice device) {
		GoToAddDeviceScreenCommand goToAddDeviceScreenCommand = new GoToAddDeviceScreenCommand(device);
		viewCommands.beforeApply(goToAddDeviceScreenCommand);

		if (hasNotView()) {
			return;
		}

		for (IAddDevicesView view : views) {
			view.goToAddDeviceScreen(device);
		}

		viewCommands.afterApply(goToAddDeviceScreenCommand);
	}

	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		viewCommands.beforeApply(hideProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (IAddDevicesView view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(hideProgressCommand);
	}

	/**
	 * The int overload of showError; codes arrives as an array, empty when no codes are passed,
	 * and ShowErrorCommand stores that same array.
	 */
	@Override
	public void showError(int error, int... codes) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(error, codes);
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (IAddDevicesView view : views) {
			view.showError(error, codes);
		}

		viewCommands.afterApply(showErrorCommand);
	}

	@Override
	public void showProgress() {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (IAddDevicesView view : views) {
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

		for (IAddDevicesView view : views) {
			view.transitionToUrl(url);
		}

		viewCommands.afterApply(transitionToUrlCommand);
	}

	/**
	 * The String overload of showError, routed through ShowError1Command.
	 */
	@Override
	public void showError(String error, int... codes) {
		ShowError1Command showError1Command = new ShowError1Command(error, codes);
		viewCommands.beforeApply(showError1Command);

		if (hasNotView()) {
			return;
		}

		for (IAddDevicesView view : views) {
			view.showError(error, codes);
		}

		viewCommands.afterApply(showError1Command);
	}
}
