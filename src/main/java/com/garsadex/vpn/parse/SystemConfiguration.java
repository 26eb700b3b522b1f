/*
 * Process-wide singleton for configuration and feature queries; as written, both feature checks
 * report true and get returns null for every type and key.
 */
package com.garsadex.vpn.parse;

/**
 *  系统配置相关
 */
public class SystemConfiguration {
    private final static String TAG = "SystemConfiguration";
    public static final int CONFIG_TYPE_CONF = 3;

    public static String OFF = "0";
    public static String ON = "1";

    private SystemConfiguration() {
    }

    private static SystemConfiguration sSystemConfiguration;

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls share one
     * object.
     */
    public static SystemConfiguration getInstance() {
        synchronized (SystemConfiguration.class) {
            if (sSystemConfiguration == null) {
                sSystemConfiguration = new SystemConfiguration();
            }
        }
        return sSystemConfiguration;
    }

    public Object get(int type, String key) {
        return null;
    }

    public boolean isL3vpnServiceSupported() {
        return true;
    }

    /**
     * 全Tcp逻辑资源组是否支持
     */
    public boolean isAllTcpRcSupported() {
        return true;
    }

}
