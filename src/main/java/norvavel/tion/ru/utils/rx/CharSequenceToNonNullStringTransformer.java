/*
 * Converts each emitted CharSequence to a String, mapping null or empty input to an empty string
 * first so toString is never called on null.
 */
package norvavel.tion.ru.utils.rx;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class CharSequenceToNonNullStringTransformer
implements ObservableTransformer<CharSequence, String> {

    @Override
    public ObservableSource<String> apply(Observable<CharSequence> upstream) {
        return upstream.map( charSequence -> TextUtils.isEmpty(charSequence) ? "" : charSequence )
                       .map(CharSequence::toString);
    }
}
