package ad;

/**
 * The signed result of a rewarded ad for the web page under tag.
 */
public class AdRewardEvent {
    public String tag = "";
    public int code;
    public String sign;
}
