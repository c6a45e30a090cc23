/*
 * Shows one filter-change page, and the presenter pushes its title, description and icon resource
 * ids in through the IChangeFilterItemView methods. newInstance stores the page and device type as
 * arguments, onCreate reads them back, and createPresenter builds the presenter from the page. The
 * device type picks the layout. ButterKnife fills the three view fields once the view is created
 * and clears them when it is destroyed.
 */
package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.constants.filter.ChangeFilterPage;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class ChangeFilterItemFragment extends BaseFragment implements IChangeFilterItemView {

    @InjectPresenter
    ChangeFilterItemPresenter presenter;

    @BindView(R.id.text_title) TextView titleText;
    @BindView(R.id.text_description) TextView descriptionText;
    @BindView(R.id.img_icon) ImageView iconImg;

    private Unbinder unbinder;

    /**
     * Builds the presenter from filterPage, so the arguments must already be loaded or the
     * presenter will hold null.
     */
    @ProvidePresenter ChangeFilterItemPresenter createPresenter() {
        return new ChangeFilterItemPresenter(filterPage);
    }

    private DeviceType deviceType;
    private ChangeFilterPage filterPage;

    /**
     * A value is copied only when it is present, so a missing bundle or key leaves the field null
     * on a new instance.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            if (getArguments().getSerializable("BREEZER_TYPE_TAG") != null)
                deviceType = (DeviceType) getArguments().getSerializable("BREEZER_TYPE_TAG");

            if(getArguments().getSerializable("CHANGE_FILTERS_PAGE") != null)
                filterPage = (ChangeFilterPage) getArguments().getSerializable("CHANGE_FILTERS_PAGE");
        }
    }

    private @LayoutRes int getLayoutRes() {
        // Purifier types get their own layout and all other types get the general one; both
        // layouts must contain the three ids bound below.
        return DeviceType.isPurifier(deviceType) ? R.layout.fragment_change_purifier_filter : R.layout.fragment_change_filter;
    }

    public static ChangeFilterItemFragment newInstance(@NonNull ChangeFilterPage filterPage, @NonNull DeviceType deviceType) {
        Bundle args = new Bundle();
        args.putSerializable("BREEZER_TYPE_TAG", deviceType);
        args.putSerializable("CHANGE_FILTERS_PAGE", filterPage);
        ChangeFilterItemFragment filterFragment = new ChangeFilterItemFragment();
        filterFragment.setArguments(args);
        return filterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before the superclass onCreate, so the fields are already set for
        // anything that call does.
        loadArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three view fields, so the fill methods can only work while a view exists.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void fillTitle(@StringRes int title) {
        titleText.setText(title);
    }

    @Override
    public void fillDescription(@StringRes int description) {
        descriptionText.setText(description);
    }

    @Override
    public void fillIcon(@DrawableRes int icon) {
        iconImg.setImageResource(icon);
    }
}
