// Stand-in for the Hyphenate (Easemob) chat SDK 3.x: only the members this app calls.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversations of each user, in memory: a sent message joins the current user's conversation
 * with its receiver.
 */
public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The conversations are kept in memory, so they are always loaded. */
    public void loadAllConversations() {
    }

    public synchronized void sendMessage(EMMessage message) {
        Map<String, EMConversation> conversations = conversationsOf(client.getCurrentUser());
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(message.getTo(), conversation);
        }
        conversation.appendMessage(message);
    }

    /** The current user's conversation with this user, or null when they have none. */
    public synchronized EMConversation getConversation(String username) {
        return conversationsOf(client.getCurrentUser()).get(username);
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new HashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }
}
