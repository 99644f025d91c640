package me.imid.swipebacklayout.lib;

/**
 * Stand-in for the swipe-back library's SwipeBackLayout: only named as a return type by the app's
 * SwipeBackActivityBase interface, which nothing implements, so it has no members.
 */
public class SwipeBackLayout {
}
