/*
 * One page of the client-info pager. It inflates a single layout that holds a name field, age and
 * gender radio groups, and a city autocomplete field, and the presenter makes visible only the
 * part that matches the page's ClientInfoPosition. The position comes in through the argument
 * bundle from newInstance and is read in onViewCreated after view binding. Listeners are then
 * wired, and the position is handed to the presenter, which drives the title, visibility, radio
 * defaults and keyboard through the view interface. Radio checks, city text and suggestion clicks
 * flow to the presenter. The adapter calls itemSelected whenever the page gains or loses
 * selection.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Group;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.additionalClientInfo.IAdditionalClientInfoView;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Toothpick;

public class AdditionalClientInfoItemFragment extends BaseFragment implements IAdditionalClientInfoItemView {


    /**
     * The clicked row is looked up in the full suggestion list, so the presenter reads the
     * matching index from its cityNames.
     */
    private final AdapterView.OnItemClickListener cityItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            presenter.selectCity(shownLocationNames.indexOf((String) parent.getItemAtPosition(position)));
            // Closes the keyboard once a suggestion has been taken.
            Utils.hideKeyboard(cityEdit);
        }
    };
    /**
     * Kept here because the adapter can set the listener before the view and presenter wiring
     * exist. initListeners passes it on later.
     */
    private IAdditionalClientInfoView.IClientInfoChangeListener changeListener;
    /**
     * Filled by Toothpick in inject(). providePresenter asks it for the presenter instance.
     */
    @Inject
    Provider<AdditionalClientInfoItemPresenter> presenterProvider;
    /**
     * Assigned by the Moxy presenter binder using providePresenter.
     */
    @InjectPresenter
    AdditionalClientInfoItemPresenter presenter;

    @BindView(R.id.text_title)
    TextView titleText;
    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.edit_city)
    AppCompatAutoCompleteTextView cityEdit;
    @BindView(R.id.radio_group_gender)
    RadioGroup genderRadioGroup;
    @BindView(R.id.radio_group_age_stage)
    RadioGroup ageStageRadioGroup;
    @BindView(R.id.group_city)
    Group cityGroup;

    /**
     * Read from the arguments in onViewCreated. It stays null if the bundle has no position.
     */
    private ClientInfoPosition position;
    /**
     * The list last handed to updateListLocations. The click listener uses it to turn a clicked
     * label back into an index.
     */
    private List<String> shownLocationNames;

    public static AdditionalClientInfoItemFragment newInstance(@NonNull ClientInfoPosition position) {
        Bundle bundle = new Bundle();
        // readArguments reads the position back under the same key.
        bundle.putSerializable("CLIENT_INFO_ITEM_POSITION_TAG", position);
        AdditionalClientInfoItemFragment fragment = new AdditionalClientInfoItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @ProvidePresenter
    AdditionalClientInfoItemPresenter providePresenter() {
        return presenterProvider.get();
    }

    private void readArguments() {
        // When the key is absent, the current position is left unchanged.
        if(getArguments() != null && getArguments().getSerializable("CLIENT_INFO_ITEM_POSITION_TAG") != null) {
            this.position = (ClientInfoPosition) getArguments().getSerializable("CLIENT_INFO_ITEM_POSITION_TAG");
        }
    }

    @Override
    protected void closeScope() {
        // Closes the innermost of the scopes opened in inject().
        Toothpick.closeScope("ADDITIONAL_CLIENT_INFO_ITEM_SCOPE");
    }

    @Override
    public void itemSelected(boolean selected) {
        // On losing selection, the first and fourth pages store their current text in the
        // presenter before it reacts. For example, when page FIRST is deselected, setName(text)
        // runs first and then onItemSelectedChanged(false) reports that name to the listener.
        if (!selected) {
            if (position == ClientInfoPosition.FIRST) {
                presenter.setName(nameEdit.getText().toString());
            } else if (position == ClientInfoPosition.FOURTH) {
                presenter.setCity(cityEdit.getText().toString());
            }
        }
        presenter.onItemSelectedChanged(selected);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_additional_client_info_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, because the listener setup and the presenter's view commands that
        // follow use the bound views.
        ButterKnife.bind(this, view);
        readArguments();
        initListeners();
        // Called after initListeners. The default radio checks that the presenter triggers
        // therefore reach the check listeners.
        presenter.setPosition(position);
    }

    private void initListeners() {
        genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChecked(group, checkedId));
        ageStageRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onAgeStageChecked(group, checkedId));
        // This may still pass null. If the adapter sets the listener later,
        // setClientChangeListener forwards it.
        presenter.setChangeListener(changeListener);
        cityEdit.setOnItemClickListener(cityItemClickListener);
        // The presenter subscribes to this field's text changes, but only when the app language is
        // RU.
        presenter.observeCityInput(cityEdit);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Opens the scope chain from the app scope down to the item scope and injects this
        // fragment from the innermost scope.
        Toothpick.inject(this,
                Toothpick.<AdditionalClientInfoItemFragment>openScopes(
                        "APP_SCOPE",
                        "BOTTOM_NAV_MAIN_SCOPE",
                        "ADDITIONAL_CLIENT_INFO_SCOPE",
                        "ADDITIONAL_CLIENT_INFO_ITEM_SCOPE"
                ));
    }

    private void onGenderChecked(RadioGroup group, int checkedId) {
        presenter.onGenderChecked(checkedId);
    }

    private void onAgeStageChecked(RadioGroup group, int checkedId) {
        presenter.onAgeStageChecked(checkedId);
    }

    @Override
    public void setClientChangeListener(@NonNull IAdditionalClientInfoView.IClientInfoChangeListener listener) {
        this.changeListener = listener;
        // A page restored with its view already created hands the listener on at once.
        if (presenter != null) presenter.setChangeListener(listener);
    }

    @Override
    public void setTitleText(int resId) {
        titleText.setText(resId);
    }

    @Override
    public void setGenderDefault(int id) {
        ((RadioButton) genderRadioGroup.getChildAt(id)).setChecked(true);
    }

    @Override
    public void setAgeStageDefault(int id) {
        ((RadioButton) ageStageRadioGroup.getChildAt(id)).setChecked(true);
    }

    @Override
    public void setVisibilityEditName(boolean show) {
        nameEdit.setVisibility(show? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityGenderGroup(boolean show) {
        genderRadioGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityAgeStageGroup(boolean show) {
        ageStageRadioGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityCityGroup(boolean show) {
        cityGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfKeyboardForName(boolean show) {
        if(show) {
            Utils.showKeyboard(nameEdit);
        } else {
            Utils.hideKeyboard(nameEdit);
        }
    }

    @Override
    public void setVisibilityOfKeyboardForCity(boolean show) {
        if(show) {
            Utils.showKeyboard(cityEdit);
        } else {
            Utils.hideKeyboard(cityEdit);
        }
    }

    @Override
    public void updateListLocations(@NonNull List<String> locationNames) {
        // Stored so that a click on a drop-down row can be mapped back to a position in this list.
        shownLocationNames = locationNames;
        // Throws if the fragment is not attached to an activity.
        LocationAdapter adapter = new LocationAdapter(Objects.requireNonNull(getActivity()),
                R.layout.support_simple_spinner_dropdown_item, locationNames);
        cityEdit.setAdapter(adapter);
        // An empty list closes the drop-down, and any other list opens it over the field.
        if(locationNames.isEmpty()) {
            cityEdit.dismissDropDown();
        } else {
            cityEdit.showDropDown();
        }
    }

    /**
     * Progress and error reports have no visible effect on this page.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String message, int... args) {

    }

    @Override
    public void showError(int message, int... args) {

    }

    /**
     * A plain ArrayAdapter of strings used for the city suggestions.
     */
    public class LocationAdapter extends ArrayAdapter<String> {

        LocationAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
            super(context, resource, objects);
        }
    }

    /**
     * Values are one-based from 1 to 4, while pager indexes run from 0 to 3. For example, page 0
     * maps to FIRST, whose getPosition() is 1.
     */
    public enum ClientInfoPosition {
        FIRST(1),
        SECOND(2),
        THIRD(3),
        FOURTH(4);

        private int position;

        ClientInfoPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
