// Stand-in for xUtils3 (org.xutils), written for this app.
package org.xutils.http;

import org.xutils.http.body.RequestBody;

import java.util.ArrayList;
import java.util.List;

/** Where a request goes, its headers and its body. */
public class RequestParams {
    private final String uri;
    private final List<String[]> headers = new ArrayList<>();
    private RequestBody requestBody;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /** Sets a header, replacing an earlier one of the same name. */
    public void addHeader(String name, String value) {
        // Always replaces an earlier header of the same name, whereas xUtils3 keeps duplicates for
        // addHeader and replaces only through setHeader.
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i)[0].equalsIgnoreCase(name)) {
                headers.remove(i);
            }
        }
        headers.add(new String[]{name, value});
    }

    public List<String[]> getHeaders() {
        return headers;
    }

    public String getHeader(String name) {
        for (String[] h : headers) {
            if (h[0].equalsIgnoreCase(name)) {
                return h[1];
            }
        }
        return null;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    @Override
    public String toString() {
        return uri;
    }
}
