/*
 * Drives the profile screen: it loads the client through ProfileInteractor, shows bonuses, e-mail,
 * name, avatar and new-stock markers on the view, and sends name and avatar changes back. A photo
 * picked on the device is first stored by setDeviceAvatar as a URI and an optional file, then
 * turned into an upload by prepareAvatarFile when changeName sends the kept ChangeClient. A
 * successful change or avatar removal reloads the client. The loaded client is held in a field
 * that most view updates read, so those helpers need loadClient to have delivered data first. A
 * NOT_FOUND error from any request, and every logout outcome, replaces the screen with
 * authorization, and each subscription is tied to the presenter's lifetime through
 * unsubscribeOnDestroy.
 */
package norvavel.tion.ru.presentation.profile;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.api.transformer.ProgressViewTransformerFactory;
import norvavel.tion.ru.domain.entity.ChangeClient;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.error.ErrorEntity;
import norvavel.tion.ru.domain.usecase.ProfileInteractor;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.utils.FileUtils;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.UtilsImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import ru.terrakok.cicerone.Router;

import timber.log.Timber;

@InjectViewState
public class ProfilePresenter extends GeneralPresenter<IProfileView> implements BackButtonListener {

    private final Router router;
    private final ContentResolver contentResolver;
    private final Context context;
    private final ProfileInteractor profileInteractor;

    /**
     * The last client shown. It is null until the first fillClientInfo and is read by
     * requestPhotoChange, getFullName, updateAvatar and the stock and info checks.
     */
    private ClientEntity client;
    /**
     * The device photo the user picked. While it is set, reloads leave the shown avatar alone and
     * prepareAvatarFile uploads it. It is cleared only after a successful avatar delete.
     */
    private Uri avatarUri;
    /**
     * An optional file for avatarUri; when it is null, prepareAvatarFile resolves a file from the
     * URI.
     */
    private File avatarFile;
    /**
     * A shared request object that changeName and deleteAvatar edit in place rather than building
     * a new one.
     */
    private ChangeClient changeClient = new ChangeClient();
    /**
     * Set once the client-info screen has been opened, so later reloads do not open it again
     * during this presenter's life.
     */
    private boolean clientInfoShown;
    /**
     * Bound to the main looper so the delayed info check runs on the UI thread.
     */
    private Handler handler;

    @Inject
    ProfilePresenter(Router router, ContentResolver contentResolver, Context context, ProfileInteractor profileInteractor) {
        this.router = router;
        this.contentResolver = contentResolver;
        this.context = context;
        this.profileInteractor = profileInteractor;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Only language-based layout visibility is set here; client data comes separately through
        // loadClient.
        applyLocaleVisibility();
    }

