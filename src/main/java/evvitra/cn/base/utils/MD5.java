/*
 * Three ways to turn a string into a 32-character lowercase hex MD5 digest, each padding bytes
 * below 0x10 with a leading zero. They differ in charset and in how they fail. encode hashes the
 * bytes in the platform default charset and returns "" if MD5 is unavailable. getMD5Code uses
 * UTF-8 and exits the process in that case. md5 is an instance method that returns "" then. A null
 * argument throws NullPointerException in all three.
 */
package evvitra.cn.base.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description: MD5加密
 */
public final class MD5
{

    public static String encode(String paramString)
    {
        try
        {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("md5");
            //计算后获得字节数组
            byte[] bs = md.digest(paramString.getBytes());

            //把数组每一字节（a byte）换成16进制连成md5字符串
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff". A value
                // such as 10 gives "a", which is padded to "0a".
                String s = Integer.toHexString(b & 0XFF);
                if (s.length() == 1) {
                    sb.append("0"+s);
                } else {
                    sb.append(s);
                }
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算MD5
     */
    public static String getMD5Code(String infos) {
        MessageDigest md5 = null;
        try {
            // 确定计算方法
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            // If UTF-8 were unsupported, update would be skipped and the digest would be taken
            // over no input.
            md5.update(infos.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            System.exit(-1);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 加密后的字符串
        byte[] encodeBytes = md5 != null ? md5.digest() : new byte[0];

        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < encodeBytes.length; i++) {
            if (Integer.toHexString(0xFF & encodeBytes[i]).length() == 1) {
                md5StrBuff.append("0").append(
                        Integer.toHexString(0xFF & encodeBytes[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & encodeBytes[i]));
            }
        }
        return md5StrBuff.toString();
    }

    /**
     * 加密
     * @param input 需要加密的字符串
     * @return 加密完成的字符串
     */
    public String md5(String input){
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.i("info", "异常" + e.toString());
            e.printStackTrace();
        }
        byte[] byteArray = input.getBytes(StandardCharsets.UTF_8);

        // MD5加密的加密的字节数组
        byte [] md5Bytes = md5 != null ? md5.digest(byteArray) : new byte[0];

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i <md5Bytes.length; i++) {
            int val = ((int) md5Bytes[i]) & 0xff;
            // Values 0..15 give one hex digit, so a "0" is prepended to keep two characters per
            // byte.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));

        }
        return hexValue.toString();
    }
}
