/*
 * Holds a static instance reference and the default notification sound URI, which is resolved once
 * when the class loads. The companion's getInstance forwards to the static getter.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneSingleton {
	public static final Companion Companion = new Companion(null);
	private static RingtoneSingleton instance = null;
	/**
	 * 2 is RingtoneManager.TYPE_NOTIFICATION.
	 */
	private static final Uri defaultRingtone = RingtoneManager.getDefaultUri(2);

	public RingtoneSingleton() {
	}

	public static final RingtoneSingleton getInstance() {
		return instance;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}

		public final RingtoneSingleton getInstance() {
			return RingtoneSingleton.getInstance();
		}

		public final void setNotificationSound(String appId, String lastMessageID, String title, String channelID) {
			getInstance();
		}
	}
}
