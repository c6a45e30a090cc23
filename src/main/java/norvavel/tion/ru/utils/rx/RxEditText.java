/*
 * Emits an EditText's text on every change as a trimmed, non-null String, with the transformer
 * replacing null or empty text first.
 */
package norvavel.tion.ru.utils.rx;

import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public final class RxEditText {

    public static Observable<String> textChanges(EditText editText) {
        return RxTextView.textChanges(editText)
                         .compose( new CharSequenceToNonNullStringTransformer() )
                         .map(String::trim);
    }
}
