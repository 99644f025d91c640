/*
 * Contract with three separate loaders, each taking only a base URL.
 */
package Presenter;

public interface HomePresenter {


    void loadData(String url);//今日美食

    void loadListData(String url);//轮播图

    void loadListDatas(String url);//热门推荐

}
