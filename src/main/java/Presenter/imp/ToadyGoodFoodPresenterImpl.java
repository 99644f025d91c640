/*
 * Drives a product detail screen. It wires a two-page ViewPager holding a WebView page and a
 * review list page, fills a ConvenientBanner with product pictures, and shows the title and price.
 * loadListData first builds the views through initView, then starts two RxJava requests, one for
 * the details and one for the reviews. Each request runs on an IO thread and reports on the main
 * thread, so the two callbacks may arrive in either order. addGoods posts an add-to-cart request
 * and hands the reply to the AddShoppingCart listener stored by getResult. Errors from all three
 * requests go to the BaseView through showError.
 */
package Presenter.imp;

import BaseView.BaseView;

import Presenter.CommodityDetailPresenter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.MyViewPagerAdapter;
import com.solderia.appforyou.goodfresh.adapter.SunSingleAdapter;
import com.solderia.appforyou.goodfresh.bean.AddGoodsBean;
import com.solderia.appforyou.goodfresh.bean.CommodityDetailsBean;
import com.solderia.appforyou.goodfresh.bean.SunSingleBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 今日美食Presenter层
 */

public class ToadyGoodFoodPresenterImpl implements CommodityDetailPresenter {
    private BaseView mBaseView;
    private ViewPager mViewPager;
    /**
     * Pages for the ViewPager. initView expects index 0 to contain the WebView and index 1 the
     * review RecyclerView, so the list needs at least two pages.
     */
    private List<View> mView = new ArrayList<>();
    /**
     * Page indicators. onPageSelected shows imageView1 on page 0 and imageView2 on page 1, and
     * hides the other.
     */
    private ImageView imageView1, imageView2;
    private RecyclerView mRv;
    private WebView mWebView;
    private MyViewPagerAdapter mMyViewPagerAdapter;
    private Context mContent;
    private ConvenientBanner mCB;
    /**
     * Picture links collected by initViewPager and passed to the banner as its page data.
     */
    private List<String> networkImages = new ArrayList<>();
    /**
     * Review items shared with mSunSingleAdapter. The review response appends to this same list,
     * then notifies the adapter.
     */
    private List<SunSingleBean.ResultEntity.ListEntity> mSunSingle = new ArrayList<>();
    private SunSingleAdapter mSunSingleAdapter;
    private TextView mTitle;
    private Button mPriceBtn;
    /**
     * Listener assigned only through getResult; addGoods delivers its reply here.
     */
    private AddShoppingCart mAddShoppingCart;

    public ToadyGoodFoodPresenterImpl(Context context,BaseView baseView, ViewPager viewPager, List<View> view, ImageView image1, ImageView image2, ConvenientBanner convenientBanner,TextView txtTitle,Button priceButton) {
        mBaseView = baseView;
        mViewPager = viewPager;
        mView = view;
        imageView1 = image1;
        imageView2 = image2;
        mContent=context;
        mCB=convenientBanner;
        mTitle=txtTitle;
        mPriceBtn=priceButton;
    }

