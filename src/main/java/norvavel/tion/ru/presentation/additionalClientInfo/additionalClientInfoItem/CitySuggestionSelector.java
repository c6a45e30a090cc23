/*
 * RxJava function that passes each string through unchanged. As a side effect, it asks the
 * presenter to update the held city auto-complete field with that string through updateCityInput.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import io.reactivex.functions.Function;

public final class CitySuggestionSelector implements Function {
    public final AdditionalClientInfoItemPresenter presenter;
    public final AppCompatAutoCompleteTextView textView;

    public CitySuggestionSelector(AdditionalClientInfoItemPresenter additionalClientInfoItemPresenter, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView) {
        this.presenter = additionalClientInfoItemPresenter;
        this.textView = appCompatAutoCompleteTextView;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Because the raw Function type is used, the input is cast here; a non-String item throws
        // ClassCastException out of apply.
        String str = (String) obj;
        this.presenter.updateCityInput(this.textView, str);
        return str;
    }
}
