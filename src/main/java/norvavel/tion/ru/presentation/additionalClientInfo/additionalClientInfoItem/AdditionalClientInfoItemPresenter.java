/*
 * Moxy presenter behind one client-info page. setPosition, called once the fragment's view is
 * ready, chooses the page's visible input and title and checks the first radio button of each
 * group. On the first page it also opens the keyboard after 400 ms. Choices come in through the
 * check handlers, setName, setCity and selectCity, and they go out through the shared change
 * listener. On the city page with the RU language, text changes are filtered, throttled and
 * debounced before a location lookup. The lookup's results become "city, region" labels on the
 * main thread and are pushed to the view as suggestions.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.api.transformer.ProgressViewTransformerFactory;
import norvavel.tion.ru.domain.entity.Location;
import norvavel.tion.ru.domain.usecase.AdditionalInfoInteractor;
import norvavel.tion.ru.presentation.additionalClientInfo.IAdditionalClientInfoView;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.model.clientInfo.AgeStage;
import norvavel.tion.ru.presentation.model.clientInfo.Gender;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.rx.RxEditText;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.InjectViewState;

@InjectViewState
public class AdditionalClientInfoItemPresenter extends GeneralPresenter<IAdditionalClientInfoItemView> {

    /**
     * Bound to the main looper, so delayed posts such as the keyboard call run on the UI thread.
     */
    @Nullable
    private Handler handler;
    @NonNull
    private final AdditionalInfoInteractor interactor;
    private final Context context;

    @Nullable
    private String name;
    @Nullable
    private Gender gender;
    @Nullable
    private AgeStage ageStage;
    @Nullable
    private AdditionalClientInfoItemFragment.ClientInfoPosition position;
    @Nullable
    private IAdditionalClientInfoView.IClientInfoChangeListener changeListener;

    /**
     * locations holds the last lookup's results, and cityNames holds their labels in the same
     * order. selectCity reads a label by that shared index.
     */
    private List<Location> locations = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();

    /**
     * The latest raw text of the city field, set on each text event. mapLocationsToCities reads it
     * to decide whether to build labels.
     */
    @NonNull
    private String cityInput;
    /**
     * The city text that the fragment pushes on deselect. It is reported through the listener when
     * the fourth page loses selection.
     */
    @NonNull
    private String city;
    /**
     * The label last picked from the suggestions. Field text equal to it, ignoring case, does not
     * start a new lookup.
     */
    @NonNull
    private String selectedCity = "";

    @Inject
    AdditionalClientInfoItemPresenter(@NonNull AdditionalInfoInteractor interactor,
                                      @NonNull Context context) {
        this.interactor = interactor;
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    void setChangeListener(IAdditionalClientInfoView.IClientInfoChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    void setPosition(@NonNull AdditionalClientInfoItemFragment.ClientInfoPosition position) {
        this.position = position;
        // The view commands go through the view state, so a view that attaches later still
        // receives the title, visibility and defaults.
        applyPositionView();
        resetDefaults();
        if(position == AdditionalClientInfoItemFragment.ClientInfoPosition.FIRST) {
            // Only the first page opens its keyboard on its own. The other pages wait for
            // onItemSelectedChanged.
            handler.postDelayed(this::showNameKeyboard, 400);
        }
    }

    private void applyPositionView() {
        // FIRST and default share one branch. Only the chosen input is made visible here, and
        // nothing in this method hides the others.
        switch (position) {
            case FIRST:
            default:
                getViewState().setVisibilityEditName(true);
                getViewState().setTitleText(R.string.additional_client_info_name_title);
                break;
            case SECOND:
                getViewState().setVisibilityAgeStageGroup(true);
                getViewState().setTitleText(R.string.additional_client_info_age_title);
                break;
            case THIRD:
                getViewState().setVisibilityGenderGroup(true);
                getViewState().setTitleText(R.string.additional_client_info_gender_title);
                break;
            case FOURTH:
                getViewState().setVisibilityCityGroup(true);
                getViewState().setTitleText(R.string.additional_client_info_city_title);
        }
    }

    @Nullable
    private String getSelectedCity() {
        // Falls back to an empty string, so the comparison in onCityTextChanged has a value to
        // work with.
        if(selectedCity == null) {
            selectedCity = "";
        }
        return selectedCity;
    }

    private void onCityTextChanged(String query) {
        // Picking a suggestion sets the field's text to that label. For example, after choosing
        // "A, B" the next text event equals selectedCity, so no new lookup runs.
        if (!query.equalsIgnoreCase(getSelectedCity())) {
            requestLocations(query);
        }
    }

    /**
     * Runs for every text event before the length filter. It records the input and reports the raw
     * text to the listener. At 3 characters or fewer, it also clears the suggestions: "Mos" clears
     * the list, while "Mosc" passes isLongEnough. The emitted text is returned unchanged.
     */
    String updateCityInput(@NonNull AppCompatAutoCompleteTextView textView, String it) throws Exception {
        cityInput = textView.getText().toString();
        changeListener.cityChanged(textView.getText().toString());
        if (textView.getText().length() <= 3) {
            cityNames.clear();
            getViewState().updateListLocations(cityNames);
        }
        return it;
    }

    private boolean isLongEnough(String it) {
        // Only text longer than 3 characters reaches the lookup.
        return it.length() > 3;
    }

    /**
     * Runs on the main thread and overwrites both lists.
     */
    private SingleSource<? extends List<String>> mapLocationsToCities(List<? extends Location> it) throws Exception {
        // Both lists are replaced together, so indexes into cityNames keep matching locations.
        locations.clear();
        locations.addAll(it);
        cityNames.clear();
        // If the input dropped to 3 characters or fewer while the request was running, no labels
        // are built, and the view receives an empty list instead of results that no longer apply.
        if (cityInput.length() > 3) {
            for (Location location : locations) {
                // Each label is the city followed by a comma, a space and the region, in the same
                // order as locations.
                cityNames.add(location.getCity() + ", " + location.getRegion());
            }
        }
        return Single.just(cityNames);
    }

    private void showNameKeyboard() {
        getViewState().setVisibilityOfKeyboardForName(true);
    }

    private void requestLocations(String query) {
        // The lookup runs on the IO scheduler. Label mapping and the result handler run on the
        // main thread, where the lists and the view are touched.
        final Disposable subscribe = interactor.locationGet(query).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::mapLocationsToCities)
                .compose(ProgressViewTransformerFactory.forSingle(getViewState()))
                .subscribeWith(new DisposableSingleObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> locationObjects) {
                // Sends the cityNames field, which is the list that mapLocationsToCities emitted.
                getViewState().updateListLocations(cityNames);
            }
            @Override
            public void onError(Throwable e) {}
        });
        // The subscription is disposed when the presenter is destroyed.
        unsubscribeOnDestroy(subscribe);
    }

    void observeCityInput(@NonNull AppCompatAutoCompleteTextView cityInputView) {
        // For any other language, no text stream is set up. The city then reaches the listener
        // only through setCity and deselection.
        if (LocaleUtils.getCurrentLangOfApp(context) == LocaleUtils.Language.RU) {
            // throttleLast emits the latest text once per 200 ms window, and debounce then waits
            // for 200 ms without a new value. A lookup therefore runs only after typing pauses.
            // These timed operators emit off the main thread, which is why observeOn follows them.
            unsubscribeOnDestroy(RxEditText.textChanges(cityInputView)
                    .map(text -> updateCityInput(cityInputView, text))
                    .filter(this::isLongEnough)
                    .throttleLast(200, TimeUnit.MILLISECONDS)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String query) {
                            onCityTextChanged(query);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    void onItemSelectedChanged(boolean selected) {
        // When SECOND and THIRD are shown or left, the city keyboard is hidden. FIRST and FOURTH
        // open their keyboard on selection and report their value on deselection.
        switch (position) {
            case FIRST:
                if(selected) {
                    getViewState().setVisibilityOfKeyboardForName(true);
                } else {
                    // Reports the value that the fragment stored through setName just before this
                    // call.
                    changeListener.nameChanged(name);
                }
                break;
            case SECOND:
                getViewState().setVisibilityOfKeyboardForCity(false);
                break;
            case THIRD:
                getViewState().setVisibilityOfKeyboardForCity(false);
                break;
            case FOURTH:
                if (selected) {
                    getViewState().setVisibilityOfKeyboardForCity(true);
                } else {
                    // Reports the text stored through setCity, not the label picked from the
                    // suggestions.
                    changeListener.cityChanged(city);
                }
                break;
            default:
                break;
        }
    }

    void onGenderChecked(@IdRes int checkedId) {
        // Any other id leaves gender unchanged, and the existing value is still reported. For
        // example, -1 from a cleared group reports the previous gender again.
        switch (checkedId) {
            case R.id.radio_btn_male:
                gender = Gender.MALE;
                break;
            case R.id.radio_btn_female:
                gender = Gender.FEMALE;
                break;
            default:
                break;
        }
        changeListener.genderChanged(gender);
    }

    void onAgeStageChecked(@IdRes int checkedId) {
        // Follows the same rule as onGenderChecked: an unknown id reports the previous age stage.
        switch (checkedId) {
            case R.id.radio_btn_age_young:
                ageStage = AgeStage.YOUNG;
                break;
            case R.id.radio_btn_age_middle:
                ageStage = AgeStage.MIDDLE;
                break;
            case R.id.radio_btn_age_old:
                ageStage = AgeStage.OLD;
                break;
            default:
                break;
        }
        changeListener.stageAgeChanged(ageStage);
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    private void resetDefaults() {
        // Index 0 checks the first button in each group. Through the fragment's check listeners,
        // this also sets gender and ageStage and reports them.
        getViewState().setGenderDefault(0);
        getViewState().setAgeStageDefault(0);
    }

    void selectCity(int position) {
        // The index comes from the fragment's lookup of the clicked label in the shown list, which
        // is this same cityNames list.
        selectedCity = cityNames.get(position);
        changeListener.cityChanged(selectedCity);
    }

    void setCity(String city) {
        this.city = city;
    }
}
