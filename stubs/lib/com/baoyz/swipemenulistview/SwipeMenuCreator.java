package com.baoyz.swipemenulistview;

/**
 * Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview): only the members this app calls.
 * Fills the menu that a row shows when it is swiped to the left; called once for every row view.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
