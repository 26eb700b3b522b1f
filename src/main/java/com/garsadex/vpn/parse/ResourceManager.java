/*
 * Parses a VPN resource-list XML into in-memory maps and answers lookups, favorites and history
 * from them. parseRcXml is the entry point. It clears earlier data, keeps the "Resource" subtree,
 * then runs handleRc, handleGrp and handleEasyLink in that order, because groups are listed only
 * once handleRc has filled the per-group lists of visible resources. Each resource goes through
 * ResourceHandler.handle, which turns its host and port strings into paired range lists. Unless it
 * is the global web resource, it then goes through filterRc, which decides visibility and raises
 * the L3VPN and TCP flags. All state lives in one lazily created singleton that destoryObject
 * tears down.
 */
package com.garsadex.vpn.parse;

import android.text.TextUtils;

import com.garsadex.sdk.utils.SFLogN;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

public class ResourceManager {
    /**
     * Type codes are compared against the integer parsed from each resource's "type" string. Web
     * resources skip DNS rewriting in handle and get extra web-only checks in filterRc.
     */
    public static final int RESOURCE_TPYE_WEB = 0;
    public static final int RESOURCE_TPYE_TCP = 1;
    public static final int RESOURCE_TPYE_L3VPN = 2;

    /**
     * addFavorite checks FAVORITE_LIMIT before any insert, and RECENT_LIMIT caps the total length
     * of the list built by updateHistory.
     */
    public static final int FAVORITE_LIMIT = 64;
    public static final int RECENT_LIMIT = 10;
    public static final int HISTORY_LIMIT = 10;

    private static final String TAG = "ResourceManager";
    private static final String ICON_NALE = "es_icon.json";

    /**
     * Service names are compared after lowercasing both sides. "vipall" resources are hidden when
     * L3VPN is not supported, and the desk and app names mark terminal-type TCP resources.
     */
    public static final String RC_SVR_ALLIP = "vipall";
    public static final String RC_SVC_SHAREDESK = "SHAREDESK";
    public static final String RC_SVC_VIRTUALDESK = "VIRTUALDESK";
    public static final String RC_SVC_REMOTEOPEN = "REMOTEOPEN";
    public static final String RC_SVC_REMOTEAPP = "REMOTEAPP";
    public static final String RC_SVC_RDESKTOP = "Terminal Service";

    /**
     * The single shared instance, created by getInstance and dropped by destoryObject.
     */
    private static ResourceManager instance = null;
    public static boolean isAbleWork = true;

    /**
     * Holds the groups that own at least one visible resource, in parse order; mGrpMap holds every
     * parsed group by its "id".
     */
    ArrayList<Map<String, Object>> mGrpList;
    Map<String, Map<String, Object>> mGrpMap;

    /**
     * Maps a group id to the visible resources in it, and is filled by handleRc. mRcMap holds
     * every parsed resource by id, hidden ones included. mOriginalData is the "Resource" subtree
     * of the last parsed XML.
     */
    Map<String, ArrayList<Map<String, Object>>> mRcGrpMap;
    Map<String, Object> mOriginalData;
    Map<String, Map<String, Object>> mRcMap;
    /**
     * Easylink entries keyed by their "Id" value.
     */
    Map<String, Map<String, Object>> mEasyLinkMap;

    /**
     * Favorites, newest first, mirrored by id in mFavoriteMap so that isFavorite is a map lookup.
     * cleanData clears both on every parse.
     */
    private ArrayList<Map<String, Object>> mFavoriteList;
    /**
     * History, newest first. updateHistory replaces this list object instead of editing it, so a
     * list fetched earlier through getHistory does not see later updates.
     */
    private ArrayList<Map<String, Object>> mHistoryList;

    private Map<String, Map<String, Object>> mFavoriteMap;
    /**
     * Resources that passed filterRc, keyed by id.
     */
    private Map<String, Map<String, Object>> mVisibleRcs;
    /**
     * Scratch maps reused across calls; each getter clears and refills its map from mOriginalData.
     */
    Map<String, Object> mDnsRcMap = null;
    Map<String, Boolean> mSdRcIdMap = null;
    Map<String, Boolean> mFileLockRcIdList = null;
    private String mUserName;
    private Map<String, String> mIconMap;
    /**
     * Set while parsing and reset by cleanData; they are read through containGlobalWebRc,
     * containL3vpnRc and containTcpRc.
     */
    private boolean mHasGlobalWebRc = false;
    private boolean mHaveL3vpnRc = false;
    private boolean mHaveTcpNotTerminalTypeRc = false;

    /**
     * Reused by getAllRappRcIds, which clears and refills it, so every call returns the same list
     * object.
     */
    private ArrayList<Integer> rappRcIds = null;

    /**
     * Static helpers that normalise one resource map: they decode its host and port strings,
     * resolve names through the DNS map, and recognise the global web resource.
     */
    public static class ResourceHandler {

