package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for the chat service's SDK (RongCloud IMKit 2.x): only the members this app calls.
 * Keeps the user infos the app hands over for the chat screens.
 */
public class RongContext {

    private static RongContext instance;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static synchronized RongContext getInstance() {
        if (instance == null) {
            instance = new RongContext();
        }
        return instance;
    }

    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }
}
