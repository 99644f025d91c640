/*
 * Presenter for the home screen. It fetches the carousel, the recommended commodities and today's
 * food, each on the io scheduler with results delivered on the main thread. Commodity and food
 * results go straight to the HomeView. The carousel response is kept in mHomeCarousel, and its
 * image paths are fed to the ConvenientBanner through NetworkImageHolderView. Tapping a banner
 * page opens BaseWebActivity on the link at the same position in the kept response, so image order
 * and link order must match.
 */
package Presenter.imp;

import Presenter.HomePresenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseWebActivity;
import com.solderia.appforyou.goodfresh.bean.Food;
import com.solderia.appforyou.goodfresh.bean.HomeCarousel;
import com.solderia.appforyou.goodfresh.bean.Recommending;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import view.HomeView;

public class HomePresenterImpl implements HomePresenter {
    /**
     * Last carousel response; banner click handlers read page links from it by position.
     */
    HomeCarousel mHomeCarousel;
    private ConvenientBanner convenientBanner;//顶部广告栏控件
    /**
     * Image paths handed to the banner. initViewPager appends to this list and nothing here clears
     * it, so a second carousel load adds its paths after the first.
     */
    private List<String> networkImages = new ArrayList<>();

    private Context mContext = null;
    private HomeView mHomeView = null;

    public HomePresenterImpl(Context context, HomeView view, ConvenientBanner c_banner) {
        convenientBanner = c_banner;
        mContext = context;
        mHomeView = view;
    }



    /**
     * Loads the carousel, stores it, then builds the banner pages from it; a failure only calls
     * showError.
     */
    @Override
    public void loadListData(String url) {
        ApiManager.getService(url)
                .getCarousel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeCarousel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeView.showError("");
                    }

                    @Override
                    public void onNext(HomeCarousel homeCarousel) {
                        // Stored before initViewPager builds pages, so any page that can be
                        // clicked finds its response in place.
                        mHomeCarousel = homeCarousel;
                        initViewPager(homeCarousel);
                    }
                });
    }

    @Override
    public void loadListDatas(String url) {
        ApiManager.getService(url)
                .getHomeCommodity()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Recommending>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeView.showError("");
                    }

                    @Override
                    public void onNext(Recommending recommending) {
                        mHomeView.commodityData(recommending);
                    }
                });
    }

    /**
     * Fetches today's food with fixed arguments 1 and 0 and passes the response to the view.
     */
    @Override
    public void loadData(String url) {
        ApiManager.getService(url)
                .getFood(1, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Food>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeView.showError("");
                    }

                    @Override
                    public void onNext(Food food) {
                        mHomeView.commodityToday(food);
                    }
                });

    }

    /**
     * 初始化Viewpager控件
     */
    public void initViewPager(HomeCarousel homeCarousel) {
        // Copies each entry's path in list order. Index i here becomes banner position i, which
        // UpdateUI uses to look up the link.
        for (int i = 0; i < homeCarousel.getResult().getList().size(); i++) {
            networkImages.add(homeCarousel.getResult().getList().get(i).getPath());
        }
        // The creator makes a fresh holder for each page, and the banner binds each holder to one
        // string from networkImages.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.good_pitch_on, R.mipmap.good_pitch_off})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }


    /**
     * 顶部的ViewPage适配器
     */
    public class NetworkImageHolderView implements CBPageAdapter.Holder<String> {
        private SimpleDraweeView imageView;
        @Override
        public View createView(Context context) {
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView = new SimpleDraweeView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            Uri uri = Uri.parse(data);
            imageView.setImageURI(uri);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the web page with a fixed title and the bottom bar hidden.
                    Intent intent=new Intent(mContext, BaseWebActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE","益鲜网");
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR",false);
                    // Uses the same position as the image. With three carousel entries, tapping
                    // page 2 opens entry 2's link.
                    bundle.putString("BUNDLE_KEY_URL",mHomeCarousel.getResult().getList().get(position).
                            getLink().toString());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
