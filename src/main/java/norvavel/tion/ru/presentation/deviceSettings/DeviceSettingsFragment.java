/*
 * Shows and edits the settings of one Bluetooth device: name, avatar photo, light and sound
 * indication switches, the firmware update row, and reset and delete actions. The device arrives
 * parcelled in the fragment arguments. inject reads it and opens a Toothpick scope chain that
 * binds it with the presenter, context and content resolver. User actions go to the presenter,
 * which calls back through the view methods to change widgets, open the gallery, camera or
 * firmware screens, and show dialogs. Results from those screens come back through
 * onActivityResult, keyed by request code, and a lifecycle-bound Bluetooth observer leaves the
 * screen on disconnect.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity;
import norvavel.tion.ru.utils.BluetoothStateObserver;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import toothpick.Scope;
import toothpick.config.Module;

/**
 * Fragment of device settings screen
 */
public class DeviceSettingsFragment extends BaseFragment implements IDeviceSettingsView, BackButtonListener, BluetoothStateObserver.BluetoothStateListener {

    /**
     * Argument key for the parcelled device; goToUpdateFirmware reuses it as the extra key for the
     * firmware update screen.
     */
    public static final String BUNDLE_BLE_DEVICE = "ble_device";
    /**
     * The request codes differ from each other so onActivityResult can tell which started activity
     * has returned.
     */
    private static final int REQUEST_CODE_CHOOSE_FROM_GALLERY = 1221;
    private static final int REQUEST_CODE_TAKE_FROM_CAMERA = 1222;
    private static final int REQUEST_CODE_GO_TO_UPDATE_FIRMWARE = 1573;

