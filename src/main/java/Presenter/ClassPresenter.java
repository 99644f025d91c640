/*
 * Contract for loading a list from a base URL and one integer argument.
 */
package Presenter;

public interface ClassPresenter{

    void loadListData(String url,int id);

}
