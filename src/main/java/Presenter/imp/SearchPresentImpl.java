/*
 * Runs a name search through ApiManager on the io scheduler and shows the outcome on the main
 * thread. The caller's list is replaced with the returned entries and the adapter notified, or the
 * view shows an empty message. Loading is hidden on both success and error, and errors pass the
 * exception message to the view.
 */
package Presenter.imp;

import BaseView.BaseView;

import Presenter.SearchPresent;

import android.content.Context;
import android.util.Log;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.SearchAdapter;
import com.solderia.appforyou.goodfresh.bean.SearchBean;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresentImpl implements SearchPresent {
    private SearchAdapter mSA;
    private BaseView mBV;
    private Context mContent;
    private Boolean mB;
    private List<SearchBean.ResultEntity.ListEntity> mList=new ArrayList<>();
    public SearchPresentImpl(Context context,SearchAdapter adapter,BaseView view,List<SearchBean.ResultEntity.ListEntity> list){
        mSA=adapter;
        mBV= view;
        mContent=context;
        // Keeps the caller's list in place of the initial empty one, so the adapter sees what
        // onNext puts here.
        mList=list;
    }
    @Override
    public void getSerchDate(String url,String name,int index) {
        ApiManager.getService(url)
                .getSearchDate(name,index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBV.hideLoading();
                        Log.d("sss",String.valueOf(e.getMessage()));
                        mBV.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(SearchBean searchBean) {
                        mBV.hideLoading();
                        // Cleared before checking the size, so a search with no hits also removes
                        // the previous results.
                        mList.clear();
                        // An empty result shows the no-data string; the adapter is not notified on
                        // this path.
                        if(searchBean.getResult().getList().size()==0){
                            mBV.showEmpty(mContent.getString(R.string.No_data));
                        }else{
                            mList.addAll(searchBean.getResult().getList());
                            mSA.notifyDataSetChanged();
                        }
                    }
                });
    }
}