        /**
         * Adds "ips" and "ports" lists of range maps to rc itself and returns rc, or returns null
         * when no usable pair remains. Entry i of "ips" always pairs with entry i of "ports".
         */
        public static Map<String, Object> handle(Map<String, Object> rc, Map<String, Object> dnsMap) {
            if (rc == null) {
                return null;
            }
            // "svc", "type", "host" and "port" are read without null checks, and "type" must be a
            // decimal string, or parseInt throws.
            String svc = rc.get("svc").toString().toLowerCase();
            int type = Integer.parseInt((String) rc.get("type"));
            String separator = ";";
            String htmlDecodeInfo = htmlDecode(rc.get("host").toString());
            // A '%' not followed by a digit is escaped to "%25": "50%off" becomes "50%25off" and a
            // trailing "%" becomes "%25", while "%20" is left as is.
            htmlDecodeInfo = htmlDecodeInfo.replaceAll("%([^\\d]|$)", "%25$1");
            // A blank host gives zero entries rather than one empty entry, and a blank port does
            // the same.
            String[] ips = htmlDecodeInfo.trim().equals("") ? (new String[0]) : htmlDecodeInfo.split(separator);
            ArrayList<Map<String, Object>> ipRangeList = new ArrayList<Map<String, Object>>();

            String htmlDecodePorts = htmlDecode(rc.get("port").toString());
            String[] ports = htmlDecodePorts.trim().equals("") ? (new String[0]) : htmlDecodePorts.split(separator);
            ArrayList<Map<String, Object>> portRangeList = new ArrayList<Map<String, Object>>();

            // Remote app, shared desk and virtual desk resources get empty range lists. The "ips"
            // key therefore exists, and filterRc's final null check does not hide them.
            if (svc.equals(RC_SVC_REMOTEAPP.toLowerCase()) || svc.equals(RC_SVC_SHAREDESK.toLowerCase())
                    || svc.equals(RC_SVC_VIRTUALDESK.toLowerCase())) {
                rc.put("ips", ipRangeList);
                rc.put("ports", portRangeList);
                return rc;
            }
            // Hosts and ports pair up by position. On a count mismatch null is returned before
            // "ips" is set. handleRc ignores the return value, so filterRc's null "ips" check
            // later decides such a resource.
            if (ips.length != ports.length) {
                return null;
            }

            for (int i = 0; i < ips.length; i++) {
                Map<String, Object> ipRange = new HashMap<String, Object>();
                Map<String, Object> portRange = new HashMap<String, Object>();

                String ipInfo = ips[i];
                // Blank entries are skipped, but i still advances, so the host and port lists stay
                // aligned by position.
                if (!ipInfo.trim().equals("")) {
                    String[] nameFrom2To = ipInfo.split("~");

                    String fromAddr = nameFrom2To[0];
                    // Web hosts are kept verbatim. Other types go through getAddrByName, which
                    // yields null for a name that neither is an IPv4 address nor maps to one in
                    // dnsMap.
                    if (type != RESOURCE_TPYE_WEB) {
                        fromAddr = getAddrByName(fromAddr, dnsMap);
                    }

                    if (fromAddr != null) {
                        String toAddr = fromAddr;
                        if (nameFrom2To.length > 1) {
                            toAddr = nameFrom2To[1];
                            if (type != RESOURCE_TPYE_WEB) {
                                toAddr = getAddrByName(toAddr, dnsMap);
                            }
                            // An unresolvable upper bound drops the whole pair, so no port range
                            // is added for it either and the lists stay aligned.
                            if (toAddr == null) {
                                continue;
                            }
                        }

                        ipRange.put("host_from", fromAddr);
                        ipRange.put("host_to", toAddr);

                        // Ports are split the same way, without DNS: "1000~2000" gives port_from
                        // "1000" and port_to "2000", and "80" gives "80" for both.
                        String[] portFrom2To = ports[i].split("~");
                        String fromPort = portFrom2To[0];
                        String toPort = (portFrom2To.length > 1 ? portFrom2To[1] : fromPort);

                        portRange.put("port_from", fromPort);
                        portRange.put("port_to", toPort);

                        ipRangeList.add(ipRange);
                        portRangeList.add(portRange);
                    }
                }

            }
            // If every pair was dropped, "ips" stays unset and null is returned. For example, a
            // TCP host "a.b" with no DNS entry fails in getAddrByName and leaves nothing.
            if (ipRangeList.size() > 0) {
                rc.put("ips", ipRangeList);
                rc.put("ports", portRangeList);
                return rc;
            }
            return null;
        }

