/*
 * Loads pages of sub-category items for the category id fixed at construction and shows them
 * through a caller-owned list and adapter. Requests run on the IO pool and results arrive on the
 * main thread. There, page 1 replaces the list and later pages append, while a zero total shows
 * the empty state instead.
 */
package Presenter.imp;

import BaseView.BaseView;

import Presenter.ClassPresenter;

import com.solderia.appforyou.goodfresh.adapter.SubClassAdapter;
import com.solderia.appforyou.goodfresh.bean.SubClassBean;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassFragmentPresenterImpl implements ClassPresenter {

    private List<SubClassBean.ResultEntity.ListEntity> mlist = new ArrayList<>();
    private SubClassAdapter mSubClassAdapter;
    /**
     * Category id fixed at construction and sent with every page request.
     */
    private int mId;
    private BaseView mBaseView;

    public ClassFragmentPresenterImpl(List<SubClassBean.ResultEntity.ListEntity> list, SubClassAdapter subClassAdapter, int id, BaseView baseView) {
        mlist = list;
        mSubClassAdapter = subClassAdapter;
        mId = id;
        mBaseView = baseView;
    }

    @Override
    public void loadListData(String url, final int index) {

        ApiManager.getService(url).getShopData(mId, index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SubClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is not hidden on failure; only onNext calls hideLoading.
                        mBaseView.showError("数据加载失败");
                    }

                    @Override
                    public void onNext(SubClassBean subClassBean) {
                        mBaseView.hideLoading();
                        // A total count of zero shows the empty state and leaves the list and
                        // adapter untouched.
                        if (subClassBean.getTotalCount() == 0) {
                            mBaseView.showEmpty("暂无数据");
                        } else {
                            // Page 1 replaces the rows and other pages append, so 10 rows from
                            // page 1 plus 10 from page 2 give 20.
                            if (index == 1) {
                                mlist.clear();
                            }
                            mlist.addAll(subClassBean.getResult().getList());
                            mSubClassAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Empties the shared list without notifying the adapter.
     */
    public void clearListDate() {
        mlist.clear();

    }
}
