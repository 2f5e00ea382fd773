package push2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String libraryPackageName = "com.example.meizulib";
  public static final String buildType = "release";
}
