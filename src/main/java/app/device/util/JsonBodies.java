/*
 * Builds a request signature: the sorted parameters are URL-encoded, joined with the app secret,
 * and hashed to a lowercase hex MD5.
 */
package app.device.util;

import android.text.TextUtils;

import app.service.ApiClient;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class JsonBodies {

	public static String signParams(TreeMap<String, String> map) {
		StringBuilder sb = new StringBuilder();
		//  这里使用TreeMap的遍历排序特性，遍历出来的是有序的
		Set<Map.Entry<String, String>> entrys = map.entrySet();
		for (Map.Entry<String, String> entry : entrys) {
			// Null, empty and literal "null" values are left out of the signature entirely, key
			// included.
			if (entry.getValue() == null || entry.getValue().equals("")
					|| entry.getValue().equals("null")) {
				continue;
			}
			String key = entry.getKey().toString();
			try {
				key = URLEncoder.encode(key, "UTF-8");
			} catch (Exception ignored) {
			}
			String value = entry.getValue().toString();
			try {
				value = URLEncoder.encode(value, "UTF-8");
			} catch (Exception ignored) {
			}
			// URLEncoder leaves '*' unescaped, so it is replaced by hand; e.g. {a=1, b=x*y} gives
			// "a=1&b=x%2Ay&key=" followed by the secret.
			value = value.replace("*", "%2A");
			sb.append(key).append("=").append(value).append("&");

		}

		sb.append("key").append("=").append(ApiClient.appSecret);
		return md5(sb.toString());
	}

	public static String md5(String content) {
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest(content.getBytes());
			String result = "";
			for (byte b : digest) {
				int temp = b & 0xff;
				String tmpStr = Integer.toHexString(temp);
				// Each byte becomes two hex digits; 0x0a would give "a" and is padded to "0a", so
				// a successful result is 32 characters.
				if (tmpStr.length() == 1) {
					tmpStr = "0" + tmpStr;
				}
				result = result + tmpStr;
			}
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

}
