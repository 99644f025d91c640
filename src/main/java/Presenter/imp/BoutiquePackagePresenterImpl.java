/*
 * Fills a caller-owned list of packages page by page, and fills two filter adapters (meal kinds
 * and age kinds) whose positions map to kind ids. loadListData runs the paged request on the IO
 * pool and appends results on the main thread, and clearListDate empties the list before a fresh
 * first page. getSortList and getAgeList share one parameter map and the BaseDataAply singleton,
 * and post to the kinds endpoint with a different type each time.
 */
package Presenter.imp;

import BaseView.BaseView;

import Presenter.LabelPresenter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.adapter.BoutiquePackageAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.bean.BoutiquePackageBean;
import com.solderia.appforyou.goodfresh.bean.Commoditylevel;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoutiquePackagePresenterImpl implements LabelPresenter {

    /**
     * Replaced by the constructor's list, so rows go into the caller's list in place rather than
     * into this initial ArrayList.
     */
    private List<BoutiquePackageBean.ResultEntity.ListEntity> mList = new ArrayList<>(); ////数据集合·
    private BoutiquePackageAdapter mBoutiquePackageAdapter;
    private BaseView mBaseView;
    /**
     * Request parameters reused by getSortList and getAgeList; each clears it before filling, so
     * one call's keys never carry into the next.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Shared instance from BaseDataAply.getInstance(), which receives both the params and the
     * result callback.
     */
    private BaseDataAply aply ;
    private Context context;


    public BoutiquePackagePresenterImpl(List<BoutiquePackageBean.ResultEntity.ListEntity> list, BoutiquePackageAdapter boutiquePackageAdapter, BaseView baseView, Context context) {
        this.context = context;
        mBaseView = baseView;
        mBoutiquePackageAdapter = boutiquePackageAdapter;
        mList = list;

        aply = BaseDataAply.getInstance();
    }

    @Override
    public void loadListData(String url, int sortId, int ageId, int pageIndex) {

        // subscribeOn moves the request to the IO pool and observeOn delivers callbacks on the
        // main thread, so the adapter is only touched there. A failure shows an empty error
        // message and leaves the list as it was.
        ApiManager.getService(url).getBPData(sortId, ageId, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BoutiquePackageBean>() {

                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   mBaseView.showError("");
                               }

                               @Override
                               public void onNext(BoutiquePackageBean boutiquePackageBean) {
                                   // Appends without clearing, so page 2 after a 10-row page 1
                                   // leaves 20 rows. Call clearListDate before reloading from the
                                   // first page.
                                   mList.addAll(boutiquePackageBean.getResult().getList());

                                   mBoutiquePackageAdapter.notifyDataSetChanged();
                               }
                           }
                );

    }

    /**
     * Empties the list without notifying the adapter; the next successful loadListData's
     * notifyDataSetChanged shows the change.
     */
    public void clearListDate() {
        mList.clear();
    }



    /**
     * Requests meal kinds with limit "0" and fills two parallel lists: names for the adapter, and
     * ids at the same positions.
     */
    public void getSortList(final List<String >sortList, final List<Integer>sortIdList, final ArrayAdapter<String> adapter){
        map.clear();
        map.put("type","meal");

        map.put("limit","0");
        aply.setParams(map, AppUrl.GET_KINDS,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // The && skips parsing when the result is empty, and otherwise the flag comes from
                // the response's success field.
                boolean success = !result.equals("") && JSONObject.parseObject(result).getBoolean("success");
                // On failure, including a failed request's "", nothing is added and the adapter is
                // not refreshed. Nothing is cleared first, so each successful call appends another
                // full set.
                if (success){

                    Commoditylevel bean =JSONObject.parseObject(result,Commoditylevel.class);
                    List<Commoditylevel.ResultEntity.ListEntity> timeList = bean.getResult().getList();
                    // A "全部" entry paired with id 0 goes first. Starting from empty lists, kinds
                    // with ids 3 and 7 give [全部, name3, name7] and [0, 3, 7], so adapter position
                    // i maps to sortIdList.get(i).
                    sortList.add("全部");
                    sortIdList.add(0);
                    for (int i = 0 ;i < timeList.size();i++){
                        sortList.add(timeList.get(i).getName());
                        sortIdList.add(timeList.get(i).getId());
                    }
                    adapter.notifyDataSetChanged();//当适配器中的内容发生变化时刷新ListView
                }
            }
        });
    }

    /**
     * Same flow as getSortList with type "age", filling ageList and ageIdList. Because it clears
     * the shared map, parameters left by an earlier getSortList call are replaced.
     */
    public void getAgeList(final List<String >ageList, final List<Integer>ageIdList, final ArrayAdapter<String> adapter){
        map.clear();
        map.put("type","age");
        map.put("limit","0");
        aply.setParams(map, AppUrl.GET_KINDS,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean success = !result.equals("") && JSONObject.parseObject(result).getBoolean("success");
                if (success){

                    Commoditylevel bean =JSONObject.parseObject(result,Commoditylevel.class);
                    List<Commoditylevel.ResultEntity.ListEntity> timeList = bean.getResult().getList();
                    ageList.add("全部");
                    ageIdList.add(0);
                    for (int i = 0 ;i < timeList.size();i++){
                        ageList.add(timeList.get(i).getName());
                        ageIdList.add(timeList.get(i).getId());
                    }
                    adapter.notifyDataSetChanged();//当适配器中的内容发生变化时刷新ListView
                }
            }
        });
    }

}