    void loadClient() {
        getViewState().showProgress();
        // getClient emits a stream, so onNext may run several times; progress is hidden on each
        // emission as well as on completion or error.
        unsubscribeOnDestroy(
                profileInteractor.getClient()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSubscriber<List<ClientEntity>>() {

                            @Override
                            public void onNext(List<ClientEntity> clientEntities) {
                                getViewState().hideProgress();
                                // An empty list leaves the screen as it is.
                                if (clientEntities.isEmpty()) {
                                    return;
                                }
                                // Only the first client is used, and it is rendered again only
                                // when it differs by equals from the one shown, so unchanged data
                                // does not post another info check.
                                if (!clientEntities.get(0).equals(client)) {
                                    fillClientInfo(clientEntities.get(0));
                                }
                            }

                            @Override
                            public void onComplete() {
                                getViewState().hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getViewState().hideProgress();
                                // NOT_FOUND goes to authorization; other errors go to the general
                                // handler.
                                if (!handleNotFoundError(e)) {
                                    handleError(e);
                                }
                            }

                        }));
    }

    void changeName(@NonNull String name) {
        // The whole entered name goes into the first name and the second name is blanked, so "A B"
        // is sent entirely as firstName.
        changeClient.setFirstName(name);
        changeClient.setSecondName("");
        // Must run before clientChange so the picked avatar is in changeClient when it is sent.
        // changeClient is kept between calls, so an avatar set here stays in it for later
        // requests until the avatar is deleted.
        prepareAvatarFile();
        unsubscribeOnDestroy(profileInteractor.clientChange(changeClient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Reloads so the view shows the updated client.
                        loadClient();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!handleNotFoundError(e)) {
                            handleError(e);
                        }
                    }
                }));
    }

    void logout() {
        // Wraps the request with ProgressViewTransformerFactory bound to the view state, while the
        // other requests here handle progress themselves or not at all.
        unsubscribeOnDestroy(profileInteractor.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressViewTransformerFactory.forSingle(getViewState()))
                .subscribeWith(new DisposableSingleObserver<ResponseBody>() {


                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        navigateToAuthorization();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // the user is sent to authorization even if the request fails
                        navigateToAuthorization();
                    }
                }));
    }

    void openStocks() {
        router.navigateTo("STOCKS");
    }

    void openShopPage() {
        getViewState().transitionToUrl("https://manufacturer.example/shop/status/");
    }

    void requestStoragePermission() {
        getViewState().dismissChoosePhotoDialog();
        getViewState().checkStoragePermission();
    }

    void onCameraSelected() {
        getViewState().dismissChoosePhotoDialog();
        getViewState().openCamera();
    }

    void requestPhotoChange() {
        // Tells the dialog whether a server avatar exists. Only null counts as missing here,
        // whereas updateAvatar also treats an empty URL as none.
        if (client.getAvatarUrl() == null) {
            getViewState().showChangePhotoDialog(false);
        } else {
            getViewState().showChangePhotoDialog(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press is consumed after the router exits.
        router.exit();
        return true;
    }

    void deleteAvatar() {
        // The dialog closes before the request; the shown avatar changes only after the reload
        // that follows a success.
        getViewState().dismissChoosePhotoDialog();
        unsubscribeOnDestroy(
                profileInteractor.removeAvatar()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody responseBody) {
                                // Clears the local pick so updateAvatar falls back to the server
                                // URL after the reload, and the kept file so it is not sent again.
                                avatarUri = null;
                                changeClient.setAvatarFile(null);
                                loadClient();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!handleNotFoundError(e)) {
                                    handleError(e);
                                }
                            }
                        })
        );
    }

    /**
     * Sizes the preview from the device_avatar_size dimension in pixels: the long
     * side gets that size and the short side gets size / aspect. For example, with a 4000x3000
     * bitmap and a size of 300, the aspect is 1.333, giving 300x225, or 225x300 if EXIF rotation
     * is 90 or 270.
     */
    void setDeviceAvatar(Uri uri, @Nullable File file) {
        try {
            // Any failure here, such as an unreadable URI, is caught below before avatarUri and
            // avatarFile are assigned, so the previous pick stays in effect.
            Bitmap b = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            int deviceAvatarWidth;
            int deviceAvatarHeight;
            int degrees = UtilsImage.getDegreesForRotation(context, uri);
            // Divides the long side by the short side, so the ratio is at least 1 for any
            // non-empty bitmap; for example, 3000x4000 gives 1.333.
            float imageAspectRatio = (float) ((b.getWidth() > b.getHeight()) ? b.getWidth() : b.getHeight()) / ((b.getWidth() > b.getHeight()) ? b.getHeight() : b.getWidth());
            int imageRatioWidth = (int) context.getResources().getDimension(R.dimen.device_avatar_size);
            int imageRatioHeight = Math.round(imageRatioWidth / imageAspectRatio);
            // A portrait bitmap or a quarter-turn rotation (but not both) swaps the sides so the
            // preview matches the displayed orientation.
            if ((degrees == 90 || degrees == 270) != (b.getHeight() > b.getWidth())) {
                // For example, at a size of 300, a 3000x4000 bitmap with rotation 0, or a
                // 4000x3000 bitmap rotated 90, ends up 225x300.
                deviceAvatarHeight = imageRatioWidth;
                deviceAvatarWidth = imageRatioHeight;
            } else {
                deviceAvatarWidth = imageRatioWidth;
                deviceAvatarHeight = imageRatioHeight;
            }
            getViewState().setDeviceAvatarUri(uri, deviceAvatarWidth, deviceAvatarHeight);
            // Stored only after the preview is set, so a later changeName uploads the picture that
            // is shown.
            avatarUri = uri;
            avatarFile = file;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the error was handled by going to authorization, so callers skip their
     * general error handling.
     */
    private boolean handleNotFoundError(Throwable e) {
        if (e instanceof ErrorEntity && ((ErrorEntity) e).getCode().equals("NOT_FOUND")) {
            navigateToAuthorization();
            return true;
        }
        return false;
    }

    /**
     * Joins the first and last name with a space and skips null or empty parts. If both are
     * missing it falls back to the nickname, returned as is. For example, first "A" and last ""
     * gives "A".
     */
    private String getFullName() {
        String name = "";
        if (client.getFirstName() != null && !client.getFirstName().isEmpty()) {
            name += client.getFirstName();
        }
        if (client.getLastName() != null && !client.getLastName().isEmpty()) {
            if (name.isEmpty()) name += client.getLastName();
            else name += " " + client.getLastName();
        }
        if (name.isEmpty()) name = client.getNickname();
        return name;
    }

    /**
     * replaceScreen swaps out the current screen instead of stacking authorization on top of it.
     */
    private void navigateToAuthorization() {
        getViewState().hideNewStocksIndicator();
        router.replaceScreen("AUTHORIZATION");
    }

    private void updateAvatar() {
        // A photo picked on the device takes priority over the server value, so reloads do not
        // replace the device preview with the server image.
        if (avatarUri == null) {
            if (client.getAvatarUrl() == null || client.getAvatarUrl().isEmpty()) {
                getViewState().removeAvatar();
            } else {
                getViewState().setDeviceAvatarUrl(client.getAvatarUrl());
            }
        }
    }

    private void fillClientInfo(@NonNull ClientEntity clientEntity) {
        Timber.d("fillClientInfo = %s", clientEntity.toString());
        // Stored first because the calls below read the client field rather than the argument.
        client = clientEntity;
        getViewState().setCountOfBonuses(client.getBonuses());
        getViewState().setEmail(client.getEmail());
        getViewState().setName(getFullName());
        updateAvatar();
        getViewState().setVisibilityOfNewStocksLbl(hasNewStocks());
        updateNewStocksIndicator();
        scheduleAdditionalInfoCheck();
    }

    private void applyLocaleVisibility() {
        // RU shows the bonus and stock layouts, and ENG and CH hide both; any other value leaves
        // them as they are.
        switch (LocaleUtils.getCurrentLangOfApp(context)) {
            case RU:
                getViewState().setVisibilityOfBonusesLay(true);
                getViewState().setVisibilityOfStocksLay(true);
                break;
            case ENG:
            case CH:
                getViewState().setVisibilityOfBonusesLay(false);
                getViewState().setVisibilityOfStocksLay(false);
                break;
        }
    }

    private void showAdditionalInfoIfRequired() {
        // Opens the info screen only when the server flag is 1, this presenter has not opened it
        // yet, and the interactor reports it as not shown. The flag is set before navigating, so a
        // second pending check cannot open it twice.
        if (client.getAdditionalInfoRequired() == 1 &&
                !clientInfoShown &&
                !profileInteractor.additionalInfoShowed()) {
            clientInfoShown = true;
            router.navigateTo("CLIENT_INFO");
        }
    }

    private boolean hasNewStocks() {
        return client.getNewStocksCount() > 0;
    }

    private void scheduleAdditionalInfoCheck() {
        // Runs 300 ms later on the main thread. Each fillClientInfo posts another check and relies
        // on clientInfoShown to avoid repeats.
        handler.postDelayed(() -> showAdditionalInfoIfRequired(), 300);
    }

    private void prepareAvatarFile() {
        try {
            if (avatarUri != null) {
                File file = null;

                // Looks for the file in order: the one passed to setDeviceAvatar, then a FileUtils
                // lookup from the URI, then the path UtilsImage resolves.
                if (avatarFile != null) file = avatarFile;
                else file = FileUtils.getFile(context, avatarUri);
                if (file == null) {
                    file = new File(UtilsImage.getRealPathFromUri(context, avatarUri));
                }
                // Falls back to image/jpeg when the resolver reports no MIME type.
                String type = contentResolver.getType(avatarUri) != null ? contentResolver.getType(avatarUri) : "image/jpeg";
                changeClient.setMediaType(MediaType.parse(type));
                // Sends the result of UtilsImage.resizeImage rather than the file itself.
                changeClient.setAvatarFile(UtilsImage.resizeImage(file, context));
            }
        } catch (NullPointerException e) {
            // Only a NullPointerException is caught. It drops the avatar so the name change is
            // still sent without it, and other exceptions reach changeName.
            e.printStackTrace();
            changeClient.setAvatarFile(null);
        }
    }

    private void updateNewStocksIndicator() {
        if (hasNewStocks()) {
            getViewState().showNewStocksIndicator();
        } else {
            getViewState().hideNewStocksIndicator();
        }
    }

}
