package lib.forum.app.data.skin;

/**
 * The name of the skin the user chose; screens reapply it on resume (AppMode type 1).
 */
public class SkinInfo {
    private static String skin = "";

    public static String getSkin() {
        return skin;
    }

    public static void setSkin(String name) {
        skin = name == null ? "" : name;
    }
}
