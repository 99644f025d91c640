/*
 * Loads the user's messages page by page into a list view. The constructor binds an adapter over a
 * list that this presenter owns. getNews posts the token, page index and a page size of five, then
 * appends each returned page to that list and refreshes the adapter. An empty first page is
 * reported to the caller's Handler as message 0 instead. listClear empties the list so loading can
 * restart from page 1.
 */
package Presenter.imp.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.mine.MyNewsListAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.MyNewsBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNewsPresenter {
    private Map<String,String> map=new HashMap<>();
    private List<MyNewsBean.ResultEntity.ListEntity> newsList = new ArrayList<>();
    private Context context;
    private Handler handler;
    private MyNewsListAdapter adapter;
    private BaseDataAply aply;
    public MyNewsPresenter(Context c,ListView list,Handler h){
        this.context=c;
        this.handler=h;
        aply=BaseDataAply.getInstance();
        adapter=new MyNewsListAdapter(newsList,context);
        list.setAdapter(adapter);
    }
    public void listClear(){
        // This only empties the backing list without notifying the adapter, so the view changes at
        // the next notifyDataSetChanged.
        newsList.clear();
    }
    public void getNews(final int page){
        map.put("token", BaseApplication.user_Token);
        map.put("pageIndex",""+page);
        map.put("limit","5");
        aply.setParams(map, AppUrl.MY_NEWS,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                String msg=JSONObject.parseObject(result).getString("message");
                if(isSucceed){
                    MyNewsBean newsBean=JSONObject.parseObject(result,MyNewsBean.class);
                    List<MyNewsBean.ResultEntity.ListEntity> timeList=newsBean.getResult().getList();
                    // Only an empty page 1 sends message 0. For example, an empty page 2 falls to
                    // the else branch, adds nothing and just refreshes.
                    if(page==1&&timeList.size()==0) {
                        Message m=handler.obtainMessage();
                        m.what=0;
                        handler.sendMessage(m);
                    }else{
                        newsList.addAll(timeList);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // Any failed reply shows the fixed no-network string resource; the server's
                    // message is read but not shown.
                    ToastUtils.showShort(R.string.common_no_network_msg);
                }
            }
        });
    }
}
