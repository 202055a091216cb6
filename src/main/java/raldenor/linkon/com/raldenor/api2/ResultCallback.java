/*
 * ConstansLoader calls exactly one of these per request.
 */
package raldenor.linkon.com.raldenor.api2;

/**
 * api2 接口（xUtils）的结果回调
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(String errMsg);
}
