/*
 * Gives typed access to the background image, placeholder image and title text of the
 * item_education card layout. Inflation hands the card root to bind, which resolves the three
 * children by id in order and builds the binding. If it cannot find one of them, it throws naming
 * the first missing id.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

/**
 * A view binding for the item_education.xml layout file.
 */
public final class ItemEducationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgPlaceholder;

  /**
   * Same instance as rootView; bind takes both from the root card.
   */
  @NonNull
  public final CardView rootLay;

  @NonNull
  public final TextView textTitle;

  private ItemEducationBinding(@NonNull CardView rootView, @NonNull ImageView imgBackground,
      @NonNull ImageView imgPlaceholder, @NonNull CardView rootLay, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgPlaceholder = imgPlaceholder;
    this.rootLay = rootLay;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the card itself; a given parent still supplies its
    // layout parameters before addView attaches it.
    View root = inflater.inflate(R.layout.item_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = rootView.findViewById(id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      // The card is the root, so it is cast, not looked up, and never appears in the missing-view
      // message. A root of another type throws ClassCastException here.
      CardView rootLay = (CardView) rootView;

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemEducationBinding((CardView) rootView, imgBackground, imgPlaceholder, rootLay,
          textTitle);
    }
    // Example: with both images present but text_title absent, id holds R.id.text_title and the
    // message ends in "id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
