/*
 * Binds the bottom_sheet_choose_photo layout: a title text, a divider, and three groups that each
 * pair a container, an image and a title text. Inflation and direct binding both end in bind. bind
 * takes the root itself as the sheet view and then looks up eleven children by ID in a fixed
 * order, building the object only when all are present. Each field is final and is assigned once
 * in the private constructor.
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

public final class BottomSheetChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both, so getRoot() and
   * this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Typed as plain View, so any view type placed under this ID is accepted.
   */
  @NonNull
  public final View dividerPhotoTake;

  @NonNull
  public final ImageView photoDeleteImg;

  @NonNull
  public final ConstraintLayout photoDeleteLay;

  @NonNull
  public final TextView photoDeleteTextTitle;

  @NonNull
  public final ImageView photoLoadImg;

  @NonNull
  public final ConstraintLayout photoLoadLay;

  @NonNull
  public final TextView photoLoadTextTitle;

  @NonNull
  public final ImageView photoTakeImg;

  @NonNull
  public final ConstraintLayout photoTakeLay;

  @NonNull
  public final TextView photoTakeTextTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The root arrives twice, once as rootView and once as bottomSheet, and both point at the same
   * view.
   */
  private BottomSheetChoosePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull View dividerPhotoTake,
      @NonNull ImageView photoDeleteImg, @NonNull ConstraintLayout photoDeleteLay,
      @NonNull TextView photoDeleteTextTitle, @NonNull ImageView photoLoadImg,
      @NonNull ConstraintLayout photoLoadLay, @NonNull TextView photoLoadTextTitle,
      @NonNull ImageView photoTakeImg, @NonNull ConstraintLayout photoTakeLay,
      @NonNull TextView photoTakeTextTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dividerPhotoTake = dividerPhotoTake;
    this.photoDeleteImg = photoDeleteImg;
    this.photoDeleteLay = photoDeleteLay;
    this.photoDeleteTextTitle = photoDeleteTextTitle;
    this.photoLoadImg = photoLoadImg;
    this.photoLoadLay = photoLoadLay;
    this.photoLoadTextTitle = photoLoadTextTitle;
    this.photoTakeImg = photoTakeImg;
    this.photoTakeLay = photoTakeLay;
    this.photoTakeTextTitle = photoTakeTextTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root rather than the parent, which the
    // casts in bind depend on. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_photo, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChoosePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The root is used as-is, with no lookup, so it has no missing-ID check. If the root is not
      // a ConstraintLayout, the cast throws ClassCastException before any child is searched.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.divider_photo_take;
      // No cast is applied here, so this lookup can fail only by returning null and never by a
      // wrong view type.
      View dividerPhotoTake = rootView.findViewById(id);
      if (dividerPhotoTake == null) {
        break missingId;
      }

      // Checks run top to bottom and the first failure ends the block. For example, if
      // photo_delete_img and text_title are both absent, only photo_delete_img is named.
      id = R.id.photo_delete_img;
      ImageView photoDeleteImg = (ImageView) rootView.findViewById(id);
      if (photoDeleteImg == null) {
        break missingId;
      }

      id = R.id.photo_delete_lay;
      ConstraintLayout photoDeleteLay = (ConstraintLayout) rootView.findViewById(id);
      if (photoDeleteLay == null) {
        break missingId;
      }

      id = R.id.photo_delete_text_title;
      TextView photoDeleteTextTitle = (TextView) rootView.findViewById(id);
      if (photoDeleteTextTitle == null) {
        break missingId;
      }

      id = R.id.photo_load_img;
      ImageView photoLoadImg = (ImageView) rootView.findViewById(id);
      if (photoLoadImg == null) {
        break missingId;
      }

      id = R.id.photo_load_lay;
      ConstraintLayout photoLoadLay = (ConstraintLayout) rootView.findViewById(id);
      if (photoLoadLay == null) {
        break missingId;
      }

      id = R.id.photo_load_text_title;
      TextView photoLoadTextTitle = (TextView) rootView.findViewById(id);
      if (photoLoadTextTitle == null) {
        break missingId;
      }

      id = R.id.photo_take_img;
      ImageView photoTakeImg = (ImageView) rootView.findViewById(id);
      if (photoTakeImg == null) {
        break missingId;
      }

      id = R.id.photo_take_lay;
      ConstraintLayout photoTakeLay = (ConstraintLayout) rootView.findViewById(id);
      if (photoTakeLay == null) {
        break missingId;
      }

      id = R.id.photo_take_text_title;
      TextView photoTakeTextTitle = (TextView) rootView.findViewById(id);
      if (photoTakeTextTitle == null) {
        break missingId;
      }

      // text_title is also looked up by DialogFragmentAskPhoneBinding. Each search covers only the
      // given root and its descendants, so the two layouts do not interfere.
      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // This point is reached only after all eleven lookups return non-null views.
      return new BottomSheetChoosePhotoBinding((ConstraintLayout) rootView, bottomSheet,
          dividerPhotoTake, photoDeleteImg, photoDeleteLay, photoDeleteTextTitle, photoLoadImg,
          photoLoadLay, photoLoadTextTitle, photoTakeImg, photoTakeLay, photoTakeTextTitle,
          textTitle);
    }
    // getResourceName turns the failing ID into a "package:type/entry" string, such as
    // "norvavel.tion.ru:id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
