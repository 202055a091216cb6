/*
 * Opens the scanner in MedicinePlateMangerActivity only once the CAMERA runtime permission is
 * granted. requestCameraPermission opens it directly when the permission is held. When a rationale
 * is due, it passes the activity a retry object; otherwise it requests the permission with request
 * code 1. onCameraPermissionResult must receive the activity's permission result for code 1. It
 * then opens the scanner, reports a lasting denial or resets the scan state. The retry re-issues
 * the code 1 request through a weakly held activity.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class CameraPermissionHelper {
  private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};

  static void requestCameraPermission(MedicinePlateMangerActivity activity) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context) activity, cameraPermissions)) {
      activity.openScanner();
    } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
      activity.invokeCallback(new CameraPermissionRetry(activity));
    } else {
      // Request code 1 pairs with case 1 below; the phone helper uses 0, so the two requests stay
      // apart.
      ActivityCompat.requestPermissions(activity, cameraPermissions, 1);
    }
  }

  static void onCameraPermissionResult(MedicinePlateMangerActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 1:
        if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
          activity.openScanner();
        } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
          // No rationale after a refusal means the system will no longer prompt, so the denial is
          // treated as permanent.
          activity.onCameraPermissionDenied();
        } else {
          // A refusal that can still be asked again only resets the scan state.
          activity.resetScanState();
        }
        break;
      default:
        break;
    }
  }

  /**
   * 反复拒绝权限回调
   */
  private static final class CameraPermissionRetry implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<MedicinePlateMangerActivity> activityRef;

    private CameraPermissionRetry(MedicinePlateMangerActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void proceed() {
      // A null result means the activity is gone, and proceed then skips the request.
      MedicinePlateMangerActivity activity = activityRef.get();
      if (activity != null) {
        ActivityCompat.requestPermissions(activity, cameraPermissions, 1);
      }
    }
  }
}
