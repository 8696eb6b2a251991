package ai.fenribex.firetvremoteandroid

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Robolectric answers bindService with no service unless a test names one in advance; the app
 * binds its ADB shell service while it starts, before any test code runs. This shadow (named in
 * robolectric.properties) binds the services the app declares as Android does: it creates the service and
 * hands its binder to the client on the main thread.
 */
@Implements(className = "android.app.ContextImpl")
class ShadowAppServiceBinding : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        // Implicit intents have no component and go to Robolectric's own handling.
        val component = intent.component ?: return super.bindService(intent, conn, flags)
        // Another app's service also goes to Robolectric's own handling.
        if (component.packageName != RuntimeEnvironment.getApplication().packageName) return super.bindService(intent, conn, flags)
        // A library's service (Firebase's session service) is reported as not bound, which its client handles.
        if (!component.className.startsWith(component.packageName)) return false
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Service>
        // create() runs onCreate before onBind, in the same order Android uses.
        val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
        // Posted rather than called, because Android delivers onServiceConnected later on the main
        // thread, after bindService has returned.
        Handler(Looper.getMainLooper()).post { conn.onServiceConnected(component, binder) }
        return true
    }
}
