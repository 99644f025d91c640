/*
 * Home page: a RecyclerView listing today's foods, under a header inflated from XML that holds a
 * banner, four category tiles and two entry images. On first visibility, if the network is up, it
 * creates HomePresenterImpl and starts three loads. The presenter reports back through the
 * HomeView methods commodityData and commodityToday. Tiles, list items and images open other
 * activities, passing ids and names in a Bundle. The banner auto-scrolls only between onResume and
 * onPause.
 */
package UI;

import NetUtils.NetUtils;

import Presenter.imp.HomePresenterImpl;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.BoutiquePackage_Activity;
import com.solderia.appforyou.goodfresh.activity.ClassFragment_SubClass;
import com.solderia.appforyou.goodfresh.activity.DietitianList_Activity;
import com.solderia.appforyou.goodfresh.activity.Search_Activity;
import com.solderia.appforyou.goodfresh.activity.ToadyGoodFood_Activity;
import com.solderia.appforyou.goodfresh.adapter.HomeAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseFragment;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.Food;
import com.solderia.appforyou.goodfresh.bean.Recommending;

import java.util.ArrayList;
import java.util.List;

import view.HomeView;

/**
 * 推荐页面
 */
public class HomePageFragment extends BaseFragment implements HomeView, View.OnClickListener {

    @Bind(R.id.good_home_bg)
    LinearLayout linearLayout;
    @Bind(R.id.home_layout)
    LinearLayout layout;
    @Bind(R.id.all_title)
    TextView mTexView;
    @Bind(R.id.good_RecyclerView)
    RecyclerView good_RecyclerView;
    /**
     * These views are found inside the inflated header by initView rather than bound by Butter
     * Knife, so they stay null until initViewsAndEvents runs.
     */
    ConvenientBanner convenientBanner;
    RecyclerViewHeader header;

    SimpleDraweeView good_fist;
    SimpleDraweeView good_tow;
    SimpleDraweeView good_three;
    SimpleDraweeView good_four;
    TextView good_text_fist;
    TextView good_text_tow;
    TextView good_text_three;
    TextView good_text_four;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;
    LinearLayout linearLayout4;
    ImageView dietitianImage;
    ImageView boutiqueImage;
    /**
     * Shared with HomeAdapter; commodityToday replaces its contents and then notifies the adapter.
     */
    public List<Food.ResultEntity.ListEntity> list = new ArrayList<>();
    /**
     * Stays null until commodityData runs, which is why onClick checks it first.
     */
    private Recommending Mrecommending;
    private HomeAdapter mHomeAdapter;
    private HomePresenterImpl homePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {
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
        return layout;
    }

