package mobile.en.com.educationalnetworksmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mobile.en.com.educationalnetworksmobile.canogahs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "canogaParkSeniorHighSchool";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "3.0.8.281221-canogahs";
}
