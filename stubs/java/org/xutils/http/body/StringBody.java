// Stand-in for xUtils3 (org.xutils), written for this app.
package org.xutils.http.body;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/** A text body; its content type is JSON in the given charset unless set otherwise. */
public class StringBody implements RequestBody {
    private final byte[] content;
    private final String charset;
    private String contentType;

    public StringBody(String str, String charset) throws UnsupportedEncodingException {
        this.charset = charset != null && charset.length() > 0 ? charset : "UTF-8";
        this.content = (str != null ? str : "").getBytes(this.charset);
    }

    @Override
    public long getContentLength() {
        return content.length;
    }

    @Override
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getContentType() {
        return contentType != null ? contentType : "application/json;charset=" + charset;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content);
        out.flush();
    }
}
