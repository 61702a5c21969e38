/*
 * Holds the app's fixed platform name, version code, version name and protocol version as static
 * values; a singleton INSTANCE exists alongside them, but every getter is static.
 */
package com.talvonix.base.util;

public final class AppInfo {

  public static final AppInfo INSTANCE = new AppInfo();

  private static String platform = "android";
  private static int versionCode = 1;
  private static float protocolVersion = 2.1f;
  private static String versionName = "1.1.0";

  private AppInfo() {
  }

  public static String getPlatform() {
    return platform;
  }

  public static int getVersionCode() {
    return versionCode;
  }

  public static float getProtocolVersion() {
    return protocolVersion;
  }

  public static String getVersionName() {
    return versionName;
  }
}
