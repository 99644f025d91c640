package io.rong.imlib;

/**
 * Stand-in for the chat service's SDK (RongCloud IMLib 2.x): only the members this app calls.
 * Holds the connect callback and its error codes; no service is ever reached.
 */
public class RongIMClient {

    public enum ErrorCode {
        /** this build has no chat service to connect to */
        SERVICE_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
