package profile;

/**
 * Bus event: the signed-in user's avatar changed, with its review state (is_avatar_verify).
 */
public class DeviceUtil {
    private final String avatar;
    private final int verify;

    public DeviceUtil(String avatar, int verify) {
        this.avatar = avatar;
        this.verify = verify;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVerify() {
        return verify;
    }
}
