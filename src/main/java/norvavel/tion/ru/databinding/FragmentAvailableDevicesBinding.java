/*
 * Gathers the views of the fragment_available_devices layout into one object. It holds an appbar
 * include wrapped as AppBarBinding, a RecyclerView with a SwipeRefreshLayout, and a group, image
 * and text that share a name stem. inflate creates the tree and passes it to bind, which checks
 * each id in order and creates the binding only when all are present. The root is stored twice,
 * privately for getRoot and as the public rootLay field.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentAvailableDevicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarBinding appbar;
    /**
     * Setting this Group's visibility changes the visibility of each view it references; the
     * layout decides which views those are.
     */
    @NonNull
    public final Group groupNotDevices;
    @NonNull
    public final ImageView imgNotDevices;
    @NonNull
    public final RecyclerView recyclerViewAvalaibleList;
    /**
     * The same object that getRoot returns; it is not looked up by id, so bind never fails on it
     * with a missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootLay;
    @NonNull
    public final View shadow;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final TextView textNotDevices;
    private FragmentAvailableDevicesBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppBarBinding appbar, @NonNull Group groupNotDevices,
            @NonNull ImageView imgNotDevices, @NonNull RecyclerView recyclerViewAvalaibleList,
            @NonNull ConstraintLayout rootLay, @NonNull View shadow,
            @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textNotDevices) {
        // bind passes the same object for rootLayout and for rootLay.
        this.rootLayout = rootLayout;
        this.appbar = appbar;
        this.groupNotDevices = groupNotDevices;
        this.imgNotDevices = imgNotDevices;
        this.recyclerViewAvalaibleList = recyclerViewAvalaibleList;
        this.rootLay = rootLay;
        this.shadow = shadow;
        this.swipeContainer = swipeContainer;
        this.textNotDevices = textNotDevices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAvailableDevicesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAvailableDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root, not the parent; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_available_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAvailableDevicesBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.appbar;
            View appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }
            // Built right after appbar is found, so a later missing id discards it; exceptions
            // from AppBarBinding.bind are not caught here.
            AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

            id = R.id.group_not_devices;
            Group groupNotDevices = rootView.findViewById(id);
            if (groupNotDevices == null) {
                break missingId;
            }

            id = R.id.img_not_devices;
            ImageView imgNotDevices = rootView.findViewById(id);
            if (imgNotDevices == null) {
                break missingId;
            }

            id = R.id.recyclerView_avalaible_list;
            RecyclerView recyclerViewAvalaibleList = rootView.findViewById(id);
            if (recyclerViewAvalaibleList == null) {
                break missingId;
            }

            // Casts rootView directly instead of calling findViewById, so id is not updated and no
            // missing-view message can name this field; a root that is not a ConstraintLayout
            // throws ClassCastException here, before shadow is looked up.
            ConstraintLayout rootLay = (ConstraintLayout) rootView;

            id = R.id.shadow;
            View shadow = rootView.findViewById(id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.text_not_devices;
            TextView textNotDevices = rootView.findViewById(id);
            if (textNotDevices == null) {
                break missingId;
            }

            // This cast repeats the earlier cast of rootView, so it cannot fail once that one has
            // passed, and both root arguments are the same object.
            return new FragmentAvailableDevicesBinding((ConstraintLayout) rootView, binding_appbar,
                    groupNotDevices, imgNotDevices, recyclerViewAvalaibleList, rootLay, shadow,
                    swipeContainer, textNotDevices);
        }
        // The message names only the first missing id, for example "norvavel.tion.ru:id/shadow".
        String missingId = rootView.getResources().getResourceName(id);
        // If recyclerView_avalaible_list is absent, id still holds that value and the message ends
        // in "id/recyclerView_avalaible_list", spelled exactly as the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
