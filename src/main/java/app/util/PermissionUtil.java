/*
 * Runtime permission checks: below API 23 permissions are granted at install, so each one counts
 * as held. From API 23 on, each is checked with Context.checkSelfPermission.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission. With no arguments it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
