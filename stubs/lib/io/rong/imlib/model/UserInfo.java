package io.rong.imlib.model;

import android.net.Uri;

/**
 * Stand-in for the chat service's SDK (RongCloud IMLib 2.x): only the members this app calls.
 * A chat user's id, name and portrait.
 */
public class UserInfo {

    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}