        /**
         * Returns an IPv4 address or name string, or null. When the host part resolves through
         * dnsMap, the original name is returned with the host swapped for the IP, scheme, port and
         * path kept. A plain IP without a protocol comes back stripped of any ":port" or "/path".
         */
        public static String getAddrByName(String name, Map<String, Object> dnsMap) {

            // Check if a protocol is specified
            String addr = name;
            int startPos = 0;
            int stopPos = 0;

            // Filter out the protocol
            if ((stopPos = addr.indexOf("://")) != -1) {
                // a protocol is specified, keep only the part after it
                addr = addr.substring(stopPos + 3);

                // Filter out the port
                startPos = 0;
                stopPos = 0;
                stopPos = addr.indexOf(":");
                if (stopPos != -1) {
                    // a port specified
                    addr = addr.substring(startPos, stopPos);
                }

                // Filter out the file path
                startPos = 0;
                stopPos = 0;
                stopPos = addr.indexOf("/");
                if (stopPos != -1) {
                    // a path specified
                    addr = addr.substring(startPos, stopPos - startPos);
                }
            } else {
                // Format like 12.12.12.12:8888, so split the string by ":" and "/"
                startPos = 0;
                stopPos = 0;
                String[] split = addr.split("[:/]");
                if (split[startPos].matches("[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}")) {
                    return split[startPos];
                }
            }

            // Filter out the "\\"
            startPos = 0;
            stopPos = 0;
            // The Java literal is two backslashes. "\\server\share" is cut to "server\share", then
            // to "server" at the next single backslash.
            stopPos = addr.indexOf("\\\\");
            if (stopPos != -1) {
                // A leading "\\" is found
                addr = addr.substring(startPos + stopPos + 2);

                // Filter out the path after the dns or ip
                startPos = 0;
                stopPos = 0;
                stopPos = addr.indexOf("\\");
                if (stopPos != -1) {
                    addr = addr.substring(startPos, stopPos - startPos);
                }
            }

            // Lookup the dns map, to see if any ip get found in side
            String retIP = null;

            String key = null;
            // A name found in dnsMap is replaced by its mapped value and remembered as key for the
            // rewrite below. An unknown name must itself look like an IPv4 address.
            if ((dnsMap == null) || dnsMap.get(addr) == null) {
                retIP = addr;
            } else {
                key = addr;
                retIP = dnsMap.get(addr).toString();
            }

            // The simpliest way to determin if a string is a valid ip address,
            // is to match the string pattern. BUT, it would not help to decide
            // if the ip address is really available.
            if (retIP.matches("(([0-9]{1,3})(\\.[0-9]{1,3}){3})")) {
                return (key != null ? name.replace(key, retIP) : name);
            }
            return null;
        }

        /**
         * Null gives the empty string. Otherwise five entity names are replaced in sequence with
         * replaceAll; none of the patterns holds regex metacharacters.
         */
        public static String htmlDecode(String in) {
            if (in == null) {
                return ("");
            }
            String ret = in.replaceAll("&quot;", "\"");
            ret = ret.replaceAll("&quos;", "'");
            ret = ret.replaceAll("&lt;", "<");
            ret = ret.replaceAll("&gt;", ">");
            // "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
            ret = ret.replaceAll("&amp;", "&");
            return (ret);
        }

