/*
 * Contract for loading dietitian labels and a paged dietitian list filtered by major and level.
 */
package Presenter;

public interface DietitianListPresenter {
    void loadListLabel(String url);//加载标签

    void loadListData(String url, int majorId, int levelId,int pageIndex);//加载数据

    void loadListLabels(String url);//加载标签

}
