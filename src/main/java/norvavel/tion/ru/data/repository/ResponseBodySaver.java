/*
 * RxJava mapping function that hands each ResponseBody to ClientRepository.handleLogoutResponse
 * and then returns that same body, so it can sit inside a stream as a pass-through step.
 */
package norvavel.tion.ru.data.repository;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ResponseBodySaver implements Function {
    public final ClientRepository clientRepository;

    public ResponseBodySaver(ClientRepository clientRepository) {
        this.clientRepository = clientRepository;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ClientRepository clientRepository = this.clientRepository;
        ResponseBody responseBody = (ResponseBody) obj;
        clientRepository.handleLogoutResponse(responseBody);
        return responseBody;
    }
}
