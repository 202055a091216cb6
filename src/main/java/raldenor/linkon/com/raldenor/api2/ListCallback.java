/*
 * Callback pair receiving either a result list or an error message.
 */
package raldenor.linkon.com.raldenor.api2;

import java.util.List;

public interface ListCallback<T> {

    void onSuccess(List<T> result);

    void onFailure(String errorMessage);

}
