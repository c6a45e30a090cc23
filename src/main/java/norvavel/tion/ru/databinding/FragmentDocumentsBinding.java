/*
 * Wraps the documents screen layout in typed view references so callers skip repeated lookups.
 * Either inflate overload builds the view tree from R.layout.fragment_documents and hands it to
 * bind. bind finds fourteen child views by id, wraps the app bar view in its own binding, and
 * passes them with the root to the private constructor. If any lookup returns null, bind throws
 * instead of returning a partly filled object, so each looked-up view on a returned instance is
 * non-null. Callers put the screen on display through getRoot.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

/**
 * Holds references only: it creates no views itself and keeps no state beyond the final fields set
 * once in the constructor.
 */
public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementLay;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final View dividerAgreement;

  @NonNull
  public final View dividerPersonalData;

  @NonNull
  public final View dividerPolicyPrivacy;

  @NonNull
  public final ImageView imgAgreementArrow;

  @NonNull
  public final ImageView imgPersonalDataArrow;

  @NonNull
  public final ImageView imgPolicyPrivacyArrow;

  @NonNull
  public final ConstraintLayout personalDataLay;

  @NonNull
  public final TextView personalDataText;

  @NonNull
  public final ConstraintLayout policyPrivacyLay;

  @NonNull
  public final TextView policyPrivacyText;

  @NonNull
  public final View shadow;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementLay, @NonNull TextView agreementText,
      @NonNull AppBarBinding appbar, @NonNull View dividerAgreement,
      @NonNull View dividerPersonalData, @NonNull View dividerPolicyPrivacy,
      @NonNull ImageView imgAgreementArrow, @NonNull ImageView imgPersonalDataArrow,
      @NonNull ImageView imgPolicyPrivacyArrow, @NonNull ConstraintLayout personalDataLay,
      @NonNull TextView personalDataText, @NonNull ConstraintLayout policyPrivacyLay,
      @NonNull TextView policyPrivacyText, @NonNull View shadow) {
    this.rootView = rootView;
    this.agreementLay = agreementLay;
    this.agreementText = agreementText;
    this.appbar = appbar;
    this.dividerAgreement = dividerAgreement;
    this.dividerPersonalData = dividerPersonalData;
    this.dividerPolicyPrivacy = dividerPolicyPrivacy;
    this.imgAgreementArrow = imgAgreementArrow;
    this.imgPersonalDataArrow = imgPersonalDataArrow;
    this.imgPolicyPrivacyArrow = imgPolicyPrivacyArrow;
    this.personalDataLay = personalDataLay;
    this.personalDataText = personalDataText;
    this.policyPrivacyLay = policyPrivacyLay;
    this.policyPrivacyText = policyPrivacyText;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; parent is still
    // passed so the root's layout params are generated for it. Attaching by hand afterwards keeps
    // root as the layout's own top view, which bind needs, instead of the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field-name order, and at the first miss id still holds that view's id. For
    // example, if agreement_lay is found but agreement_text is not, the break leaves id as
    // R.id.agreement_text and the views found so far are dropped.
    missingId: {
      id = R.id.agreement_lay;
      ConstraintLayout agreementLay = rootView.findViewById(id);
      if (agreementLay == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar binding is built right after its view is found, so any exception from it is
      // thrown before the later ids are checked.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.divider_agreement;
      View dividerAgreement = rootView.findViewById(id);
      if (dividerAgreement == null) {
        break missingId;
      }

      id = R.id.divider_personal_data;
      View dividerPersonalData = rootView.findViewById(id);
      if (dividerPersonalData == null) {
        break missingId;
      }

      id = R.id.divider_policy_privacy;
      View dividerPolicyPrivacy = rootView.findViewById(id);
      if (dividerPolicyPrivacy == null) {
        break missingId;
      }

      id = R.id.img_agreement_arrow;
      ImageView imgAgreementArrow = rootView.findViewById(id);
      if (imgAgreementArrow == null) {
        break missingId;
      }

      id = R.id.img_personal_data_arrow;
      ImageView imgPersonalDataArrow = rootView.findViewById(id);
      if (imgPersonalDataArrow == null) {
        break missingId;
      }

      id = R.id.img_policy_privacy_arrow;
      ImageView imgPolicyPrivacyArrow = rootView.findViewById(id);
      if (imgPolicyPrivacyArrow == null) {
        break missingId;
      }

      id = R.id.personal_data_lay;
      ConstraintLayout personalDataLay = rootView.findViewById(id);
      if (personalDataLay == null) {
        break missingId;
      }

      id = R.id.personal_data_text;
      TextView personalDataText = rootView.findViewById(id);
      if (personalDataText == null) {
        break missingId;
      }

      id = R.id.policy_privacy_lay;
      ConstraintLayout policyPrivacyLay = rootView.findViewById(id);
      if (policyPrivacyLay == null) {
        break missingId;
      }

      id = R.id.policy_privacy_text;
      TextView policyPrivacyText = rootView.findViewById(id);
      if (policyPrivacyText == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentDocumentsBinding((ConstraintLayout) rootView, agreementLay, agreementText,
          binding_appbar, dividerAgreement, dividerPersonalData, dividerPolicyPrivacy,
          imgAgreementArrow, imgPersonalDataArrow, imgPolicyPrivacyArrow, personalDataLay,
          personalDataText, policyPrivacyLay, policyPrivacyText, shadow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
