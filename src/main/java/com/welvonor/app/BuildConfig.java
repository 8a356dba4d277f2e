package com.welvonor.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.welvonor.app.huawei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appGallery";
  public static final int VERSION_CODE = 188;
  public static final String VERSION_NAME = "2.9.9.7";

  public static final boolean IS_SHOW_AD = true;
  public static final String API_BASE_URL = "https://app.dating-service.example/";
  public static final String API_AUTH_URL = "https://auth.dating-service.example/";

  public static final String API_PHOTO_URL = "https://r.photo-cdn.example/";
  public static final String API_TRACK_URL = "https://track.dating-service.example/";
  public static final String WEBSOCKET = "https://socket.dating-service.example:8080/";

  public static final String API_STATIC = "http://static.dating-service.example/";
  public static final String KASHA_NAME = "trialGirlsCrazy";
  public static final boolean KASHA_HARD_START = false;
  public static final long APP_BACKGROUND_TIMEOUT = 2000L;
}
