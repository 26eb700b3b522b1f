package com.garsadex.vpn.config;

import android.text.TextUtils;
import android.util.Pair;

import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.networkinfo.ResType;
import com.garsadex.vpn.parse.ResourceManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class IPRcManager {
    private static final String TAG = "IPRcManager";
    /**
     * Protocol codes compared with the integer parsed from a resource's "proto" value; PROTO_ALL
     * also stands in for the "vipall" service, meaning any protocol and any port.
     */
    static final int PROTO_TCP = 0;
    static final int PROTO_UDP = 1;
    static final int PROTO_ICMP = 2;
    static final int PROTO_ALL = -1;

    /**
     * Created eagerly when the class loads; getInstance hands out this single shared object.
     */
    private static IPRcManager sInstance = new IPRcManager();
    private ResourceManager mRcManager;

    /**
     * Resources that gave at least one usable address range during the latest getRcRoutes call, in
     * the order they were read; getL3vpnResources and isL3vpnResouces read this list.
     */
    private ArrayList<Map<String, Object>> mRcList = null;

    private IPRcManager() {
        this.mRcManager = ResourceManager.getInstance();
        mRcList = new ArrayList<Map<String, Object>>();
    }

    private List<Pair<String, String>> combineRclist(List<Pair<String, String>> rcRoutes) {
        List<Pair<String, String>> rcRoutes2 = new ArrayList<Pair<String, String>> ();
        for (int i = 0; i < rcRoutes.size(); i++) {
            Pair<String, String> pair1 = rcRoutes.get(i);
            String from = pair1.first;
            String to = pair1.second;
            int j;
            for (j = i + 1; j < rcRoutes.size(); j++) {
                Pair<String, String> pair2 = rcRoutes.get(j);
                String from1 = pair2.first;
                String to1 = pair2.second;
                if (ipToLong(to) < ipToLong(from1)) {
                    i = j - 1;
                    break;
                } else {
                    if (ipToLong(to) < ipToLong(to1))
                        to = to1;
                    i = j;
                }
            }

            Pair<String, String> pair2 = new Pair<String, String> (from, to);
            rcRoutes2.add(pair2);

        }
        return rcRoutes2;
    }

    private String getHostFromUrl(String url) {
        if (url == null)
            return null;

        String host = null;
        if (url.indexOf("://") != -1) {
            try {
                URI uri = new URI(url);
                host = uri.getHost();
            } catch (URISyntaxException e) {
            }
        } else if (url.indexOf(":") != -1 || url.indexOf("/") != -1) {
            String s[] = url.split("[:/]");
            host = s[0];
        } else if (url.indexOf("\\\\") != -1) {
            int begin = url.indexOf("\\\\") + "\\\\".length();
            int end = url.indexOf("\\", begin);
            if (end != -1)
                host = url.substring(begin, end);
            else
                host = url.substring(begin);
        } else if (url.matches("[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}")) {
            // just a ip address
            host = url;
        }
        return host;
    }

    public static IPRcManager getInstance() {
        return sInstance;
    }

    /**
     * Rebuilds mRcList and returns one start/end pair per usable address entry, neither sorted nor
     * merged. Type 2 resources are read before type 1, so both the pairs and mRcList keep that
     * order.
     */
    private List<Pair<String, String>> getRcRoutes() {
        // Clearing first means mRcList never keeps resources from an earlier call, even when this
        // call finds none.
        mRcList.clear();

        List<Map<String, Object>> rclist = new ArrayList<Map<String, Object>>();
        ArrayList<Map<String, Object>> list = mRcManager.getResouceByType(2);
        if (list != null && list.size() > 0) {
            rclist.addAll(list);
        }

        ArrayList<Map<String, Object>> list2 = mRcManager.getResouceByType(1);
        if (list2 != null && list2.size() > 0) {
            rclist.addAll(list2);
        }

        List<Pair<String, String>> rcRoutes = new ArrayList<Pair<String, String>>();
        Map<String, Object> rcRes;
        for (int i = 0; i < rclist.size(); i++) {
            // parse ip from host
            rcRes = rclist.get(i);
            if (rcRes == null)
                continue;

            // The instanceof check guards the unchecked cast below, so a resource whose "ips" is
            // not a list is skipped instead of raising ClassCastException.
            Object ipArray = rcRes.get("ips");
            if (ipArray == null || !(ipArray instanceof List))
                continue;

            @SuppressWarnings("unchecked")
            List<Map<String, String>> ipslist = (List<Map<String, String>>) rcRes.get("ips");
            for (int j = 0; j < ipslist.size(); j++) {

                Map<String, String> hostMap = ipslist.get(j);
                if (hostMap == null)
                    continue;

                String from = hostMap.get("host_from");
                String to = hostMap.get("host_to");

                from = getHostFromUrl(from);
                to = getHostFromUrl(to);

                // Only entries with both ends present are used. The owning resource is added to
                // mRcList once, on its first such entry.
                if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to))
                    continue;

                // datasource
                if (mRcList.isEmpty() || mRcList.get(mRcList.size() - 1) != rcRes)
                    mRcList.add(rcRes);

                Pair<String, String> pair = new Pair<String, String> (from, to);
                rcRoutes.add(pair);
            }
        }

        return rcRoutes;
    }

    public static long ipToLong(String ipStr) {
        String[] strs = ipStr.split("\\.");
        if (strs.length != 4)
            throw new IllegalArgumentException("Invalid ip str, ip = " + ipStr);
        long ip = 0;
        for (int i = 0; i < strs.length; i++) {
            ip <<= 8;
            ip += Integer.parseInt(strs[i]);
        }
        return ip;
    }

    public static String makeIpStr(long ip) {
        String ipStr = new String();
        ipStr += (ip >> 24) & 0xff;
        ipStr += ".";
        ipStr += (ip >> 16) & 0xff;
        ipStr += ".";
        ipStr += (ip >> 8) & 0xff;
        ipStr += ".";
        ipStr += ip & 0xff;
        return ipStr;
    }

    /**
     * Logs each range, then a lone "." as an end marker.
     */
    private void printRclist(List<Pair<String, String>> list) {
        for (int i = 0; i < list.size(); i++) {
            Pair<String, String> sPair = list.get(i);
            SFLogN.info(TAG, "route: from = " + sPair.first + ", to = " + sPair.second);
        }
        SFLogN.info(TAG, ".");
    }

    private void printResTypeList(List<ResType> list) {
        for (int i = 0; i < list.size(); i++) {
            ResType res = list.get(i);
            SFLogN.info(TAG,
                    "host: from = " + res.hostFrom + ", to = " + res.hostTo
                    + ", port: from" + res.portStart + ", to" + res.portEnd
                    + ", protocol: " + res.protocol);
        }
    }

    private List<Pair<String, String>> removeHosts(List<Pair<String, String>> from,
            List<String> hosts) {
        List<Pair<String, String>> to = new ArrayList<Pair<String, String>> ();
        for (int i = 0; i < from.size(); i++) {
            Pair<String, String> sPair = from.get(i);

            String beginIp = sPair.first;
            String endIp = sPair.second;

            for (int j = 0; j < hosts.size(); j++) {
                if (ipToLong(beginIp) <= ipToLong(hosts.get(j))
                        && ipToLong(endIp) >= ipToLong(hosts.get(j))) {
                    // Emits the part before the host only when it is non-empty, that is, when the
                    // host is not the current start.
                    if (ipToLong(beginIp) <= ipToLong(hosts.get(j)) - 1) {
                        Pair<String, String> pair = new Pair<String, String> (beginIp,
                                makeIpStr(ipToLong(hosts.get(j)) - 1));
                        to.add(pair);
                    }
                    beginIp = makeIpStr(ipToLong(hosts.get(j)) + 1);
                }
            }

            // Adds what remains after the last cut; nothing is added when the last host removed
            // was the range's end.
            if (ipToLong(beginIp) <= ipToLong(endIp)) {
                Pair<String, String> pair = new Pair<String, String> (beginIp, endIp);
                to.add(pair);
            }
        }
        return to;
    }

    /**
     * Removes the block cutBegin–cutEnd from a list of sorted ranges that do not overlap. Ranges
     * wholly outside the block are copied, ranges wholly inside are dropped, and ranges holding
     * either end are trimmed. Once the range past cutEnd is handled, cutFinished stops the scan
     * and the trailing loop copies the rest unchecked, which relies on the sort order.
     */
    private List<Pair<String, String>> removeSection(List<Pair<String, String>> from,
            String cutBegin, String cutEnd) {

        List<Pair<String, String>> to = new ArrayList<Pair<String, String>> ();

        boolean cutFinished = false;
        int i = 0;
        Pair<String, String> pair;
        while (i < from.size() && !cutFinished) {
            pair = from.get(i);
            String beginIp = pair.first;
            String endIp = pair.second;

            if (ipToLong(beginIp) <= ipToLong(cutBegin)
                    && ipToLong(endIp) >= ipToLong(cutBegin)) {
                // include begin

                // before cut begin
                if (ipToLong(endIp) <= ipToLong(cutEnd)
                        && (ipToLong(cutBegin) - 1) >= ipToLong(beginIp)) {
                    // The range ends inside the cut, so only its head survives, and the scan
                    // continues because later ranges may also reach into the cut.
                    pair = new Pair<String, String> (beginIp, makeIpStr(ipToLong(cutBegin) - 1));
                    to.add(pair);
                }

                // The range runs past cutEnd: its head and tail are kept, then the scan stops,
                // since no later range can overlap the cut.
                if (ipToLong(endIp) > ipToLong(cutEnd)) {
                    if ((ipToLong(cutBegin) - 1) >= ipToLong(beginIp)) {
                        pair = new Pair<String, String> (beginIp, makeIpStr(ipToLong(cutBegin) - 1));
                        to.add(pair);
                    }

                    // after cut end
                    if ((ipToLong(cutEnd) + 1) <= ipToLong(endIp)) {
                        pair = new Pair<String, String> (makeIpStr(ipToLong(cutEnd) + 1), endIp);
                        to.add(pair);
                    }
                    cutFinished = true;
                }
            } else if (ipToLong(beginIp) >= ipToLong(cutBegin)
                    && ipToLong(endIp) <= ipToLong(cutEnd)) {
                // included
            } else if (ipToLong(endIp) >= ipToLong(cutEnd) && ipToLong(beginIp) <= ipToLong(cutEnd)) {
                // include end

                // cut from begin
                if ((ipToLong(cutEnd) + 1) <= ipToLong(endIp)) {
                    // The range starts inside the cut and runs past cutEnd, so only the tail after
                    // cutEnd is kept.
                    pair = new Pair<String, String> (makeIpStr(ipToLong(cutEnd) + 1), endIp);
                    to.add(pair);
                }
                cutFinished = true;
            } else {
                // outside
                pair = new Pair<String, String> (beginIp, endIp);
                to.add(pair);
            }

            i++;
        }

        for (; i < from.size(); i++) {
            to.add(from.get(i));
        }

        return to;
    }

    /**
     * Sorts in place by start address, then by end address, and returns the same list object;
     * combineRclist needs this order.
     */
    private List<Pair<String, String>> sortRclist(List<Pair<String, String>> rcRoutes) {
        Collections.sort(rcRoutes, new Comparator<Pair<String, String>>() {
            public int compare(Pair<String, String> s1, Pair<String, String> s2) {
                String from1 = s1.first;
                String to1 = s1.second;
                String from2 = s2.first;
                String to2 = s2.second;
                if (ipToLong(from1) == ipToLong(from2) && ipToLong(to1) == ipToLong(to2))
                    return 0;
                if (ipToLong(from1) < ipToLong(from2))
                    return -1;
                else if (ipToLong(from1) > ipToLong(from2))
                    return 1;
                // Starts are equal and ends differ here, because the case where both match already
                // returned 0.
                return ipToLong(to1) >= ipToLong(to2) ? 1 : -1;
            }
        });

        return rcRoutes;
    }

    /**
     * Refreshes mRcList through getRcRoutes, ignoring the returned pairs, then builds one ResType
     * per index-matched pair of "ips" and "ports" entries. A resource is skipped when either list
     * is missing, "proto" is empty, or the two lists differ in length; a single entry is skipped
     * when either host cannot be extracted. When no resource qualified, an immutable empty list is
     * returned.
     */
    public List<ResType> getL3vpnResources() {
        getRcRoutes();

        if (mRcList.size() == 0) {
            SFLogN.info(TAG, "getL3vpnResources mRcList.size=0");
            return Collections.emptyList();
        }

        List<ResType> resTypes = new ArrayList<ResType>();

        for (int i = 0; i < mRcList.size(); i++) {

            Map<String, Object> rcRes = mRcList.get(i);

            List<Map<String, String>> ipses = (List<Map<String, String>>) rcRes.get("ips");

            List<Map<String, String>> portses = (List<Map<String, String>>) rcRes.get("ports");
            if (ipses == null || portses == null) {
                continue;
            }

            String protoStr = (String) rcRes.get("proto");
            if (TextUtils.isEmpty(protoStr))
                continue;
            // A proto value that is not numeric throws NumberFormatException, which nothing here
            // catches.
            int protocol = Integer.parseInt(protoStr);

            // svc is "vipall" means all port and all protocol.
            String svc = (String) rcRes.get("svc");
            if (svc != null && svc.equals("vipall"))
                protocol = PROTO_ALL;

            // ports and ipes should same size
            if (ipses.size() != portses.size())
                continue;

            List<ResType> tmpParseResList = new ArrayList<ResType>();
            for (int j = 0; j < ipses.size(); j++) {
                Map<String, String> mapIp = ipses.get(j);
                Map<String, String> mapPort = portses.get(j);

                String fromIp = mapIp.get("host_from");
                String toIp = mapIp.get("host_to");
                fromIp = getHostFromUrl(fromIp);
                toIp = getHostFromUrl(toIp);
                if (fromIp == null || toIp == null)
                    continue;

                String from_port = mapPort.get("port_from");
                String to_port = mapPort.get("port_to");

                ResType tempRes = new ResType(fromIp, toIp, protocol, from_port, to_port);
                tmpParseResList.add(tempRes);
            }

            resTypes.addAll(tmpParseResList);
        }

        SFLogN.info(TAG, "getL3vpnResources size --- " + resTypes.size());
        return resTypes;
    }

    public List<Pair<String, String>> getLineRoutes(List<String> removeHosts) {
        if (isLogin())
            getRcRoutes();

        List<Pair<String, String>> from = new ArrayList<Pair<String, String>> ();
        Pair<String, String> pair = new Pair<String, String> ("1.0.0.1", "252.255.255.255");
        from.add(pair);

        List<Pair<String, String>> to;
        to = removeSection(from, "127.0.0.0", "127.255.255.255");
        if (removeHosts != null) {
            // Sorts the caller's list in place, as removeHosts requires ascending order.
            Collections.sort(removeHosts, new Comparator<String> () {
                @Override
                public int compare(String s1, String s2) {
                    if (ipToLong(s1) < ipToLong(s2)) {
                        return -1;
                    } else if (ipToLong(s1) == ipToLong(s2)) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            to = removeHosts(to, removeHosts);
        }
        printRclist(to);
        return to;
    }

    /**
     * Builds routes from the resource ranges: refresh through getRcRoutes, sort, merge overlaps,
     * then split around removeHosts, whose list from the caller is sorted in place.
     */
    public List<Pair<String, String>> getVpnRoutes(List<String> removeHosts) {
        List<Pair<String, String>> rcRoutes = getRcRoutes();
        if (rcRoutes == null)
            return null;

        List<Pair<String, String>> sortedRcRoutes = sortRclist(rcRoutes);
        List<Pair<String, String>> combineRcRoutes = combineRclist(sortedRcRoutes);

        if (removeHosts != null) {
            Collections.sort(removeHosts, new Comparator<String> () {
                @Override
                public int compare(String s1, String s2) {
                    if (ipToLong(s1) < ipToLong(s2)) {
                        return -1;
                    } else if (ipToLong(s1) == ipToLong(s2)) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            combineRcRoutes = removeHosts(combineRcRoutes, removeHosts);
        }

        return combineRcRoutes;
    }

    public boolean isL3vpnResouces(String destIp, int destPort, int protocol) {
        Map<String, Object> rcRes;
        for (int i = 0; i < mRcList.size(); i++) {

            rcRes = mRcList.get(i);

            List<Map<String, String>> ipses = (List<Map<String, String>>) rcRes.get("ips");

            List<Map<String, String>> portses = (List<Map<String, String>>) rcRes.get("ports");
            if (ipses == null || portses == null) {
                continue;
            }

            String protoStr = (String) rcRes.get("proto");
            if (TextUtils.isEmpty(protoStr))
                continue;

            int proto = Integer.parseInt(protoStr);

            String svc = (String) rcRes.get("svc");
            boolean protocolAll = false;
            if (svc != null && svc.equals("vipall"))
                protocolAll = true;

            // vipall check port and proto is not required
            if (!protocolAll && destPort >= 0 && proto != PROTO_ALL && proto != protocol)
                continue;

            // ports and ipes should same size
            if (ipses.size() != portses.size())
                continue;

            for (int j = 0; j < ipses.size(); j++) {
                Map<String, String> mapIp = ipses.get(j);
                Map<String, String> mapPort = portses.get(j);

                String fromIp = mapIp.get("host_from");
                String toIp = mapIp.get("host_to");
                fromIp = getHostFromUrl(fromIp);
                toIp = getHostFromUrl(toIp);
                if (fromIp == null || toIp == null)
                    continue;

                String from_port = mapPort.get("port_from");
                String to_port = mapPort.get("port_to");

                // destIp goes through ipToLong, so an argument that is not IPv4 throws; the port
                // bounds are parsed only when no waiver applies, because || short-circuits.
                if ((ipToLong(fromIp) <= ipToLong(destIp)) && (ipToLong(toIp) >= ipToLong(destIp))
                        && (protocolAll || destPort < 0 || protocol == PROTO_ICMP ||
                        (Integer.parseInt(from_port) <= destPort && Integer.parseInt(to_port) >= destPort)))
                    return true;
            }

        }
        return false;
    }

    /**
     * Returns true, so getLineRoutes refreshes the resource list on every call.
     */
    private boolean isLogin() {
        return true;
    }

}
