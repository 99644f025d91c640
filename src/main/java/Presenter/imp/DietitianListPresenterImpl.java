/*
 * Loads dietitian data for a list screen and two filter lists. loadListData fetches one page for a
 * major id, level id and page index and appends it to the caller's list before notifying the
 * caller's adapter, so pages accumulate until clearListDate empties the list. getTitleList and
 * getProfessionalList post a kinds query through BaseDataAply, of type level and of type major,
 * and rebuild paired name and id lists for a filter adapter. Results for loadListData are observed
 * on the Android main thread.
 */
package Presenter.imp;

import BaseView.BaseView;

import Presenter.DietitianListPresenter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.adapter.DietitianListAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.bean.Commoditylevel;
import com.solderia.appforyou.goodfresh.bean.DietitianBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DietitianListPresenterImpl implements DietitianListPresenter {

    private DietitianListAdapter mDietitianListAdapter;
    /**
     * Replaced by the constructor with the caller's list; onNext appends to that object.
     */
    private List<DietitianBean.ResultEntity.ListEntity> mList = new ArrayList<DietitianBean.ResultEntity.ListEntity>();
    /**
     * Request parameters for each kinds query, cleared and refilled on every call.
     */
    private Map<String,String> titleMap = new HashMap<String,String>();
    private Map<String,String> professionalMap = new HashMap<String,String>();
    private BaseView mBaseView;
    private Context context;
    private BaseDataAply aply;
    private BaseDataAply proAply;

    public DietitianListPresenterImpl(List<DietitianBean.ResultEntity.ListEntity> list, DietitianListAdapter dietitianListAdapter, BaseView baseView, Context context){
        this.context = context;
        this.mList = list;
        this.mDietitianListAdapter = dietitianListAdapter;
        this.mBaseView=baseView;
        aply = BaseDataAply.getInstance();
        proAply = BaseDataAply.getInstance();
    }
    @Override
    public void loadListData(String url, int majorId, int levelId, int pageIndex) {
        // The request runs on the io scheduler and its callbacks on the main thread, where
        // notifying the adapter is allowed.
        ApiManager.getService(url).getDiettianData(majorId,levelId,pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<DietitianBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                mBaseView.showError("");
            }
            @Override
            public void onNext(DietitianBean dietitianBean) {
                // Appends rather than replaces, so calling with pageIndex 1 and then 2 shows both
                // pages; clearListDate is the way to start over from an empty list.
                mList.addAll(dietitianBean.getResult().getList());
                mDietitianListAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void loadListLabel(String url) {

    }

    @Override
    public void loadListLabels(String url) {

    }

    /**
     * Empties the list without notifying the adapter, so the change shows on the next notify, such
     * as the one after loadListData's response.
     */
    public void clearListDate(){
        mList.clear();
    }

    /**
     * Asks for all kinds of type level with limit 0 and, on success, rebuilds titleList and
     * titleIdList together: a fixed first label with id 0, then each level's name and id in order.
     * For example, levels with ids 3 and 7 give ids [0, 3, 7], with the names at the same indices.
     * An empty result or a false success flag leaves both lists unchanged.
     */
    public void getTitleList(final List<String> titleList, final List<Integer> titleIdList, ListView listView, final ArrayAdapter<String> adapter){
        titleMap.clear();
        titleMap.put("type","level");
        titleMap.put("limit","0");
        aply.setParams(titleMap, AppUrl.GET_KINDS,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // The empty check runs first, so an empty string is never parsed.
                boolean success=!result.equals("")&&JSONObject.parseObject(result).getBoolean("success");
                if(success){
                    titleList.clear();
                    titleIdList.clear();
                    Commoditylevel bean=JSONObject.parseObject(result,Commoditylevel.class);
                    List<Commoditylevel.ResultEntity.ListEntity> timeList= bean.getResult().getList();
                    titleList.add("全部");
                    titleIdList.add(0);
                    for (int i = 0; i <timeList.size() ; i++) {
                        titleList.add(timeList.get(i).getName());
                        titleIdList.add(timeList.get(i).getId());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same as getTitleList but with type major, filling professionalList and professionalIdList.
     */
    public void getProfessionalList(final List<String> professionalList, final List<Integer> professionalIdList,
                                    ListView listView, final ArrayAdapter<String> adapter){
        professionalMap.clear();
        professionalMap.put("type","major");
        professionalMap.put("limit","0");
        proAply.setParams(professionalMap, AppUrl.GET_KINDS,context);
        proAply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean success=!result.equals("")&&JSONObject.parseObject(result).getBoolean("success");
                if(success){
                    professionalList.clear();
                    professionalIdList.clear();
                    Commoditylevel bean=JSONObject.parseObject(result,Commoditylevel.class);
                    List<Commoditylevel.ResultEntity.ListEntity> timeList= bean.getResult().getList();
                    professionalList.add("全部");
                    professionalIdList.add(0);
                    for (int i = 0; i <timeList.size() ; i++) {
                        professionalList.add(timeList.get(i).getName());
                        professionalIdList.add(timeList.get(i).getId());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
