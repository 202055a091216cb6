package raldenor.linkon.com.raldenor.api2;

/**
 * 无类型的接口回调：onSuccess 收到 Object（同 RequestCallback）
 */
@SuppressWarnings("rawtypes")
public interface ApiCallback extends ResultCallback {
}
