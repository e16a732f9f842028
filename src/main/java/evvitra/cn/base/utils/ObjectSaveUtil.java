/*
 * Stores Java-serialized objects as strings in the private SharedPreferences file
 * "evvitra.cn.inter". Saving serializes an object to bytes and writes them as uppercase hex;
 * readObject reverses both steps. The two hex helpers are a matched pair, since StringToBytes
 * upper-cases its input before parsing. Objects must be Serializable, and their classes must still
 * be loadable when they are read back.
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 描述:只可以保存obj到sharepreference
 */
public class ObjectSaveUtil {
    /**
     * 从16进制表示的字符串转换为字节数组
     *
     * @param hexString 16进制字符串
     * @return byte[]
     */
    public static byte[] StringToBytes(final String hexString) {
        // Each pair of characters becomes one byte. An odd length or any non-hex character returns
        // null, and a null argument throws. For example, "0a1F" is upper-cased to "0A1F" and gives
        // bytes 10 and 31.
        String hexDigits = "0123456789ABCDEF";
        String hexStr = hexString.toUpperCase().trim();
        if (hexStr.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length(); i++) {
            char hex1 = hexStr.charAt(i);
            int p = hexDigits.indexOf(hex1);
            if (p == -1) {
                return null;
            }
            // The loop advances i twice per byte, so i is odd here and i / 2 is the byte index: i
            // = 1 writes index 0, and i = 3 writes index 1.
            char hex2 = hexStr.charAt(++i);
            int p2 = hexDigits.indexOf(hex2);
            if (p2 == -1) {
                return null;
            }
            retData[i / 2] = (byte) (p * 16 + p2);
        }
        return retData;
    }

    /**
     * 把字节数组转换成对应的16进制字符串表示
     *
     * @param b 字节数组
     * @return 16进制字符串
     */
    public static String bytesToHexString(byte[] b) {
        if (b == null) {
            return null;
        }
        if (b.length == 0) {
            return "";
        }
        StringBuffer sb= new StringBuffer(b.length);
        for (int i = 0; i < b.length; i++) {
            // Each byte gives exactly two uppercase digits, e.g. 10 gives "0A", so the string is
            // twice the array length.
            String temp = Integer.toHexString(b[i] & 0xFF);
            if (temp.length() < 2) {
                sb.append(0);
            }
            sb.append(temp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 保存obj到SharedPreferences
     *
     * @param context   环境
     * @param shareName 键名
     * @param data      要保存的对象
     */
    public static void saveObject(Context context, String shareName, Object data) {
        // A null context, empty key or null data saves nothing. An object that is not Serializable
        // raises an IOException during writeObject, which is logged and leaves the stored key
        // unchanged.
        if (context == null || TextUtils.isEmpty(shareName) || data == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences("evvitra.cn.inter", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(data);
            //保存该16进制数组
            byte[] b = baos.toByteArray();
            String value = bytesToHexString(b);
            editor.putString(shareName, value);
            // commit writes synchronously and blocks the calling thread until the disk write ends.
            editor.commit();
            Log.e("ObjectSaveUtil", "保存obj成功");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("ObjectSaveUtil", "保存obj失败");
        }
    }

    /**
     * 此处使用readObject方法，用于从字节流中读取Object对象，
     *
     * @param context   环境
     * @param shareName 键名
     * @return Object
     */
    public static Object readObject(Context context, String shareName) {
        if (context == null || TextUtils.isEmpty(shareName)) {
            // A null context or empty key yields "", not null. A missing key, an empty stored
            // value or a read failure yields null.
            return "";
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences("evvitra.cn.inter", Context.MODE_PRIVATE);
            if (preferences.contains(shareName)) {
                //String->byte[]，第一步
                String mObjectSting = preferences.getString(shareName, "");
                if (TextUtils.isEmpty(mObjectSting)) {
                    return null;
                }
                byte[] mObjectSting_Base64 = StringToBytes(mObjectSting);
                ByteArrayInputStream bais = new ByteArrayInputStream(mObjectSting_Base64);
                ObjectInputStream ois = new ObjectInputStream(bais);
                //byte[]->obj
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除
     *
     * @param context   环境
     * @param shareName 键名
     */
    public static void removeShareName(Context context, String shareName) {
        if (context == null || TextUtils.isEmpty(shareName)) {
            return;
        }
        // Removes only this key from "evvitra.cn.inter". commit writes synchronously.
        SharedPreferences preferences = context.getSharedPreferences("evvitra.cn.inter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(shareName);
        editor.commit();
    }
}
