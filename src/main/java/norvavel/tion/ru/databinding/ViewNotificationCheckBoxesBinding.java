/*
 * Wraps view_notification_check_boxes: a LinearLayout root with two AppCompatCheckBox children and
 * two TextViews. bind finds the four children by ID in a fixed order and returns a binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing ID.
 * notificationsView is the root itself, so the field and getRoot give the same LinearLayout.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class ViewNotificationCheckBoxesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox filterReplaceCheckBox;

    @NonNull
    public final AppCompatCheckBox newsAndOffersCheckBox;

    /**
     * Same object as rootView, because bind assigns it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout notificationsView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    private ViewNotificationCheckBoxesBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox filterReplaceCheckBox,
            @NonNull AppCompatCheckBox newsAndOffersCheckBox,
            @NonNull LinearLayout notificationsView, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.filterReplaceCheckBox = filterReplaceCheckBox;
        this.newsAndOffersCheckBox = newsAndOffersCheckBox;
        this.notificationsView = notificationsView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotificationCheckBoxesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationCheckBoxesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the LinearLayout root. parent only supplies layout parameters
        // unless attachToParent is true, in which case it must be non-null.
        View root = inflater.inflate(R.layout.view_notification_check_boxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationCheckBoxesBinding bind(@NonNull View rootView) {
        int id;
        // id records each ID before its search. For example, a missing textView2 gives a message
        // naming textView2 after the other three were found.
        missingId: {
            id = R.id.filter_replace_check_box;
            AppCompatCheckBox filterReplaceCheckBox = (AppCompatCheckBox) rootView.findViewById(id);
            if (filterReplaceCheckBox == null) {
                break missingId;
            }

            id = R.id.news_and_offers_check_box;
            AppCompatCheckBox newsAndOffersCheckBox = (AppCompatCheckBox) rootView.findViewById(id);
            if (newsAndOffersCheckBox == null) {
                break missingId;
            }

            // Casting the root takes no ID, so this step cannot take the missing-ID path. A root
            // of another type throws ClassCastException here, before textView is searched.
            LinearLayout notificationsView = (LinearLayout) rootView;

            id = R.id.textView;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            return new ViewNotificationCheckBoxesBinding((LinearLayout) rootView,
                    filterReplaceCheckBox, newsAndOffersCheckBox, notificationsView, textView,
                    textView2);
        }
        // getResourceName resolves the failed numeric ID to package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
