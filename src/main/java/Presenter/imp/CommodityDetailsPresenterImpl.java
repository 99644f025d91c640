/*
 * Drives a product detail screen: loadListData wires a two-page ViewPager (a WebView page and a
 * review RecyclerView page), then starts two requests by item id, one for the product details and
 * one for the first page of reviews. The detail response fills up to four effect buttons, the
 * image banner, the WebView and the price button, while the review response refills the shared
 * mSunSingle list behind the RecyclerView adapter. addGoods posts a cart addition and hands the
 * reply to the AddShoppingCart callback, which getResult must have set first. Network work runs on
 * the io scheduler and every callback is observed on the Android main thread, so views are touched
 * only there.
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

public class CommodityDetailsPresenterImpl implements CommodityDetailPresenter {


    /**
     * Pages for the ViewPager; initView reads index 0 as the WebView page and index 1 as the
     * review list page, so the list passed in needs at least two views.
     */
    private List<View> mViews=new ArrayList<View>();
    /**
     * Image links for the banner, rebuilt from each detail response.
     */
    private List<String> networkImages = new ArrayList<String>();
    private AddShoppingCart mAddShoppingCart;
    /**
     * Backing list of the review adapter; it is refilled in place rather than replaced, since the
     * adapter was built over this list object.
     */
    private List<SunSingleBean.ResultEntity.ListEntity> mSunSingle = new ArrayList<SunSingleBean.ResultEntity.ListEntity>();
    private ViewPager mViewPager;
    private ImageView mImageView1,mImageView2;
    private BaseView baseView;
    private WebView mWebView;
    private Button mBt1, mBt2, mBt3,mPriceBt,mBt4;
    private RecyclerView mRv;
    private SunSingleAdapter mSunSingleAdapter;
    private MyViewPagerAdapter myViewPagerAdapter;
    private Context mContent;
    private ConvenientBanner mCCB;
    /**
     * Only stores the views and the context; nothing is wired until loadListData calls initView.
     */
    public  CommodityDetailsPresenterImpl(ViewPager viewPager, List<View> views,ImageView imageView,ImageView imageViews,BaseView baseView,
                                          Button bt1, Button bt2, Button bt3,Button priceBt,Button bt4,Context context,ConvenientBanner convenientBanner) {
        this.mViews=views;
        this.mViewPager=viewPager;
        this.mImageView1=imageView;
        this.mImageView2=imageViews;
        this.baseView=baseView;
        this.mBt1 = bt1;
        this.mBt2 = bt2;
        this.mBt3 = bt3;
        this.mPriceBt=priceBt;
        this.mBt4=bt4;
        this.mContent=context;
        this.mCCB=convenientBanner;
    }
    /**
     * Sets up the pages first because the detail callback uses mWebView and the review callback
     * uses mSunSingleAdapter, both created in initView. The two requests run independently, so
     * either response can arrive first and each failure reports through showError on its own.
     */
    @Override
    public void loadListData(String url,int id){
        initView();
        // url chooses the base address for the detail service, while the review and cart calls
        // below use a fixed base.
        ApiManager.getService(url).getDeatil(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommodityDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.showError("");
                    }

                    @Override
                    public void onNext(CommodityDetailsBean commodityDetailsBean) {
                        // Number of effect labels; cases 1 to 4 fill and show that many buttons in
                        // order, for example a size of 3 sets mBt1 to mBt3 from entries 0 to 2. A
                        // size of 0 or above 4 goes to default and leaves every button as it was.
                        int i =commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().size();

                          switch (i){
                              case 1:mBt1.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(0));
                                  mBt1.setVisibility(View.VISIBLE);
                                  break;
                              case 2:
                                  mBt1.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(0));
                                  mBt2.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(1));
                                  mBt1.setVisibility(View.VISIBLE);
                                  mBt2.setVisibility(View.VISIBLE);
                                  break;
                              case 3:
                                  mBt1.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(0));
                                  mBt2.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(1));
                                  mBt3.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(2));
                                  mBt1.setVisibility(View.VISIBLE);
                                  mBt2.setVisibility(View.VISIBLE);
                                  mBt3.setVisibility(View.VISIBLE);
                                  break;
                              case 4:mBt1.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(0));
                                  mBt2.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(1));
                                  mBt3.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(2));
                                  mBt4.setText("" + commodityDetailsBean.getResult().getMap().getDto().getEffectList().getList().get(3));
                                  mBt1.setVisibility(View.VISIBLE);
                                  mBt2.setVisibility(View.VISIBLE);
                                  mBt3.setVisibility(View.VISIBLE);
                                  mBt4.setVisibility(View.VISIBLE);
                                  break;
                              default:
                                  break;
                          }

                        // Fills the banner with this response's pictures, then points the WebView
                        // at the detail page URL.
                        initViewPager(commodityDetailsBean);
                        mWebView.loadUrl(commodityDetailsBean.getResult().getMap().getDto().getUrl());
                        // Price and unit text are joined after the yen sign with no separator, so
                        // a price of 12 and a unit text of /kg show as ¥12/kg.
                        mPriceBt.setText("¥"+commodityDetailsBean.getResult().getMap().getDto().getPrice()+ commodityDetailsBean.getResult().getMap().getDto().getUnitPrice());
                        Log.d("ddd","¥"+ commodityDetailsBean.getResult().getMap().getDto().getPrice()+commodityDetailsBean.getResult().getMap().getDto().getUnitPrice());

                    }
                });
        // Asks for review page 1 of the same item id.
        ApiManager.getService("http://203.0.113.1:8092/").getSunDate(id,1).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SunSingleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.showError("");
                    }

                    @Override
                    public void onNext(SunSingleBean sunSingleBean) {
                        // Only page 1 is asked for, so it replaces what an earlier call loaded.
                        mSunSingle.clear();
                        mSunSingle.addAll(sunSingleBean.getResult().getList());
                        mSunSingleAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void addGoods(int id,int num,String token){

            // Adds num of item id for the given token; mAddShoppingCart must be set through
            // getResult before the reply arrives, since onNext calls it directly.
            ApiManager.getService("http://203.0.113.1:8092/").getAddRest(id,num,token).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()
                    ).subscribe(new Subscriber<AddGoodsBean>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    baseView.showError("");
                }
                @Override
                public void onNext(AddGoodsBean addGoodsBean) {
                    mAddShoppingCart.getShoppingCartResult(addGoodsBean);
                }
            });

    }
    /**
     * Looks up the WebView in page 0 and the review RecyclerView in page 1, then gives the list a
     * vertical layout, a divider and the review adapter wrapped twice so rows fade in and slide in
     * from the bottom.
     */
    private  void initView(){
        mRv = (RecyclerView)mViews.get(1).findViewById(R.id.TGf_rv);
        mWebView = (WebView)mViews.get(0).findViewById(R.id.View_web);
        mRv.setLayoutManager(new LinearLayoutManager(mContent));
        // Fixed size tells the RecyclerView that its own size doesn't change with the adapter's
        // content, so it can skip a relayout on item changes.
        mRv.setHasFixedSize(true);
        mSunSingleAdapter = new SunSingleAdapter(mSunSingle);
        AlphaInAnimationAdapter alphaInAnimationAdapter = new AlphaInAnimationAdapter(mSunSingleAdapter);
        SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(alphaInAnimationAdapter);
        mRv.setAdapter(slideInBottomAnimationAdapter);
        mRv.addItemDecoration(new DividerItemDecoration(mContent, LinearLayoutManager.VERTICAL));
       // The same view list drives the pager, so page positions match mViews indices.
       myViewPagerAdapter = new MyViewPagerAdapter(mViews);
        mViewPager.setAdapter(myViewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Shows mImageView1 on page 0 and mImageView2 on page 1, hiding the other; any other
            // position leaves both as they are.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mImageView1.setVisibility(View.VISIBLE);
                        mImageView2.setVisibility(View.GONE);
                        break;
                    case 1:
                        mImageView1.setVisibility(View.GONE);
                        mImageView2.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * networkImages is cleared first, so a second response replaces the banner's images.
     */
    public void initViewPager(CommodityDetailsBean commodityDetailsBean) {
        networkImages.clear();
        // Keeps one link per picture entry, in the response's order.
        for(int i=0;i< commodityDetailsBean.getResult().getMap().getDto().getPicPathList().getList().size();i++) {
            networkImages.add(commodityDetailsBean.getResult().getMap().getDto().getPicPathList().getList().get(i).getLink());
        }
        // The banner builds a NetworkImageHolderView per page through the creator and gives each
        // one a link from networkImages; the int array supplies the two images used for the page
        // dots.
        mCCB
                .setPages(
                        new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.good_pitch_on, R.mipmap.good_pitch_off})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);    //设置翻页的效果，不需要翻页效果可用不设
    }




    /**
     * Banner page holder: createView makes one Fresco SimpleDraweeView stretched with FIT_XY, and
     * UpdateUI parses the link string into a Uri and hands it to that view to load. UpdateUI uses
     * the stored view, so createView must have run first for this holder.
     */
    public class NetworkImageHolderView implements CBPageAdapter.Holder<String> {
        private SimpleDraweeView imageView;
        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Uri uri = Uri.parse(data);
            imageView.setImageURI(uri);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }
    /**
     * Receives the cart reply from addGoods on the main thread.
     */
    public interface AddShoppingCart{
        public void getShoppingCartResult(AddGoodsBean addGoodsBean);
    }
    /**
     * Registers the cart callback; a later call replaces the earlier one.
     */
    public void getResult(AddShoppingCart getResult) {
        this.mAddShoppingCart=getResult;
    }
}
