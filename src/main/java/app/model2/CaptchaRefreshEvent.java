package app.model2;

/**
 * Asks the captcha to be loaded again; carries no data.
 */
public class CaptchaRefreshEvent {
}
