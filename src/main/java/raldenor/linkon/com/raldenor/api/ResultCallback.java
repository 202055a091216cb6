/*
 * Receives the outcome of one ApiRequest call: parsed result, error text, or no network.
 */
package raldenor.linkon.com.raldenor.api;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String errMsg);

    void onNetworkUnavailable();
}
