/*
 * Implements the RC4 stream cipher: the key first shuffles a 256-entry permutation, and then a
 * keystream byte is XORed with each data byte. The XOR with the same keystream undoes itself, so
 * one crypt call both encrypts and decrypts.
 */
package com.getui.gis.sdk.crypto;

public class Rc4Cipher {

    public static void swap(int[] s, int i, int j) {
        int c = s[i];

        s[i] = s[j];
        s[j] = c;
    }

    /**
     * Accepts keys of 1 to 256 bytes that contain at most three bytes equal to 14; for example, a
     * key with four such bytes returns false.
     */
    public static boolean isValidKey(byte[] key) {
        int len = key.length;
        if (len < 1 || len > 256) {
            return false;
        }

        int x;
        int counter = 0;
        for (int i = 0; i < len; i++) {
            x = key[i] & 0xFF;

            if (x == 14) {
                counter++;
                if (counter > 3) return false;
            }
        }

        return true;
    }

    public static byte[] crypt(byte[] data, String key) {
        // Key bytes come from the platform default charset.
        return crypt(data, key.getBytes());
    }

    public static byte[] crypt(byte[] data, byte[] key) {
        if (!isValidKey(key)) {
            throw new IllegalArgumentException("key is fail!");
        }

        // Empty data throws instead of returning an empty array.
        if (data.length < 1) {
            throw new IllegalArgumentException("data is fail!");
        }

        // The state is a new local array on each call, so every call restarts the keystream and
        // calls share no state.
        int[] s = new int[256];
        int i = 0, j = 0, k;

        // initial
        for (k = 0; k < 256; k++) {
            s[k] = k;
        }

        for (i = 0; i < 256; i++) {
            // The key repeats through i % key.length, and & 0xFF reads each byte as 0 to 255
            // instead of a negative value.
            j = (j + s[i] + (key[i % key.length] & 0xFF)) % 256;

            swap(s, i, j);
        }

        int x;
        int len = data.length;
        byte[] out = new byte[len];
        // Both indices are reset so that keystream generation starts from zero, whatever value key
        // scheduling left in j.
        x = i = j = 0;

        for (k = 0; k < len; k++) {
            i = (i + 1) % 256;
            j = (j + s[i]) % 256;

            swap(s, i, j);
            x = (s[i] + s[j]) % 256;

            out[k] = (byte) (s[x] ^ data[k]);
        }

        return out;
    }

}
