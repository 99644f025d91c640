package io.rong.imlib.model;

/**
 * Stand-in for the chat service's SDK (RongCloud IMLib 2.x): only the members this app calls.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, CUSTOMER_SERVICE
    }
}
