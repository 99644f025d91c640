/*
 * Shows one product's details, chosen by an id and a name passed in the Bundle, with a banner, a
 * two-page ViewPager for details and comments, and an add-to-cart button. initViewsAndEvents sets
 * the title, prepares the cart animation and inflates the two pages. It then hands the pages and
 * the bound views to a presenter, which loads the product when the id is non-zero. click switches
 * tabs or, for a logged-in user, asks the presenter to add one unit and plays the animation on
 * success. When the animation ends, the add icon becomes a shortcut to the shopping cart, and a
 * popup offers to keep shopping or go to checkout.
 */
package com.solderia.appforyou.goodfresh.activity;

import Presenter.imp.CommodityDetailsPresenterImpl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ShoppingCar_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.AddGoodsBean;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetails_Activity extends BaseActivity {

    @Bind(R.id.goods_detail_image)
    ConvenientBanner mCCB;  //顶部轮播图

    @Bind(R.id.cart_anim_icon)
    ImageView mAnimImageView;

    @Bind(R.id.commenbar_title)  //标题
    TextView mtitle;

    @Bind(R.id.goods_viewpager)
    ViewPager mViewPager;

    @Bind(R.id.good_lins1)
    ImageView imageView1;

    @Bind(R.id.good_lins2)
    ImageView imageView2;

    @Bind(R.id.good_data_but1)
    Button mButton1;

    @Bind(R.id.good_data_but2)
    Button mButton2;

    @Bind(R.id.good_data_but3)
    Button mButton3;

    @Bind(R.id.good_data_but4)
    Button mButton4;

    @Bind(R.id.good_data_butpric)
    Button mPriceButton;

    @Bind(R.id.good_add)
    ImageView mAdd;

    private Button continue_button; //继续购物
    private Button checkout_button; //去结算
    private PopupWindow mPopupWindow;
    ImageView imageView; //偏移线
    CommodityDetailsPresenterImpl commodityDetailsPresenterImpl;
    /**
     * Product id from the extras; 0 means none was passed, and then no load is started.
     */
    private int ID; //商品ID
    private String name; //传递过来的商品名字
    private Animation mAnimation;
    /**
     * Pages for mViewPager: index 0 is the details page and index 1 is the comments page, matching
     * the tab indices used in click.
     */
    List<View> views = new ArrayList<View>(); //用viewpage填充
    public static final String CD_KEY_ID = "CD_KEY_ID"; //接受的ID
    public static final String CD_KEY_STRING = "CD_KEY_String";
    @Override
    protected void getBundleExtras(Bundle extras) {
        ID = extras.getInt(CD_KEY_ID, 0);
        // Defaults to the empty string, so mtitle is blank rather than null when no name is
        // passed.
        name = extras.getString(CD_KEY_STRING, "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        mtitle.setText(name);
        // This must run before any add-to-cart click, because the success callback starts
        // mAnimation.
        setmAnimation();
        views.add(getLayoutInflater().inflate(R.layout.view_layout1, null));
        views.add(getLayoutInflater().inflate(R.layout.view_layout2, null));
        // The presenter is created only after the bound views exist, since it receives the pager,
        // both pages, the underline views, all five buttons and the banner.
        commodityDetailsPresenterImpl = new CommodityDetailsPresenterImpl(mViewPager, views, imageView1, imageView2, this, mButton1, mButton2, mButton3, mPriceButton,
                mButton4, mContext, mCCB);
        // Example: launched from the list with an item id of 37, the product is requested;
        // launched without CD_KEY_ID, getInt returns 0 and no request is made.
        if (ID != 0) {
            commodityDetailsPresenterImpl.loadListData("http://203.0.113.35:8092", ID);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected View getLoadingTargetView() {
        return mCCB;
    }

    @OnClick({R.id.commenbar_back, R.id.detail_layout, R.id.evaluation_layout, R.id.good_add})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.commenbar_back:
                finish();
                break;
            case R.id.detail_layout:   //商品详情
                // Selecting a tab moves the pager and shows only that tab's underline; the details
                // tab is page 0.
                mViewPager.setCurrentItem(0);
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.INVISIBLE);
                break;
            case R.id.evaluation_layout: //评论
                mViewPager.setCurrentItem(1);
                imageView1.setVisibility(View.INVISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                break;
            case R.id.good_add: //购物车
                // A null or empty user_Token counts as logged out, and the tap only shows a login
                // prompt.
                if (BaseApplication.user_Token != null && !BaseApplication.user_Token.equals("")) {
                    // Requests one unit of this product, passing the user's token.
                    commodityDetailsPresenterImpl.addGoods(ID, 1, BaseApplication.user_Token);
                    // The result callback is registered right after the request. On success the
                    // flying cart icon is shown and mAnimation starts; otherwise the message from
                    // the result is shown as a toast.
                    commodityDetailsPresenterImpl.getResult(new CommodityDetailsPresenterImpl.AddShoppingCart() {
                        @Override
                        public void getShoppingCartResult(AddGoodsBean addGoodsBean) {
                            if (addGoodsBean.isSuccess()) {
                                mAnimImageView.setVisibility(View.VISIBLE);
                                mAnimImageView.startAnimation(mAnimation);
                            } else {
                                ToastUtils.showShort(addGoodsBean.getMessage());
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort("请先登录");
                }
                break;
        }
    }

    /*
    创建动画
     */
    private void setmAnimation() {
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_anim);
        // The listener's end callback is what changes the add icon and opens the popup, so those
        // steps happen only after a successful add's animation has finished.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) { //动画结束时调用
                // Hides the flying icon again and sets the add button's image to the cart picture.
                mAnimImageView.setVisibility(View.INVISIBLE);
                mAdd.setImageResource(R.mipmap.cart_shop);
                mAdd.setClickable(true);
                // This listener replaces the bound one that led to click, so from now on tapping
                // mAdd opens ShoppingCar_Activity instead of adding the product again.
                mAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommodityDetails_Activity.this, ShoppingCar_Activity.class);
                        startActivity(intent);
                    }
                });
                // A new popup is built on each animation end and shown centred over the animation
                // view.
                createPopbWindow();
                mPopupWindow.showAtLocation(mAnimImageView, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 加入购物车后弹出popwindows
     */
    private void createPopbWindow() {
        // The layout is inflated with a null parent, so the popup takes its size from the
        // WRAP_CONTENT width and height set below.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.cart_popup_layout, null);
        continue_button = (Button) contentview.findViewById(R.id.continue_button);
        checkout_button = (Button) contentview.findViewById(R.id.checkout_button);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(contentview);
        // A background drawable is set so that the focusable popup can be dismissed with the back
        // key on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is focusable, so it takes key and touch input ahead of the activity beneath
        // it.
        mPopupWindow.setFocusable(true);
        // Touches outside the popup do not close it; the continue and checkout buttons dismiss it.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }

        });
        checkout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout opens the cart and then dismisses the popup, while continue only
                // dismisses it.
                Intent intent = new Intent(CommodityDetails_Activity.this, ShoppingCar_Activity.class);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
