/*
 * String identifiers for the supported third-party platforms, kept as plain constants.
 */
package app.api;

public class ThirdPartyType {
    public static final String WECHAT = "wechat";
    public static final String QQ = "qq";
    public static final String SINAWEIBO = "sinaweibo";
}
