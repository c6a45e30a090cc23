/*
 * Raw-typed flatMap function for the 401 retry path: it casts each emitted item to Token and
 * passes it, with the stored Single, to ApiSingleTransformer.retryWithToken, which saves the token
 * and returns that Single.
 */
package norvavel.tion.ru.data.source.api.transformer;

import norvavel.tion.ru.domain.entity.Token;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class RetryTokenFunction implements Function {

    private final ApiSingleTransformer transformer;

    private final Single single;

    public RetryTokenFunction(ApiSingleTransformer transformer, Single single) {
        this.transformer = transformer;
        this.single = single;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.transformer.retryWithToken(this.single, (Token) obj);
    }
}
