/*
 * Edits the server, HTTPS and VPN fields of one UserBean and acts on them: it applies them to the
 * network environment, tests the connection, downloads a keystore, or saves the user. The two
 * Observable methods report through a single status code, 200 for success and 500 for any failure.
 * Setters only change the bean, so they must run before configureServer, testConnection or
 * downloadKeystore for those to use the new values.
 */
package cn.telvobex.feep.auth.server.setting

import cn.telvobex.android.shared.bean.UserBean
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.ResponseContent
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils
import io.reactivex.Observable
import io.reactivex.Observer
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class ServerSetting(val user: UserBean) {

    /**
     * unsafeCreate calls downloadKeystoreFile directly on the subscribing thread, so each
     * subscription blocks and performs a fresh download.
     */
    fun downloadKeystore(): Observable<Int> = Observable.unsafeCreate { downloadKeystoreFile(it) }

    // Replaces the local keystore with the one served by the configured server; emits 200 or 500
    private fun downloadKeystoreFile(it: Observer<in Int>) {
        // The old keystore at this path is deleted only after an HTTP 200, so a failed request
        // leaves it in place.
        val file = File("${FeepCore.getServiceProvider().getStoragePath()}${File.separator}FEKey.keystore")
        try {
            // The scheme here is http whatever isHttps holds; the path comes from the service
            // provider's keystore URL.
            val url = "http://${user.serverAddress}:${user.serverPort}${FeepCore.getServiceProvider().getKeyStoreUrl()}"
            val uri = URL(url)
            val conn = uri.openConnection() as HttpURLConnection
            // A connect time over 5 s or a read time over 10 s throws and ends in the catch below,
            // which emits 500.
            conn.connectTimeout = 5000
            conn.readTimeout = 10000
            conn.setRequestProperty("User-agent", FeepCore.getUserAgent())
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                if (file.exists()) file.delete()
                val inputStream = conn.inputStream
                val outputStream = BufferedOutputStream(FileOutputStream(file))
                // Copies the body in 2048-byte chunks until read returns -1 at end of stream.
                val buffer = ByteArray(1024 * 2)
                var len = inputStream.read(buffer)
                while (len != -1) {
                    outputStream.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
                inputStream.close()
                outputStream.close()
                it.onNext(200)
            } else {
                it.onNext(500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            it.onNext(500)
        } finally {
            // Runs on every path, so the observer always gets exactly one code followed by
            // onComplete.
            it.onComplete()
        }
    }

    private fun requestConnectionTest(it: Observer<in Int>) {
        // Applies the current bean first, so the test request goes to the newly entered server.
        configureServer()
        try {
            AppEnvironment.getInstance().request(null, null, object : ResponseCallback<ResponseContent>() {
                override fun onCompleted(content: ResponseContent?) {
                    it.onNext(200)
                }

                override fun onFailure(error: RequestError?) {
                    ToastUtils2.cancel()
                    it.onNext(500)
                }
            })
        } catch (e: IllegalArgumentException) {
            // A host or port that makes no URL fails the test like an unreachable server.
            it.onNext(500)
        }
    }

    /**
     * Sends the bean's address, port and HTTPS flag, together with the provider's keystore info,
     * into a new AppEnvironment build.
     */
    fun configureServer() {
        val builder = AppEnvironment.Builder(FeepCore.getContext())
        builder.setServerAddress(user.serverAddress)
        builder.setServerPort(user.serverPort)
        builder.setHttps(user.isHttps)
        builder.setKeyStoreInfo(FeepCore.getServiceProvider().getKeyStoreInfo())
        builder.build()
    }

    fun saveUser() {
        UserInfoTableUtils.insert(user)
    }

    fun testConnection(): Observable<Int> = Observable.unsafeCreate { requestConnectionTest(it) }

    fun setServer(server: String, port: String?) {
        user.serverAddress = server
        user.serverPort = port
    }

    fun setHttps(https: Boolean) {
        user.isHttps = https
    }

    /**
     * These values are stored only on the bean; configureServer does not pass them on.
     */
    fun setVpnConfig(isVPN: Boolean, vpnAddress: String?, vpnPort: String?, vpnUsername: String?, vpnPassword: String?) {
        user.isVPN = isVPN
        user.vpnAddress = vpnAddress
        user.vpnPort = vpnPort
        user.vpnUsername = vpnUsername
        user.vpnPassword = vpnPassword
    }
}
