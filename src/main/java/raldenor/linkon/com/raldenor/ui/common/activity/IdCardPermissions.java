/*
 * Gates the ID-card image selector behind the camera and external-storage read permissions of an
 * UpIdCardActivity. checkAndRequestPermissions either opens the selector at once, hands the
 * activity a rationale callback, or asks the system. The activity must pass the system's answer on
 * to onRequestPermissionsResult, which recognises it by the shared request code.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class IdCardPermissions {
  /**
   * The direct request, the rationale callback and the result handler all use this code; a result
   * carrying any other code is ignored.
   */
  private static final int REQUEST_SAVE_PICTURE = 3;

  private static final String[] permissions = new String[] {
      Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };

  static void checkAndRequestPermissions(UpIdCardActivity activity) {
    // the Context overload checks whether the permissions are granted,
    // the Activity overload whether a rationale should be shown
    if (PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
      activity.openImageSelector();
    }
    else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
      // Calling proceed on this callback sends the same request as the else branch below.
      activity.runAction(new WeakActivityCallback(activity));
    } else {
      ActivityCompat.requestPermissions(activity, permissions, REQUEST_SAVE_PICTURE);
    }
  }

  static void onRequestPermissionsResult(UpIdCardActivity activity, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case IdCardPermissions.REQUEST_SAVE_PICTURE:
        // verifyPermissions needs every entry in grantResults to be granted, so a single denial
        // takes the else branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.openImageSelector();
        } else {
          activity.startImagePicking();
        }
        break;
      default:
        break;
    }
  }

  private static final class WeakActivityCallback
      implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; once it has been
     * collected, proceed does nothing.
     */
    private final WeakReference<UpIdCardActivity> activityRef;

    private WeakActivityCallback(UpIdCardActivity target) {
      this.activityRef = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      UpIdCardActivity activity = activityRef.get();
      if (activity == null) return;
      ActivityCompat.requestPermissions(activity, permissions, REQUEST_SAVE_PICTURE);
    }
  }
}
