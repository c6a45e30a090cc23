/*
 * Header names and one header value kept as string constants; a No-Auth header set to "true" makes
 * HeadersInterceptor send no token header.
 */
package norvavel.tion.ru.data.source.api.interceptor;

public final class ApiHeaders {

  public static final String CONTENT_TYPE = "Content-Type";
  public static final String AUTHORIZATION = "Authorization";
  public static final String NO_AUTH = "No-Auth";
  public static final String TOKEN = "token";

  public static final class Values {

    public static final String TRUE = "true";

  }
}
