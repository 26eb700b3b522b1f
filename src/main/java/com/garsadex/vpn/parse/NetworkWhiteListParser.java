/*
 * Builds the gateway network whitelist on demand from the EMM configuration held by
 * SystemConfiguration. getNetWorkWhiteList reads the "rule" entries and passes each resolved host
 * string to handleHost, which turns it into AllowType ranges. Domain entries also fill ip2Dns with
 * domain-to-address maps, so both lists are rebuilt together, and getIp2Dns rebuilds before it
 * returns. The single shared instance owns both lists, and the same list objects are returned and
 * cleared on every rebuild.
 */
package com.garsadex.vpn.parse;

import android.text.TextUtils;

import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.networkinfo.AllowType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 网络白名单解析
 */
public class NetworkWhiteListParser {
    private static final String TAG = "NetworkWhiteListParser";

    private static final String IS_RESOLVED = "1";

    private SystemConfiguration sysConf = SystemConfiguration.getInstance();

    private List<AllowType> netWorkWhiteLists = new ArrayList<AllowType>();

    /**
     * Each element maps one domain to the list of address strings given for it; only handleHost
     * adds to it.
     */
    private List<Map<String, Object>> ip2Dns = new ArrayList<Map<String, Object>>();

    private NetworkWhiteListParser() { }

    private static class InstanceHolder {
        static final NetworkWhiteListParser INSTANCE = new NetworkWhiteListParser();
    }

    public static NetworkWhiteListParser getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 经过解析的白名单返回，减少后续解析压力
     * @return
     */
    public List<Map<String, Object>> getIp2Dns() {
        getNetWorkWhiteList();

        return ip2Dns;
    }

    /**
     * 网关白名单返回, 例如：
     * <item> <host>www.baidu.com</host> <is_resolved>1</is_resolved> </item>
     * <item> <host>1.1.1.1:2.2.2.2</host> <is_resolved>1</is_resolved> </item>
     * <item> <host>3.3.3.3~4.4.4.4</host> <is_resolved>1</is_resolved> </item>
     *
     * 解析后生成网段表
     * @return
     */
    public List<AllowType> getNetWorkWhiteList() {
        // Because the lists are cleared first, missing configuration leaves both empty even though
        // null is returned.
        netWorkWhiteLists.clear();
        ip2Dns.clear();

        //get network whitelist
        HashMap emmConfig = (HashMap) sysConf.get(3, "EMM");
        if (emmConfig == null) {
            return null;
        }

        HashMap whiteListConfig = (HashMap) emmConfig.get("NetworkWhiteList");
        if (whiteListConfig == null) {
            return null;
        }

        Set<Map.Entry> entrySet = whiteListConfig.entrySet();
        for (Map.Entry entry : entrySet) {
            if (entry.getKey() != null && ((String)entry.getKey()).equals("rule") == true ) {
                ArrayList hosts = new ArrayList();

                Object host = entry.getValue();

                // A single rule arrives as a map and several as a list; any other value ends the
                // scan with nothing added.
                if ( host instanceof Map)
                    hosts.add((HashMap) host);
                else if (host instanceof List)
                    hosts.addAll((ArrayList) host);
                else
                    break;

                int count = hosts.size();
                for (int i=0; i< count; i++){
                    HashMap hashHost = (HashMap) hosts.get(i);
                    String strHost = (String) hashHost.get("host");
                    String is_resolved = (String) hashHost.get("is_resolved");

                    // Only entries whose is_resolved is exactly "1" contribute ranges; the others
                    // are only logged.
                    if ( !TextUtils.isEmpty(is_resolved) && IS_RESOLVED.equals(is_resolved)){
                        List<AllowType> allowLists = handleHost(strHost);

                        this.netWorkWhiteLists.addAll(allowLists);
                    } else {
                        SFLogN.debug(TAG, "Server resolves DNS(whitelist) failed, host is %s", strHost);
                    }
                }
                // Stops scanning once the rule entry has been handled.
                break;
            }
        }

        return  netWorkWhiteLists;
    }

    /**
     * 处理网关白名单的针对域名解析列表
     * itemlist = [{1.1.1.1,2.2.2.2}, {3.3.3.3}]
     * domainlist = [www.baidu.com]
     * @param host
     * @return
     */
    public List<AllowType> handleHost(String host) {
        host = ResourceManager.ResourceHandler.htmlDecode(host);

        List<AllowType> list = new ArrayList<AllowType>();

        if (host.equals("")) {
            return list;
        }

        // Escapes each percent sign not followed by a digit, so "a%b" becomes "a%25b" and a
        // trailing "%" becomes "%25", while "%2" is left unchanged; the result is then trimmed.
        host = host.replaceAll("%([^\\d]|$)", "%25$1").trim();
        if (host.equals("")) {
            return list;
        }

        // No colon means a plain address or a "~" range; a colon means the domain:addresses form.
        int index = host.indexOf(":");
        if (index == -1) {
            // ip 类型
            if (host.indexOf("~") == -1) {
                // 是一个单独的ip,如1.1.1.1
                list.add(new AllowType(host));
            }
            else {
                // 是一个ip的范围,如1.1.1.1~1.1.1.16
                String[] ips = host.split("~");
                int len = ips.length;
                if (len != 2) {
                    SFLogN.info(TAG, "ip resource is invalid! do not contain char ~");
                    return list;
                }
                for (int i = 0; i < len; i++) {
                    ips[i] = ips[i].trim();
                }
                list.add(new AllowType(ips[0], ips[1]));
            }
        } else {
            //进入了此处，说明是域名类型的，比如www.baidu.com:1.1.1.1，这种形式的
            String[] split = host.split(":");
            // More than one colon, or nothing after the colon, fails this check and adds nothing.
            if (split.length != 2) {
                SFLogN.info(TAG, "invalid format for domain ips!");
                // error access
                return list;
            }

            String domain = split[0];
            Map<String, Object> nameToIps = new HashMap<String, Object>();
            List<String> listIps = new ArrayList<String>();

            //处理www.baidu.com:1.1.1.1,2.2.2.2这种情况
            String[] ips = split[1].split(",");
            for ( int iLen=0, len = ips.length; iLen<len; iLen++){
                ips[iLen] = ips[iLen].trim();
                list.add(new AllowType(ips[iLen]));

                listIps.add(ips[iLen]);
            }

            nameToIps.put(domain, listIps);

            ip2Dns.add(nameToIps);
        }

        return list;
    }


}
