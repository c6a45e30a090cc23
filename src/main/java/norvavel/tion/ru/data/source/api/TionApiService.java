/*
 * Retrofit interface declaring the app's REST calls, each returning an RxJava Single that emits
 * one response or an error. Calls where only success or failure matters return a raw ResponseBody;
 * the others are parsed into domain entities by the converter set on the Retrofit instance.
 */
package norvavel.tion.ru.data.source.api;

import norvavel.tion.ru.domain.entity.AdditionalInfo;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.Location;
import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.domain.entity.Token;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TionApiService {
    /**
     * Only login, registration, tokenGet and resetPassword carry the No-Auth header.
     */
    @POST("login")
    @FormUrlEncoded
    @Headers({"No-Auth: true"})
    Single<Token> login(@Field("email") String email, @Field("password") String password);

    @POST("registration")
    @FormUrlEncoded
    @Headers({"No-Auth: true"})
    Single<Token> registration(@Field("email") String email, @Field("password") String password);

    @GET("token")
    @Headers({"No-Auth: true"})
    Single<Token> tokenGet();

    @GET("client")
    Single<ClientEntity> clientGet(@Query("stockWatchedDate") String stockWatchedDate);

    @POST("logout")
    Single<ResponseBody> logout();

    @PUT("additionalInfo")
    Single<ResponseBody> additionalInfoPut(@Body AdditionalInfo additionalInfo);

    @POST("resetPassword")
    @FormUrlEncoded
    @Headers({"No-Auth: true"})
    Single<ResponseBody> resetPassword(@Field("email") String email);

    /**
     * The avatar part has no name in its annotation, so Retrofit needs a MultipartBody.Part that
     * carries its own form-data name.
     */
    @Multipart
    @POST("changeClient")
    Single<ResponseBody> clientChange(@Part("firstName") RequestBody firstName, @Part("secondName") RequestBody secondName, @Part MultipartBody.Part avatar);

    /**
     * With encoded = true, Retrofit puts text into the URL as given, so callers must pass an
     * already percent-encoded string.
     */
    @GET("cities")
    Single<List<Location>> locationGet(@Query(encoded = true, value = "text") String text);

    @POST("removeAvatar")
    Single<ResponseBody> removeAvatar();

    @GET("stocks")
    Single<List<Stock>> stocksGet();
}
