// Stand-in for xUtils3 (org.xutils), written for this app.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManagerImpl;

/** Entry point: x.http() for HTTP (handed on to OkHttp), x.Ext for setup. */
public final class x {
    private static Application app;
    private static HttpManager httpManager;

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static synchronized HttpManager http() {
        if (httpManager == null) {
            httpManager = new HttpManagerImpl();
        }
        return httpManager;
    }

    public static class Ext {
        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }
    }
}
