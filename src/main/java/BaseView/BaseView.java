/*
 * Screen callbacks that presenters use to report loading, errors, empty results and network
 * failure.
 */
package BaseView;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showException(String msg);

    void showError(String msg);

    public void showEmpty(String msg);

    void showNetError();

}
