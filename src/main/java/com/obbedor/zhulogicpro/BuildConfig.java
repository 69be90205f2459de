package com.obbedor.zhulogicpro;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obbedor.zhulogicpro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencent";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "2.0.2";
}
