/*
 * Builds a terms-of-use consent row: a check box plus a description text in which three character
 * ranges become clickable links. The constructor finds the views and styles the text in one pass,
 * so the layout must already contain both ids. Link taps and check changes go to a single listener
 * set later with setListener. That listener must be set before the user can tap or toggle, because
 * every callback calls it directly.
 */
package norvavel.tion.ru.presentation.checkBoxTermsOfUse;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.ResourcesHelper;

public class CheckBoxTermsOfUseView {

    private CheckBoxTermsOfUseViewListener listener;
    private View rootView;

    private CheckBox termsCheckBox;
    private TextView descriptionText;

    public CheckBoxTermsOfUseView(View rootView) {
        this.rootView = rootView;
        findViews();
        setupDescription();
    }

    /**
     * Span offsets are chosen per app language because each localized string places the links at
     * different character positions. They are start-inclusive, end-exclusive indexes into the
     * string resource, so editing a translation means recounting them.
     */
    private void setupDescription() {
        LocaleUtils.Language currentLangOfApp = LocaleUtils.getCurrentLangOfApp(TionApp.getInstance());
        SpannableString spannableString = new SpannableString(rootView.getContext().getString(R.string.terms_of_use_checkbox));

        ClickableSpan personalDataAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onPersonalDataAgreementClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link drawing; applyLinkStyle then
                // overrides the colour and drops the underline.
                super.updateDrawState(ds);
                applyLinkStyle(ds);
            }
        };

        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onUserAgreementClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                applyLinkStyle(ds);
            }
        };

        ClickableSpan policyPrivacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onPolicyPrivacyClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                applyLinkStyle(ds);
            }
        };

        // setSpan throws when a range runs past the string length, and the catch swallows it.
        // Spans set before the failing one stay and the rest are dropped. For a language outside
        // the three cases, no links are added at all.
        try {
            switch (currentLangOfApp) {
                case RU:
                    spannableString.setSpan(personalDataAgreementClickableSpan, 6, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(userAgreementClickableSpan, 99, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(policyPrivacyClickableSpan, 130, 158, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case CH:
                    spannableString.setSpan(personalDataAgreementClickableSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(userAgreementClickableSpan, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(policyPrivacyClickableSpan, 31, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case ENG:
                    spannableString.setSpan(personalDataAgreementClickableSpan, 2, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(userAgreementClickableSpan, 100, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(policyPrivacyClickableSpan, 132, 146, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        } catch (Exception e){
            // span ranges may not fit the localized text
        }

        descriptionText.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would still be drawn, but taps on them
        // would not reach onClick.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener also fires when setChecked changes the state from code, so the callback is
        // not limited to user taps.
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onTermsOfUseCheckBoxChanged(isChecked);
            }
        });
    }

    private void findViews() {
        termsCheckBox = rootView.findViewById(R.id.check_box_terms);
        descriptionText = rootView.findViewById(R.id.text_description);
    }

    /**
     * The colour comes from the accent resource, and the underline is turned off, so links differ
     * from plain text only by colour.
     */
    private void applyLinkStyle(TextPaint ts) {
        ts.setColor(ResourcesHelper.getColor(R.color.colorAccent));
        ts.setUnderlineText(false);
    }

    public void setChecked(boolean isChecked) {
        termsCheckBox.setChecked(isChecked);
    }

    public void setListener(CheckBoxTermsOfUseViewListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen owning this view: one method per link, plus the check-box state.
     */
    public interface CheckBoxTermsOfUseViewListener {
        void onPersonalDataAgreementClick();
        void onUserAgreementClick();
        void onPolicyPrivacyClick();
        void onTermsOfUseCheckBoxChanged(boolean isChecked);
    }
}
