/*
 * Gives typed access to the views of the profile layout: the app bar, the name field, the avatar,
 * and the email, bonuses, stocks and logout rows with their titles, values, arrows and dividers.
 * Both inflate overloads inflate R.layout.fragment_profile and hand the root to bind. bind looks
 * up twenty-five ids in a fixed order and either builds the binding or throws an exception naming
 * the first missing id. The constructor is private, so bind is the only way to create an instance,
 * and every field is final after that.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View: bind passes the view with id appbar to
   * AppBarBinding.bind and stores the result here.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final ConstraintLayout bonusesLay;

  @NonNull
  public final TextView bonusesTextTitle;

  @NonNull
  public final TextView bonusesTextValue;

  @NonNull
  public final View dividerBonuses;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerStocks;

  /**
   * An EditText, so the name text can be read and changed through this field; bind casts to
   * EditText, and a view with this id of another class ends in ClassCastException.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final ConstraintLayout emailLay;

  @NonNull
  public final TextView emailTextTitle;

  @NonNull
  public final TextView emailTextValue;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBonusesArrow;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imgStocksArrow;

  @NonNull
  public final ConstraintLayout logoutLay;

  @NonNull
  public final TextView logoutTextTitle;

  @NonNull
  public final TextView newStocksText;

  @NonNull
  public final ConstraintLayout scrollContainer;

  /**
   * This must be a view below the root, not the root itself, because the root is cast to
   * ConstraintLayout and a ScrollView is not one.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final ConstraintLayout stocksLay;

  @NonNull
  public final TextView stocksTextTitle;

  /**
   * stub, view and whiteView are held as plain View, so bind requires only that they exist, with
   * no particular class.
   */
  @NonNull
  public final View stub;

  @NonNull
  public final View view;

  @NonNull
  public final View whiteView;

  /**
   * Stores the references only; all null and type checks have already happened in bind.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull ConstraintLayout bonusesLay, @NonNull TextView bonusesTextTitle,
      @NonNull TextView bonusesTextValue, @NonNull View dividerBonuses,
      @NonNull View dividerEmail, @NonNull View dividerStocks, @NonNull EditText editName,
      @NonNull ConstraintLayout emailLay, @NonNull TextView emailTextTitle,
      @NonNull TextView emailTextValue, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgBonusesArrow, @NonNull ImageView imgLogout,
      @NonNull ImageView imgStocksArrow, @NonNull ConstraintLayout logoutLay,
      @NonNull TextView logoutTextTitle, @NonNull TextView newStocksText,
      @NonNull ConstraintLayout scrollContainer, @NonNull ScrollView scrollRoot,
      @NonNull ConstraintLayout stocksLay, @NonNull TextView stocksTextTitle, @NonNull View stub,
      @NonNull View view, @NonNull View whiteView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bonusesLay = bonusesLay;
    this.bonusesTextTitle = bonusesTextTitle;
    this.bonusesTextValue = bonusesTextValue;
    this.dividerBonuses = dividerBonuses;
    this.dividerEmail = dividerEmail;
    this.dividerStocks = dividerStocks;
    this.editName = editName;
    this.emailLay = emailLay;
    this.emailTextTitle = emailTextTitle;
    this.emailTextValue = emailTextValue;
    this.imgAvatar = imgAvatar;
    this.imgBonusesArrow = imgBonusesArrow;
    this.imgLogout = imgLogout;
    this.imgStocksArrow = imgStocksArrow;
    this.logoutLay = logoutLay;
    this.logoutTextTitle = logoutTextTitle;
    this.newStocksText = newStocksText;
    this.scrollContainer = scrollContainer;
    this.scrollRoot = scrollRoot;
    this.stocksLay = stocksLay;
    this.stocksTextTitle = stocksTextTitle;
    this.stub = stub;
    this.view = view;
    this.whiteView = whiteView;
  }

  /**
   * Returns the ConstraintLayout that bind received, the top of the tree all other fields belong
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container; the
   * caller adds getRoot to a tree itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only for layout params, with attach false; the root is then
   * added manually, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break out of the labeled block leaves it holding
    // the id that failed, and the code after the block uses it in the message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids rather than by position in the layout; when
      // several ids are missing, the first in this order is the one reported.
      id = R.id.appbar;
      // findViewById searches rootView and all of its descendants and returns the first match if
      // an id is repeated.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is created immediately, so an error inside AppBarBinding.bind is raised
      // before any of the later ids are checked.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.bonuses_lay;
      ConstraintLayout bonusesLay = (ConstraintLayout) rootView.findViewById(id);
      if (bonusesLay == null) {
        break missingId;
      }

      id = R.id.bonuses_text_title;
      TextView bonusesTextTitle = (TextView) rootView.findViewById(id);
      if (bonusesTextTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_text_value;
      TextView bonusesTextValue = (TextView) rootView.findViewById(id);
      if (bonusesTextValue == null) {
        break missingId;
      }

      id = R.id.divider_bonuses;
      View dividerBonuses = rootView.findViewById(id);
      if (dividerBonuses == null) {
        break missingId;
      }

      id = R.id.divider_email;
      View dividerEmail = rootView.findViewById(id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.divider_stocks;
      View dividerStocks = rootView.findViewById(id);
      if (dividerStocks == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = (EditText) rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.email_lay;
      ConstraintLayout emailLay = (ConstraintLayout) rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.email_text_title;
      TextView emailTextTitle = (TextView) rootView.findViewById(id);
      if (emailTextTitle == null) {
        break missingId;
      }

      id = R.id.email_text_value;
      TextView emailTextValue = (TextView) rootView.findViewById(id);
      if (emailTextValue == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = (ImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_bonuses_arrow;
      ImageView imgBonusesArrow = (ImageView) rootView.findViewById(id);
      if (imgBonusesArrow == null) {
        break missingId;
      }

      id = R.id.img_logout;
      ImageView imgLogout = (ImageView) rootView.findViewById(id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.img_stocks_arrow;
      ImageView imgStocksArrow = (ImageView) rootView.findViewById(id);
      if (imgStocksArrow == null) {
        break missingId;
      }

      id = R.id.logout_lay;
      ConstraintLayout logoutLay = (ConstraintLayout) rootView.findViewById(id);
      if (logoutLay == null) {
        break missingId;
      }

      id = R.id.logout_text_title;
      TextView logoutTextTitle = (TextView) rootView.findViewById(id);
      if (logoutTextTitle == null) {
        break missingId;
      }

      id = R.id.new_stocks_text;
      TextView newStocksText = (TextView) rootView.findViewById(id);
      if (newStocksText == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ConstraintLayout scrollContainer = (ConstraintLayout) rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ScrollView scrollRoot = (ScrollView) rootView.findViewById(id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.stocks_lay;
      ConstraintLayout stocksLay = (ConstraintLayout) rootView.findViewById(id);
      if (stocksLay == null) {
        break missingId;
      }

      id = R.id.stocks_text_title;
      TextView stocksTextTitle = (TextView) rootView.findViewById(id);
      if (stocksTextTitle == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.white_view;
      View whiteView = rootView.findViewById(id);
      if (whiteView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast requires the passed root
      // itself to be a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, binding_appbar, bonusesLay,
          bonusesTextTitle, bonusesTextValue, dividerBonuses, dividerEmail, dividerStocks, editName,
          emailLay, emailTextTitle, emailTextValue, imgAvatar, imgBonusesArrow, imgLogout,
          imgStocksArrow, logoutLay, logoutTextTitle, newStocksText, scrollContainer, scrollRoot,
          stocksLay, stocksTextTitle, stub, view, whiteView);
    }
    // Converts the failing numeric id into its resource name; for example, a missing white_view
    // gives a name ending in id/white_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, with the resource name attached to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
