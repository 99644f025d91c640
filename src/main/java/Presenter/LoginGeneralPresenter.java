package Presenter;

/**
 * Loads one page of the followed dietitians for the given token.
 */
public interface LoginGeneralPresenter {

    /**
     * 数据加载方法·
     * @param url
     */
    void loadListData(String url,String token,int page);
}
