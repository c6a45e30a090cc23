/*
 * Sits between a profile presenter and any number of attached IProfileView instances, and records
 * each view call as a command object so that a view attaching later can be brought up to date.
 * Each interface method builds its command and passes it to viewCommands.beforeApply. If at least
 * one view is attached, it then forwards the call to every view in the inherited views set and
 * calls afterApply. Each command's strategy class decides what stays in the shared viewCommands
 * queue. OneExecutionStateStrategy commands are dropped once they have been delivered, while
 * AddToEndStrategy commands stay and are replayed on every reattach.
 */
package norvavel.tion.ru.presentation.profile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements IProfileView itself, so a presenter calls it exactly as it would call a view, and the
 * real views are reached only through the loops inside each method.
 */
public class IProfileView$$State extends MvpViewState<norvavel.tion.ru.presentation.profile.IProfileView> implements norvavel.tion.ru.presentation.profile.IProfileView {

    @Override
    public void checkStoragePermission() {
        norvavel.tion.ru.presentation.profile.IProfileView$$State.CheckStoragePermissionCommand checkStoragePermissionCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.CheckStoragePermissionCommand();
        // The command is queued before the hasNotView check, so a call made while nothing is
        // attached is kept in viewCommands rather than lost; with OneExecutionStateStrategy,
        // beforeApply appends it to the queue.
        viewCommands.beforeApply(checkStoragePermissionCommand);

        // With no view attached, the method returns before afterApply, so this one-shot command
        // stays queued and runs once when the next view attaches.
        if (hasNotView()) return;

        // Every attached view receives the same call in turn; there is one queue for all of them,
        // not one per view.
        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.checkStoragePermission();
        }

