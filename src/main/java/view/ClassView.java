package view;

import BaseView.BaseView_2;

/**
 * Declares nothing beyond BaseView_2.
 */
public interface ClassView extends BaseView_2 {
}
