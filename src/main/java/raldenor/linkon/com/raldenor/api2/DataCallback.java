package raldenor.linkon.com.raldenor.api2;

/**
 * 数据结果回调（同 ResultCallback）
 */
public interface DataCallback<T> extends ResultCallback<T> {
}
