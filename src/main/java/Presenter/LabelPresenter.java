/*
 * Contract for loading one page of data filtered by sort and age ids.
 */
package Presenter;

public interface LabelPresenter {

    /**
     * 加载数据
     */
    void loadListData(String url,int sortId,int ageId,int pageIndex);

}
