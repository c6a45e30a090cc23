/*
 * Shows a dialog describing a Bluetooth device's errors or warnings and turns presenter commands
 * into view changes and intents. newInstance packs the device and the dialog type into the
 * arguments, and createPresenter reads them back to build the presenter. onViewCreated binds the
 * views and then calls presenter.init, which fills the title and message and chooses which buttons
 * are visible. Button clicks go to the presenter, which answers with commands such as closeDialog,
 * openEmailClient or openPhoneClient.
 */
package norvavel.tion.ru.presentation.warningErrorDialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class WarningErrorDialogFragment extends MvpAppCompatDialogFragment implements
        IWarningErrorDialogView {
    public static String TAG = "WarningErrorDialogFragment";
    @BindView(R.id.group_error_btns)
    Group        errorBtnsGroup;
    @BindView(R.id.btn_ok)
    Button       okBtn;
    @BindView(R.id.text_message)
    TextView     messageText;
    @BindView(R.id.text_name)
    TextView     nameText;
    @InjectPresenter
    WarningErrorDialogPresenter presenter;

    public static WarningErrorDialogFragment newInstance(@NonNull CompositeBluetoothDevice device,
                                                         @NonNull IWarningErrorDialogView.Type type) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in createPresenter; a mismatch leaves the presenter
        // with a null device or type.
        bundle.putParcelable("ble_device", device);
        bundle.putSerializable("TYPE_DIALOG_TAG", type);
        WarningErrorDialogFragment fragment = new WarningErrorDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @ProvidePresenter
    WarningErrorDialogPresenter createPresenter() {
        // The arguments come from newInstance and are restored by the system when the fragment is
        // recreated, so the presenter can be rebuilt from them.
        CompositeBluetoothDevice device = getArguments().getParcelable("ble_device");
        IWarningErrorDialogView.Type dialogType = (IWarningErrorDialogView.Type) getArguments()
                .getSerializable("TYPE_DIALOG_TAG");
        // getActivity supplies the context, but the presenter keeps only the application context.
        return new WarningErrorDialogPresenter(device, dialogType, getActivity());
    }

    @Override
    public void closeDialog() {
        // The presenter reaches this from both the cancel button and the OK button.
        dismiss();
    }

    @Override
    public void fillMessage(@NonNull String message) {
        messageText.setText(message);
    }

    @Override
    public void fillTitle(@NonNull String message) {
        nameText.setText(message);
    }

    @OnClick(R.id.btn_call)
    public void onCallBtnClicked() {
        presenter.onCallClicked();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelBtnClicked() {
        presenter.onCancelClicked();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable  ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_warning_error, container, false);
    }

    @OnClick(R.id.btn_ok)
    public void onOkBtnClicked() {
        presenter.onOkClicked();
    }

    @OnClick(R.id.btn_send)
    public void onSendBtnClicked() {
        presenter.onSendClicked();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, because init's commands end in setText and setVisibility
        // calls on these fields, which are null until bound.
        ButterKnife.bind(this, view);
        // init runs on every view creation, so a recreated view is filled again from the device.
        presenter.init();
    }

    @Override
    public void openEmailClient(@NonNull  String errors) {
        // The subject template is formatted with the comma-separated error codes, for example "E1,
        // E3".
        String subject = String
                .format(getString(R.string.warning_dialog_email_subject), errors);
        String uriString = "mailto:" + getString(R.string.support_feedback_email);
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; Uri.encode escapes the
        // spaces and commas in the subject so it stays intact as a query parameter.
        emailIntent.setData(Uri.parse(uriString + "?subject=" + Uri.encode(subject)));
        try {
            startActivity(Intent.createChooser(emailIntent, ""));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), R.string.error_email_client_not_installed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openPhoneClient() {
        // ACTION_DIAL opens the dialer with the support number filled in; it does not place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + getString(R.string.support_phone_number)));
        startActivity(Intent.createChooser(intent, getString(R.string.support_phone_text)));
    }

    @Override
    public void setVisibilityOfErrorBtns(boolean visible) {
        // GONE rather than INVISIBLE, so hidden buttons take no layout space; the Group applies
        // the visibility to every view it references.
        errorBtnsGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityofWarningOkBtn(boolean visible) {
        okBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Adding the fragment in a transaction committed with commitAllowingStateLoss lets the
        // dialog be shown after the host has saved its state, where a plain commit would throw;
        // any IllegalStateException that still occurs is printed and not propagated.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
