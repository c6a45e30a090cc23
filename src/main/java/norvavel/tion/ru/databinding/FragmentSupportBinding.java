/*
 * Gathers the views of the fragment_support layout into one object of typed, final references, so
 * callers reach each widget without their own lookups. Instances come only from bind, either
 * called directly on a view tree that is already inflated or reached through one of the two
 * inflate methods, which inflate the layout and then pass its root to bind. bind looks up each
 * listed id under that root in a fixed order and casts each result to its declared widget class.
 * It wraps the view found under appbar in its own AppBarBinding. If any id has no view, no binding
 * is built and a NullPointerException naming that id is thrown, so a returned binding never holds
 * a null field.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance; every field is
 * final and set once, so a binding keeps pointing at the same view objects for as long as it
 * lives.
 */
public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutAppImg;

  /**
   * The Img, Lay and Text fields that share a prefix, such as aboutApp here, come from ids that
   * share that prefix in the layout; this class ties them together only by name, each being looked
   * up on its own.
   */
  @NonNull
  public final ConstraintLayout aboutAppLay;

  @NonNull
  public final TextView aboutAppText;

  /**
   * agreementImg has no Lay or Text field with the same prefix, and documents has a Lay and a Text
   * but no Img, so the prefix groups are not all complete.
   */
  @NonNull
  public final ImageView agreementImg;

  /**
   * A nested binding rather than a widget: bind finds the view with id appbar as a plain View and
   * passes it to AppBarBinding.bind, so views inside the app bar are reached through this object's
   * fields.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final ImageView betaTestImg;

  @NonNull
  public final ConstraintLayout betaTestLay;

  @NonNull
  public final TextView betaTestText;

  @NonNull
  public final TextView disconnectionModeText;

  @NonNull
  public final ImageView disconnectionSettingImg;

  @NonNull
  public final ConstraintLayout disconnectionSettingLay;

  /**
   * Divider fields are typed as plain View, so bind applies no cast to them and any view class
   * under these ids is accepted.
   */
  @NonNull
  public final View dividerAboutApp;

  /**
   * Each field name is its id with the underscores turned into camel case, so this one matches the
   * id divider_beta_tes letter for letter; renaming the field alone would break that link.
   */
  @NonNull
  public final View dividerBetaTes;

  @NonNull
  public final View dividerDisconnectionMode;

  @NonNull
  public final View dividerDocuments;

  @NonNull
  public final View dividerFaq;

  @NonNull
  public final View dividerFeedback;

  @NonNull
  public final View dividerLanguage;

  @NonNull
  public final View dividerNotificationsSetting;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerRate;

  @NonNull
  public final ConstraintLayout documentsLay;

  @NonNull
  public final TextView documentsText;

  @NonNull
  public final ImageView faqImg;

  @NonNull
  public final ConstraintLayout faqLay;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final ConstraintLayout feedbackLay;

  @NonNull
  public final TextView feedbackText;

  /**
   * The img*Arrow images are separate views with their own ids, distinct from the *Img field of
   * the same prefix.
   */
  @NonNull
  public final ImageView imgAboutAppArrow;

  @NonNull
  public final ImageView imgBetaTestArrow;

  @NonNull
  public final ImageView imgDocumentsArrow;

  @NonNull
  public final ImageView imgFaqArrow;

  @NonNull
  public final ImageView imgFeedbackArrow;

  @NonNull
  public final ImageView imgNotificationsSettingArrow;

  @NonNull
  public final ImageView imgPhoneArrow;

  @NonNull
  public final ImageView imgRateArrow;

  @NonNull
  public final ImageView languageImg;

  @NonNull
  public final ConstraintLayout languageLay;

  @NonNull
  public final TextView languageTextTitle;

  @NonNull
  public final TextView languageTextValue;

  @NonNull
  public final ImageView notificationsSettingImg;

  @NonNull
  public final ConstraintLayout notificationsSettingLay;

  @NonNull
  public final TextView notificationsSettingText;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final ConstraintLayout phoneLay;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView rateImg;

  @NonNull
  public final ConstraintLayout rateLay;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final View shadow;

  /**
   * An androidx SwitchCompat, not the platform Switch; bind casts to this class, so the layout
   * must declare SwitchCompat or a subclass under switch_disconnection_mode.
   */
  @NonNull
  public final SwitchCompat switchDisconnectionMode;

  @NonNull
  public final TextView textCallCharge;

  @NonNull
  public final TextView textDisconnectionSettingDescription;

  private FragmentSupportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutAppImg,
      @NonNull ConstraintLayout aboutAppLay, @NonNull TextView aboutAppText,
      @NonNull ImageView agreementImg, @NonNull AppBarBinding appbar,
      @NonNull ImageView betaTestImg, @NonNull ConstraintLayout betaTestLay,
      @NonNull TextView betaTestText, @NonNull TextView disconnectionModeText,
      @NonNull ImageView disconnectionSettingImg,
      @NonNull ConstraintLayout disconnectionSettingLay, @NonNull View dividerAboutApp,
      @NonNull View dividerBetaTes, @NonNull View dividerDisconnectionMode,
      @NonNull View dividerDocuments, @NonNull View dividerFaq, @NonNull View dividerFeedback,
      @NonNull View dividerLanguage, @NonNull View dividerNotificationsSetting,
      @NonNull View dividerPhone, @NonNull View dividerRate,
      @NonNull ConstraintLayout documentsLay, @NonNull TextView documentsText,
      @NonNull ImageView faqImg, @NonNull ConstraintLayout faqLay, @NonNull TextView faqText,
      @NonNull ImageView feedbackImg, @NonNull ConstraintLayout feedbackLay,
      @NonNull TextView feedbackText, @NonNull ImageView imgAboutAppArrow,
      @NonNull ImageView imgBetaTestArrow, @NonNull ImageView imgDocumentsArrow,
      @NonNull ImageView imgFaqArrow, @NonNull ImageView imgFeedbackArrow,
      @NonNull ImageView imgNotificationsSettingArrow, @NonNull ImageView imgPhoneArrow,
      @NonNull ImageView imgRateArrow, @NonNull ImageView languageImg,
      @NonNull ConstraintLayout languageLay, @NonNull TextView languageTextTitle,
      @NonNull TextView languageTextValue, @NonNull ImageView notificationsSettingImg,
      @NonNull ConstraintLayout notificationsSettingLay,
      @NonNull TextView notificationsSettingText, @NonNull ImageView phoneImg,
      @NonNull ConstraintLayout phoneLay, @NonNull TextView phoneText,
      @NonNull ImageView rateImg, @NonNull ConstraintLayout rateLay, @NonNull TextView rateText,
      @NonNull ScrollView scrollContainer, @NonNull View shadow,
      @NonNull SwitchCompat switchDisconnectionMode, @NonNull TextView textCallCharge,
      @NonNull TextView textDisconnectionSettingDescription) {
    // Plain reference copies: the fields point at the live views of the inflated tree, so changes
    // made through them show in that tree.
    this.rootView = rootView;
    this.aboutAppImg = aboutAppImg;
    this.aboutAppLay = aboutAppLay;
    this.aboutAppText = aboutAppText;
    this.agreementImg = agreementImg;
    this.appbar = appbar;
    this.betaTestImg = betaTestImg;
    this.betaTestLay = betaTestLay;
    this.betaTestText = betaTestText;
    this.disconnectionModeText = disconnectionModeText;
    this.disconnectionSettingImg = disconnectionSettingImg;
    this.disconnectionSettingLay = disconnectionSettingLay;
    this.dividerAboutApp = dividerAboutApp;
    this.dividerBetaTes = dividerBetaTes;
    this.dividerDisconnectionMode = dividerDisconnectionMode;
    this.dividerDocuments = dividerDocuments;
    this.dividerFaq = dividerFaq;
    this.dividerFeedback = dividerFeedback;
    this.dividerLanguage = dividerLanguage;
    this.dividerNotificationsSetting = dividerNotificationsSetting;
    this.dividerPhone = dividerPhone;
    this.dividerRate = dividerRate;
    this.documentsLay = documentsLay;
    this.documentsText = documentsText;
    this.faqImg = faqImg;
    this.faqLay = faqLay;
    this.faqText = faqText;
    this.feedbackImg = feedbackImg;
    this.feedbackLay = feedbackLay;
    this.feedbackText = feedbackText;
    this.imgAboutAppArrow = imgAboutAppArrow;
    this.imgBetaTestArrow = imgBetaTestArrow;
    this.imgDocumentsArrow = imgDocumentsArrow;
    this.imgFaqArrow = imgFaqArrow;
    this.imgFeedbackArrow = imgFeedbackArrow;
    this.imgNotificationsSettingArrow = imgNotificationsSettingArrow;
    this.imgPhoneArrow = imgPhoneArrow;
    this.imgRateArrow = imgRateArrow;
    this.languageImg = languageImg;
    this.languageLay = languageLay;
    this.languageTextTitle = languageTextTitle;
    this.languageTextValue = languageTextValue;
    this.notificationsSettingImg = notificationsSettingImg;
    this.notificationsSettingLay = notificationsSettingLay;
    this.notificationsSettingText = notificationsSettingText;
    this.phoneImg = phoneImg;
    this.phoneLay = phoneLay;
    this.phoneText = phoneText;
    this.rateImg = rateImg;
    this.rateLay = rateLay;
    this.rateText = rateText;
    this.scrollContainer = scrollContainer;
    this.shadow = shadow;
    this.switchDisconnectionMode = switchDisconnectionMode;
    this.textCallCharge = textCallCharge;
    this.textDisconnectionSettingDescription = textDisconnectionSettingDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // not attached anywhere; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, because LayoutInflater
    // would then return parent instead of the inflated root and bind would search the wrong tree.
    // A non-null parent here only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing, the exception is
    // thrown after root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is the fragment_support root, whether inflated here or
   * elsewhere; each findViewById searches rootView and its descendants and returns the first view
   * carrying that id.
   */
  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view; id then holds its resource id.
    int id;
    // A labeled block instead of nested ifs: each failed lookup breaks past the return to the
    // error code below with id still set, so only the first missing id in this order is reported.
    // Example: if faq_lay and rate_lay are both absent, faq_lay is checked first, so the message
    // names faq_lay.
    missingId: {
      id = R.id.about_app_img;
      // Each cast assumes the layout declares that widget class or a subclass under the id; a
      // mismatch throws ClassCastException on the cast, not the missing-view error built at the
      // end.
      ImageView aboutAppImg = (ImageView) rootView.findViewById(id);
      if (aboutAppImg == null) {
        break missingId;
      }

      id = R.id.about_app_lay;
      ConstraintLayout aboutAppLay = (ConstraintLayout) rootView.findViewById(id);
      if (aboutAppLay == null) {
        break missingId;
      }

      id = R.id.about_app_text;
      TextView aboutAppText = (TextView) rootView.findViewById(id);
      if (aboutAppText == null) {
        break missingId;
      }

      id = R.id.agreement_img;
      ImageView agreementImg = (ImageView) rootView.findViewById(id);
      if (agreementImg == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Kept as a plain View with no cast, since the only use of it is to build the nested binding
      // below.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Any exception thrown by AppBarBinding.bind propagates from this point, before the ids
      // after appbar are checked.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.beta_test_img;
      ImageView betaTestImg = (ImageView) rootView.findViewById(id);
      if (betaTestImg == null) {
        break missingId;
      }

      id = R.id.beta_test_lay;
      ConstraintLayout betaTestLay = (ConstraintLayout) rootView.findViewById(id);
      if (betaTestLay == null) {
        break missingId;
      }

      id = R.id.beta_test_text;
      TextView betaTestText = (TextView) rootView.findViewById(id);
      if (betaTestText == null) {
        break missingId;
      }

      id = R.id.disconnection_mode_text;
      TextView disconnectionModeText = (TextView) rootView.findViewById(id);
      if (disconnectionModeText == null) {
        break missingId;
      }

      id = R.id.disconnection_setting_img;
      ImageView disconnectionSettingImg = (ImageView) rootView.findViewById(id);
      if (disconnectionSettingImg == null) {
        break missingId;
      }

      id = R.id.disconnection_setting_lay;
      ConstraintLayout disconnectionSettingLay = (ConstraintLayout) rootView.findViewById(id);
      if (disconnectionSettingLay == null) {
        break missingId;
      }

      id = R.id.divider_about_app;
      // No cast for dividers: a found view of any class passes, and only a null result breaks out.
      View dividerAboutApp = rootView.findViewById(id);
      if (dividerAboutApp == null) {
        break missingId;
      }

      id = R.id.divider_beta_tes;
      View dividerBetaTes = rootView.findViewById(id);
      if (dividerBetaTes == null) {
        break missingId;
      }

      id = R.id.divider_disconnection_mode;
      View dividerDisconnectionMode = rootView.findViewById(id);
      if (dividerDisconnectionMode == null) {
        break missingId;
      }

      id = R.id.divider_documents;
      View dividerDocuments = rootView.findViewById(id);
      if (dividerDocuments == null) {
        break missingId;
      }

      id = R.id.divider_faq;
      View dividerFaq = rootView.findViewById(id);
      if (dividerFaq == null) {
        break missingId;
      }

      id = R.id.divider_feedback;
      View dividerFeedback = rootView.findViewById(id);
      if (dividerFeedback == null) {
        break missingId;
      }

      id = R.id.divider_language;
      View dividerLanguage = rootView.findViewById(id);
      if (dividerLanguage == null) {
        break missingId;
      }

      id = R.id.divider_notifications_setting;
      View dividerNotificationsSetting = rootView.findViewById(id);
      if (dividerNotificationsSetting == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = rootView.findViewById(id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_rate;
      View dividerRate = rootView.findViewById(id);
      if (dividerRate == null) {
        break missingId;
      }

      // From here the lookups continue in field-name order, documents through
      // text_disconnection_setting_description, so the position of a check decides which missing
      // id wins when several are absent.
      id = R.id.documents_lay;
      ConstraintLayout documentsLay = (ConstraintLayout) rootView.findViewById(id);
      if (documentsLay == null) {
        break missingId;
      }

      id = R.id.documents_text;
      TextView documentsText = (TextView) rootView.findViewById(id);
      if (documentsText == null) {
        break missingId;
      }

      id = R.id.faq_img;
      ImageView faqImg = (ImageView) rootView.findViewById(id);
      if (faqImg == null) {
        break missingId;
      }

      id = R.id.faq_lay;
      ConstraintLayout faqLay = (ConstraintLayout) rootView.findViewById(id);
      if (faqLay == null) {
        break missingId;
      }

      id = R.id.faq_text;
      TextView faqText = (TextView) rootView.findViewById(id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = (ImageView) rootView.findViewById(id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_lay;
      ConstraintLayout feedbackLay = (ConstraintLayout) rootView.findViewById(id);
      if (feedbackLay == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = (TextView) rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.img_about_app_arrow;
      ImageView imgAboutAppArrow = (ImageView) rootView.findViewById(id);
      if (imgAboutAppArrow == null) {
        break missingId;
      }

      id = R.id.img_beta_test_arrow;
      ImageView imgBetaTestArrow = (ImageView) rootView.findViewById(id);
      if (imgBetaTestArrow == null) {
        break missingId;
      }

      id = R.id.img_documents_arrow;
      ImageView imgDocumentsArrow = (ImageView) rootView.findViewById(id);
      if (imgDocumentsArrow == null) {
        break missingId;
      }

      id = R.id.img_faq_arrow;
      ImageView imgFaqArrow = (ImageView) rootView.findViewById(id);
      if (imgFaqArrow == null) {
        break missingId;
      }

      id = R.id.img_feedback_arrow;
      ImageView imgFeedbackArrow = (ImageView) rootView.findViewById(id);
      if (imgFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.img_notifications_setting_arrow;
      ImageView imgNotificationsSettingArrow = (ImageView) rootView.findViewById(id);
      if (imgNotificationsSettingArrow == null) {
        break missingId;
      }

      id = R.id.img_phone_arrow;
      ImageView imgPhoneArrow = (ImageView) rootView.findViewById(id);
      if (imgPhoneArrow == null) {
        break missingId;
      }

      id = R.id.img_rate_arrow;
      ImageView imgRateArrow = (ImageView) rootView.findViewById(id);
      if (imgRateArrow == null) {
        break missingId;
      }

      id = R.id.language_img;
      ImageView languageImg = (ImageView) rootView.findViewById(id);
      if (languageImg == null) {
        break missingId;
      }

      id = R.id.language_lay;
      ConstraintLayout languageLay = (ConstraintLayout) rootView.findViewById(id);
      if (languageLay == null) {
        break missingId;
      }

      id = R.id.language_text_title;
      TextView languageTextTitle = (TextView) rootView.findViewById(id);
      if (languageTextTitle == null) {
        break missingId;
      }

      id = R.id.language_text_value;
      TextView languageTextValue = (TextView) rootView.findViewById(id);
      if (languageTextValue == null) {
        break missingId;
      }

      id = R.id.notifications_setting_img;
      ImageView notificationsSettingImg = (ImageView) rootView.findViewById(id);
      if (notificationsSettingImg == null) {
        break missingId;
      }

      id = R.id.notifications_setting_lay;
      ConstraintLayout notificationsSettingLay = (ConstraintLayout) rootView.findViewById(id);
      if (notificationsSettingLay == null) {
        break missingId;
      }

      id = R.id.notifications_setting_text;
      TextView notificationsSettingText = (TextView) rootView.findViewById(id);
      if (notificationsSettingText == null) {
        break missingId;
      }

      id = R.id.phone_img;
      ImageView phoneImg = (ImageView) rootView.findViewById(id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.phone_lay;
      ConstraintLayout phoneLay = (ConstraintLayout) rootView.findViewById(id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.rate_img;
      ImageView rateImg = (ImageView) rootView.findViewById(id);
      if (rateImg == null) {
        break missingId;
      }

      id = R.id.rate_lay;
      ConstraintLayout rateLay = (ConstraintLayout) rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = (TextView) rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      // Cast to ScrollView; a different widget class under scroll_container fails here with
      // ClassCastException even though a view was found.
      ScrollView scrollContainer = (ScrollView) rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.switch_disconnection_mode;
      // Cast to SwitchCompat, so the layout must declare that class or a subclass under this id.
      SwitchCompat switchDisconnectionMode = (SwitchCompat) rootView.findViewById(id);
      if (switchDisconnectionMode == null) {
        break missingId;
      }

      id = R.id.text_call_charge;
      TextView textCallCharge = (TextView) rootView.findViewById(id);
      if (textCallCharge == null) {
        break missingId;
      }

      // Last check in the chain; once it passes, every local view above is non-null.
      id = R.id.text_disconnection_setting_description;
      TextView textDisconnectionSettingDescription = (TextView) rootView.findViewById(id);
      if (textDisconnectionSettingDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView itself is cast here, so a layout whose
      // root is not a ConstraintLayout fails with ClassCastException only after all the child
      // views were found.
      return new FragmentSupportBinding((ConstraintLayout) rootView, aboutAppImg, aboutAppLay,
          aboutAppText, agreementImg, binding_appbar, betaTestImg, betaTestLay, betaTestText,
          disconnectionModeText, disconnectionSettingImg, disconnectionSettingLay, dividerAboutApp,
          dividerBetaTes, dividerDisconnectionMode, dividerDocuments, dividerFaq, dividerFeedback,
          dividerLanguage, dividerNotificationsSetting, dividerPhone, dividerRate, documentsLay,
          documentsText, faqImg, faqLay, faqText, feedbackImg, feedbackLay, feedbackText,
          imgAboutAppArrow, imgBetaTestArrow, imgDocumentsArrow, imgFaqArrow, imgFeedbackArrow,
          imgNotificationsSettingArrow, imgPhoneArrow, imgRateArrow, languageImg, languageLay,
          languageTextTitle, languageTextValue, notificationsSettingImg, notificationsSettingLay,
          notificationsSettingText, phoneImg, phoneLay, phoneText, rateImg, rateLay, rateText,
          scrollContainer, shadow, switchDisconnectionMode, textCallCharge,
          textDisconnectionSettingDescription);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // which makes the message readable; it throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; the message is the fixed prefix
    // followed by the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
