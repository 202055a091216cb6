/*
 * Opens the image selector of MineActivity only once camera and storage read permissions are held.
 * pick opens the selector right away when both are granted. When a rationale should be shown, it
 * hands the activity a RetryRequest. Otherwise it asks the system for both permissions under
 * request code 2. The activity is expected to pass its permission result to
 * handlePermissionResult, which opens the selector only if every permission was granted.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import permissions.dispatcher.PermissionUtils;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * 打开图片选择前申请相机与存储权限
 */
final class AvatarPicker {
  private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

  static void pick(MineActivity target) {
    if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
      target.openImageSelector();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
      target.runAction(new RetryRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, 2);
    }
  }

  static void handlePermissionResult(MineActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 2:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openImageSelector();
        } else {
          // When any permission is denied, the progress UI is dismissed and the selector stays
          // closed.
          target.dismissProgress();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a pending rationale does not keep it alive; proceed uses the same
   * request code 2, so its result reaches handlePermissionResult.
   */
  private static final class RetryRequest implements PermissionRequest {
    private final WeakReference<MineActivity> activityRef;

    private RetryRequest(MineActivity target) {
      this.activityRef = new WeakReference<MineActivity>(target);
    }

    @Override
    public void proceed() {
      MineActivity target = activityRef.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSIONS, 2);
    }
  }
}
