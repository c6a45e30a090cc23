/*
 * Implements IApiGateway by delegating each call to TionApiService. Every method except tokenGet
 * passes the service's Single through a transformer from ApiTransformerFactory, so tokenGet's
 * result skips whatever that transformer adds. clientChange alone builds its own request body,
 * turning the ChangeClient fields into multipart parts before the call.
 */
package norvavel.tion.ru.data.gateway.api;

import norvavel.tion.ru.data.source.api.TionApiService;
import norvavel.tion.ru.data.source.api.transformer.ApiTransformerFactory;
import norvavel.tion.ru.domain.entity.AdditionalInfo;
import norvavel.tion.ru.domain.entity.ChangeClient;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.Location;
import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.domain.entity.Token;
import norvavel.tion.ru.domain.gateway.IApiGateway;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ApiGateway implements IApiGateway {

	private final TionApiService apiService;
	private final ApiTransformerFactory transformerFactory;

	/**
	 * Package-private; ApiGateway__Factory calls it with both dependencies taken from the
	 * Toothpick scope.
	 */
	@Inject
	ApiGateway(final TionApiService apiService,
			   final ApiTransformerFactory transformerFactory) {
		this.apiService = apiService;
		this.transformerFactory = transformerFactory;
	}

	@Override
	public Single<ResponseBody> additionalInfoPut(AdditionalInfo additionalInfo) {
		// newSingleTransformer is called once per request, not cached in a field.
		return apiService.additionalInfoPut(additionalInfo).compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<ResponseBody> clientChange(ChangeClient body) {

		// Stays null when ChangeClient has no avatar file, and is then passed to the service as
		// null beside the two name parts.
		MultipartBody.Part avatarPart = null;

		if (body.getAvatarFile() != null) {
			RequestBody requestFile = RequestBody.create(body.getMediaType(), body.getAvatarFile());
			// Sent under the form field "avatar" with the file's own name and the media type taken
			// from ChangeClient.
			avatarPart = MultipartBody.Part.createFormData("avatar", body.getAvatarFile().getName(), requestFile);
		}

		// The names go as text parts typed with MultipartBody.FORM.
		RequestBody firstNamePart = RequestBody.create(MultipartBody.FORM, body.getFirstName());
		RequestBody secondNamePart = RequestBody.create(MultipartBody.FORM, body.getSecondName());

		return apiService.clientChange(firstNamePart, secondNamePart, avatarPart)
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<ClientEntity> clientGet(String stockWatchedDate) {
		return apiService.clientGet(stockWatchedDate)
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<List<Location>> locationGet(String query) {
		return apiService.locationGet(query)
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<Token> login(String email, String password) {
		return apiService.login(email, password)
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<ResponseBody> logout() {
		return apiService.logout()
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<Token> registration(String email, String password) {
		return apiService.registration(email, password)
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<ResponseBody> removeAvatar() {
		return apiService.removeAvatar()
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<ResponseBody> resetPassword(String email) {
		return apiService.resetPassword(email)
				.compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<List<Stock>> stocksGet() {
		return apiService.stocksGet().compose(transformerFactory.newSingleTransformer());
	}

	@Override
	public Single<Token> tokenGet() {
		// Returned without compose, unlike every other method here.
		return apiService.tokenGet();
	}
}
