/*
 * Collects the provider authorities, content URIs and broadcast action strings for the sandbox
 * download provider, next to the system download provider's authority and URI. It holds only
 * constants and cannot be instantiated.
 */
package com.garsadex.sandbox.common.media;

import android.net.Uri;

/**
 * DOWNLOADS_URI and CHECK_URI repeat the AUTHORITY text as literals rather than building on it, so
 * changing AUTHORITY means editing both URIs too.
 */
public final class EMMDownloaderContract {

  /**
   * no public constructor since this is a utility class
   */
  private EMMDownloaderContract() {
  }

  /**
   * The authority for the download provider.
   */
  public static final String AUTHORITY = "garsadex_downloads";

  /**
   * 系统下载管理提供商
   */
  public static final String SYSTEM_DOWNLOADS_AUTHORITY = "downloads";

  /**
   * The content:// style URI for system download manager provider
   */
  public static final Uri SYSTEM_DOWNLOADS_URI = Uri.parse("content://downloads");
  /**
   * The content:// style URI for the download provider
   */
  public static final Uri DOWNLOADS_URI = Uri.parse("content://garsadex_downloads");

  /**
   * 用于检测下载数据库的版本号
   */
  public static final Uri CHECK_URI = Uri.parse("content://garsadex_downloads/version");

  /**
   * 下载完成的消息
   */
  public static final String ACTION_DOWNLOAD_COMPLETE = "com.garsadex.downloads.action.DOWNLOAD_COMPLETE";

  /**
   * 下载通知点击消息
   */
  public static final String ACTION_NOTIFICATION_CLICKED = "com.garsadex.downloads.action.DOWNLOAD_NOTIFICATION_CLICKED";

  /**
   * 下载服务启动消息
   */
  public static final String ACTION_DOWNLOAD_PROVIDER_STARTED = "com.garsadex.emm.downloads.action.ACTION_DOWNLOAD_PROVIDER_STARTED";
  /**
   * 用来保活的消息
   */
  public static final String ACTION_KEEP_ALIVE = "com.garsadex.emm.downloads.action.ACTION_KEEP_ALIVE";


}
