/*
 * Full-screen dialog explaining Bluetooth permissions. When its view is created, it binds its
 * views, saves a preference flag marking the FAQ as seen, and turns part of the localized
 * description into a tappable link. Taps and the accept button go to the presenter, which calls
 * back through the Moxy view state. openBluetoothPermissionRequirementLink launches the URL in a
 * Custom Tab, and exit notifies the optional listener and dismisses the dialog.
 */
package norvavel.tion.ru.presentation.permissions;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class PermissionsFaqDialogFragment extends MvpAppCompatDialogFragment implements IPermissionsFaqDialogView {
    public static final String TAG = "TermsOfUseDialogFragment";
    @BindView(R.id.img_icon)
    ImageView iconImg;
    @BindView(R.id.text_description)
    TextView descriptionText;
    @InjectPresenter
    PermissionsFaqDialogPresenter presenter;
    /**
     * Optional callback. It stays null unless setActionListener is called, and exit checks for
     * that.
     */
    private IActionListener actionListener;

    /**
     * Needs descriptionText to be bound already. The link span is fixed character offsets into the
     * localized description string, so those offsets must change whenever a translation's wording
     * changes.
     */
    private void initListeners() {
        LocaleUtils.Language lang = LocaleUtils.getCurrentLangOfApp(getContext());
        SpannableString spannableString = new SpannableString(getString(R.string.permissions_faq_description));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                presenter.openPermissionsLink();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Paints the link in the accent color without an underline, replacing the default
                // underline that ClickableSpan draws.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        // 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The end offset is exclusive, so RU links chars
        // 240–246 (7 chars) and CH links 68–77 (10 chars). Any language outside these three cases
        // gets plain text with no link.
        switch (lang) {
            case RU:
                spannableString.setSpan(clickableSpan, 240, 247, 0x21);
                break;
            case ENG:
                spannableString.setSpan(clickableSpan, 214, 221, 0x21);
                break;
            case CH:
                spannableString.setSpan(clickableSpan, 68, 78, 0x21);
                break;
        }
        descriptionText.setText(spannableString);
        // Without LinkMovementMethod, the TextView would draw the span but never pass taps to its
        // onClick.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static PermissionsFaqDialogFragment newInstance() {
        return new PermissionsFaqDialogFragment();
    }

    @ProvidePresenter
    PermissionsFaqDialogPresenter createPresenter() {
        return new PermissionsFaqDialogPresenter();
    }

    @Override
    public void exit() {
        // The listener is told before dismissal so it can react while the fragment is still
        // attached.
        if (actionListener != null) actionListener.onDismissClicked();
        dismiss();
    }

    @OnClick(R.id.btn_accept)
    public void onAcceptClicked() {
        presenter.closeDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The window attributes are edited after the dialog exists, so its show and hide
        // transitions use DialogAnimation.
        layoutParams.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_permissions_faq, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window is resized in onStart because the dialog is shown by then. Setting
            // MATCH_PARENT on both axes makes it fill the screen.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initListeners, which writes into descriptionText.
        ButterKnife.bind(this, view);
        // The flag is saved each time the view is created, so merely opening the dialog counts as
        // having seen the FAQ.
        PreferencesTion.savePermissionsFaqWatchedFlag(getActivity(), true);
        initListeners();
    }

    @Override
    public void openBluetoothPermissionRequirementLink(String url) {
        Uri uri = Uri.parse(url);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue);
        // The arrow drawable becomes a bitmap because the Custom Tab close button accepts only a
        // Bitmap.
        Bitmap iconBitmap = Utils.getBitmapFromDrawable(icon);
        CustomTabsIntent.Builder tabsIntentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent =
                tabsIntentBuilder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                        .setShowTitle(true)
                        .setCloseButtonIcon(iconBitmap)
                        .build();
        customTabsIntent.launchUrl(getContext(), uri);
    }

    public void setActionListener(IActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The dialog is committed with commitAllowingStateLoss, so it can be shown even after the
        // host's state was saved. If an IllegalStateException occurs, it is printed and the dialog
        // does not appear.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callback that fires from exit just before the dialog dismisses itself.
     */
    public interface IActionListener {
        void onDismissClicked();
    }
}