        /**
         * The global web resource is recognised by the fixed id "-99" together with an
         * "authorization" value of ON. handleRc raises mHasGlobalWebRc for it and keeps it out of
         * the groups and the visible set.
         */
        public static boolean isAllWebRc(Map<String, Object> rc) {
            if (rc == null) {
                return false;
            }
            String id = (String) rc.get("id");
            String authorization = (String) rc.get("authorization");
            if (id.equals("-99") && authorization.equals(SystemConfiguration.ON)) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Starts with empty collections so that getters give empty results before the first parse. The
     * DNS, SD and file-lock maps stay null until their getters first run.
     */
    private ResourceManager() {

        mEasyLinkMap = new HashMap<String, Map<String, Object>>();

        mGrpList = new ArrayList<Map<String, Object>>();
        mGrpMap = new HashMap<String, Map<String, Object>>();
        mRcGrpMap = new HashMap<String, ArrayList<Map<String, Object>>>();
        mOriginalData = new HashMap<String, Object>();
        mRcMap = new HashMap<String, Map<String, Object>>();
        mFavoriteList = new ArrayList();
        mHistoryList = new ArrayList();
        mFavoriteMap = new HashMap<String, Map<String, Object>>();
        mVisibleRcs = new HashMap<String, Map<String, Object>>();
        mIconMap = new HashMap<String, String>();
    }

    /**
     * Empties and then nulls every collection. Only destoryObject calls this, after which
     * getInstance builds a fresh instance.
     */
    private void clean() {
        cleanData();
        mGrpList = null;
        mGrpMap = null;
        mRcGrpMap = null;
        mOriginalData = null;
        mRcMap = null;
        mEasyLinkMap = null;
        mFavoriteList = null;
        mHistoryList = null;
        mFavoriteMap = null;
        mVisibleRcs = null;
        mIconMap = null;
        return;
    }

    /**
     * Clears the collections in place instead of replacing them. Lists handed out earlier by
     * getGroups or getFavorites are therefore emptied too. The null checks let this run on an
     * instance that clean has already stripped.
     */
    private void cleanData() {
        mHasGlobalWebRc = false;
        mHaveL3vpnRc = false;
        mHaveTcpNotTerminalTypeRc = false;
        if (mOriginalData != null) {
            mOriginalData.clear();
        }
        cleanMapListData(mRcGrpMap);
        cleanMapMapData(mGrpMap);
        cleanMapMapData(mRcMap);
        cleanMapMapData(mEasyLinkMap);
        cleanMapMapData(mFavoriteMap);
        cleanMapMapData(mVisibleRcs);
        cleanListMapData(mGrpList);
        cleanListMapData(mFavoriteList);
        cleanListMapData(mHistoryList);
        if (mIconMap != null) {
            mIconMap.clear();
        }
    }

    private void cleanListMapData(ArrayList<Map<String, Object>> lstMap) {
        if (lstMap == null) {
            return;
        }
        lstMap.clear();
        return;
    }

    private void cleanMapListData(Map<String, ArrayList<Map<String, Object>>> mapLst) {
        if (mapLst == null) {
            return;
        }
        mapLst.clear();
        return;
    }

    private void cleanMapMapData(Map<String, Map<String, Object>> mapMap) {
        if (mapMap == null) {
            return;
        }
        mapMap.clear();
        return;
    }

    /**
     * Clears the shared instance and drops it; getInstance then builds a fresh one.
     */
    public static synchronized void destoryObject() {
        if (instance != null) {
            instance.clean();
        }
        instance = null;
        return;
    }

    /**
     * Returns true to hide a resource. The checks run in a fixed order, and several branches set
     * mHaveL3vpnRc or mHaveTcpNotTerminalTypeRc before returning, so a hidden resource can still
     * raise a flag. The SD and file-lock maps are rebuilt from mOriginalData on each call, that
     * is, once per resource.
     */
    private boolean filterRc(Map<String, Object> rc) {
        Map<String, Boolean> unableRcs = getSDRcList();
        Map<String, Boolean> fileLockRcs = getFileLockRcList();

        int ResourceType = Integer.parseInt((String) rc.get("type"));
        int rcAttr = Integer.parseInt((String) rc.get("attr"));
        String svc = rc.get("svc").toString().toLowerCase();

        String rCid = (String) rc.get("id");
        SystemConfiguration config = SystemConfiguration.getInstance();
        boolean isL3vpnSupported = config.isL3vpnServiceSupported();

        // A resource with either of these attribute bits set is hidden before anything else, and
        // no flag is raised for it.
        if (((rcAttr & 4) != 0) || ((rcAttr & 8) != 0)) {
            return true;
        }

        // With attribute bit 1 and L3VPN support, the resource raises the L3VPN flag or the
        // non-terminal TCP flag, and is still hidden. Without support it falls through to the
        // checks below.
        if ((rcAttr & 1) != 0) {
            if (isL3vpnSupported == true) {
                if (RESOURCE_TPYE_L3VPN == ResourceType) {
                    mHaveL3vpnRc = true;
                } else if (RESOURCE_TPYE_TCP == ResourceType && !isTcpTerminalTypeRc(svc)) {
                    mHaveTcpNotTerminalTypeRc = true;
                }
                return true;
            }
        }

        // Compared with the lowercased service name, so "VipAll" matches too.
        if (svc.equals(RC_SVR_ALLIP) && isL3vpnSupported == false) {
            return true;
        }

        // Membership is tested by id only; the map values are always true.
        if (unableRcs != null && unableRcs.get(rCid) != null) {
            return true;
        }

        if (fileLockRcs != null && fileLockRcs.get(rCid) != null) {
            return true;
        }

        // Web resources are hidden when they are file shares, or when disguise is ON for a service
        // other than http or https.
        if (ResourceType == 0) {
            if (svc.equals("fileshare")) {
                return true;
            }
            if (!svc.equals("http") && !svc.equals("https")
                    && rc.get("enable_disguise").toString().equals(SystemConfiguration.ON)) {
                return true;
            }
        }

        // A supported L3VPN resource is shown at once, skipping the "ips" check below. When L3VPN
        // is unsupported, it is kept only if the "Other.pptp_grpolicy" setting is ON.
        if (RESOURCE_TPYE_L3VPN == ResourceType) {
            if (isL3vpnSupported == true) {
                mHaveL3vpnRc = true;
                return false;
            } else {
                String pptpGrPolicy = (String) config.get(3, "Other.pptp_grpolicy");
                if (pptpGrPolicy == null || !pptpGrPolicy.equals(SystemConfiguration.ON)) {
                    return true;
                }
            }
        }

        // The TCP flag counts every TCP resource that reaches this point and is not terminal-type,
        // even one hidden next by the "ips" check.
        if (RESOURCE_TPYE_TCP == ResourceType && !isTcpTerminalTypeRc(svc)) {
            mHaveTcpNotTerminalTypeRc = true;
        }

        // "ips" is set only when handle kept at least one range or met a desk or app service, so a
        // resource whose host and port lists failed to pair is hidden here.
        if (rc.get("ips") == null) {
            return true;
        }
        return false;
    }

    /**
     * Reads "FileLock"."data" as ';'-separated entries and keeps the text before the first ':' of
     * each as an id. For example, "7:x;9:y" gives {7, 9}; blank entries are skipped.
     */
    private Map<String, Boolean> getFileLockRcList() {
        if (mFileLockRcIdList == null) {
            mFileLockRcIdList = new HashMap<String, Boolean>();
        } else {
            mFileLockRcIdList.clear();
        }

        Map fileLockInfo = (Map) mOriginalData.get("FileLock");
        if (null == fileLockInfo) {
            return mFileLockRcIdList;
        }

        String fileLockData = (String) fileLockInfo.get("data");

        if (fileLockData.trim().equals("")) {
            return mFileLockRcIdList;
        }

        String[] temp = fileLockData.split(";");
        for (int i = 0; i < temp.length; i++) {
            String string = temp[i];
            if (string.trim().equals("")) {
                continue;
            }

            String[] rcData = string.split(":");
            mFileLockRcIdList.put(rcData[0], true);
        }

        return mFileLockRcIdList;
    }

    /**
     * Lazily creates the shared instance. It is synchronized on the class, so concurrent first
     * calls get the same object.
     */
    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }

