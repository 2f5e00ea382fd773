package app.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadalio.vivolib";
  public static final String BUILD_TYPE = "release";
}
