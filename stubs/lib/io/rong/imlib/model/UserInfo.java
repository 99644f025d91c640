package io.rong.imlib.model;

import android.net.Uri;

/**
 * Stand-in for the chat service's SDK (RongCloud IMLib 2.x): only the members this app calls.
 * A chat user's id, name and portrait.
 */
public class UserInfo {

    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
