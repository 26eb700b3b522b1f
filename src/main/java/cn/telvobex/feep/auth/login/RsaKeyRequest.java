/*
 * Request for the server's public key, sent as the first step of AuthPresenter.login() under the
 * name space "RsaKeyRequest".
 */
package cn.telvobex.feep.auth.login;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Asks the server for its RSA public key. The answer is an RsaResponse whose message is the key
 * (Base64 X.509), which the app keeps in the preference "rsa_public_key" to encode passwords.
 */
public class RsaKeyRequest extends RequestContent {

    @Override
    public String getNameSpace() {
        return "RsaKeyRequest";
    }
}
