/*
 * Product detail screen with an image banner, a name, a price, two pages for details and
 * evaluation, and an add-to-cart button. The product id and title come in through extras. Setup
 * runs through netError, which builds the presenter. When connected, it also inflates the two
 * pages and has the presenter load the product. Tab clicks switch the pager page and swap which
 * underline image is visible. Add-to-cart needs a login token. On success it plays an animation
 * whose end turns the add button into a cart shortcut and shows a popup offering checkout or
 * continued shopping.
 */
package com.solderia.appforyou.goodfresh.activity;

import NetUtils.NetUtils;

import Presenter.imp.ToadyGoodFoodPresenterImpl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

public class ToadyGoodFood_Activity extends BaseActivity {

    @Bind(R.id.goods_in_image)
    ConvenientBanner mCB;//轮播图
    @Bind(R.id.commenbar_back)
    ImageView back_im;//返回
    @Bind(R.id.commenbar_title)
    TextView title_tx;//标题
    @Bind(R.id.goods_in_name)
    TextView Toady_title;//介绍
    @Bind(R.id.good_in_butpric)
    Button Toady_picer;//￥加价格
    @Bind(R.id.cart_anim_icon_in)
    ImageView mAnimImageView;//加入购物车动画或者显示购物车
    @Bind(R.id.toady_in_pager)
    ViewPager mViewPager;//根据viewpager的点击事件来控制悬浮显示来确定在哪个界面
    /**
     * The page list is handed to the presenter. netError appends two pages to it each time it runs
     * while connected, and never clears it.
     */
    private List<View> views = new ArrayList<>();
    @Bind(R.id.good_in_add)
    ImageView mCart_Add;//购物车
    private ToadyGoodFoodPresenterImpl toadyGoodFoodPresenter;
    /**
     * ID is 0 when the extra is missing, and name falls back to the default string in
     * getBundleExtras.
     */
    private int ID;
    private String name;
    @Bind(R.id.good_lin1)
    ImageView good_lin1;
    @Bind(R.id.good_lin2)
    ImageView good_lin2;
    private Animation mAnimation;
    private PopupWindow mPopupWindow;
    private Button GOCart;//购物车
    private Button continue_button;//继续购物
    public static final String FOOD_ID="food_id";
    public static final String FOOD_NAME="food_name";

    @Override
    protected void getBundleExtras(Bundle extras) {
        ID = extras.getInt(FOOD_ID, 0);
        name = extras.getString(FOOD_NAME, "示例商城");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acti_todaygood;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mViewPager;
    }

    @Override
    protected void initViewsAndEvents() {
        // All setup runs inside netError(). The presenter and mAnimation are made even when
        // offline; the rest waits for a retry that finds a connection.
        netError();
    }


