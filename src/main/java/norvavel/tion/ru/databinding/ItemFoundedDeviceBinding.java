/*
 * Wraps the item_founded_device layout. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands it to bind, which finds each required child by ID and
 * stores it in a public final field. The root must be a CardView, and the card field and the root
 * are the same object. bind stops with a NullPointerException naming the first ID it cannot find,
 * so a returned binding holds every view.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class ItemFoundedDeviceBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageButton btnAddDevice;

    @NonNull
    public final Button btnMore;

    /**
     * Same object as rootView, because bind takes it by casting the root rather than by looking up
     * an ID.
     */
    @NonNull
    public final CardView foundedDeviceCard;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ConstraintLayout itemFoundedDeviceLay;

    @NonNull
    public final ImageView logoDeviceImg;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView titleDevice;

    private ItemFoundedDeviceBinding(@NonNull CardView rootView, @NonNull ImageButton btnAddDevice,
            @NonNull Button btnMore, @NonNull CardView foundedDeviceCard,
            @NonNull ImageView imgArrow, @NonNull ConstraintLayout itemFoundedDeviceLay,
            @NonNull ImageView logoDeviceImg, @NonNull TextView textInfo,
            @NonNull TextView titleDevice) {
        this.rootView = rootView;
        this.btnAddDevice = btnAddDevice;
        this.btnMore = btnMore;
        this.foundedDeviceCard = foundedDeviceCard;
        this.imgArrow = imgArrow;
        this.itemFoundedDeviceLay = itemFoundedDeviceLay;
        this.logoDeviceImg = logoDeviceImg;
        this.textInfo = textInfo;
        this.titleDevice = titleDevice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFoundedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, and no container supplies layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFoundedDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root instead of the parent. Here
        // parent only supplies layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_founded_device, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFoundedDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the first missing ID. For
        // example, a layout without btn_more leaves the block with id equal to R.id.btn_more, and
        // img_arrow and the later IDs are never searched.
        missingId: {
            id = R.id.btn_add_device;
            ImageButton btnAddDevice = (ImageButton) rootView.findViewById(id);
            if (btnAddDevice == null) {
                break missingId;
            }

            id = R.id.btn_more;
            Button btnMore = (Button) rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }

            // No ID is looked up here, so this step cannot take the missing-ID path. A root that
            // is not a CardView throws ClassCastException instead.
            CardView foundedDeviceCard = (CardView) rootView;

            id = R.id.img_arrow;
            ImageView imgArrow = (ImageView) rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.item_founded_device_lay;
            ConstraintLayout itemFoundedDeviceLay = (ConstraintLayout) rootView.findViewById(id);
            if (itemFoundedDeviceLay == null) {
                break missingId;
            }

            id = R.id.logo_device_img;
            ImageView logoDeviceImg = (ImageView) rootView.findViewById(id);
            if (logoDeviceImg == null) {
                break missingId;
            }

            id = R.id.text_info;
            TextView textInfo = (TextView) rootView.findViewById(id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.title_device;
            TextView titleDevice = (TextView) rootView.findViewById(id);
            if (titleDevice == null) {
                break missingId;
            }

            return new ItemFoundedDeviceBinding((CardView) rootView, btnAddDevice, btnMore,
                    foundedDeviceCard, imgArrow, itemFoundedDeviceLay, logoDeviceImg, textInfo,
                    titleDevice);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
