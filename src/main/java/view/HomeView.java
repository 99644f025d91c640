/*
 * View contract extending BaseView, adding callbacks for the home page's hot-recommendation and
 * today's-food data.
 */
package view;

import BaseView.BaseView;

import com.solderia.appforyou.goodfresh.bean.Food;
import com.solderia.appforyou.goodfresh.bean.Recommending;

public interface HomeView extends BaseView {
//    商品首页热门推荐
    void commodityData(Recommending recommending);
//    商品首页推荐今日美食
    void commodityToday(Food food);
}
