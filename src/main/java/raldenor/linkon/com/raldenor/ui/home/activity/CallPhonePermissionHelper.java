/*
 * Places the hotline call from LkIntroduceActivity only once the CALL_PHONE runtime permission is
 * granted. callPhoneWithPermission calls straight through when the permission is held. When a
 * rationale is due, it hands the activity a retry object; otherwise it requests the permission
 * with request code 0. The activity must forward its permission result to
 * onRequestPermissionsResult, which calls, reports denial or just hides the loading dialog. The
 * retry object holds the activity weakly and re-issues the same code 0 request, so both request
 * paths end in the same result handler.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class CallPhonePermissionHelper {
    private static final String[] callPhonePermissions = new String[]{"android.permission.CALL_PHONE"};

    static void callPhoneWithPermission(LkIntroduceActivity activity) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context) activity, callPhonePermissions)) {
            activity.callHotline();
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, callPhonePermissions)) {
            // The activity decides when to call proceed on this object, for example after showing
            // an explanation; nothing is requested until it does.
            activity.runCallback(new CallPhonePermissionRetry(activity));
        } else {
            // Request code 0 must match case 0 in onRequestPermissionsResult, or the answer is
            // ignored.
            ActivityCompat.requestPermissions(activity, callPhonePermissions,0);
        }
    }

    static void onRequestPermissionsResult(LkIntroduceActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case 0:
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                activity.callHotline();
            } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, callPhonePermissions)) {
                activity.showCallPermissionDenied();
            } else {
                // A plain refusal that can still be asked again only clears the loading dialog,
                // leaving the user free to retry.
                activity.hideLoadingDialog();
            }
                break;
            default:
                break;
        }
    }


    private static final class CallPhonePermissionRetry implements permissions.dispatcher.PermissionRequest {
        /**
         * A weak reference keeps a pending retry from holding a finished activity in memory.
         */
        private final WeakReference<LkIntroduceActivity> activityRef;

        private CallPhonePermissionRetry(LkIntroduceActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            LkIntroduceActivity activity = this.activityRef.get();
            // If the activity has already been collected, the retry does nothing.
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, CallPhonePermissionHelper.callPhonePermissions, 0);
            }
        }
    }
}
