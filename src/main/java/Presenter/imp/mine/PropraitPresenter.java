/*
 * Holds a Context passed in at construction and nothing else.
 */
package Presenter.imp.mine;

import android.content.Context;

public class PropraitPresenter {

    private Context context;
    public PropraitPresenter(Context context) {
        this.context =context;
    }
}
