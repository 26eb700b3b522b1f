/*
 * Supplies one string, the server key, to its callers.
 */
package cn.telvobex.feep.core.services;

public interface ComponentRegistry {

    /** The server's RSA public key, Base64 X.509. */
    String getPublicKey();
}
