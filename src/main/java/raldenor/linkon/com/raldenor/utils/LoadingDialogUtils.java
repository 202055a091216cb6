/*
 * Keeps at most one loading dialog in a static field shared by all callers. Showing dismisses any
 * visible dialog before creating a new one, and dismissLoading closes the dialog and clears the
 * field.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.Context;

import raldenor.linkon.com.raldenor.View.LoadingDialog;

/**
 * 加载对话框显示与取消
 */
public class LoadingDialogUtils {
    private static LoadingDialog loadingDialog = null;

    public static void showLoading(Context context, String content) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setMessage(content).show();
            // The dialog cannot be cancelled by the user, so dismissLoading must be called to
            // close it.
            loadingDialog.setCancelable(false);
        } catch (Exception e) {
        }
    }

    public static void showLoading(Context ctx) {
        showLoading(ctx, "");
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