    /**
     * Toothpick provider used by providePresenter; because the presenter is bound
     * singletonInScope, repeated get() calls within one DEVICE_SETTINGS_SCOPE return the same
     * instance.
     */
    @Inject
    Provider<DeviceSettingsPresenter> presenterProvider;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lay_container)
    ViewGroup rootLay;
    @BindView(R.id.img_avatar)
    ImageView avatarImg;
    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.update_text_title)
    TextView updateTitleText;
    @BindView(R.id.update_text_value)
    TextView updateText;
    @BindView(R.id.reset_lay)
    ViewGroup layReset;
    @BindView(R.id.mac_address_lay)
    ViewGroup layMacAddress;
    @BindView(R.id.light_indication_lay)
    ViewGroup layLightIndication;
    @BindView(R.id.sound_indication_lay)
    ViewGroup laySoundIndication;
    @BindView(R.id.update_lay)
    ViewGroup layUpdate;
    @BindView(R.id.device_model_lay)
    ViewGroup layDeviceModel;
    @BindView(R.id.mac_address_text_value)
    TextView macAddressText;
    @BindView(R.id.switch_light_indication)
    SwitchCompat lightIndicationSwitch;
    @BindView(R.id.switch_sound_indication)
    SwitchCompat soundIndicationSwitch;
    @BindView(R.id.progress_bar_circle_update)
    View updateProgressBar;
    @BindView(R.id.update_notification_badge)
    View updateNotificationBadge;
    @BindView(R.id.model_text)
    TextView modelText;

    /**
     * Read from the arguments in inject and bound into the scope; updateSectionVisibility
     * dereferences it, so it must be non-null before the views are set up.
     */
    private CompositeBluetoothDevice device;

    /**
     * Filled by Moxy through the generated binder from providePresenter, not by Toothpick.
     */
    @InjectPresenter
    DeviceSettingsPresenter presenter;

    /**
     * Kept so dismissChoosePhotoDialog can close the sheet opened by the latest
     * showChangePhotoDialog call.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Remembers the output URI handed to the camera; onActivityResult reads the photo location
     * from here, not from the returned intent.
     */
    private Uri photoUri;

    private View.OnClickListener clickListener = view -> onPhotoOptionClicked(view);

    /**
     * Shared by both switches and dispatches on the view id. The state setters detach it while
     * they change a switch so that programmatic updates are not sent back to the presenter.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean b) {
            switch (button.getId()) {
                case R.id.switch_light_indication:
                    presenter.setLightIndicationEnabled(b);
                    break;
                case R.id.switch_sound_indication:
                    presenter.setSoundIndicationEnabled(b);
                    break;
            }
        }
    };

    /**
     * Creates an empty file in the app-specific external Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp, an underscore, the random digits createTempFile adds, and .jpg;
     * an IOException propagates to openCamera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */);
    }

    /**
     * Leaves device unchanged when the fragment has no arguments.
     */
    private void readDeviceArgument() {
        if (getArguments() != null) {
            device = getArguments().getParcelable(BUNDLE_BLE_DEVICE);

        }
    }

    /**
     * setupRouter and updateSectionVisibility use presenter and device, so this runs only after
     * injection and ButterKnife binding.
     */
    private void setupViews() {
        setupRouter();
        setupToolbar();
        updateSectionVisibility();

        initListeners();
    }

    /**
     * A purifier gets the model row and has sound indication, reset and MAC address hidden; any
     * other type shows those three and never fills the model row. Example: IQ_400 shows the
     * purifier_iq400 model text and hides the three sections. Light indication visibility is left
     * to the presenter.
     */
    private void updateSectionVisibility() {
        DeviceType type = device.getDeviceType();
        boolean deviceIsPurifier = DeviceType.isPurifier(type);

        if (deviceIsPurifier) {
            showDeviceModel(type);
        }
        setVisibilityOfSoundIndicationSection(!deviceIsPurifier);
        setResetButtonVisibility(!deviceIsPurifier);
        setMacAddressVisibility(!deviceIsPurifier);
    }

    /**
     * Assumes the parent fragment implements RouterProvider, since the cast throws otherwise; with
     * no parent, the presenter gets no router.
     */
    private void setupRouter() {
        if (getParentFragment() != null) {
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }
    }

    /**
     * A toolbar navigation click goes to presenter.onBackPressed, the same path as the system back
     * button.
     */
    private void setupToolbar() {
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            settingActionBar(getString(R.string.device_settings_title), toolbar, view -> onToolbarBackClicked(view));
        }
    }

    /**
     * Returning false lets the editor's default action handling run as well. Only the Done action
     * clears focus and hides the keyboard; the name itself is saved in onStop.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            nameEdit.clearFocus();
            Utils.hideKeyboardFrom(v.getContext(), nameEdit);
        }
        return false;
    }

    private void initListeners() {
        nameEdit.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        lightIndicationSwitch.setOnCheckedChangeListener(checkedChangeListener);
        soundIndicationSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void onToolbarBackClicked(View view) {
        presenter.onBackPressed();
    }

    /**
     * These ids belong to the bottom_sheet_choose_photo views that showChangePhotoDialog wires to
     * this handler.
     */
    private void onPhotoOptionClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_load_lay:
                presenter.onGallerySelected();
                break;
            case R.id.photo_take_lay:
                presenter.onCameraSelected();
                break;
            case R.id.photo_delete_lay:
                presenter.removeAvatar();
                break;
        }
    }

  /**
   * Creates a new instance of the fragment by put the next arguments in the bundle:
   *
   * @param device - device object
   * @return a new instance of fragment {@link DeviceSettingsFragment}.
   */
  public static DeviceSettingsFragment newInstance(@NonNull CompositeBluetoothDevice device) {
        // The device goes into the arguments so it survives fragment recreation;
        // readDeviceArgument reads it back under the same key.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_BLE_DEVICE, device);

        DeviceSettingsFragment fragment = new DeviceSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        presenter.deleteDeviceAsync();
    }

  /**
   * Positive button of the dialog opened by showSkipVersionDialog; it calls
   * presenter.resetSettings.
   */
  private void onSkipVersionConfirmed(DialogInterface dialogInterface, int i) {
        presenter.resetSettings();
    }

    /**
     * Makes the model row visible and formats the model string into model_with_arguments; IQ_400
     * and IQ_200 each map to their own string.
     */
    private void showDeviceModel(DeviceType type) {
        layDeviceModel.setVisibility(View.VISIBLE);

        int deviceModelRes;

        switch (type) {
            case IQ_400:
                deviceModelRes = R.string.purifier_iq400;
                break;
            case IQ_200:
                deviceModelRes = R.string.purifier_iq200;
                break;
            default:
                deviceModelRes = 0;
                break;
        }

        String deviceModel = getString(deviceModelRes);
        modelText.setText(getString(R.string.model_with_arguments, deviceModel));
    }

    @Override
    protected void closeScope() {
        // Closes only the innermost scope opened in inject; APP_SCOPE and BOTTOM_NAV_MAIN_SCOPE
        // stay open.
        toothpick.Toothpick.closeScope("DEVICE_SETTINGS_SCOPE");
    }

    @Override
    public void dismissChoosePhotoDialog() {
        // Does nothing when no sheet has been created yet or it is no longer showing.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void goToUpdateFirmware(@NonNull CompositeBluetoothDevice device) {
        // The result comes back to onActivityResult under REQUEST_CODE_GO_TO_UPDATE_FIRMWARE.
        Intent intent = new Intent(getContext(), FirmwareUpdateActivity.class);
        intent.putExtra(BUNDLE_BLE_DEVICE, device);
        startActivityForResult(intent, REQUEST_CODE_GO_TO_UPDATE_FIRMWARE);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Must run first, because the module below binds the device instance, which would be null
        // if the arguments had not been read.
        readDeviceArgument();
        // Opens the chain APP_SCOPE, BOTTOM_NAV_MAIN_SCOPE, DEVICE_SETTINGS_SCOPE, reusing any
        // scopes already open, and returns the last one; bindings missing here are resolved from
        // the parent scopes.
        Scope fragmentScope = toothpick.Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "DEVICE_SETTINGS_SCOPE");
        fragmentScope.installModules(new Module() {{
            // With singletonInScope, every providePresenter call in this scope returns the same
            // presenter.
            bind(DeviceSettingsPresenter.class).singletonInScope();
            bind(CompositeBluetoothDevice.class).toInstance(device);
            bind(Context.class).toInstance(getContext());
            // Requires an attached activity at injection time, because getActivity() is
            // dereferenced here.
            bind(ContentResolver.class).toInstance(getActivity().getContentResolver());
        }});
        // Runs after installModules so the bindings above exist when presenterProvider is
        // injected.
        toothpick.Toothpick.inject(this, fragmentScope);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code from the firmware screen other than DISCONNECT_RESULT_CODE, cancel
        // included, reruns presenter.init; a disconnect leaves the screen.
        if (requestCode == REQUEST_CODE_GO_TO_UPDATE_FIRMWARE) {
            if (resultCode != FirmwareUpdateActivity.DISCONNECT_RESULT_CODE) {
                presenter.init();
            } else {
                presenter.exitScreen();
            }
        }

        // Photo results are acted on only for RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_FROM_GALLERY:
                    // Keeps only the read and write grant bits that the picker returned; for
                    // example, a read-only grant persists only read access. This keeps the avatar
                    // URI readable in later sessions.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    requireActivity().getContentResolver().takePersistableUriPermission(data.getData(), takeFlags);
                    presenter.setAvatarFromUri(data.getData());
                    break;
                case REQUEST_CODE_TAKE_FROM_CAMERA:
                    // Uses the URI saved in openCamera, since with EXTRA_OUTPUT the camera writes
                    // the image to that location.
                    presenter.setAvatarFromUri(photoUri);
                    break;
            }
        }
    }

    @OnClick(R.id.img_avatar)
    public void onAvatarImgClicked() {
        presenter.requestPhotoChange();
    }

    @Override
    public boolean onBackPressed() {
        // Returns the presenter's answer on whether the back press was consumed.
        return presenter.onBackPressed();
    }

    @Override
    public void onBluetoothDisconnected() {
        presenter.exitScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is tied to this fragment's lifecycle; a disconnect calls
        // onBluetoothDisconnected, which leaves the screen.
        BluetoothStateObserver bluetoothStateObserver = new BluetoothStateObserver(requireActivity());
        bluetoothStateObserver.setListener(this);
        getLifecycle().addObserver(bluetoothStateObserver);
    }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_device_settings, container, false);
  }

  @OnClick(R.id.delete_lay)
  public void onDeleteLayClicked() {
        presenter.requestDelete();
    }

    @OnClick(R.id.reset_lay)
    public void onResetLayClicked() {
        presenter.requestSkipVersion();
    }

    @Override
    public void onStop() {
        // Saves the current text every time the fragment stops, so name edits are kept without a
        // save button.
        Utils.hideKeyboardFrom(requireActivity(), nameEdit);
        presenter.saveDeviceNameAsync(nameEdit.getText().toString());
        super.onStop();
    }

    @OnClick(R.id.update_lay)
    public void onUpdateLayClicked() {
        presenter.openFirmwareUpdate();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupViews touches them.
        ButterKnife.bind(this, view);
        setupViews();
        // The badge starts hidden until setUpdateStateForFirmware shows it.
        updateNotificationBadge.setVisibility(View.GONE);
    }

    @Override
    public void openCamera() {
        // resolveActivity returns null when no app can take pictures; in that case nothing is
        // started.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // On IOException photoFile stays null and the camera is not started.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // From API 23 a FileProvider content URI is used, and getUriForFile throws
                // IllegalArgumentException unless the authority matches a declared provider; older
                // versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    photoUri = FileProvider.getUriForFile(getContext(),
                            "com.tion.btremotecontrol.fileprovider",
                            photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_FROM_CAMERA);
            }
        }
    }

    @Override
    public void openGallery() {
        Intent intent = new Intent();
        // OPEN_DOCUMENT together with the persistable grant flag is what lets onActivityResult
        // call takePersistableUriPermission.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_CHOOSE_FROM_GALLERY);
    }

  @Override
    public void setDeviceAvatar(int iconRes) {
        avatarImg.setImageResource(iconRes);
    }

    @Override
    public void setDeviceAvatarUri(@NonNull Uri uri, int selectedDeviceRoundImageWidth, int selectedDeviceRoundImageHeight) {
        // Loads the image resized to the given width and height, then circle-crops it into the
        // avatar view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(requireActivity()).load(uri);
        requestBuilder = requestBuilder.apply(RequestOptions.overrideOf(selectedDeviceRoundImageWidth, selectedDeviceRoundImageHeight));
        requestBuilder.apply(RequestOptions.circleCropTransform())
                .into(avatarImg);
    }

    @Override
    public void setDeviceInfoLoadingVisibility(boolean isVisible) {
        updateProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDeviceMacAddress(@NonNull String macAddress) {
        macAddressText.setText(macAddress);
    }

    @Override
    public void setDeviceName(@NonNull String name) {
        nameEdit.setText(name);
    }

    @Override
    public void setDeviceVersionFirmware(@NonNull String version) {

        // Switches the update row to its "current version" state: white background, no touch
        // foreground, no subtitle and no badge. setForeground exists only from API 23, so older
        // versions skip that step.
        layUpdate.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layUpdate.setForeground(null);
        }

        updateText.setVisibility(View.GONE);
        updateTitleText.setText(String.format(getString(R.string.device_settings_current_version), version));
        updateNotificationBadge.setVisibility(View.GONE);
    }

    @Override
    public void setLightIndicationState(boolean checked) {
        // The listener is detached around setChecked so the change is not sent back to the
        // presenter, then attached again.
        lightIndicationSwitch.setOnCheckedChangeListener(null);
        lightIndicationSwitch.setChecked(checked);
        lightIndicationSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setMacAddressVisibility(boolean visible) {
        layMacAddress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setResetButtonVisibility(boolean visible) {
        layReset.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSoundIndicationState(boolean checked) {
        soundIndicationSwitch.setOnCheckedChangeListener(null);
        soundIndicationSwitch.setChecked(checked);
        soundIndicationSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setUpdateStateForFirmware() {

        // Resolves the theme's selectableItemBackground to a drawable id and sets it as the row's
        // foreground for touch feedback; recycle releases the TypedArray afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = requireActivity().obtainStyledAttributes(attrs);
            int backgroundResource = typedArray.getResourceId(0, 0);
            layUpdate.setForeground(ContextCompat.getDrawable(requireActivity(), backgroundResource));
            typedArray.recycle();
        }
        updateTitleText.setText(R.string.device_settings_update_title);
        updateText.setVisibility(View.VISIBLE);
        updateText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent));
        updateText.setText(R.string.device_settings_update_available);
        updateNotificationBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibilityOfLightIndicationSection(boolean visible) {
        layLightIndication.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfSoundIndicationSection(boolean visible) {
        laySoundIndication.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChangePhotoDialog(boolean showDeleteLay) {
        // Builds a new sheet on every call; the delete option is shown only when showDeleteLay is
        // true.
        View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_choose_photo, null);
        View loadLay = dialogView.findViewById(R.id.photo_load_lay);
        View takeLay = dialogView.findViewById(R.id.photo_take_lay);
        View deleteLay = dialogView.findViewById(R.id.photo_delete_lay);

        loadLay.setOnClickListener(clickListener);
        takeLay.setOnClickListener(clickListener);
        deleteLay.setOnClickListener(clickListener);

        deleteLay.setVisibility(showDeleteLay ? View.VISIBLE : View.GONE);

        bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    @Override
    public void showDeleteDialog() {
        // The positive button calls presenter.deleteDeviceAsync; the negative button only
        // dismisses the dialog.
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.device_settings_delete_device_dialog_title)
                .setMessage(R.string.device_settings_delete_device_dialog_message)
                .setPositiveButton(R.string.device_settings_delete_device_dialog_pos_btn, (dialogInterface, i) -> onDeleteConfirmed(dialogInterface, i))
                .setNegativeButton(R.string.device_settings_delete_device_dialog_neg_btn, (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    @Override
    public void showError(int errorMessage) {
        // The parent fragment shows the error and must implement IGeneralView; without a parent
        // the error is dropped.
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(errorMessage);
        }
    }

    @Override
    public void showSkipVersionDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.device_settings_skip_settings_dialog_title)
                .setMessage(R.string.device_settings_skip_settings_dialog_message)
                .setPositiveButton(R.string.device_settings_skip_settings_dialog_pos_btn, (dialogInterface, i) -> onSkipVersionConfirmed(dialogInterface, i))
                .setNegativeButton(R.string.device_settings_skip_settings_dialog_neg_btn, (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    @ProvidePresenter
    DeviceSettingsPresenter providePresenter() {
        // Called by Moxy through the generated DeviceSettingsFragment$$PresentersBinder.
        return presenterProvider.get();
    }
}
