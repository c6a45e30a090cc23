/*
 * Shows a client's profile screen and forwards user actions to ProfilePresenter, which updates the
 * screen back through the IProfileView methods. inject opens PROFILE_SCOPE and binds the router,
 * content resolver and context so that providePresenter can supply one presenter per scope;
 * closeScope closes that scope again. An avatar tap goes to the presenter, which can show a bottom
 * sheet whose options lead to the camera or the document picker. The chosen image comes back in
 * onActivityResult and is handed to the presenter. Progress and errors are passed to the parent
 * fragment, and new-stocks badges are passed to the host activity.
 */
package norvavel.tion.ru.presentation.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.bottomNav.IMainView;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import ru.terrakok.cicerone.Router;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

@RuntimePermissions
public class ProfileFragment extends BaseFragment implements IProfileView, BackButtonListener {

    @InjectPresenter
    ProfilePresenter presenter;
    /**
     * Set by Toothpick in inject. providePresenter reads it, so it must be set before Moxy asks
     * for the presenter.
     */
    @Inject
    Provider<ProfilePresenter> presenterProvider;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_avatar)
    ImageView avatarImg;

    @BindView(R.id.edit_name)
    EditText nameEdit;

    @BindView(R.id.bonuses_text_value)
    TextView bonusesValueText;

    @BindView(R.id.email_text_value)
    TextView emailValueText;

    @BindView(R.id.new_stocks_text)
    TextView newStocksText;

    @BindView(R.id.bonuses_lay)
    ConstraintLayout bonusesLay;

    @BindView(R.id.stocks_lay)
    ConstraintLayout stocksLay;

    /**
     * Returned by ButterKnife.bind in onViewCreated and used in onDestroyView to null the bound
     * view fields.
     */
    private Unbinder unbinder;

    /**
     * Camera output file and its Uri, kept between openCamera and onActivityResult because the
     * camera branch there reads them back instead of reading the result intent.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Most recently shown photo bottom sheet, kept so that dismissChoosePhotoDialog can close it.
     */
    private BottomSheetDialog photoDialog;


    /**
     * Creates an empty JPEG file in the app's external Pictures directory. The prefix is JPEG_
     * followed by the yyyyMMdd_HHmmss time stamp and an underscore. createTempFile appends a
     * unique number and .jpg, so two calls within the same second still get different files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    private void setupToolbar() {
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            setTitleToolbar(toolbar, R.string.profile_title_toolbar);
        }
    }

    /**
     * On the Done action, clears focus and hides the keyboard. Returning false lets the default
     * editor handling run as well.
     */
    private boolean onNameEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            nameEdit.clearFocus();
            Utils.hideKeyboardFrom(view.getContext(), nameEdit);
        }

        return false;
    }

    /**
     * One listener is shared by all three bottom-sheet options; onPhotoOptionClicked tells them
     * apart by view id.
     */
    private View.OnClickListener photoOptionListener = v -> onPhotoOptionClicked(v);

    private void onPhotoOptionClicked(View v) {

        // Loading from storage goes through the presenter's permission request instead of opening
        // the gallery directly. Ids outside these three are ignored.
        switch (v.getId()) {
            case R.id.photo_load_lay:
                presenter.requestStoragePermission();
                break;
            case R.id.photo_take_lay:
                presenter.onCameraSelected();
                break;
            case R.id.photo_delete_lay:
                presenter.deleteAvatar();
                break;
        }
    }

    private void initListeners() {
        nameEdit.setOnEditorActionListener((v, actionId, event) -> onNameEditorAction(v, actionId, event));

    }

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment profile = new ProfileFragment();
        profile.setArguments(args);
        return profile;
    }

    @OnClick(R.id.img_avatar)
    void avatarClicked() {
        presenter.requestPhotoChange();
    }

    @Override
    public void checkStoragePermission() {
        // Routes through the permissions dispatcher, which calls openGallery only once
        // READ_EXTERNAL_STORAGE is granted.
        ProfileFragmentPermissionsDispatcher.openGalleryWithPermissionCheck(this);
    }

    @Override
    protected void closeScope() {
        // Closes the scope opened in inject, so the name must match the one used there.
        Toothpick.closeScope("PROFILE_SCOPE");
    }

    @Override
    public void dismissChoosePhotoDialog() {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
    }

    @ProvidePresenter
    ProfilePresenter providePresenter() {
        // Returns the scope's ProfilePresenter. The singletonInScope binding in inject makes
        // repeated calls within PROFILE_SCOPE return the same instance.
        return presenterProvider.get();
    }

    @Override
    public void hideNewStocksIndicator() {
        if (getActivity() != null && getActivity() instanceof IMainView) {
            ((IMainView) getActivity()).hideNewStocksIndicator();
        }
    }

    @Override
    public void hideProgress() {
        // The parent fragment owns the progress indicator. Without a parent fragment, the request
        // is dropped.
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).hideProgress();
        }
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Opens the scope chain APP_SCOPE, then BOTTOM_NAV_MAIN_SCOPE, then PROFILE_SCOPE, so
        // bindings from the outer scopes stay visible to the profile scope.
        Scope mainScope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "PROFILE_SCOPE");

        mainScope.installModules(new Module() {
            {
                bind(ProfilePresenter.class).singletonInScope();
                // The router comes from the parent fragment through RouterProvider, so this
                // fragment is expected to be hosted inside such a parent.
                bind(Router.class).toInstance(((RouterProvider) getParentFragment()).getRouter());
                bind(ContentResolver.class).toInstance(getActivity().getContentResolver());
                bind(Context.class).toInstance(getContext());
            }
        });

        Toothpick.inject(this, mainScope);
    }

    @OnClick(R.id.logout_lay)
    void logoutClicked() {
        presenter.logout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, which leaves the current avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code set by openCamera. The camera wrote into photoFile, so both the
                // saved Uri and the file go to the presenter.
                case 6323:
                    presenter.setDeviceAvatar(photoUri, photoFile);
                    break;

                // Request code set by openGallery. Only the read and write bits of the returned
                // flags are kept. For example, returned read plus persistable flags become just
                // the read flag. Access to the picked document is then persisted, and its Uri is
                // passed on with no file.
                case 1241:
                    final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getActivity().getContentResolver().takePersistableUriPermission(data.getData(), takeFlags);

                    presenter.setDeviceAvatar(data.getData(), null);
                    break;
            }

        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled; the presenter decides where to navigate.
        presenter.onBackPressed();

        return true;
    }

    @OnClick(R.id.bonuses_lay)
    void onBonusesLayClicked() {
        presenter.openShopPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        ProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the client data each time the screen becomes visible, not only on first
        // creation.
        presenter.loadClient();
    }

    @OnClick(R.id.stocks_lay)
    void onStocksLayClicked() {
        presenter.openStocks();
    }

    @Override
    public void onStop() {
        // Saves the edited name through the presenter each time the screen stops, and hides any
        // keyboard still open.
        presenter.changeName(nameEdit.getText().toString());
        Utils.hideKeyboardFrom(getContext(), nameEdit);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before setupToolbar and initListeners, because both use the bound
        // toolbar and nameEdit.
        unbinder = ButterKnife.bind(this, view);
        setupToolbar();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Does nothing when no app can handle image capture.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

            photoFile = null;
            try {
                // On failure the stack trace is printed and photoFile stays null, so the camera is
                // not launched.
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (photoFile != null) {
                // From Android M onward, a FileProvider content Uri is passed; older versions get
                // a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    photoUri = FileProvider.getUriForFile(getContext(), "com.tion.btremotecontrol.fileprovider", photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }

                // The camera writes the full image to this Uri. Request code 6323 lets
                // onActivityResult recognise the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 6323);
            }
        }
    }

    @Override
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        // Read, write and persistable grants are requested so that onActivityResult can persist
        // access to the picked image.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1241);
    }

    @Override
    public void removeAvatar() {
        avatarImg.setImageResource(R.drawable.ic_avatar_placeholder);
    }

    @Override
    public void setCountOfBonuses(int count) {
        // Chooses the plural form for count and also inserts count into it, so counts such as 1
        // and 5 can take different word forms.
        bonusesValueText.setText(getResources().getQuantityString(R.plurals.bonuses_plurals, count, count));
    }

    @Override
    public void setDeviceAvatar(int res) {
        avatarImg.setImageResource(res);
    }

    @Override
    public void setDeviceAvatarUri(@NonNull Uri uri, int width, int height) {
        // Loads the local image at the given width and height and crops it to a circle before
        // showing it in the avatar view.
        RequestBuilder<Drawable> builder = Glide.with(getContext())
                .load(uri);
        builder = builder.apply(RequestOptions.overrideOf(width, height));
        builder.apply(RequestOptions.circleCropTransform())
                .into(avatarImg);
    }

    @Override
    public void setDeviceAvatarUrl(@NonNull String url) {
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(avatarImg);
    }

    @Override
    public void setEmail(String email) {
        emailValueText.setText(email);
    }

    @Override
    public void setName(String name) {
        nameEdit.setText(name);
    }

    @Override
    public void setVisibilityOfBonusesLay(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        bonusesLay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfNewStocksLbl(boolean isVisible) {
        newStocksText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfStocksLay(boolean isVisible) {
        stocksLay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChangePhotoDialog(boolean hasPhoto) {
        // Each call builds a new view and dialog, and photoDialog is replaced by the newest one.
        View photoDialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_choose_photo, null, false);

        View loadPhoto = photoDialogView.findViewById(R.id.photo_load_lay);
        View takePhoto = photoDialogView.findViewById(R.id.photo_take_lay);
        View deletePhoto = photoDialogView.findViewById(R.id.photo_delete_lay);

        loadPhoto.setOnClickListener(photoOptionListener);
        takePhoto.setOnClickListener(photoOptionListener);
        deletePhoto.setOnClickListener(photoOptionListener);

        // The delete option is offered only when a photo already exists.
        deletePhoto.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);

        photoDialog = new BottomSheetDialog(getContext());
        photoDialog.setContentView(photoDialogView);

        photoDialog.show();
    }

    @Override
    public void showError(int resId, int... replaceableValue) {
        // Error display belongs to the parent fragment; replaceableValue is passed through for it
        // to fill into the message.
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(resId, replaceableValue);
        }
    }

    @Override
    public void showNewStocksIndicator() {
        if (getActivity() != null && getActivity() instanceof IMainView) {
            ((IMainView) getActivity()).showNewStocksIndicator();
        }
    }

    @Override
    public void showProgress() {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showProgress();
        }
    }

    @Override
    public void transitionToUrl(String url) {
        Uri uri = Uri.parse(url);

        // Converted to a Bitmap because the Custom Tab builder takes the close icon as a Bitmap.
        Bitmap arrowBitmap = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue));

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(arrowBitmap)
                .build();

        // Opens the page in a Custom Tab that uses the app's primary colours and shows the page
        // title.
        customTabsIntent.launchUrl(getContext(), uri);
    }

    @Override
    public void showError(String message, int... replaceableValue) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(message, replaceableValue);
        }
    }
}
