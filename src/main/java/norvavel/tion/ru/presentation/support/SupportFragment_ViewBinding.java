/*
 * Connects SupportFragment's annotated fields and click methods to the views of an inflated
 * layout, and undoes both on unbind. The constructor looks up each id in source and throws an
 * exception naming the field or method when a required view is missing or of the wrong type. It
 * then assigns the typed view to the fragment and gives each clickable row a
 * DebouncingOnClickListener that calls the fragment's handler, keeping that view in a private
 * field. unbind clears the fragment fields and all the listeners, and can run only once per
 * binding.
 */
package norvavel.tion.ru.presentation.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SupportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private SupportFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the fragment's own field
   * is cleared. The documents, language, rate, about-app and notification rows have no fragment
   * field, so this is their only reference.
   */
  private View phoneLayView;

  private View feedbackLayView;

  private View betaTestLayView;

  private View faqLayView;

  private View languageLayView;

  private View rateLayView;

  private View documentsLayView;

  private View notificationsSettingLayView;

  private View aboutAppLayView;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    // Shared temporary for views that get both a field and a click method: the view is found once,
    // cast into the field, then given its listener.
    View view;
    target.agreementImg = Utils.findRequiredViewAsType(source, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
    target.dividerFeedback = Utils.findRequiredView(source, R.id.divider_feedback, "field 'dividerFeedback'");
    target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
    target.feedbackImg = Utils.findRequiredViewAsType(source, R.id.feedback_img, "field 'feedbackImg'", ImageView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.feedback_lay, "field 'feedbackLay' and method 'feedbackClick'");
    target.feedbackLay = Utils.castView(view, R.id.feedback_lay, "field 'feedbackLay'", ConstraintLayout.class);
    feedbackLayView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until a re-enable posted
    // to the main thread has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", TextView.class);
    target.imgToolbarLogo = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'imgToolbarLogo'", ImageView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone_lay, "field 'phoneLay' and method 'phoneClick'");
    target.phoneLay = Utils.castView(view, R.id.phone_lay, "field 'phoneLay'", ConstraintLayout.class);
    phoneLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.textTitleToolbar = Utils.findRequiredViewAsType(source, R.id.text_title_toolbar, "field 'textTitleToolbar'", TextView.class);
    target.callChargeText = Utils.findRequiredViewAsType(source, R.id.text_call_charge, "field 'callChargeText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.disconnectionModeSwitch = Utils.findRequiredViewAsType(source, R.id.switch_disconnection_mode, "field 'disconnectionModeSwitch'", SwitchCompat.class);
    target.languageText = Utils.findRequiredViewAsType(source, R.id.language_text_value, "field 'languageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beta_test_lay, "field 'betaTestLay' and method 'betaTestClick'");
    // betaTestLay and faqLay are declared as plain View in the fragment, so no castView step is
    // needed.
    target.betaTestLay = view;
    betaTestLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.betaTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_lay, "field 'faqLay' and method 'faqClick'");
    target.faqLay = view;
    faqLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faqClick();
      }
    });
    // Views with only a click method are found and kept here but not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.documents_lay, "method 'documentsClick'");
    documentsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.documentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_lay, "method 'languageClick'");
    languageLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_lay, "method 'rateClick'");
    rateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app_lay, "method 'aboutAppClick'");
    aboutAppLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_setting_lay, "method 'notificationSettingsClicked'");
    notificationsSettingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationSettingsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportFragment target = this.target;
    // A second unbind throws IllegalStateException; SupportFragment.onDestroyView calls it once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the fragment.
    this.target = null;

    // With these fields nulled, fragment code that touches a view after onDestroyView gets a
    // NullPointerException instead of a stale view.
    target.agreementImg = null;
    target.dividerFeedback = null;
    target.dividerPhone = null;
    target.feedbackImg = null;
    target.feedbackLay = null;
    target.feedbackText = null;
    target.imgToolbarLogo = null;
    target.phoneImg = null;
    target.phoneLay = null;
    target.phoneText = null;
    target.textTitleToolbar = null;
    target.callChargeText = null;
    target.toolbar = null;
    target.disconnectionModeSwitch = null;
    target.languageText = null;
    target.betaTestLay = null;
    target.faqLay = null;

    // Listeners are removed explicitly because each anonymous listener captures target and would
    // keep the fragment reachable from the views.
    feedbackLayView.setOnClickListener(null);
    feedbackLayView = null;
    phoneLayView.setOnClickListener(null);
    phoneLayView = null;
    betaTestLayView.setOnClickListener(null);
    betaTestLayView = null;
    faqLayView.setOnClickListener(null);
    faqLayView = null;
    documentsLayView.setOnClickListener(null);
    documentsLayView = null;
    languageLayView.setOnClickListener(null);
    languageLayView = null;
    rateLayView.setOnClickListener(null);
    rateLayView = null;
    aboutAppLayView.setOnClickListener(null);
    aboutAppLayView = null;
    notificationsSettingLayView.setOnClickListener(null);
    notificationsSettingLayView = null;
  }
}
