/*
 * Category page that shows subcategories in a three-column grid. On first visibility it checks the
 * network. When connected it builds a ClassPresenterImpl and hands it the views, the adapter and
 * the shared list for the presenter to fill. Otherwise it shows a network error whose click
 * handler tries again. Tapping a grid item opens ClassFragment_SubClass with that item's id and
 * name.
 */
package UI;

import NetUtils.NetUtils;

import Presenter.imp.ClassPresenterImpl;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.ClassFragment_SubClass;
import com.solderia.appforyou.goodfresh.adapter.ClassAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseFragment;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.Smallcommodities;

import java.util.ArrayList;
import java.util.List;

import view.ClassView;

/**
 *  分类页面
 */
public class ClassifyPageFragment extends BaseFragment implements ClassView {

    @Bind(R.id.class_fr)
    LinearLayout mLinearLayout;
    @Bind(R.id.all_title)
    TextView title;
    @Bind(R.id.all_image)
    ImageView mImageView;
    @Bind(R.id.class_sv)
    ScrollView mScrollView;
    @Bind(R.id.class_tools)
    LinearLayout mClass_tools;
    @Bind(R.id.recycler_griod)
    RecyclerView mGroid;
    private LayoutInflater layoutInflater;
    private ClassView classView;
    private ClassAdapter mClassAdapter;
    private ClassPresenterImpl mClassPresenterImpl;
    /**
     * The adapter and the presenter share this list, so the presenter's results appear in the grid
     * through the adapter.
     */
    private List<Smallcommodities.ResultEntity.ListEntity> mSmallshop = new ArrayList<>();
    @Override
    protected void onFirstUserVisible() {
        // Loading waits until the page is first shown to the user, not when the view is created.
        netError();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mLinearLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // This page hides the shared header image and uses a fixed title.
        mImageView.setVisibility(View.GONE);
        title.setText("分类");
        // netError passes this inflater and mClassAdapter to the presenter, so both must be set
        // before the first load starts.
        layoutInflater = LayoutInflater.from(mContext);
        mClassAdapter = new ClassAdapter(mSmallshop);
        mGroid.setLayoutManager(new GridLayoutManager(mContext,3));
        mGroid.setHasFixedSize(true);
        mGroid.setAdapter(mClassAdapter);
        mClassAdapter.setOnItemClickLitener(new ClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, List<Smallcommodities.ResultEntity.ListEntity> list) {
                Bundle bundle = new Bundle();
                // The item is read from the list the adapter passes in, and the two keys carry its
                // id and name to the next screen.
                bundle.putInt("BUNDLE_KEY_ID",list.get(position).getId());
                bundle.putString("BUNDLE_KEY_TITLE",list.get(position).getName());
                readyGo(ClassFragment_SubClass.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, List<Smallcommodities.ResultEntity.ListEntity> list) {

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_class;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void showEmpty(String empty) {

    }
    private void netError(){
        if (NetUtils.isNetworkConnected(getActivity())) {
            hideNetError();
            // Each successful check builds a new presenter, so a retry after an error replaces the
            // previous one.
            mClassPresenterImpl = new ClassPresenterImpl(mContext,this,mClass_tools,layoutInflater,mScrollView,mGroid,mClassAdapter,mSmallshop);
            // The request asks for page 1.
            mClassPresenterImpl.loadListData("http://203.0.113.1:8092",1);
        } else {
            // The retry click calls netError again, so the user can keep retrying until a
            // connection is found.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }

    }

}
