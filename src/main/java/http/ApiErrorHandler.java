package http;

/**
 * The handler of failed answers that NetworkConfig hands the client's builder. In this app
 * QfInterceptor already hands every error ret to NetErrorHandler, so the client calls nothing on it.
 */
public class ApiErrorHandler {
}
