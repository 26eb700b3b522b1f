/*
 * Builds a JSON array string describing connected networks, using the context held by
 * GarsadexCore. On API 21 and up, getNetworkInfo uses getNetworkInfoL, which walks every network
 * and fills one object per connected network through getNetworkInfoInner. Below that it uses
 * getNetworkInfoK, which reports only the active network and relies on NetworkHelper lookups. Each
 * object stores the state, type name, SSID or operator name, addresses, DNS servers and gateways
 * under the KEY_ constants, and a failure yields an empty or shorter array instead of an
 * exception.
 */
package com.garsadex.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.os.Build;
import android.util.Log;

import com.garsadex.sdk.Internal.GarsadexCore;

import java.net.InetAddress;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkInfoGeter {
    private static final String TAG = "NetworkInfoGeter";
    public static final String KEY_DNS_ADDRESS = "dns";//list<string> array
    public static final String KEY_LINK_ADDRESS = "ip";//list<string> array
    public static final String KEY_GATEWAY = "gateway";//list<string> array
    public static final String KEY_DATA_STATE = "status";//string
    public static final String KEY_NETWORK_TYPE = "network_type";//string
    public static final String KEY_SIM_OPERATOR_NAME = "sim_provider";//string
    public static final String KEY_WIFI_SSID = "ssid";//string

    /**
     * Always returns an array string, "[]" when there is no context or no ConnectivityManager, so
     * callers never receive null.
     */
    public static String getNetworkInfo(){
        JSONArray result = new JSONArray();
        Context context = GarsadexCore.getInstance().getContext();
        if (context == null) {
            Log.e(TAG, "getNetworkInfo failed.reason:context is null");
            return result.toString();
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null){
            return result.toString();
        }
        // getAllNetworks and per-Network LinkProperties start at level 21, so older devices fall
        // back to describing the single active network.
        if (Build.VERSION.SDK_INT >= 21){
            result = getNetworkInfoL(context, connectivityManager);
        }else{
            result = getNetworkInfoK(context, connectivityManager);
        }
        Log.d(TAG, "result:" + result.toString());
        return result.toString();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static JSONObject getNetworkInfoInner(Context context,ConnectivityManager connectivityManager,Network network){
        // Returns an empty object for a disconnected network. If a lookup throws partway through,
        // the catch returns whatever fields were already put.
        JSONObject connection = new JSONObject();
        try{
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (!networkInfo.isConnected()){
                return connection;
            }
            connection.put(KEY_DATA_STATE,networkInfo.getState());
            connection.put(KEY_NETWORK_TYPE,networkInfo.getTypeName());
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            // Only Wi-Fi gets an SSID and only mobile gets an operator name; any other type gets
            // neither field.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                connection.put(KEY_WIFI_SSID,NetworkHelper.getWiFiSSID(context));
            }else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                connection.put(KEY_SIM_OPERATOR_NAME,NetworkHelper.getNetworkOperatorName(context));
            }
            List<LinkAddress> addressList = linkProperties.getLinkAddresses();
            if (addressList != null){
                JSONArray jsonArray = new JSONArray();
                for (LinkAddress linkAddress : addressList){
                    jsonArray.put(linkAddress.getAddress().getHostAddress() + "/" + linkAddress.getPrefixLength());
                }
                connection.put(KEY_LINK_ADDRESS,jsonArray);
            }
            List<InetAddress> dnsList = linkProperties.getDnsServers();
            if (dnsList != null){
                JSONArray jsonArray = new JSONArray();
                for (InetAddress inetAddress : dnsList){
                    jsonArray.put(inetAddress.getHostAddress());
                }
                connection.put(KEY_DNS_ADDRESS,jsonArray);
            }
            List<RouteInfo> routeInfos = linkProperties.getRoutes();
            if (routeInfos != null){
                JSONArray jsonArray = new JSONArray();
                for (RouteInfo routeInfo : routeInfos){
                    if (routeInfo.getGateway().isAnyLocalAddress()){
                        continue;
                    }
                    jsonArray.put(routeInfo.getGateway().getHostAddress());
                }
                connection.put(KEY_GATEWAY,jsonArray);
            }
            Log.i(TAG,"connection:" + connection.toString());
        }catch (Exception e){
            Log.e(TAG,"getNetworkInfo error",e);
        }
        return connection;
    }

    private static JSONArray getNetworkInfoK(Context context,ConnectivityManager connectivityManager){
        JSONArray result = new JSONArray();
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing or disconnected active network gives an empty array, not an error.
        if (networkInfo == null || !networkInfo.isConnected()){
            return result;
        }
        JSONObject dataConnection = new JSONObject();
        try {
            dataConnection.put(KEY_DATA_STATE, networkInfo.getState());
            dataConnection.put(KEY_NETWORK_TYPE, networkInfo.getTypeName());
            // Here gateway and IP are filled only for Wi-Fi, each as a one-element array from
            // NetworkHelper. Every non-Wi-Fi type, not just mobile, gets the operator name
            // instead.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                dataConnection.put(KEY_WIFI_SSID, NetworkHelper.getWiFiSSID(context));
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(NetworkHelper.getGatewayIP(context));
                dataConnection.put(KEY_GATEWAY, jsonArray);
                JSONArray jsonArray2 = new JSONArray();
                jsonArray2.put(NetworkHelper.getWiFiIPAddress(context));
                dataConnection.put(KEY_LINK_ADDRESS, jsonArray2);
            } else {
                dataConnection.put(KEY_SIM_OPERATOR_NAME, NetworkHelper.getNetworkOperatorName(context));
            }
            // DNS is always written, as an empty array when NetworkHelper returns null.
            JSONArray jsonArray = new JSONArray();
            List<String> dnsList = NetworkHelper.getDnsServers();
            if (dnsList != null) {
                for (String dns : dnsList) {
                    jsonArray.put(dns);
                }
            }
            dataConnection.put(KEY_DNS_ADDRESS, jsonArray);
            // The object is added only after every field is put, so a JSONException leaves the
            // array empty instead of holding a half-filled entry.
            result.put(dataConnection);
        } catch (JSONException e) {
            Log.e(TAG, "fill json failed.", e);
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static JSONArray getNetworkInfoL(Context context,ConnectivityManager connectivityManager){
        JSONArray result = new JSONArray();
        Network[] networks = connectivityManager.getAllNetworks();
        // A null array from the platform is treated the same as having no networks.
        if (networks == null){
            Log.e(TAG, "getNetworkInfo failed,networks is null");
            return result;
        }
        Log.i(TAG, "networks size:" + networks.length);
        for (Network network : networks){
            try{
                // Disconnected networks are skipped here. A null NetworkInfo throws
                // NullPointerException, which the catch logs before moving on to the next network.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (!networkInfo.isConnected()){
                    continue;
                }
                JSONObject connection = getNetworkInfoInner(context,connectivityManager,network);
                if (connection != null){
                    result.put(connection);
                }
            }
            catch (Exception e){
                Log.e(TAG,"getNetworkInfo error",e);
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static JSONArray getNetworkInfoM(Context context,ConnectivityManager connectivityManager){
        JSONArray result = new JSONArray();
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null){
            return result;
        }
        JSONObject connection = getNetworkInfoInner(context,connectivityManager,activeNetwork);
        if (connection != null){
            result.put(connection);
        }
        return result;
    }
}
