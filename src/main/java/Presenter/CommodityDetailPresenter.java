/*
 * Contract to load commodity detail data by id and add goods with a quantity and token.
 */
package Presenter;

public interface CommodityDetailPresenter {

    void loadListData(String url,int id);

    void addGoods(int id, int num,String token);

}
