/*
 * Decrypts Base64-encoded AES responses with a key made from the MD5 digest of a key string.
 * getInstance hashes the key once, treating null as an empty string. decrypt builds a fresh cipher
 * per call, trims and Base64-decodes the body, and returns the plaintext as UTF-8.
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import evvitra.cn.base.network.util.HttpCallBack;

/**
 * 接口响应解密：Base64 传输的 AES 密文，密钥为 key 的 MD5
 */
public class Encryptor {
    private final SecretKeySpec keySpec;

    private Encryptor(String key) throws Exception {
        // MD5 yields 16 bytes, so the cipher key is always AES-128.
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        keySpec = new SecretKeySpec(digest, "AES");
    }

    public static Encryptor getInstance(String key) {
        try {
            return new Encryptor(key == null ? "" : key);
        } catch (Exception e) {
            // Checked setup exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Invalid Base64, a wrong key or bad padding surface as exceptions to the caller.
     */
    public String decrypt(Context context, String body, String key, HttpCallBack callBack) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        byte[] plain = cipher.doFinal(Base64.decode(body.trim(), Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