        return instance;
    }

    /**
     * Returns no ids unless "SD"."Global"."enable" is ON. Otherwise "SD"."rclist"."rclist" is
     * split on commas, so "12,15" gives {12, 15}.
     */
    private Map<String, Boolean> getSDRcList() {
        if (mSdRcIdMap == null) {
            mSdRcIdMap = new HashMap<String, Boolean>();
        } else {
            mSdRcIdMap.clear();
        }

        Map sdInfo = (Map) mOriginalData.get("SD");

        if (null == sdInfo) {
            return mSdRcIdMap;
        }

        Map global = (Map) sdInfo.get("Global");
        if (global == null) {
            return mSdRcIdMap;
        }

        String enable = (String) global.get("enable");
        if (!enable.equals(SystemConfiguration.ON)) {
            return mSdRcIdMap;
        }

        Map rcs = (Map) sdInfo.get("rclist");
        if (rcs == null) {
            return mSdRcIdMap;
        }
        String rcString = (String) rcs.get("rclist");
        if (rcString.trim().equals("")) {
            return mSdRcIdMap;
        }

        String[] rcIdStrs = rcString.split(",");

        for (int i = 0; i < rcIdStrs.length; i++) {
            mSdRcIdMap.put(rcIdStrs[i], true);
        }

        return mSdRcIdMap;
    }

    /**
     * Indexes Easylink entries by "Id". The parsed node may be a String, which is treated as
     * empty, a single Map wrapped into a one-element list, or an ArrayList of Maps.
     */
    private void handleEasyLink() {
        if (mOriginalData == null) {
            return;
        }
        Object easyLink = mOriginalData.get("Easylink");
        if (easyLink == null) {
            return;
        }

        if (easyLink instanceof String) {
            return;
        }

        Map easyLinkMap = (Map) easyLink;
        Object elnkRc = easyLinkMap.get("ElnkRc");
        if (elnkRc == null) {
            return;
        }

        if (elnkRc instanceof String) {
            return;
        }
        ArrayList<Map<String, Object>> easyLinkRcList = new ArrayList<Map<String, Object>>();
        if (elnkRc instanceof ArrayList<?>) {
            easyLinkRcList = (ArrayList<Map<String, Object>>) elnkRc;
        } else if (elnkRc instanceof Map) {
            easyLinkRcList.add((Map<String, Object>) elnkRc);
        }

        for (Map<String, Object> rc : easyLinkRcList) {
            String id = (String) rc.get("Id");
            mEasyLinkMap.put(id, rc);
        }
        return;

    }

    /**
     * Indexes every group in mGrpMap, but lists in mGrpList only those with visible resources. It
     * relies on handleRc having run first, as parseRcXml ensures.
     */
    private void handleGrp() {
        if (mOriginalData == null) {
            return;
        }
        mGrpList.clear();
        Object rcGroups = mOriginalData.get("RcGroups");
        if (rcGroups == null) {
            return;
        }

        if (rcGroups instanceof String) {
            return;
        }

        Map rcGroupsMap = (Map) rcGroups;
        ArrayList<Map<String, Object>> rcGroupList = new ArrayList<Map<String, Object>>();
        Object group = rcGroupsMap.get("Group");
        if (group == null) {
            return;
        }
        if (group instanceof ArrayList<?>) {
            rcGroupList = (ArrayList<Map<String, Object>>) group;
        } else if (group instanceof Map) {
            rcGroupList.add((Map<String, Object>) group);
        }

        for (int i = 0; i < rcGroupList.size(); i++) {
            Map<String, Object> rcgrp = rcGroupList.get(i);
            String id = (String) rcgrp.get("id");
            mGrpMap.put(id, rcgrp);

            // A group whose resources were all filtered has no mRcGrpMap entry, so getGroups
            // leaves it out while getGroupByID still finds it.
            if (mRcGrpMap.get(id) != null) {
                mGrpList.add(rcgrp);
            }
        }
    }

