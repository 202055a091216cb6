package raldenor.linkon.com.raldenor.api2;

/**
 * 无类型的请求回调：onSuccess 收到 Object（如注销接口返回的文本）
 */
@SuppressWarnings("rawtypes")
public interface RequestCallback extends ResultCallback {
}
