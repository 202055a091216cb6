/*
 * Gives JavaScript in a WebView a callback, singComplete, that the page triggers when signing
 * finishes. The callback logs the click and closes the signing and introduction screens through
 * the shared activity stack.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import raldenor.linkon.com.raldenor.utils.ActivityStackManager;

public class SignCompleteJsBridge {
    private  Context context;

    public SignCompleteJsBridge(Context context) {
        this.context = context;
    }

    /**
     * 由网页端在签约完成时调用
     */
    @JavascriptInterface
    public void singComplete(){
        Log.e("position","-----点击完成");
        // Both screens are closed by class through ActivityStackManager, so this works without a
        // reference to either activity.
        ActivityStackManager.getInstance().finishActivity(SigningApplyActivity.class);
        ActivityStackManager.getInstance().finishActivity(LkIntroduceActivity.class);
    }

}