    /**
     * Normalises each resource, records it in mRcMap, then sorts it into the global web flag, the
     * hidden set, or its group and the visible set. A single "Rc" arrives as a Map and is wrapped
     * into a list, as in handleGrp.
     */
    private void handleRc() {
        if (mOriginalData == null) {
            return;
        }
        Object rcs = mOriginalData.get("Rcs");
        if (rcs == null) {
            return;
        }

        if (rcs instanceof String) {
            return;
        }

        Map rcsMap = (Map) rcs;
        Object rcObj = rcsMap.get("Rc");
        if (rcObj == null) {
            return;
        }
        ArrayList<Map<String, Object>> rcList = new ArrayList<Map<String, Object>>();
        if (rcObj instanceof ArrayList<?>) {
            rcList = (ArrayList<Map<String, Object>>) rcObj;
        } else if (rcObj instanceof Map) {
            rcList.add((Map<String, Object>) rcObj);
        }

        // The DNS map is built once here and shared by every handle call in the loop.
        Map<String, Object> dnsIpList = getDNSRcIpMap();

        String rcGroupId = null;
        String id = null;

        for (int i = 0; i < rcList.size(); i++) {
            Map<String, Object> rc = rcList.get(i);
            // handle() fills in "ips"/"ports" on the resource itself
            ResourceHandler.handle(rc, dnsIpList);
            // mRcMap is filled before any filtering, so getRcByID, getResouceByType and
            // getDefaultWebRc also see hidden resources.
            id = (String) rc.get("id");
            mRcMap.put(id, rc);

            // The global web resource counts towards the flag but is never grouped or made
            // visible.
            if (ResourceHandler.isAllWebRc(rc)) {
                mHasGlobalWebRc = true;
                continue;
            }

            if (filterRc(rc)) {
                continue;
            }

            rcGroupId = (String) rc.get("rc_grp_id");
            ArrayList<Map<String, Object>> rcGroupList = mRcGrpMap.get(rcGroupId);
            if (rcGroupList == null) {
                rcGroupList = new ArrayList<Map<String, Object>>();
                mRcGrpMap.put(rcGroupId, rcGroupList);
            }

            rcGroupList.add(rc);

            mVisibleRcs.put(id, rc);
        }

        // When no L3VPN resource was seen but a non-terminal TCP one was, the L3VPN flag is raised
        // if the configuration supports all-TCP resources. containL3vpnRc then reports true as
        // well.
        if (!containL3vpnRc() && containTcpRc()) {
            SFLogN.debug(TAG, "all tcp rc");
            SystemConfiguration config = SystemConfiguration.getInstance();
            boolean isAllTcpSupported = config.isAllTcpRcSupported();
            if (isAllTcpSupported) {
                mHaveL3vpnRc = true;
            }
        }

        return;
    }

    /**
     * Puts rc at the front of the favorites and returns true, or returns false when the list
     * already holds FAVORITE_LIMIT entries. The limit is checked before duplicates are removed, so
     * at 64 entries even re-adding an existing favorite fails.
     */
    public boolean addFavorite(Map<String, Object> rc) {
        String ID = (String) rc.get("id");

        if (mFavoriteList.size() >= FAVORITE_LIMIT) {
            return false;
        }

        // A favorite that is already present is removed from the list and the map, so adding it
        // again moves it to the front instead of storing it twice.
        if (isFavorite(rc)) {
            SFLogN.warn(TAG, "Duplicated favorite detected, id=" + ID);

            for (Iterator i = mFavoriteList.iterator(); i.hasNext(); ) {
                Map<String, Object> resource = (Map<String, Object>) i.next();
                if (resource.get("id").equals(ID)) {
                    i.remove();
                }
            }

            mFavoriteMap.remove(ID);
        }

        mFavoriteList.add(0, rc);
        mFavoriteMap.put(ID, rc);

        JSONArray lst = new JSONArray();
        for (Iterator it = mFavoriteList.iterator(); it.hasNext(); ) {
            Map<String, Object> favorite = (Map<String, Object>) it.next();
            lst.put(favorite.get("id"));
        }

        return true;
    }

    public boolean containGlobalWebRc() {
        return mHasGlobalWebRc;
    }

