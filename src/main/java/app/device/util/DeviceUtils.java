/*
 * Static Android helpers that measure the screen, status bar and navigation bar, map air-quality
 * labels to backgrounds, parse city JSON, check a phone number or an installed package, and read
 * or write text and JPEG files in an app folder on external storage. The navigation-bar helpers
 * build on one another. getNavigationBarOffset asks isNavigationBarHiddenByBrand for a per-brand
 * settings check. If that does not report the bar as hidden, it falls back to hasNavigationBar and
 * getNavigationBarHeight. initScreenSize and initStatusBarHeight share state only by writing
 * static AdConstants fields for other code to read.
 */
package app.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.config.AdConstants;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.CityEntity;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Android设备相关工具方法
 */
public class DeviceUtils {

    /**
     * Starts from the framework boolean config_showNavigationBar, which counts as false when its
     * id is 0. The qemu.hw.mainkeys system property, read by reflection, can then override it: "1"
     * gives false and "0" gives true. Any other value, or any reflection failure, keeps the
     * resource value.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = id > 0 ? resources.getBoolean(id) : false;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            String navigation = (String) method.invoke(clazz, "qemu.hw.mainkeys");
            if ("1".equals(navigation)) {
                hasNavigationBar = false;
            } else if ("0".equals(navigation)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }
    /**
     * Rounds half up for positive input. With density 2.0 and f = 10.3, the product is 20.6,
     * adding 0.5 gives 21.1, and the int cast truncates that to 21.
     */
    public static int dipToPx(Context context, float f) {
        int v = (int) ((context.getResources().getDisplayMetrics().density) * f + 0.5f);
        return v;
    }


    /**
     * Copies the pixel width and height as they are at call time, so they follow the orientation
     * then in effect until this method runs again.
     */
    public static void initScreenSize(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        AdConstants.screenWidth = screenWidth;
        AdConstants.screenHeight = screenHeight;
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeightIfVisible(Activity activity) {
        // Any height is reported only when hasNavigationBar says a bar exists; it is then the
        // framework dimension, even if the bar is currently hidden.
        return hasNavigationBar(activity) ? getNavigationBarHeight(activity) : 0;
    }

    /**
     * An identifier of 0 means the framework has no such dimen, so 0 is returned instead of
     * letting getDimensionPixelSize throw.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return 0;
    }

    public static int getNavigationBarOffset(Context context) {
        // context must be an Activity unless the brand check returns true first, since the cast
        // happens only on the false branch; otherwise a ClassCastException is thrown.
        return isNavigationBarHiddenByBrand(context) ? 0 : getNavigationBarHeightIfVisible((Activity) context);
    }


    /**
     * Five exact air-quality labels, in rising severity, map to quality_bg1 through quality_bg5,
     * and every other string falls through to quality_bg6. A null quality throws
     * NullPointerException, because equals is called on it.
     */
    public static Drawable getAirQualityDrawable(Context mContext, String quality) {
        Drawable drawable;
        if (quality.equals("优")) {
            drawable = mContext.getResources().getDrawable(R.drawable.quality_bg1);
        } else if (quality.equals("良")) {
            drawable = mContext.getResources().getDrawable(R.drawable.quality_bg2);
        } else if (quality.equals("轻度污染")) {
            drawable = mContext.getResources().getDrawable(R.drawable.quality_bg3);
        } else if (quality.equals("中度污染")) {
            drawable = mContext.getResources().getDrawable(R.drawable.quality_bg4);
        } else if (quality.equals("重度污染")) {
            drawable = mContext.getResources().getDrawable(R.drawable.quality_bg5);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.quality_bg6);
        }
        return drawable;
    }

    /**
     * Compares the real display size, which includes system decorations, with the size usable by
     * the app. Example: real 1080x2340, usable 1080x2214, bar 126. Since 2214 + 126 is not above
     * 2340, and 2340 - 2214 > 0, the result is true.
     */
    public static boolean isNavigationBarVisible(Context context) {
        boolean isVisible = false;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Below API 17 the real metrics stay zero, so the comparisons below make the method return
        // false.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // Taller than wide is taken as portrait, so the bar is sought along the longer axis in
        // either orientation.
        if (displayHeight > displayWidth) {
            // If the usable length plus a bar would overflow the real length, no bar can fit
            // there, so the answer is false.
            if (displayHeight + getNavigationBarHeight(context) > realHeight) {
                return isVisible;
            }
        } else {
            if (displayWidth + getNavigationBarHeight(context) > realWidth) {
                return isVisible;
            }
        }
        isVisible = realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
        return isVisible;
    }

