package raldenor.linkon.com.raldenor.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * 查看权限是否该同意过.
     *
     * @param perms
     * 	      {@link android.Manifest.permission}
     * @return 没有未同意的权限返回true 否则false.
     */
    public static boolean hasPermissions(Activity context, String... perms) {
        int result = -1;
        // Stops at the first permission that is not granted. An empty list returns true.
        for (int i = 0; i < perms.length; i++) {
            result = ContextCompat.checkSelfPermission(context, perms[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
