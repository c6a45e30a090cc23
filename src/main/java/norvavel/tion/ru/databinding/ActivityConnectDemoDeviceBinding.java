/*
 * Binds the activity_connect_demo_device layout, whose root is a ScrollView holding an add button,
 * an icon, two progress bars, a LinearLayout and two text views, with no app bar. inflate creates
 * the tree without attaching it and optionally adds it to a parent; bind finds each child by id,
 * stopping at the first missing one, and returns the holder only when all are present.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class ActivityConnectDemoDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCircle;

  /**
   * A LinearLayout found by id inside the ScrollView root, not the root itself.
   */
  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ActivityConnectDemoDeviceBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull AppCompatImageView imgIcon, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarCircle, @NonNull LinearLayout rootLay,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgIcon = imgIcon;
    this.progressBar = progressBar;
    this.progressBarCircle = progressBarCircle;
    this.rootLay = rootLay;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDemoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDemoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters; the return value is the inflated root
    // because attach is false.
    View root = inflater.inflate(R.layout.activity_connect_demo_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDemoDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // progress_bar and progress_bar_circle are distinct ids, each checked on its own, so both
      // progress bars must exist.
      id = R.id.progress_bar_circle;
      ProgressBar progressBarCircle = rootView.findViewById(id);
      if (progressBarCircle == null) {
        break missingId;
      }

      // rootLay is resolved by id, so a layout without root_lay fails here even though the
      // ScrollView itself is present.
      id = R.id.root_lay;
      LinearLayout rootLay = rootView.findViewById(id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to ScrollView means a tree with a different root type throws ClassCastException
      // after all lookups succeed.
      return new ActivityConnectDemoDeviceBinding((ScrollView) rootView, btnAdd, imgIcon,
          progressBar, progressBarCircle, rootLay, textSubtitle, textTitle);
    }
    // Example: a missing text_subtitle leaves id at R.id.text_subtitle, and getResourceName turns
    // it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
