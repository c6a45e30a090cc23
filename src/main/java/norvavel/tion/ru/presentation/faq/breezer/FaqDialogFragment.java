/*
 * Full-screen dialog for one help entry: an icon, a title, either a plain description or a row
 * mixing words and temperature icons, and an optional warning. FaqDialogPresenter makes all
 * content choices; the fragment exposes a setter for each view and passes the accept tap back.
 * newInstance stores the FAQ type and device type as arguments, and createPresenter reads them.
 * onViewCreated binds the views before calling presenter.init, because init drives the setters at
 * once.
 */
package norvavel.tion.ru.presentation.faq.breezer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayout;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class FaqDialogFragment extends MvpAppCompatDialogFragment implements IFaqDialogView {

    @BindView(R.id.img_icon)
    ImageView iconImg;
    @BindView(R.id.text_title)
    TextView titleText;
    @BindView(R.id.text_description)
    TextView descriptionText;
    @BindView(R.id.text_warning)
    TextView warningText;
    @BindView(R.id.flex_heater_info)
    FlexboxLayout heaterInfoFlexLay;

    public static String TAG = "TermsOfUseDialogFragment";

    @InjectPresenter
    FaqDialogPresenter presenter;

    /**
     * Builds a 14 by 14 dp icon centred vertically in the flex row, with 6 dp before it and 8 dp
     * after it so it sits between the words.
     */
    private ImageView createHeaterIcon(@DrawableRes int iconRes) {
        final ImageView imageView = new ImageView(getContext());
        final FlexboxLayout.LayoutParams iconParams = new FlexboxLayout.LayoutParams(Utils.dpToPx(14), Utils.dpToPx(14));
        iconParams.setAlignSelf(AlignSelf.CENTER);
        iconParams.setMarginStart(Utils.dpToPx(6));
        iconParams.setMarginEnd(Utils.dpToPx(8));
        imageView.setLayoutParams(iconParams);
        imageView.setImageResource(iconRes);
        return imageView;
    }

    private TextView createHeaterTextView(final String text, final boolean isUseHtml) {
        // The ContextThemeWrapper gives the new view the small gray caption style without a layout
        // file.
        final TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.SmallText_GrayCaption));
        textView.setText(isUseHtml ? Html.fromHtml(text) : text);
        return textView;
    }

    // "1" and "2" in the text stand for the cold and hot temperature icons
    @Override
    public void fillHeaterDescriptionText(@StringRes final int descriptionRes) {
        final String descriptionText = getString(descriptionRes);
        // Each word becomes its own view so the flexbox can wrap between them; splitting on single
        // spaces turns a double space into an empty word, which becomes an empty text view.
        final String[] words = descriptionText.split(" ");
        for (String word : words) {
            // Only a token that is exactly "1" or "2" becomes an icon, so "1," or "(2)" stays as
            // text.
            if (word.equals("1")) {
                // Views are appended to whatever the row already holds, so a second call adds a
                // second copy of the content.
                heaterInfoFlexLay.addView(createHeaterIcon(R.drawable.ic_temp_cold));
            } else if (word.equals("2")) {
                heaterInfoFlexLay.addView(createHeaterIcon(R.drawable.ic_temp_hot));
            } else {
                // Each word is parsed as HTML by itself and followed by a separate one-space view
                // that restores the gap the split removed, so markup only takes effect within a
                // single word.
                heaterInfoFlexLay.addView(createHeaterTextView(word, true));
                heaterInfoFlexLay.addView(createHeaterTextView(" ", false));
            }
        }
    }

    @OnClick(R.id.btn_accept)
    public void onAcceptClicked() {
        presenter.onAccept();
    }

    @ProvidePresenter
    FaqDialogPresenter createPresenter() {
        final Type defaultFaqType = Type.FAN_SPEED;
        final DeviceType defaultDeviceType = DeviceType.BR_3S;
        // Missing arguments fall back to FAN_SPEED and BR_3S; these keys must match the ones
        // newInstance writes.
        final Type FAQ_TYPE = getArguments().getSerializable("FAQ_TYPE_TAG") != null ? (Type) getArguments().getSerializable("FAQ_TYPE_TAG") : defaultFaqType;
        final DeviceType BREEZER_TYPE = getArguments().getSerializable("BREEZER_TYPE_TAG") != null ? (DeviceType) getArguments().getSerializable("BREEZER_TYPE_TAG") : defaultDeviceType;
        return new FaqDialogPresenter(FAQ_TYPE, BREEZER_TYPE);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by this point, so the enter and exit animation style can
        // be set on the window attributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen theme has to be set here, before the dialog is built, for it to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen each time the dialog starts.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Fields must be bound first, because init immediately calls setters that use them.
        presenter.init();
    }

    public static FaqDialogFragment newInstance(final Type FAQ_TYPE, final DeviceType BREEZER_TYPE) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("FAQ_TYPE_TAG", FAQ_TYPE);
        arguments.putSerializable("BREEZER_TYPE_TAG", BREEZER_TYPE);

        FaqDialogFragment fragment = new FaqDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setDescriptionText(@StringRes final int descriptionRes) {
        descriptionText.setText(descriptionRes);
    }

    @Override
    public void setIcon(@DrawableRes final int iconRes) {
        iconImg.setImageResource(iconRes);
    }

    @Override
    public void setTitleText(@StringRes final int titleRes) {
        titleText.setText(titleRes);
    }

    @Override
    public void setVisibilityDescriptionText(final boolean isVisible) {
        descriptionText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityDescriptionHeaterText(final boolean isVisible) {
        heaterInfoFlexLay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfWarningText(final boolean isVisible) {
        warningText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWarningText(@StringRes final int warningTextRes) {
        this.warningText.setText(warningTextRes);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction trans = manager.beginTransaction();
            trans.add(this, tag);
            trans.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {
            ignored.printStackTrace();
        }
    }
}
