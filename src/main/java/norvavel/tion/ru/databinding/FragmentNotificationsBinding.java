/*
 * Holds typed references to the views of the notifications layout, so callers can reach its
 * switches, row layouts, texts, dividers and app bar without repeated lookups. Both inflate
 * overloads inflate R.layout.fragment_notifications and pass the result to bind. bind resolves
 * each id under the given root and then either builds the object or throws an exception naming the
 * first id it could not find. Once built, all fields are final and point into the same view tree
 * that getRoot returns.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; bind
   * fills it by casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a View: bind finds the view with id appbar and hands it
   * to AppBarBinding.bind, so the app bar's own views are reached through this field.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final ConstraintLayout changeFiltersLay;

  @NonNull
  public final View dividerChangeFilters;

  @NonNull
  public final View dividerNewsAndPromotions;

  @NonNull
  public final View dividerNotificationsApprove;

  @NonNull
  public final ImageView filtersChangeImg;

  @NonNull
  public final TextView filtersChangeText;

  @NonNull
  public final ImageView newsAndPromotionsImg;

  @NonNull
  public final ConstraintLayout newsAndPromotionsLay;

  @NonNull
  public final TextView newsAndPromotionsText;

  @NonNull
  public final ConstraintLayout notificationsApproveLay;

  @NonNull
  public final TextView notificationsApproveText;

  @NonNull
  public final View shadow;

  /**
   * Typed as SwitchCompat because bind casts the found view; if the view with this id is of
   * another class, bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SwitchCompat switchChangeFilters;

  @NonNull
  public final SwitchCompat switchNewsAndPromotions;

  @NonNull
  public final SwitchCompat switchNotificationsApprove;

  @NonNull
  public final TextView textChangeFilterDescription;

  @NonNull
  public final TextView textNewsAndPromotionsDescription;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been found;
   * the constructor stores the references without further checks.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull ConstraintLayout changeFiltersLay,
      @NonNull View dividerChangeFilters, @NonNull View dividerNewsAndPromotions,
      @NonNull View dividerNotificationsApprove, @NonNull ImageView filtersChangeImg,
      @NonNull TextView filtersChangeText, @NonNull ImageView newsAndPromotionsImg,
      @NonNull ConstraintLayout newsAndPromotionsLay, @NonNull TextView newsAndPromotionsText,
      @NonNull ConstraintLayout notificationsApproveLay,
      @NonNull TextView notificationsApproveText, @NonNull View shadow,
      @NonNull SwitchCompat switchChangeFilters, @NonNull SwitchCompat switchNewsAndPromotions,
      @NonNull SwitchCompat switchNotificationsApprove,
      @NonNull TextView textChangeFilterDescription,
      @NonNull TextView textNewsAndPromotionsDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.changeFiltersLay = changeFiltersLay;
    this.dividerChangeFilters = dividerChangeFilters;
    this.dividerNewsAndPromotions = dividerNewsAndPromotions;
    this.dividerNotificationsApprove = dividerNotificationsApprove;
    this.filtersChangeImg = filtersChangeImg;
    this.filtersChangeText = filtersChangeText;
    this.newsAndPromotionsImg = newsAndPromotionsImg;
    this.newsAndPromotionsLay = newsAndPromotionsLay;
    this.newsAndPromotionsText = newsAndPromotionsText;
    this.notificationsApproveLay = notificationsApproveLay;
    this.notificationsApproveText = notificationsApproveText;
    this.shadow = shadow;
    this.switchChangeFilters = switchChangeFilters;
    this.switchNewsAndPromotions = switchNewsAndPromotions;
    this.switchNotificationsApprove = switchNotificationsApprove;
    this.textChangeFilterDescription = textChangeFilterDescription;
    this.textNewsAndPromotionsDescription = textNewsAndPromotionsDescription;
  }

  /**
   * Returns the same view bind received, cast once to ConstraintLayout; it is the top of the tree
   * that every other field lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to build layout
   * params from, and the view is not attached anywhere; the caller must add getRoot to a tree
   * itself.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater with attach set to false, so parent is used only to build the
   * root's layout params; the root is then added by hand when attachToParent is true, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when an id is missing the exception is thrown only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order inside the labeled block; the shared local id always holds
   * the id being checked, so a break leaves it set to the first view that was not found.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the error path below; the
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and its descendants; if an id appears more than once, the
      // first match found is taken.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar binding is built as soon as its view is found, before the remaining lookups,
      // so any failure inside AppBarBinding.bind surfaces ahead of a missing-id error for later
      // views.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.change_filters_lay;
      ConstraintLayout changeFiltersLay = (ConstraintLayout) rootView.findViewById(id);
      if (changeFiltersLay == null) {
        break missingId;
      }

      id = R.id.divider_change_filters;
      View dividerChangeFilters = rootView.findViewById(id);
      if (dividerChangeFilters == null) {
        break missingId;
      }

      id = R.id.divider_news_and_promotions;
      View dividerNewsAndPromotions = rootView.findViewById(id);
      if (dividerNewsAndPromotions == null) {
        break missingId;
      }

      id = R.id.divider_notifications_approve;
      View dividerNotificationsApprove = rootView.findViewById(id);
      if (dividerNotificationsApprove == null) {
        break missingId;
      }

      id = R.id.filters_change_img;
      ImageView filtersChangeImg = (ImageView) rootView.findViewById(id);
      if (filtersChangeImg == null) {
        break missingId;
      }

      id = R.id.filters_change_text;
      TextView filtersChangeText = (TextView) rootView.findViewById(id);
      if (filtersChangeText == null) {
        break missingId;
      }

      id = R.id.news_and_promotions_img;
      ImageView newsAndPromotionsImg = (ImageView) rootView.findViewById(id);
      if (newsAndPromotionsImg == null) {
        break missingId;
      }

      id = R.id.news_and_promotions_lay;
      ConstraintLayout newsAndPromotionsLay = (ConstraintLayout) rootView.findViewById(id);
      if (newsAndPromotionsLay == null) {
        break missingId;
      }

      id = R.id.news_and_promotions_text;
      TextView newsAndPromotionsText = (TextView) rootView.findViewById(id);
      if (newsAndPromotionsText == null) {
        break missingId;
      }

      id = R.id.notifications_approve_lay;
      ConstraintLayout notificationsApproveLay = (ConstraintLayout) rootView.findViewById(id);
      if (notificationsApproveLay == null) {
        break missingId;
      }

      id = R.id.notifications_approve_text;
      TextView notificationsApproveText = (TextView) rootView.findViewById(id);
      if (notificationsApproveText == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.switch_change_filters;
      SwitchCompat switchChangeFilters = (SwitchCompat) rootView.findViewById(id);
      if (switchChangeFilters == null) {
        break missingId;
      }

      id = R.id.switch_news_and_promotions;
      SwitchCompat switchNewsAndPromotions = (SwitchCompat) rootView.findViewById(id);
      if (switchNewsAndPromotions == null) {
        break missingId;
      }

      id = R.id.switch_notifications_approve;
      SwitchCompat switchNotificationsApprove = (SwitchCompat) rootView.findViewById(id);
      if (switchNotificationsApprove == null) {
        break missingId;
      }

      id = R.id.text_change_filter_description;
      TextView textChangeFilterDescription = (TextView) rootView.findViewById(id);
      if (textChangeFilterDescription == null) {
        break missingId;
      }

      id = R.id.text_news_and_promotions_description;
      TextView textNewsAndPromotionsDescription = (TextView) rootView.findViewById(id);
      if (textNewsAndPromotionsDescription == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires rootView itself to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, binding_appbar,
          changeFiltersLay, dividerChangeFilters, dividerNewsAndPromotions,
          dividerNotificationsApprove, filtersChangeImg, filtersChangeText, newsAndPromotionsImg,
          newsAndPromotionsLay, newsAndPromotionsText, notificationsApproveLay,
          notificationsApproveText, shadow, switchChangeFilters, switchNewsAndPromotions,
          switchNotificationsApprove, textChangeFilterDescription, textNewsAndPromotionsDescription);
    }
    // Turns the numeric id into its full resource name; for example, a missing shadow view yields
    // a name ending in id/shadow, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
