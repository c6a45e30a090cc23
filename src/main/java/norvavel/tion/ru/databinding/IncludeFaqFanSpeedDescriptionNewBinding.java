/*
 * Binds a layout that is inflated into a parent the caller supplies, and exposes only its flexbox
 * view. There is no detached inflate: the layout always goes straight into parent, and parent
 * itself becomes the binding's root.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class IncludeFaqFanSpeedDescriptionNewBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent the layout was inflated into, not
     * a view defined by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FlexboxLayout flexHeaterInfo;

    private IncludeFaqFanSpeedDescriptionNewBinding(@NonNull View rootView,
            @NonNull FlexboxLayout flexHeaterInfo) {
        this.rootView = rootView;
        this.flexHeaterInfo = flexHeaterInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFaqFanSpeedDescriptionNewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with a parent and no attach flag attaches the inflated content to parent, so
        // the root passed to bind is parent itself.
        inflater.inflate(R.layout.include_faq_fan_speed_description_new, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeFaqFanSpeedDescriptionNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.flex_heater_info;
            // Searched from parent downward, since the inflated children now live inside it.
            FlexboxLayout flexHeaterInfo = rootView.findViewById(id);
            if (flexHeaterInfo == null) {
                break missingId;
            }

            return new IncludeFaqFanSpeedDescriptionNewBinding(rootView, flexHeaterInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
