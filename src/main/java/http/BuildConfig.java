package http;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String libraryPackageName = "com.example.retrofitutils";
  public static final String buildType = "release";
}
