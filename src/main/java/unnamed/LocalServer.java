/*
 * NanoHTTPD web server set up for fixed port 8899 that keeps the Application it was created with.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import fi.iki.elonen.NanoHTTPD;

public final class LocalServer extends NanoHTTPD {

    public static final Companion Companion = new Companion(null);
    private final Application application;

    public LocalServer(Application app) {
        super(8899);
        Intrinsics.checkNotNullParameter(app, "app");
        this.application = app;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker only to reach the private constructor; the static Companion field is
         * built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