    @Override
    protected void onNetworkDisConnected() {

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

    @OnClick({R.id.commenbar_back, R.id.goods_evaluationlayout, R.id.goods_detailslayout, R.id.good_in_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commenbar_back:
                finish();
                break;
            case R.id.goods_detailslayout:
                // Page 0 is the details page and page 1 the evaluation page. The two indicator
                // images swap so only the selected tab's is visible.
                mViewPager.setCurrentItem(0);
                good_lin1.setVisibility(View.VISIBLE);
                good_lin2.setVisibility(View.INVISIBLE);
                break;
            case R.id.goods_evaluationlayout:
                mViewPager.setCurrentItem(1);
                good_lin1.setVisibility(View.INVISIBLE);
                good_lin2.setVisibility(View.VISIBLE);
                break;
            case R.id.good_in_add:
                // A null or empty token counts as logged out. The user gets a toast and no request
                // is sent.
                if(BaseApplication.user_Token==null||BaseApplication.user_Token.equals("")){
                    ToastUtils.showShort("请先登录");
                }else {
                    // Asks the presenter to add quantity 1 of product ID for this token, then
                    // registers the callback that receives the result.
                    toadyGoodFoodPresenter.addGoods(ID, 1, BaseApplication.user_Token);
                    toadyGoodFoodPresenter.getResult(new ToadyGoodFoodPresenterImpl.AddShoppingCart() {
                        @Override
                        public void getShoppingCartResult(AddGoodsBean addGoodsBean) {
                            // On success the animation image is shown and animated, and its end
                            // listener does the rest. On failure the server's message is toasted.
                            if (addGoodsBean.isSuccess()) {
                                mAnimImageView.setVisibility(View.VISIBLE);
                                mAnimImageView.startAnimation(mAnimation);
                            } else {
                                ToastUtils.showShort(addGoodsBean.getMessage());
                            }
                        }
                    });
                }
                break;

        }
    }

    /**
     * Loads the cart animation and sets what happens when it ends. The animation image is hidden,
     * mCart_Add gets the cart icon and a listener that opens the cart, and this replaces the
     * binder's route to onClick. Then a new popup is built and shown centered on the animation
     * image.
     */
    private void setmAnimation() {
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_anim);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimImageView.setVisibility(View.INVISIBLE);
                mCart_Add.setImageResource(R.mipmap.cart_shop);//显示购物车
                mCart_Add.setClickable(true);
                mCart_Add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ToadyGoodFood_Activity.this, ShoppingCar_Activity.class);
                        startActivity(intent);
                    }
                });
                //显示PopWindow
                createPopbWindow();
                mPopupWindow.showAtLocation(mAnimImageView, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    //创建popupwindow
    private void createPopbWindow() {
        //加载弹出框布局
        View contentview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cart_popup_layout, null);
        // Both buttons must exist in cart_popup_layout. The listeners set below on these two
        // buttons are the popup's own ways to close.
        GOCart = (Button) contentview.findViewById(R.id.checkout_button);
        continue_button = (Button) contentview.findViewById(R.id.continue_button);
        contentview.setFocusable(true);//设置能否获取焦点
        contentview.setFocusableInTouchMode(true);//设置能否在触摸模式下获取焦点
        mPopupWindow = new PopupWindow(ToadyGoodFood_Activity.this);
        mPopupWindow.setContentView(contentview);//设置contentview
        // A non-null background lets the popup handle back-press dismissal.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置PopupWindow能获取背景属性
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);//设置PopupWindow的宽
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//设置PopupWindow的高
        mPopupWindow.setFocusable(true);//设置PopupWindow能获取焦点
        // Touches outside the popup do not close it. Only "continue", checkout or the back key does.
        mPopupWindow.setOutsideTouchable(false);//设置PopupWindow外部区域是否可触摸

        mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//设置PopupWindow进出时的动画
        GOCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the cart and dismisses the popup.
                Intent intent = new Intent(ToadyGoodFood_Activity.this, ShoppingCar_Activity.class);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //继续购物
               mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the animation and presenter. When connected, it then builds the title and pages and
     * loads the data. Otherwise it shows the error view, and tapping that view calls this method
     * again.
     */
    private void netError() {
        setmAnimation();
        // The presenter gets the pager, page list, indicators, banner, name and price views so it
        // can fill them. A retry builds a new presenter, and the animation is reloaded too.
        toadyGoodFoodPresenter = new ToadyGoodFoodPresenterImpl(mContext, this, mViewPager, views, good_lin1, good_lin2, mCB, Toady_title, Toady_picer);
        if (NetUtils.isNetworkConnected(ToadyGoodFood_Activity.this)) {
            hideNetError();
            title_tx.setText(name);
            // Two pages are inflated with no parent, matching tab indices 0 and 1 used by onClick.
            views.add(getLayoutInflater().inflate(R.layout.view_layout1, null));
            views.add(getLayoutInflater().inflate(R.layout.view_layout2, null));
            toadyGoodFoodPresenter.loadListData("http://203.0.113.10:8092", ID);
        } else {
            // The retry listener calls this method again, so setup repeats until a check finds a
            // connection.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }
    }

}
