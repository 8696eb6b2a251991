package unnamed

import android.app.Application
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage

/** The support chat (Freshchat): opens the user's conversation and sends notes to support. */
class ChatManager(private val application: Application) {
    /** Opens the conversations filtered by these tags, under this title. */
    fun openChat(title: String, tags: List<String>) {
        // Only conversations matching these tags are shown, with the title labelling that filtered
        // view.
        Freshchat.showConversations(application, ConversationOptions().filterByTags(tags, title))
    }

    /** Sends a message to support under this tag. */
    fun sendMessage(tag: String, message: String) {
        // Each call sends one message; nothing here waits for or checks its delivery.
        Freshchat.sendMessage(application, FreshchatMessage().setTag(tag).setMessage(message))
    }
}
