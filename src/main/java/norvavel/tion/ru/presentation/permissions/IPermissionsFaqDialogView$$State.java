/*
 * Moxy view state for the permissions FAQ dialog. Each view method wraps its call in a command,
 * records it in the command queue, forwards it to every attached view, and then reports completion
 * to the queue. exit uses an add-to-end strategy, so it stays queued for replay to views that
 * attach later. The link command runs once and is not replayed.
 */
package norvavel.tion.ru.presentation.permissions;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IPermissionsFaqDialogView$$State extends MvpViewState<IPermissionsFaqDialogView> implements IPermissionsFaqDialogView {

  public void exit() {
    IPermissionsFaqDialogView$$State.ExitCommand exitCommand = new IPermissionsFaqDialogView$$State.ExitCommand();
    // beforeApply records the command before the no-view check. A call made while no view is
    // attached is still queued and is delivered when a view attaches.
    this.viewCommands.beforeApply(exitCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator viewIterator = this.views.iterator();

    while(viewIterator.hasNext()) {
      IPermissionsFaqDialogView view = (IPermissionsFaqDialogView)viewIterator.next();
      view.exit();
    }

    // afterApply runs only after every attached view got the call. This lets the one-execution
    // strategy drop the link command once it has been delivered.
    this.viewCommands.afterApply(exitCommand);
  }

  public void openBluetoothPermissionRequirementLink(String url) {
    IPermissionsFaqDialogView$$State.OpenBluetoothPermissionRequirementLinkCommand openBluetoothPermissionRequirementLinkCommand = new IPermissionsFaqDialogView$$State.OpenBluetoothPermissionRequirementLinkCommand(url);
    this.viewCommands.beforeApply(openBluetoothPermissionRequirementLinkCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator viewIterator = this.views.iterator();

    while(viewIterator.hasNext()) {
      IPermissionsFaqDialogView view = (IPermissionsFaqDialogView)viewIterator.next();
      view.openBluetoothPermissionRequirementLink(url);
    }
    this.viewCommands.afterApply(openBluetoothPermissionRequirementLinkCommand);
  }

  public class ExitCommand extends ViewCommand<IPermissionsFaqDialogView> {
    ExitCommand() {
      super("exit", AddToEndStrategy.class);
    }

    public void apply(IPermissionsFaqDialogView mvpView) {
      mvpView.exit();
    }
  }

  public class OpenBluetoothPermissionRequirementLinkCommand extends ViewCommand<IPermissionsFaqDialogView> {
    public final String url;

    OpenBluetoothPermissionRequirementLinkCommand(String url) {
      super("openBluetoothPermissionRequirementLink", OneExecutionStateStrategy.class);
      this.url = url;
    }

    public void apply(IPermissionsFaqDialogView mvpView) {
      mvpView.openBluetoothPermissionRequirementLink(this.url);
    }
  }
}
