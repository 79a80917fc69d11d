package com.dratarex.zgbry;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dratarex.zgbry";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "apps";
  public static final int VERSION_CODE = 111;
  public static final String VERSION_NAME = "1.1.1";
}
