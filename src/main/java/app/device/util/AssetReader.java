/*
 * Reads a text file from the app's assets into one string.
 */
package app.device.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets文件夹下的文件
 */
public class AssetReader {

	public String readAsset(Context context, String fileName) {
		StringBuilder content = new StringBuilder();
		AssetManager assets = context.getAssets(); //获得assets资源管理器
		try (BufferedReader bf = new BufferedReader(new InputStreamReader(
				assets.open(fileName)))) {
			String line;
			// Lines are joined without separators, so line breaks are lost; on an IOException
			// whatever was read so far, possibly nothing, is returned.
			while ((line = bf.readLine()) != null) {
				content.append(line);
			}
		} catch (IOException e) {
		}
		return content.toString();
	}
}