        // Reached only after delivery; for a OneExecutionStateStrategy command, afterApply removes
        // it from the queue, so a later reattach does not request the permission check again.
        viewCommands.afterApply(checkStoragePermissionCommand);
    }

    @Override
    public void dismissChoosePhotoDialog() {
        // A dismiss issued while detached is delivered on the next attach and then dropped, so it
        // is not repeated on later attaches.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.DismissChoosePhotoDialogCommand dismissChoosePhotoDialogCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.DismissChoosePhotoDialogCommand();
        viewCommands.beforeApply(dismissChoosePhotoDialogCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.dismissChoosePhotoDialog();
        }

        viewCommands.afterApply(dismissChoosePhotoDialogCommand);
    }

    @Override
    public void hideNewStocksIndicator() {
        // The show and hide indicator commands are both one-shot and have different tags, so
        // neither replaces the other; calling show and then hide while detached runs show and then
        // hide on attach, ending hidden.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.HideNewStocksIndicatorCommand hideNewStocksIndicatorCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.HideNewStocksIndicatorCommand();
        viewCommands.beforeApply(hideNewStocksIndicatorCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.hideNewStocksIndicator();
        }

        viewCommands.afterApply(hideNewStocksIndicatorCommand);
    }

    @Override
    public void hideProgress() {
        // HideProgressCommand uses AddToEndStrategy while ShowProgressCommand is one-shot. After
        // show then hide, the show is removed once it has been delivered, but the hide stays
        // queued and is given again to each reattached view.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.HideProgressCommand hideProgressCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void openCamera() {
        // One-shot: a camera request made while no view is attached is launched on the next attach
        // only, not again on later ones.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.OpenCameraCommand openCameraCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.OpenCameraCommand();
        viewCommands.beforeApply(openCameraCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.openCamera();
        }

        viewCommands.afterApply(openCameraCommand);
    }

    @Override
    public void openGallery() {
        // Same one-shot flow as openCamera.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.OpenGalleryCommand openGalleryCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.OpenGalleryCommand();
        viewCommands.beforeApply(openGalleryCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.openGallery();
        }

        viewCommands.afterApply(openGalleryCommand);
    }

    @Override
    public void removeAvatar() {
        // One-shot, so the avatar removal is not replayed on every reattach.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.RemoveAvatarCommand removeAvatarCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.RemoveAvatarCommand();
        viewCommands.beforeApply(removeAvatarCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.removeAvatar();
        }

        viewCommands.afterApply(removeAvatarCommand);
    }

    @Override
    public void setCountOfBonuses(int count) {
        // AddToEndStrategy keeps every call. For example, setCountOfBonuses(3) followed by
        // setCountOfBonuses(5) leaves two commands, and a reattached view is given 3 and then 5,
        // ending on 5.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetCountOfBonusesCommand setCountOfBonusesCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetCountOfBonusesCommand(count);
        viewCommands.beforeApply(setCountOfBonusesCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setCountOfBonuses(count);
        }

        viewCommands.afterApply(setCountOfBonusesCommand);
    }

    @Override
    public void setDeviceAvatar(int icon) {
        // The interface marks icon as @DrawableRes; the value is stored and passed on unchanged,
        // including on replay.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetDeviceAvatarCommand setDeviceAvatarCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetDeviceAvatarCommand(icon);
        viewCommands.beforeApply(setDeviceAvatarCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setDeviceAvatar(icon);
        }

        viewCommands.afterApply(setDeviceAvatarCommand);
    }

    @Override
    public void setDeviceAvatarUri(@androidx.annotation.NonNull android.net.Uri uri, int width, int height) {
        // uri, width and height are captured in one command, so a replay uses the same size as the
        // original call; the command stores them as targetWidth and targetHeight.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetDeviceAvatarUriCommand setDeviceAvatarUriCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetDeviceAvatarUriCommand(uri, width, height);
        viewCommands.beforeApply(setDeviceAvatarUriCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setDeviceAvatarUri(uri, width, height);
        }

        viewCommands.afterApply(setDeviceAvatarUriCommand);
    }

    @Override
    public void setDeviceAvatarUrl(@androidx.annotation.NonNull java.lang.String url) {
        // The three avatar setters have different tags and all use AddToEndStrategy, so queued
        // calls of all three are kept and replayed in call order, with the most recent one applied
        // last.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetDeviceAvatarUrlCommand setDeviceAvatarUrlCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetDeviceAvatarUrlCommand(url);
        viewCommands.beforeApply(setDeviceAvatarUrlCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setDeviceAvatarUrl(url);
        }

        viewCommands.afterApply(setDeviceAvatarUrlCommand);
    }

    @Override
    public void setEmail(java.lang.String email) {
        // No null check is made here; a null email is queued and forwarded as null, both now and
        // on replay.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetEmailCommand setEmailCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetEmailCommand(email);
        viewCommands.beforeApply(setEmailCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setEmail(email);
        }

        viewCommands.afterApply(setEmailCommand);
    }

    @Override
    public void setName(java.lang.String name) {
        // Kept by AddToEndStrategy like setEmail, so each reattached view receives every name set
        // so far, in order.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetNameCommand setNameCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetNameCommand(name);
        viewCommands.beforeApply(setNameCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setName(name);
        }

        viewCommands.afterApply(setNameCommand);
    }


    @Override
    public void setVisibilityOfBonusesLay(boolean visibility) {
        // The boolean is stored in the command's visible field. On replay, all calls are applied
        // in order, so true followed by false leaves the last applied value false.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetVisibilityOfBonusesLayCommand setVisibilityOfBonusesLayCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetVisibilityOfBonusesLayCommand(visibility);
        viewCommands.beforeApply(setVisibilityOfBonusesLayCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setVisibilityOfBonusesLay(visibility);
        }

        viewCommands.afterApply(setVisibilityOfBonusesLayCommand);
    }

    @Override
    public void setVisibilityOfNewStocksLbl(boolean visibility) {
        // AddToEndStrategy here, unlike the one-shot show and hide indicator calls, so this label
        // visibility is restored on every reattach.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetVisibilityOfNewStocksLblCommand setVisibilityOfNewStocksLblCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetVisibilityOfNewStocksLblCommand(visibility);
        viewCommands.beforeApply(setVisibilityOfNewStocksLblCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setVisibilityOfNewStocksLbl(visibility);
        }

        viewCommands.afterApply(setVisibilityOfNewStocksLblCommand);
    }

    @Override
    public void setVisibilityOfStocksLay(boolean visibility) {
        // Same flow and strategy as setVisibilityOfBonusesLay.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.SetVisibilityOfStocksLayCommand setVisibilityOfStocksLayCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.SetVisibilityOfStocksLayCommand(visibility);
        viewCommands.beforeApply(setVisibilityOfStocksLayCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.setVisibilityOfStocksLay(visibility);
        }

        viewCommands.afterApply(setVisibilityOfStocksLayCommand);
    }

    @Override
    public void showChangePhotoDialog(boolean showDeleteBtn) {
        // One-shot, so the dialog is not reopened on each reattach. showDeleteBtn travels with the
        // command, so a delayed delivery keeps the flag that was given at call time.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowChangePhotoDialogCommand showChangePhotoDialogCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowChangePhotoDialogCommand(showDeleteBtn);
        viewCommands.beforeApply(showChangePhotoDialogCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.showChangePhotoDialog(showDeleteBtn);
        }

        viewCommands.afterApply(showChangePhotoDialogCommand);
    }

    @Override
    public void showError(int error, int... code) {
        // The code varargs array is stored by reference in ShowErrorCommand and forwarded as it
        // is; a call with no codes passes an empty array.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowErrorCommand showErrorCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowErrorCommand(error, code);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showNewStocksIndicator() {
        // One-shot: delivered at most once, either now or on the next attach.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowNewStocksIndicatorCommand showNewStocksIndicatorCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowNewStocksIndicatorCommand();
        viewCommands.beforeApply(showNewStocksIndicatorCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.showNewStocksIndicator();
        }

        viewCommands.afterApply(showNewStocksIndicatorCommand);
    }

    @Override
    public void showProgress() {
        // One-shot, which is why a reattach never replays a showProgress that has already been
        // delivered.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowProgressCommand showProgressCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void transitionToUrl(java.lang.String url) {
        // One-shot, so the URL transition fires once and is not repeated when a view reattaches.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.TransitionToUrlCommand transitionToUrlCommand = new norvavel.tion.ru.presentation.profile.IProfileView$$State.TransitionToUrlCommand(url);
        viewCommands.beforeApply(transitionToUrlCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.transitionToUrl(url);
        }

        viewCommands.afterApply(transitionToUrlCommand);
    }

    @Override
    public void showError(java.lang.String error, int... code) {
        // Shares the showError tag with the int overload but uses ShowError1Command, because the
        // two overloads need different field types; both are one-shot.
        norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowError1Command showError1Command = new norvavel.tion.ru.presentation.profile.IProfileView$$State.ShowError1Command(error, code);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.profile.IProfileView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Each command class stores the arguments of one view call and gives ViewCommand a tag and a
     * strategy class; apply replays that call on whichever view it is handed.
     */
    public class ShowProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        ShowProgressCommand() {
            // The tag is the view method's name, and OneExecutionStateStrategy removes this
            // command from the queue once afterApply runs.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.showProgress();
        }
    }


    /**
     * Carries the String form of showError. Its fields are public final, so the strategy can
     * inspect queued commands while the references stay fixed.
     */
    public class ShowError1Command extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final java.lang.String error;
        public final int[] code;

        ShowError1Command(java.lang.String error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.showError(error, code);
        }
    }


    /**
     * Carries the int form of showError, with the same tag and strategy as ShowError1Command.
     */
    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final int error;
        public final int[] code;

        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.showError(error, code);
        }
    }


    /**
     * Uses AddToEndStrategy, so it stays queued after delivery and is applied to every later view.
     */
    public class HideProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.hideProgress();
        }
    }


    /**
     * The field is named visible, while the interface parameter is named visibility; both carry
     * the same value.
     */
    public class SetVisibilityOfStocksLayCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final boolean visible;

        SetVisibilityOfStocksLayCommand(boolean visible) {
            super("setVisibilityOfStocksLay", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setVisibilityOfStocksLay(visible);
        }
    }


    public class SetVisibilityOfBonusesLayCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final boolean visible;

        SetVisibilityOfBonusesLayCommand(boolean visible) {
            super("setVisibilityOfBonusesLay", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setVisibilityOfBonusesLay(visible);
        }
    }


    /**
     * One-shot; once it has been delivered, a reattached view does not check the permission again.
     */
    public class CheckStoragePermissionCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        CheckStoragePermissionCommand() {
            super("checkStoragePermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.checkStoragePermission();
        }
    }


    /**
     * One-shot, like the other photo actions below.
     */
    public class RemoveAvatarCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        RemoveAvatarCommand() {
            super("removeAvatar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.removeAvatar();
        }
    }


    /**
     * Each delivery of the show or hide indicator removes that command, so no indicator state is
     * restored on reattach.
     */
    public class HideNewStocksIndicatorCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        HideNewStocksIndicatorCommand() {
            super("hideNewStocksIndicator", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.hideNewStocksIndicator();
        }
    }


    public class ShowNewStocksIndicatorCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        ShowNewStocksIndicatorCommand() {
            super("showNewStocksIndicator", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.showNewStocksIndicator();
        }
    }


    /**
     * The url is stored exactly as passed, null included, and is used once.
     */
    public class TransitionToUrlCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final java.lang.String url;

        TransitionToUrlCommand(java.lang.String url) {
            super("transitionToUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.transitionToUrl(url);
        }
    }


    /**
     * Uses AddToEndStrategy, so unlike the indicator commands, this label's visibility is kept for
     * replay.
     */
    public class SetVisibilityOfNewStocksLblCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final boolean visible;

        SetVisibilityOfNewStocksLblCommand(boolean visible) {
            super("setVisibilityOfNewStocksLbl", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setVisibilityOfNewStocksLbl(visible);
        }
    }


    /**
     * One-shot, as is OpenGalleryCommand.
     */
    public class OpenCameraCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        OpenCameraCommand() {
            super("openCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.openCamera();
        }
    }


    public class OpenGalleryCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        OpenGalleryCommand() {
            super("openGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.openGallery();
        }
    }


    /**
     * One-shot; it pairs with ShowChangePhotoDialogCommand but is queued independently.
     */
    public class DismissChoosePhotoDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        DismissChoosePhotoDialogCommand() {
            super("dismissChoosePhotoDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.dismissChoosePhotoDialog();
        }
    }


    /**
     * Holds the delete-button flag so that a delayed apply uses the value from the original call.
     */
    public class ShowChangePhotoDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final boolean showDeleteBtn;

        ShowChangePhotoDialogCommand(boolean showDeleteBtn) {
            super("showChangePhotoDialog", OneExecutionStateStrategy.class);
            this.showDeleteBtn = showDeleteBtn;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.showChangePhotoDialog(showDeleteBtn);
        }
    }


    /**
     * Kept for replay, so every reattached view reloads this URL.
     */
    public class SetDeviceAvatarUrlCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final java.lang.String url;

        SetDeviceAvatarUrlCommand(java.lang.String url) {
            super("setDeviceAvatarUrl", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setDeviceAvatarUrl(url);
        }
    }


    /**
     * Stores the width and height passed to setDeviceAvatarUri under the names targetWidth and
     * targetHeight.
     */
    public class SetDeviceAvatarUriCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final android.net.Uri uri;
        public final int targetWidth;
        public final int targetHeight;

        SetDeviceAvatarUriCommand(android.net.Uri uri, int targetWidth, int targetHeight) {
            super("setDeviceAvatarUri", AddToEndStrategy.class);
            this.uri = uri;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setDeviceAvatarUri(uri, targetWidth, targetHeight);
        }
    }


    /**
     * Kept for replay; the stored icon value is applied again on each attach.
     */
    public class SetDeviceAvatarCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final int icon;

        SetDeviceAvatarCommand(int icon) {
            super("setDeviceAvatar", AddToEndStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setDeviceAvatar(icon);
        }
    }


    /**
     * Kept for replay along with SetEmailCommand.
     */
    public class SetNameCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final java.lang.String name;

        SetNameCommand(java.lang.String name) {
            super("setName", AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setName(name);
        }
    }


    /**
     * Kept for replay; a null email is replayed as null.
     */
    public class SetEmailCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final java.lang.String email;

        SetEmailCommand(java.lang.String email) {
            super("setEmail", AddToEndStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setEmail(email);
        }
    }


    /**
     * Kept for replay; every queued count is applied in order, and the last one wins.
     */
    public class SetCountOfBonusesCommand extends ViewCommand<norvavel.tion.ru.presentation.profile.IProfileView> {
        public final int count;

        SetCountOfBonusesCommand(int count) {
            super("setCountOfBonuses", AddToEndStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.profile.IProfileView mvpView) {
            mvpView.setCountOfBonuses(count);
        }
    }

}