    @Override
    public void loadListData(String url,final int id) {
        // Must run before the requests start, so that mWebView, mTitle's page and
        // mSunSingleAdapter exist when the callbacks fire on the main thread.
        initView();
        //加载从网络拿到数据
        ApiManager.getService(url)
                .getDeatil(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommodityDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.showError("");
                    }

                    @Override
                    public void onNext(CommodityDetailsBean commodityDetailsBean) {
                        mWebView.loadUrl(commodityDetailsBean.getResult().getMap().getDto().getUrl());
                        mTitle.setText(commodityDetailsBean.getResult().getMap().getDto().getName());
                        double price=commodityDetailsBean.getResult().getMap().getDto().getPrice();
                        String unit=commodityDetailsBean.getResult().getMap().getDto().getUnitPrice();
                        // Price and unit are joined directly. For example, price 12.5 and unit
                        // "/500g" give "¥12.5/500g". Because price is a double, a whole price
                        // keeps its decimal, so 12 shows as "¥12.0" followed by the unit.
                        mPriceBtn.setText("¥"+price+unit);
                        initViewPager(commodityDetailsBean);
                    }
                });
        // A separate request for page 1 of the reviews of the same id. It does not wait for the
        // detail request above.
        ApiManager.getService("http://203.0.113.35:8092/")
                .getSunDate(id,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SunSingleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.showError("");

                    }

                    @Override
                    public void onNext(SunSingleBean sunSingleBean) {
                        Log.d("ccc",""+sunSingleBean.getTotalCount());
                        // Appends to the list the adapter already holds, then redraws it. The
                        // adapter is never replaced here, only told that its data changed.
                        mSunSingle.addAll(sunSingleBean.getResult().getList());
                        mSunSingleAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void addGoods( int commodityId, int buyNum, String token) {
        ApiManager.getService("http://203.0.113.35:8092/")
                .getAddRest(commodityId,buyNum,token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AddGoodsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    mBaseView.showError("");
                    }

                    @Override
                    public void onNext(AddGoodsBean addGoodsBean) {
                        // Relies on getResult having been called earlier, because mAddShoppingCart
                        // is assigned nowhere else.
                        mAddShoppingCart.getShoppingCartResult(addGoodsBean);
                    }
                });
    }

    //初始化viewPage，加载WebView和评论
    private void initView() {
        mRv = (RecyclerView) mView.get(1).findViewById(R.id.TGf_rv);
        mWebView=(WebView) mView.get(0).findViewById(R.id.View_web);
        mRv.setLayoutManager(new LinearLayoutManager(mContent));
        mRv.setHasFixedSize(true);
        mSunSingleAdapter=new SunSingleAdapter(mSunSingle);
        // The review adapter is wrapped twice: first a fade-in animation, then a
        // slide-in-from-bottom animation. The outer wrapper is the one attached to the
        // RecyclerView.
        AlphaInAnimationAdapter alphaInAnimationAdapter=new AlphaInAnimationAdapter(mSunSingleAdapter);
        SlideInBottomAnimationAdapter slideInBottomAnimationAdapter=new SlideInBottomAnimationAdapter(alphaInAnimationAdapter);
        mRv.setAdapter(slideInBottomAnimationAdapter);
        mRv.addItemDecoration(new DividerItemDecoration(mContent, LinearLayoutManager.VERTICAL));

        mMyViewPagerAdapter = new MyViewPagerAdapter(mView);
        mViewPager.setAdapter(mMyViewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled. Any other position leaves both indicators as
                // they were.
                switch (position)
                {
                    case 0:
                        imageView1.setVisibility(View.VISIBLE);
                        imageView2.setVisibility(View.GONE);
                        break;
                    case 1:
                        imageView1.setVisibility(View.GONE);
                        imageView2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }
    //将数据放入轮播图
    public void initViewPager(CommodityDetailsBean commodityDetailsBean) {
        // Appends each picture link, in response order, to networkImages before the list is given
        // to the banner.
        for (int i = 0; i <commodityDetailsBean.getResult().getMap().getDto().getPicPathList().getList().size(); i++) {
            networkImages.add(commodityDetailsBean.getResult().getMap().getDto().getPicPathList().getList().get(i).getLink());
        }
        // The banner builds one NetworkImageHolderView per page through this creator and passes
        // each link to it. The two mipmaps are used as the page indicator images.
        mCB.setPages(
                new CBViewHolderCreator<ToadyGoodFoodPresenterImpl.NetworkImageHolderView>() {
                    @Override
                    public ToadyGoodFoodPresenterImpl.NetworkImageHolderView createHolder() {
                        return new ToadyGoodFoodPresenterImpl.NetworkImageHolderView();
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.good_pitch_on,R.mipmap.good_pitch_off})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }
    /**
     * Banner page holder. createView makes the SimpleDraweeView that UpdateUI later fills, so
     * UpdateUI depends on createView having run first on the same holder.
     */
    public class NetworkImageHolderView implements CBPageAdapter.Holder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            // FIT_XY stretches each picture to fill the whole page, without keeping its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The link string is parsed into a Uri, which the SimpleDraweeView then loads.
            Uri uri = Uri.parse(data);
            imageView.setImageURI(uri);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }
    /**
     * Stores the cart listener used by addGoods. Call this before addGoods so the reply has a
     * receiver.
     */
    public void getResult(AddShoppingCart addShoppingCart)
    {
        mAddShoppingCart=addShoppingCart;
    }
    /**
     * Callback through which the screen receives the add-to-cart reply.
     */
    public interface AddShoppingCart
    {
        void getShoppingCartResult(AddGoodsBean addGoodsBean);
    }
}
