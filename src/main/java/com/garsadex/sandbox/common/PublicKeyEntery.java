/*
 * Turns an app's signing certificate, or a certificate in a JKS keystore file, into an uppercase
 * hex string of its encoded public key. It also derives a 16-character key from the MD5 of that
 * string. The Context path reads signatures supplied through setSignatures, and otherwise asks the
 * package manager. Both key paths run through getFormattedText and MessageDigest. The only shared
 * state is the static signature array, so setSignatures must run before getPublicKey for its value
 * to be used.
 */
package com.garsadex.sandbox.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PublicKeyEntery {
    /**
     * 获取apk包签名证书的公钥（十六进制文本）
     * @param context ：上下文
     * @return 公钥文本，失败时为空字符串
     */
    public static String getPublicKey(Context context) {
        String publicKey = "";
        try {
            Signature[] sigs = sSignature;
            // A non-null array from setSignatures skips the package manager query entirely.
            if(sSignature == null) {
                String pkgName = context.getPackageName();
                PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                sigs = info.signatures;
            }
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // Only the first signature is decoded as an X.509 certificate. Any failure here,
            // including an empty array, is caught below and leaves the empty string.
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(sigs[0].toByteArray()));
            // getEncoded gives the key's standard encoded form, so the hex text depends only on
            // the key, not on the rest of the certificate.
            byte[] publicKeyByte = cert.getPublicKey().getEncoded();
            publicKey = getFormattedText(publicKeyByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }
    /**
     * Static and unsynchronized, so it is shared by all callers in the process. Null means the
     * package's own signatures are looked up.
     */
    private static Signature[] sSignature = null;
    public static Signature[] getSignatures() {
        return sSignature;
    }

    public static void setSignatures(Signature[] signatures) {
        sSignature = signatures;
    }
    /**
     * 获取哈希后的签名公钥
     * @param context ：上下文
     * @return 公钥MD5的前16位
     */
    public static String getCryptKey(Context context){
        String md5;
        try {
            //读取公钥
            String publicKey = getPublicKey(context);
            // 获取MD5对象
            MessageDigest md5Tmp = MessageDigest.getInstance("MD5");
            //对公钥做摘要
            md5Tmp.update(publicKey.getBytes());

            //获得摘要文本
            md5 = getFormattedText(md5Tmp.digest());
            //取前16位作为密钥
            md5 = md5.substring(0, 16);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            md5 = "";
        }
        return md5;
    }

    /**
     * 获取密钥库文件中指定别名证书的公钥信息
     * @param path 密钥库文件路径
     * @param type 密钥库密码
     * @param alian 证书别名
     * @return 公钥文本，文件不存在时为空字符串
     */
    public static String getPublicKey(String path, String type, String alian) {
        File helloFile = new File(path);
        // A missing file prints the path to stderr and returns the empty string without opening a
        // keystore.
        if (!helloFile.exists()) {
            System.err.println(path);
            return "";
        }
        return getPublicKey(helloFile,type, alian);
    }

    private static String getPublicKey(File file, String type, String alian) {
        try {
            KeyStore store = KeyStore.getInstance("JKS");
            // "type" is used as the keystore password, and load checks it. A wrong value throws,
            // which is caught below.
            store.load(new FileInputStream(file), type.toCharArray());

            Certificate certData = store.getCertificate(alian);
            return getFormattedText(certData.getPublicKey().getEncoded());
        } catch (Exception err) {
            err.printStackTrace();
        }
        // Reached only after an exception, so this overload then yields null, unlike the empty
        // string from the missing-file check.
        return null;
    }

    /*
     * 将byte数组转换为大写十六进制字符串
     */
    private static String getFormattedText(byte[] bytes) {
        char[] HEX_CHAR_TABLE = { '0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        int len = bytes.length;
        StringBuilder buf = new StringBuilder(len * 2);
        for (int j = 0; j < len; j++) {
            // Shift then mask because Java bytes are signed. For 0xAB (-85), -85 >> 4 is -6, and &
            // 0x0f gives 10, which is 'A'. The low nibble 0xB gives 'B', so the pair is "AB".
            buf.append(HEX_CHAR_TABLE[(bytes[j] >> 4) & 0x0f]);
            buf.append(HEX_CHAR_TABLE[bytes[j] & 0x0f]);
        }
        return buf.toString();
    }

    /**
     * Same MD5 derivation as the Context version, but the public key comes from the given alias in
     * a keystore file.
     */
    public static String getCryptKey(String path, String type, String alian){
        String md5;
        try {
            //读取公钥
            String publicKey = getPublicKey(path, type, alian);
            // 获取MD5对象
            MessageDigest md5Tmp = MessageDigest.getInstance("MD5");
            //对公钥做摘要
            md5Tmp.update(publicKey.getBytes());

            //获得摘要文本
            md5 = getFormattedText(md5Tmp.digest());
            //取前16位作为密钥
            md5 = md5.substring(0, 16);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            md5 = "";
        }
        return md5;
    }
}
