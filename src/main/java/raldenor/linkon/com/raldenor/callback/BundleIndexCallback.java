package raldenor.linkon.com.raldenor.callback;

import android.os.Bundle;

/**
 * Bundle和index的回调接口
 */
public interface BundleIndexCallback {
    /**
     * 回调方法
     *
     * @param bundle 回调对象
     * @param index  索引
     */
    void onResult(Bundle bundle, int index);
}
