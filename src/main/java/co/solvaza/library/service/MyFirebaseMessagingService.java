/*
 * Handles incoming Firebase Cloud Messaging messages and forwards their contents to
 * RingtoneSingleton as a notification. Title, body and click action come first from the message's
 * data map, with "Notification" as the fallback for a missing title or body. The whole data map is
 * also kept as JSON. A notification part, if present, then replaces the first three values. Token
 * refreshes are only logged.
 */
package co.solvaza.library.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RingtoneSingleton;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final MyFirebaseMessagingService.Companion companion = new MyFirebaseMessagingService.Companion((DefaultConstructorMarker)null);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
        String title;
        String body;
        String clickAction;
        String json;
        // With an empty data map, all four values start as null and only a notification part can
        // fill them.
        if (!data.isEmpty()) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            remoteMessage.getData();
            if (remoteMessage.getData().containsKey("title")) {
                title = remoteMessage.getData().get("title");
            } else {
                title = "Notification";
            }

            if (remoteMessage.getData().containsKey("body")) {
                body = remoteMessage.getData().get("body");
            } else {
                body = "Notification";
            }

            if (remoteMessage.getData().containsKey("click_action")) {
                clickAction = remoteMessage.getData().get("click_action");
            } else {
                clickAction = null;
            }

            // The JSON holds every data entry, including the title, body and click_action keys
            // read above.
            json = (new Gson()).toJson(remoteMessage.getData());
        } else {
            title = null;
            body = null;
            clickAction = null;
            json = null;
        }

        // A notification part overrides the values taken from the data payload
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // The override is unconditional, so a notification with no title sets title to null even
        // when the data map had one; json keeps the data payload.
        if (notification != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + notification.getBody());
            title = notification.getTitle();
            body = notification.getBody();
            clickAction = notification.getClickAction();
        }

        // Runs for every message, even when all four values are null because there was neither
        // data nor a notification part.
        RingtoneSingleton.Companion.setNotificationSound(title, body, clickAction, json);
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The new token is only written to the log and is not stored or sent anywhere.
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
