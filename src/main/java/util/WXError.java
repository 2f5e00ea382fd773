package util;

/**
 * A WeChat pay failure held by the pay screen; its callers read no member of it.
 */
public class WXError {
}
