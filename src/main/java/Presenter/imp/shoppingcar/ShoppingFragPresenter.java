/*
 * Shows the shopping cart in a ListView, fills it from a POST request, and tracks which items are
 * checked and their total price. getListData appends each page of results to dataList, which the
 * adapter also shows. setAllCheck and removCheck set the check flag on every item, rebuild the
 * static goodsCheckList and reset adapter.totalPrice, then send a what = 1 message carrying the
 * total in cents to the handler. checkIsLogin shows either a login prompt or the cart layout, and
 * loads page 1 only when a token is present.
 */
package Presenter.imp.shoppingcar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.adapter.shoppingcar.ShoppingCarAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.ShoppingCarBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 购物车功能实现
 */
public class ShoppingFragPresenter {
    /**
     * This list is handed to the adapter in the constructor, so adding or removing entries here
     * changes the ListView once notifyDataSetChanged runs.
     */
    private List<ShoppingCarBean.ResultEntity.ListEntity> dataList = new ArrayList<>();
    private BaseDataAply aply;
    private ShoppingCarAdapter adapter;
    /**
     * Static, so it outlives any one presenter; setAllCheck, removCheck and refreshData each clear
     * it before use.
     */
    public static CopyOnWriteArrayList<ShoppingCarBean.ResultEntity.ListEntity> goodsCheckList = new CopyOnWriteArrayList<>();
    private  int carId;

    /**
     * One map is reused for every request, so each call overwrites the same keys rather than
     * building new parameters.
     */
    private Map<String, String> map = new HashMap<>();
    private Context context;
    private Handler handler;

    public ShoppingFragPresenter(final Context context,ListView view,Handler handler) {
        this.context = context;
        this.handler = handler;
        aply = BaseDataAply.getInstance();
        adapter = new ShoppingCarAdapter(dataList, context,handler);
        view.setAdapter(adapter);

    }

    /**
     * 发送网络请求获取购物车商品信息
     */
    public void getListData(int page){
        map.put("token", BaseApplication.user_Token);
        map.put("pageIndex",page+"");
        map.put("limit","0");//limit 每页显示条数
        aply.setParams(map, AppUrl.SHOPPINGCAR_DATA,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String s) {
                // The body is only mapped to ShoppingCarBean when a reply came (a failed request
                // gives "") and "success" is true. Otherwise the list and adapter stay unchanged.
                boolean b = s != null && !s.equals("") && JSONObject.parseObject(s).getBoolean("success");
                if (b) {
                    ShoppingCarBean bean = JSONObject.parseObject(s,ShoppingCarBean.class);
                    List<ShoppingCarBean.ResultEntity.ListEntity> timeList = bean.getResult().getList();
                    // Results are appended, so loading page 1 again without refreshData first
                    // shows each item twice.
                    dataList.addAll(timeList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 全选
     */
    public void setAllCheck(){
        adapter.totalPrice = 0.00;
        goodsCheckList.clear();
        // The loop runs to dataList's size but indexes adapter.list, so both must hold the same
        // items, as they do when the adapter wraps dataList.
        for(int i = 0; i<dataList.size(); i++){
            adapter.list.get(i).setCheck(true);
            goodsCheckList.add(adapter.list.get(i));
            // The total adds price times quantity for each line, e.g. two of 3.50 plus one of 5.00
            // gives 12.00.
            adapter.totalPrice += adapter.list.get(i).getPrice() *adapter.list.get(i).getNum();
        }
        Message message = handler.obtainMessage();
        message.what = 1;
        // what = 1 sends the total to the handler in cents, as an int. For example, 12.00 becomes
        // 1200, rounded to the nearest cent.
        message.arg1 = (int) Math.round(adapter.totalPrice * 100);
        handler.sendMessage(message);
        adapter.notifyDataSetChanged();
    }

    public void removCheck(){

        for(int i = 0;i<dataList.size();i++){
            adapter.list.get(i).setCheck(false);
        }
        goodsCheckList.clear();
        adapter.totalPrice = 0.00;
        Message message = handler.obtainMessage();
        message.what = 1;
        // The total was just set to 0, so arg1 is always 0 here and no rounding is needed.
        message.arg1 = (int) (adapter.totalPrice * 100);
        handler.sendMessage(message);
        adapter.notifyDataSetChanged();
    }

        /**
         * 判断用户是否登录
         */
        public void checkIsLogin(LinearLayout favorite_Mylayout,LinearLayout mLinearLayout) {
            // A null or empty token counts as logged out.
            if (BaseApplication.user_Token == null || BaseApplication.user_Token.equals("")) {
                View loginView = LayoutInflater.from(context).inflate(R.layout.shoppingcar_nologin, null);
                loginView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Clearing the container first keeps repeated calls from stacking several views.
                favorite_Mylayout.removeAllViews();
                favorite_Mylayout.addView(loginView);
                Button loginBtn = (Button) loginView.findViewById(R.id.notLogin_btn);
                loginBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                });
            } else {
                favorite_Mylayout.removeAllViews();
                favorite_Mylayout.addView(mLinearLayout);
                // Cart data is requested only on the logged-in path.
                getListData(1);
            }
        }
        /**
         * Empties the data and the checked state but does not notify the adapter, so a later load
         * and notifyDataSetChanged are needed to redraw.
         */
        public void refreshData(){
            dataList.clear();
            goodsCheckList.clear();
            adapter.totalPrice = 0.00;
        }


        /**
         * Only the list entry is removed; goodsCheckList and totalPrice are left as they are. A
         * position outside the list throws IndexOutOfBoundsException.
         */
        public void deleteGoods(int position){
            dataList.remove(position);
            adapter.notifyDataSetChanged();

        }


}
