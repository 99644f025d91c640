package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * Stand-in for the chat service's SDK (RongCloud IMKit 2.x): only the members this app calls.
 * An entry of the chat screen's input panel; this build has no chat screen, so it only carries its kind.
 */
public abstract class InputProvider {

    public InputProvider(RongContext context) {
    }

    /** An entry of the input panel's extension area (pictures, camera...). */
    public abstract static class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
