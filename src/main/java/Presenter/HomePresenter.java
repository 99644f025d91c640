package Presenter;

/**
 * Three independent loads, each given only a base URL.
 */
public interface HomePresenter {


    void loadData(String url);//图片数据

    void loadListData(String url);//分类数据

    void loadListDatas(String url);//营养师数据

}
