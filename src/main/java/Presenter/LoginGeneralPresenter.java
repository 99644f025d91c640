package Presenter;

/**
 * Loads data for the given username and id from the URL.
 */
public interface LoginGeneralPresenter {

    /**
     * 数据加载方法·
     * @param url
     */
    void loadListData(String url,String username,int id);
}
