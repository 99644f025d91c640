package view;

import BaseView.BaseView;

/**
 * Declares nothing beyond BaseView.
 */
public interface ClassView extends BaseView {
}
