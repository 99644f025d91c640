/*
 * Loads the user's followed dietitians into a list supplied by the caller and notifies its
 * adapter. There are two routes: a paged Rx request through ApiManager, and a direct GET through
 * the BaseDataAply singleton with the application's token, parsed with fastjson. Both routes
 * signal an empty result by sending a message with what = 1 to the caller's Handler instead of
 * touching the view. refresh empties the shared list so the next load starts from scratch.
 */
package Presenter.imp;

import BaseView.BaseView;

import Presenter.LoginGeneralPresenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.adapter.MyFollowAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.MyFollowBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFollowPresenterImpl implements LoginGeneralPresenter {
    /**
     * Replaced in the constructor by the caller's list, so entries added here appear in the list
     * the caller holds.
     */
    private List<MyFollowBean.ResultEntity.ListEntity> mList=new ArrayList<>();
    private MyFollowAdapter mMyFollowAdapter;
    private BaseView mBaseView;
    private Context context;
    private Handler mHandler;
    private BaseDataAply aply;
    private Map<String,String> map=new HashMap<>();
    public MyFollowPresenterImpl(List<MyFollowBean.ResultEntity.ListEntity> list, MyFollowAdapter myFollowAdapter,
                                 BaseView view, Context context,Handler handler) {
        mList = list;
        mMyFollowAdapter = myFollowAdapter;
        mBaseView = view;
        this.context=context;
        mHandler=handler;
        // One shared request helper, obtained once per presenter.
        aply=BaseDataAply.getInstance();
    }

    /**
     * Paged load: results are appended, and errors go to showError.
     */
    @Override
    public void loadListData(String url, String token, int page) {
        ApiManager.getService(url)
                .getFollowData(token,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyFollowBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.showError("");
                    }

                    @Override
                    public void onNext(MyFollowBean myFollowBean) {
                        // Only an empty first page counts as "no follows". An empty page 2 falls
                        // to the else branch and appends nothing, so the list already shown stays.
                        if(myFollowBean.getResult().getList().size()==0&&page==1){
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }else{
                            mList.addAll(myFollowBean.getResult().getList());
                            mMyFollowAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * Unpaged load that uses the token stored on the application, not a token passed in; each call
     * appends the full result again.
     */
    public void loadData(){
        String urls="http://203.0.113.10:8092/core/ac/getInterestDietitian.do?token="+ BaseApplication.user_Token;
        aply.setParams(urls,context);
        aply.setResult_Get(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // A null or empty body, or success false, is ignored with no message sent.
                if(result!=null&&!result.equals("")){
                    // The body is parsed once to read the success flag and again into the bean.
                    boolean success = JSONObject.parseObject(result).getBoolean("success");
                    if(success){
                        MyFollowBean myFollowBean = JSONObject.parseObject(result, MyFollowBean.class);
                        if(myFollowBean.getResult().getList().size()!=0){
                            mList.addAll(myFollowBean.getResult().getList());
                            mMyFollowAdapter.notifyDataSetChanged();
                        }else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }
        });

    }
    /**
     * Empties the shared list; this method does not notify the adapter.
     */
    public void refresh(){
        mList.clear();
    }
}
