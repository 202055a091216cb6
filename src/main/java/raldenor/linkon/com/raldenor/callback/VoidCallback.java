package raldenor.linkon.com.raldenor.callback;

/**
 * 简单的回调接口,并且没有返回值
 */
public interface VoidCallback {
    /**
     * 简单的回调方法，没有任何返回值
     */
    void call();
}