    @Override
    protected void initViewsAndEvents() {
        mTexView.setText(getString(R.string.app_name));
        // The header must be inflated before initView, because every lookup there searches inside
        // it.
        header = RecyclerViewHeader.fromXml(mContext, R.layout.home_recycleriewheader);
        initView();
        good_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        good_RecyclerView.setHasFixedSize(true);
        header.attachTo(good_RecyclerView);
        mHomeAdapter = new HomeAdapter(list);
        good_RecyclerView.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<Food.ResultEntity.ListEntity> list) {
                Bundle bundle = new Bundle();
                // The next screen reads the food's id and name under these two keys.
                bundle.putInt("food_id", list.get(position).getId());
                bundle.putString("food_name", list.get(position).getName());
                readyGo(ToadyGoodFood_Activity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, List<Food.ResultEntity.ListEntity> list) {

            }
        });
    }

    private void initView() {
        /**
         * 轮播图
         */
        convenientBanner = (ConvenientBanner) header.findViewById(R.id.home_viewpager);
        /**
         * 4个图片
         */
        good_fist = (SimpleDraweeView) header.findViewById(R.id.good_sort_fist);
        good_tow = (SimpleDraweeView) header.findViewById(R.id.good_sort_two);
        good_three = (SimpleDraweeView) header.findViewById(R.id.good_sort_three);
        good_four = (SimpleDraweeView) header.findViewById(R.id.good_sort_four);
        good_text_fist = (TextView) header.findViewById(R.id.good_text_fist);
        good_text_tow = (TextView) header.findViewById(R.id.good_text_tow);
        good_text_three = (TextView) header.findViewById(R.id.good_text_three);
        good_text_four = (TextView) header.findViewById(R.id.good_text_four);
        dietitianImage = (ImageView) header.findViewById(R.id.good_dietittian_Image);
        boutiqueImage = (ImageView) header.findViewById(R.id.good_boutique_image);
        linearLayout1 = (LinearLayout) header.findViewById(R.id.home_pumpkin);
        linearLayout2 = (LinearLayout) header.findViewById(R.id.home_Tomatoes);
        linearLayout3 = (LinearLayout) header.findViewById(R.id.home_Pepper);
        linearLayout4 = (LinearLayout) header.findViewById(R.id.home_eggplant);
        // All four tiles go to this fragment's onClick, which tells them apart by view id.
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_page;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void commodityData(Recommending recommending) {
        Mrecommending = recommending;
        // Image and text lists pair up by index with the four tiles, so entry i of the result
        // fills tile i. More than four entries throws IndexOutOfBoundsException, and fewer leave
        // the remaining tiles unchanged.
        List<SimpleDraweeView> mSimpleDraweeViewlist = new ArrayList<>();
        List<TextView> mTextViewlist = new ArrayList<>();
        mSimpleDraweeViewlist.add(good_fist);
        mSimpleDraweeViewlist.add(good_tow);
        mSimpleDraweeViewlist.add(good_three);
        mSimpleDraweeViewlist.add(good_four);
        mTextViewlist.add(good_text_fist);
        mTextViewlist.add(good_text_tow);
        mTextViewlist.add(good_text_three);
        mTextViewlist.add(good_text_four);
        // On an unsuccessful result the tiles are left as they were, but the two image listeners
        // below are still set.
        if (recommending.isSuccess()) {
            for (int i = 0; i < recommending.getResult().getList().size(); i++) {
                mSimpleDraweeViewlist.get(i).setImageURI(Uri.parse(Mrecommending.getResult().getList().get(i).getPicPath()));
                mTextViewlist.get(i).setText(Mrecommending.getResult().getList().get(i).getName());
            }
        }
        // These listeners are attached only once the recommendation data arrives, so taps on the
        // images before then do nothing.
        dietitianImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageFragment.this.readyGo(DietitianList_Activity.class);
            }
        });
        boutiqueImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageFragment.this.readyGo(BoutiquePackage_Activity.class);
            }
        });
    }

    @Override
    public void commodityToday(Food food) {
        // Clearing before adding makes each result replace the list rather than add to it.
        list.clear();
        list.addAll(food.getResult().getList());
        mHomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner turns every 3000 ms while the page is resumed and is stopped again in
        // onPause.
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // the recommendation data may not have arrived yet
        if (Mrecommending != null && Mrecommending.isSuccess()) {
            // Each tile id maps to a fixed index 0 to 3 in the recommendation list, the same order
            // commodityData uses to fill them. A list shorter than the tapped index throws
            // IndexOutOfBoundsException.
            switch (v.getId()) {
                case R.id.home_pumpkin:
                    bundle.putInt("BUNDLE_KEY_ID", Mrecommending.getResult().getList().get(0).getId());
                    bundle.putString("BUNDLE_KEY_TITLE", Mrecommending.getResult().getList().get(0).getName());
                    readyGo(ClassFragment_SubClass.class, bundle);
                    break;
                case R.id.home_Tomatoes:
                    bundle.putInt("BUNDLE_KEY_ID", Mrecommending.getResult().getList().get(1).getId());
                    bundle.putString("BUNDLE_KEY_TITLE", Mrecommending.getResult().getList().get(1).getName());
                    readyGo(ClassFragment_SubClass.class, bundle);
                    break;
                case R.id.home_Pepper:
                    bundle.putInt("BUNDLE_KEY_ID", Mrecommending.getResult().getList().get(2).getId());
                    bundle.putString("BUNDLE_KEY_TITLE", Mrecommending.getResult().getList().get(2).getName());
                    readyGo(ClassFragment_SubClass.class, bundle);
                    break;
                case R.id.home_eggplant:
                    bundle.putInt("BUNDLE_KEY_ID", Mrecommending.getResult().getList().get(3).getId());
                    bundle.putString("BUNDLE_KEY_TITLE", Mrecommending.getResult().getList().get(3).getName());
                    readyGo(ClassFragment_SubClass.class, bundle);
                    break;
            }
        }
    }

    @OnClick(R.id.all_image)
    public void setClick(View button) {
        // The header image acts as the search button.
        readyGo(Search_Activity.class);
    }

    private void netError() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            hideNetError();
            // The presenter receives the banner directly and fills it itself, while other results
            // come back through the HomeView methods.
            homePresenter = new HomePresenterImpl(mContext, this, convenientBanner);
            homePresenter.loadListData("http://203.0.113.1:8091");//轮播图
            homePresenter.loadListDatas("http://203.0.113.1:8092");//四个图片
            homePresenter.loadData("http://203.0.113.1:8092");
        } else {
            // The retry click calls netError again, which repeats the network check and then
            // either loads or shows the error again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }
    }
}