    public boolean containL3vpnRc() {
        return mHaveL3vpnRc;
    }

    public boolean containTcpRc() {
        return mHaveTcpNotTerminalTypeRc;
    }

    /**
     * Collects, as integers, the ids of visible TCP resources whose lowercased service equals the
     * remote-app name or ends with the shared-desk name. It returns null after destoryObject's
     * clean has nulled the group map.
     */
    public ArrayList<Integer> getAllRappRcIds() {
        if (mRcGrpMap == null) {
            return null;
        }

        if (rappRcIds == null) {
            rappRcIds = new ArrayList<Integer>();
        } else {
            rappRcIds.clear();
        }

        Iterator iterator = mRcGrpMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<Map<String, Object>>> entry = (Map.Entry<String, ArrayList<Map<String, Object>>>) iterator
                    .next();
            ArrayList<Map<String, Object>> list = entry.getValue();


            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> rc = list.get(i);
                String svc = rc.get("svc").toString().toLowerCase();
                int type = Integer.parseInt((String) rc.get("type"));
                boolean isRemoteApp = svc.equals(RC_SVC_REMOTEAPP.toLowerCase());
                boolean isSinaDesk = svc.endsWith(RC_SVC_SHAREDESK.toLowerCase());
                if ((RESOURCE_TPYE_TCP == type) && (isRemoteApp || isSinaDesk)) {
                    int id = Integer.parseInt((String) rc.get("id"));
                    rappRcIds.add(id);
                }
            }

        }
        return rappRcIds;
    }

    /**
     * Reads "Dns"."data" as ';'-separated entries and keeps only those with exactly three
     * ':'-separated parts, mapping the second part to the third. It reads mOriginalData without a
     * null check, so it needs a parsed "Resource" subtree.
     */
    public Map<String, Object> getDNSRcIpMap() {
        if (mDnsRcMap == null) {
            mDnsRcMap = new HashMap<String, Object>();
        } else {
            mDnsRcMap.clear();
        }

        Map dns = (Map) mOriginalData.get("Dns");

        if (null == dns) {
            return mDnsRcMap;
        }

        String dnsData = (String) dns.get("data");

        if (dnsData == null || dnsData.trim().equals("")) {
            return mDnsRcMap;
        }

        String[] temp = dnsData.split(";");
        for (int i = 0; i < temp.length; i++) {
            String string = temp[i];
            if (string.trim().equals("")) {
                continue;
            }

            String[] dnsRcInfo = string.split(":");
            if (dnsRcInfo.length == 3) {
                mDnsRcMap.put(dnsRcInfo[1], dnsRcInfo[2]);
            }
        }

        return mDnsRcMap;
    }

    /**
     * Returns the resource named by "Other"."defaultRcId" only if that id is positive and the
     * resource is of web type, otherwise null.
     */
    public Map<String, Object> getDefaultWebRc() {
        if (mOriginalData == null) {
            return null;
        }
        Object otherObj = mOriginalData.get("Other");
        if (otherObj == null) {
            return null;
        }

        if (otherObj instanceof String) {
            return null;
        }
        Map otherMap = (Map) otherObj;
        String id = (String) otherMap.get("defaultRcId");
        // The id must be a decimal string or parseInt throws. Ids of 0 or below mean no default.
        if (Integer.parseInt(id) > 0) {
            Map rc = getRcByID(id);
            if (rc != null && Integer.parseInt((String) rc.get("type")) == 0) {
                return rc;
            }
        }

        return null;

    }

    /**
     * Returns the raw "Dns" node when it is a Map, unparsed; getDNSRcIpMap is the parsed form.
     */
    public Map<String, String> getDnsInfo() {
        if (mOriginalData == null) {
            return null;
        }
        Object dnsObj = mOriginalData.get("Dns");
        if (dnsObj == null) {
            return null;
        }

        if (!(dnsObj instanceof Map)) {
            return null;
        }
        Map otherMap = (Map) dnsObj;
        return otherMap;
    }

    public Map<String, Object> getEasyLink(String id) {
        return mEasyLinkMap.get(id);
    }

    public ArrayList<Map<String, Object>> getFavorites() {
        return mFavoriteList;
    }

    /**
     * Looks up any parsed group, including groups that getGroups omits because none of their
     * resources are visible.
     */
    public Map<String, Object> getGroupByID(String id) {
        if (id == null) {
            return null;
        }
        return mGrpMap.get(id);
    }

    public ArrayList<Map<String, Object>> getGroups() {
        return mGrpList;
    }

    public ArrayList<Map<String, Object>> getHistory() {
        return mHistoryList;
    }

    public Map<String, String> getIconMap() {
        return mIconMap;
    }

    public Map<String, Object> getRcByID(String id) {
        if (id == null) {
            return null;
        }

        if (mRcMap == null) {
            return null;
        }
        return mRcMap.get(id);
    }

    /**
     * A null id gives an empty list, but an unknown group id gives null from the map.
     */
    public ArrayList<Map<String, Object>> getRcsByGroupID(String id) {
        if (id == null || mRcGrpMap == null) {
            return new ArrayList<Map<String, Object>>();
        }

        return mRcGrpMap.get(id);
    }

    /**
     * Scans every parsed resource, hidden ones included, and builds a new list on each call.
     */
    public ArrayList<Map<String, Object>> getResouceByType(int type) {
        ArrayList<Map<String, Object>> retList = new ArrayList<Map<String, Object>>();
        for (Object key : mRcMap.keySet()) {
            Map<String, Object> rc = mRcMap.get(key);
            int rcType = Integer.parseInt((String) rc.get("type"));
            if (rcType == type) {
                retList.add(rc);
            }
        }

        return retList;
    }

    /**
     * Compares by id through mFavoriteMap, so a different map object with the same "id" counts as
     * a favorite.
     */
    public boolean isFavorite(Map<String, Object> rc) {
        return mFavoriteMap.containsKey(rc.get("id"));
    }

    /**
     * Expects an already lowercased service name: three names must match exactly, while the
     * virtual-desk name only needs to end the string. Empty or null gives false.
     */
    public boolean isTcpTerminalTypeRc(String svcName) {
        if (TextUtils.isEmpty(svcName)) {
            return false;
        }

        boolean isRemoteDesktop = svcName.equals(RC_SVC_RDESKTOP.toLowerCase());
        boolean isRemoteApp = svcName.equals(RC_SVC_REMOTEAPP.toLowerCase());
        boolean isServerDesk = svcName.equals(RC_SVC_SHAREDESK.toLowerCase());
        boolean isVirtualDesk = svcName.endsWith(RC_SVC_VIRTUALDESK.toLowerCase());

        return isRemoteDesktop || isRemoteApp || isServerDesk || isVirtualDesk;
    }

    /**
     * Returns false for null or empty input without touching existing data. Otherwise the previous
     * data, favorites and history are cleared before parsing.
     */
    public boolean parseRcXml(String xml) {
        SFLogN.debug(TAG, "RcXml:"+xml);

        if (xml == null || xml.length() <= 0) {
            return false;
        }

        // The whole clear-and-rebuild runs under the instance lock, so another block locked on
        // this instance cannot see a half-built state.
        synchronized (this) {
            cleanData();
            mOriginalData = XmlReader.parse(xml);
            if (mOriginalData == null) {
                mOriginalData = new HashMap<String, Object>();
                return false;
            }
            // From here on mOriginalData is the "Resource" child. If that child is absent it
            // becomes null, the handlers return at once, and true is still returned.
            mOriginalData = (Map<String, Object>) mOriginalData.get("Resource");

            handleRc();
            handleGrp();
            handleEasyLink();
        }

        return true;
    }

    public synchronized void removeAllRecentFile() {
        return;
    }

    /**
     * Removes every list entry with rc's id and then the map entry. An id that is not a favorite
     * only logs a warning.
     */
    public void removeFavorite(Map<String, Object> rc) {
        String ID = (String) rc.get("id");

        if (!isFavorite(rc)) {
            SFLogN.warn(TAG, "Attemp to remove favorite that doesn't exist, id=" + ID);
            return;
        }

        JSONArray lst = new JSONArray();
        for (Iterator i = mFavoriteList.iterator(); i.hasNext(); ) {
            Map<String, Object> resource = (Map<String, Object>) i.next();
            if (resource.get("id").equals(ID)) {
                i.remove();
                continue;
            }
            lst.put(resource.get("id"));
        }

        mFavoriteMap.remove(ID);
    }

    /**
     * Rebuilds the history with rc first, followed by the older entries that have a different id,
     * up to RECENT_LIMIT in total. For example, [A, B, C] updated with B gives [B, A, C], and an
     * eleventh distinct entry falls off the end.
     */
    public void updateHistory(Map<String, Object> rc) {
        String ID = (String) rc.get("id");

        ArrayList<Map<String, Object>> newHistoryList = new ArrayList<Map<String, Object>>();

        JSONArray lst = new JSONArray();

        newHistoryList.add(rc);
        lst.put(ID);

        Iterator iterator = mHistoryList.iterator();
        int itemCount = 1;

        // itemCount starts at 1 for rc itself, so at most RECENT_LIMIT - 1 older entries are
        // copied.
        while (iterator.hasNext() && itemCount < RECENT_LIMIT) {
            Map<String, Object> entry = (Map<String, Object>) iterator.next();

            if (!entry.get("id").equals(ID)) {
                newHistoryList.add(entry);
                lst.put(entry.get("id"));
                itemCount++;
            }
        }

        mHistoryList = newHistoryList;
    }

    private void handleFavorite() {

    }

    public void handleRecent() {

    }

    public void parseIcon() {

    }
}
