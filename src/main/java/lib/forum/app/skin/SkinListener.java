package lib.forum.app.skin;

/**
 * Marks a screen whose views the skin factory restyles.
 */
public interface SkinListener {
}