    /**
     * Reads the integer setting navigationbar_is_min from Settings.System before Lollipop and from
     * Settings.Global from Lollipop on. A missing setting defaults to 0, meaning not minimized.
     */
    public static boolean isNavigationBarMinimized(Context context) {
        boolean minimized = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            minimized = Settings.System.getInt(context.getContentResolver(), "navigationbar_is_min", 0) != 0;
        } else {
            minimized = Settings.Global.getInt(context.getContentResolver(),"navigationbar_is_min",0) != 0;
        }
        return minimized;
    }

    public static boolean isXiaomiFullScreenNavForced(Context context) {
        // Any nonzero value counts as forced; an absent setting reads as 0 and gives false.
        boolean result = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
        return result;
    }

    /**
     * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. A string
     * starting "13" followed by nine digits matches, while one starting "12" fails on the second
     * digit. A null argument throws NullPointerException.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        String regex = "^1[3-9]{1}[0-9]{9}$";
        boolean result = phoneNumber.matches(regex);
        return result;
    }

    public static boolean isGestureNavigationEnabled(Context context) {
        // Reads Settings.Secure rather than Global; any nonzero value means on, and a missing key
        // means off.
        boolean result = Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0) != 0;
        return result;
    }


    /**
     * 初始化状态栏的高度
     */
    public static void initStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Stored in AdConstants.statusBarHeight. If the identifier is missing,
        // getDimensionPixelSize throws Resources.NotFoundException.
        AdConstants.statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static boolean isWeChatInstalled(Context context, IWXAPI api) {
        // The package scan runs only when api.isWXAppInstalled reports false. It compares each
        // installed package name exactly with com.tencent.mm and stops at the first match.
        boolean isInstalled = true;
        if (!api.isWXAppInstalled()) {
            isInstalled = false;
            List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
            if (packageInfoList != null) {
                for (int i = 0; i < packageInfoList.size(); i++) {
                    if (packageInfoList.get(i).packageName.equals("com.tencent.mm")) {
                        //微信
                        isInstalled = true;
                        break;
                    }

                }
            }
        }
        return isInstalled;
    }

    public static Bitmap captureView(View rowView, boolean simple2dim) {

        if (rowView == null) {

            return null;
        }

        // RGB_565 stores no alpha, so transparent areas of the view come out black. A view that
        // has not been laid out has zero width or height, and createBitmap throws
        // IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(rowView.getWidth(),
                rowView.getHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        // Shifting by the negative scroll offsets puts the currently visible region at the
        // bitmap's origin instead of the content's origin.
        canvas.translate(-rowView.getScrollX(), -rowView.getScrollY());
        rowView.draw(canvas);
        return bitmap;
    }

    /**
     * Picks one settings check by Build.BRAND, ignoring case, for three specific brands. Every
     * other brand falls back to the negation of isNavigationBarVisible. A true result means the
     * bar should be treated as taking no space.
     */
    public static boolean isNavigationBarHiddenByBrand(Context context) {
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand) && brand.equalsIgnoreCase("HUAWEI")) {
            return isNavigationBarMinimized(context);
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return isGestureNavigationEnabled(context);
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return isXiaomiFullScreenNavForced(context);
        } else {
            return !isNavigationBarVisible(context);
        }
    }

    /**
     * Each array element goes through its JSON string into Gson. Any exception, such as invalid
     * JSON or a non-object element whose optJSONObject result is null, ends the loop. The list
     * then holds the entities parsed so far, or none at all.
     */
    public static ArrayList<CityEntity> parseCityList(String temp) {

        ArrayList<CityEntity> data = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(temp);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CityEntity mCitiesEntity = gson.fromJson(jsonObject.toString(), CityEntity.class);
                data.add(mCitiesEntity);
            }
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * px转dip
     *
     * @param context  上下文
     * @param pxValue  像素值
     * @return 换算的大小
     */
    public static float pxToDip(Context context, int pxValue) {
        // Subtracts half a pixel before dividing by density: pxValue 21 at density 2.0 gives 20.5
        // / 2 = 10.25.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue - 0.5f) / scale;
    }

    /**
     * Reads the named file from the app folder under the external storage root, 100 chars at a
     * time, using FileReader's default charset. A missing folder or file, or any exception, gives
     * null; an empty file gives an empty string.
     */
    public static String readTextFromStorage(String text) {
        try
        {
            File sdCardDir = Environment.getExternalStorageDirectory();
            String path = sdCardDir.getAbsolutePath() + "/cn.teldero.xingyunweather";
            File parentDir = new File(path);
            File file = new File(parentDir, text);
            if (!parentDir.exists() || !file.exists()) {
                return null;
            }
            FileReader fileReader = new FileReader(file);
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[100];
            int length;
            while ((length = fileReader.read(chars)) > 0) {
                sb.append(chars, 0, length);
            }
            fileReader.close();
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将位图裁剪为左上角的正方形并转为JPEG字节数组
     */
    public static byte[] bitmapToSquareJpeg(Bitmap bitmap, boolean needRecycle) {
        // The square side is the shorter dimension, so 1080x1920 becomes 1080x1080 taken from the
        // top-left corner. Using the same Rect as source and destination means nothing is scaled.
        int width, height;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = bitmap.getWidth();
            height = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        boolean recycle = needRecycle;
        Canvas canvas = new Canvas(output);
        while (true) {
            Rect rect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, rect, rect, null);
            // The source is recycled only after it has been drawn, and only when the caller passes
            // needRecycle.
            if (recycle) {
                bitmap.recycle();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            output.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            output.recycle();
            byte[] image = baos.toByteArray();
            try {
                baos.close();
                return image;
            } catch (Exception e) {
                width = bitmap.getHeight();
                height = bitmap.getHeight();
            }
        }
    }

    /**
     * Stores the image three ways. It writes a quality-100 JPEG to the app folder through
     * saveBitmapToAppDir and a quality-90 JPEG at DCIM/Camera/name.jpg under the external root. It
     * then inserts it into MediaStore and broadcasts a media scan for the DCIM file.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, String name) {
        saveBitmapToAppDir(bmp, name);

        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        String fileName = name + ".jpg";
        File file = new File(storePath, fileName);

        FileOutputStream fos = null;
        String path = null;
        try {
            // The path assignment is evaluated before the FileOutputStream constructor runs, so
            // path is set even when opening the file throws.
            fos = new FileOutputStream((path = file.toString()));

            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //其次把文件插入到系统图库
        try {
            // The third argument is the image title, so the full file path becomes the title. An
            // exception from it is rethrown unchecked.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bmp, path, null);

        } catch (Exception e) {
            // sneakyThrow never returns; writing throw in front of it only tells Java that control
            // ends here.
            throw sneakyThrow(e);
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 将bitmap保存至jpg文件
     */
    public static void saveBitmapToAppDir(Bitmap bitmap, String name) {

        // Creates the app folder and any missing parents, then overwrites name.jpg with a
        // quality-100 JPEG. I/O exceptions are printed, not propagated, and scanFile is called
        // either way.
        File sdCardDir = Environment.getExternalStorageDirectory();
        String path = sdCardDir.getAbsolutePath() + "/cn.teldero.xingyunweather";
        File parentDir = new File(path);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        name = name + ".jpg";
        File file = new File(parentDir, name);
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        scanFile(file);
    }

    /**
     * Writes text as UTF-8 to the named file in the app folder only when that file does not exist
     * yet, so existing content is never overwritten. Every I/O exception is ignored.
     */
    public static void writeTextToFile(String text, String name) {
        File sdCardDir = Environment.getExternalStorageDirectory();
        String path = sdCardDir.getAbsolutePath() + "/cn.teldero.xingyunweather";
        File parentDir = new File(path);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        File defaultArea = new File(path, name);
        if (!defaultArea.exists()) {
            try {
                OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(defaultArea), "utf-8");
                writer.write(text);
                writer.flush();
                writer.close();
            } catch (UnsupportedEncodingException e) {

            } catch (FileNotFoundException e) {

            } catch (IOException e) {

            }
        }
    }


    // 空实现
    public static void scanFile(File file) {
    }

    /**
     * 设置View的margin
     */
    public static ViewGroup.LayoutParams setViewMargins(View view, int left, int right, int top, int bottom) {

        // Note the parameter order is left, right, top, bottom, whereas setMargins takes left,
        // top, right, bottom; the call below reorders them.
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        // Check if there is already a ViewGroup.MarginLayoutParams instance
        // attached to the View.
        ViewGroup.MarginLayoutParams marginParams;
        // Existing margin params are changed in place. Any other params are copied, which keeps
        // only width and height. A view with no layout params makes the copy constructor throw
        // NullPointerException.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) lp;
        } else {
            // Creates a new instance of ViewGroup.MarginLayoutParams, and
            // attach it to the View.
            marginParams = new ViewGroup.MarginLayoutParams(lp);
        }
        marginParams.setMargins(left, top, right, bottom);
        // Setting the params again makes the view request a new layout, so the new margins take
        // effect.
        view.setLayoutParams(marginParams);
        return marginParams;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the Throwable propagates unchanged. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
