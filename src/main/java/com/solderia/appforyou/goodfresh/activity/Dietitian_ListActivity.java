/*
 * Shows one dietitian's profile and item list, and lets a logged-in user follow or unfollow the
 * dietitian or open a private chat with them. Identity fields arrive through the bundle in
 * getBundleExtras, which must run before initViewsAndEvents, because that method uses id, realName
 * and url_Logo to fill the header, build the chat user list and start the presenter's loads. The
 * presenter shares list and the adapter with the activity and reports follow results back through
 * the onGetFollowDate callback. The activity also acts as the RongIM user-info provider, answering
 * lookups from userIdList.
 */
package com.solderia.appforyou.goodfresh.activity;

import Presenter.imp.DietitianPresenterImpl;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.DietitianAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.DietitianDetailsListBean;
import com.solderia.appforyou.goodfresh.bean.FollowBean;
import com.solderia.appforyou.goodfresh.bean.FollowDietitian;
import com.solderia.appforyou.goodfresh.bean.UesrInformation;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 营养师信息界面
 */
public class Dietitian_ListActivity extends BaseActivity implements RongIM.UserInfoProvider {
    private DietitianAdapter mDietitianAdapter;
    private DietitianPresenterImpl mDietitanPresenterImpl;
    /**
     * Shared by the adapter and the presenter. Item clicks read from the list that the adapter
     * passes back.
     */
    private List<DietitianDetailsListBean.ResultEntity.ListEntity> list = new ArrayList<>();
    /**
     * Sent once to loadListData, and nothing in this class changes it.
     */
    private int page = 1; //页数
    private int id; //营养师ID
    private String name; //营养师级别名
    private String provinceName; //营养师所在省份
    private String url_Logo; //营养师头像
    private String realName; //营养师名
    @Bind(R.id.dietitian_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.all_image)
    ImageView toobar_btn;//toobar 右边图片按钮
    @Bind(R.id.all_back)
    ImageView toobar_back;//返回
    @Bind(R.id.textView)
    TextView mTx; //营养师 省份 级别
    @Bind(R.id.follow_btn)
    Button fbtn; //关注或取消关注
    @Bind(R.id.button)
    Button Cbtn; //聊天
    @Bind(R.id.good_icon)
    SimpleDraweeView mSDV;//营养师头像
    @Bind(R.id.dietitian_loing)
    LinearLayout mLinearLayout;//整体布局
    @Bind(R.id.all_title)
    TextView dietianName;//营养师名字
    //营养师详情传参
    public static final String CDK_ID = "cdk_id";
    /**
     * These keys, with CDK_ID, are the bundle contract: MyFollow writes them and getBundleExtras
     * reads them.
     */
    public static final String CDK_NAME = "cdk_name";
    public static final String CDK_PROVINCENAME = "cdk_provinceName";
    public static final String CDK_LOGO = "cdk_logo";
    public static final String CDK_REALNAME = "cdk_realname";
    /**
     * After initViewsAndEvents it holds two entries, the dietitian and the logged-in user, each
     * keyed by an id string. getUserInfo searches it.
     */
    private List<UesrInformation> userIdList;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing values fall back to 0 or an empty string, except the logo, which is null when
        // absent.
        id = extras.getInt(CDK_ID, 0);
        name = extras.getString(CDK_NAME, "");
        provinceName = extras.getString(CDK_PROVINCENAME, "");
        url_Logo = extras.getString(CDK_LOGO);
        realName = extras.getString(CDK_REALNAME, "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dietitianlist;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
        };
        // Sets image picking and camera as the extra input providers for customer-service
        // conversations.
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);

        userIdList = new ArrayList<>();
        // Ids are stored as strings because getUserInfo compares them with equals against RongIM's
        // string ids, so dietitian 42 is stored as "42".
        UesrInformation user = new UesrInformation(id + "", realName, url_Logo);
        userIdList.add(user);
        // The logged-in user's phone number is used as their display name.
        UesrInformation user1 = new UesrInformation(BaseApplication.user_ID + "", BaseApplication.user_Phone, BaseApplication.user_Logo);
        userIdList.add(user1);
        //设置自定义好友信息提供者
        RongIM.setUserInfoProvider(this, true);

        toobar_back.setVisibility(View.VISIBLE);
        mSDV.setImageURI(Uri.parse(url_Logo));
        // Province and level name are joined by four spaces, for example "Hubei    Senior".
        mTx.setText(provinceName + "    " + name);
        dietianName.setText(realName);

        /**
         * RecyclerView 设置
         */
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mDietitianAdapter = new DietitianAdapter(list);
        mRecyclerView.setAdapter(mDietitianAdapter);

        // post is the index of the tapped row in the adapter's list. The food id and name travel
        // under the literal keys food_id and food_name.
        mDietitianAdapter.setOnItemClickLitener(new DietitianAdapter.onItemClickLitener() {
            @Override
            public void onItemClick(View view, int post, List<DietitianDetailsListBean.ResultEntity.ListEntity> list) {
                Bundle exter = new Bundle();
                exter.putInt("food_id", list.get(post).getId());
                exter.putString("food_name", list.get(post).getName());
                readyGo(ToadyGoodFood_Activity.class, exter);
            }

            @Override
            public void onItemLongClick(View view, int post, List<DietitianDetailsListBean.ResultEntity.ListEntity> data) {

            }
        });

        toobar_btn.setImageResource(R.mipmap.qq_label);//给标题右边图片按钮 设置图标

        // The presenter receives the shared list and adapter so it can fill rows itself. It also
        // gets the toolbar button, the root layout and the chat token.
        mDietitanPresenterImpl = new DietitianPresenterImpl(mContext, list, this, mDietitianAdapter, toobar_btn, mLinearLayout, BaseApplication.Ry_Token);
        // Loads the dietitian's details and page 1 of the list. The follow list is requested only
        // when a non-empty user token exists.
        mDietitanPresenterImpl.loadDietitianDate("http://203.0.113.10:8092", id);
        mDietitanPresenterImpl.loadListData("http://203.0.113.10:8092", id, page);//加载列表数据
        /**
         *获取关注的营养师列表
         */
        if (BaseApplication.user_Token != null && !BaseApplication.user_Token.equals(""))
            mDietitanPresenterImpl.getDietitianFollow("http://203.0.113.10:8092", BaseApplication.user_Token);

        /**
         * 接口回调在本activity获取 关注 的状态
         */
        mDietitanPresenterImpl.getResult(new DietitianPresenterImpl.onGetFollowDate() {
            @Override
            public void getFollowResult(FollowBean followBean) {

            }

            @Override
            public void getFollowDietitian(FollowDietitian followDietitian) {
                // Sets the followed label when this dietitian's id appears anywhere in the
                // returned list. With followed ids 3 and 7 and id 7, the second pass sets the
                // text. With no match, the label stays as the layout set it.
                for (int i = 0; i < followDietitian.getResult().getList().size(); i++) {
                    Log.d("eee", "" + followDietitian.getResult().getList().get(i).getId());
                    if (id == followDietitian.getResult().getList().get(i).getId()) {
                        fbtn.setText("已关注");
                    }
                }
            }
        });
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
        return TransitionMode.RIGHT;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.button, R.id.all_image, R.id.all_back, R.id.follow_btn})
    public void onCk(View v) {
        // Chat and follow both require a non-empty user token and otherwise show a login toast.
        // Back simply finishes the activity.
        switch (v.getId()) {
            case R.id.button:
                if (BaseApplication.user_Token != null && !BaseApplication.user_Token.equals("")) {
                    if (RongIM.getInstance() != null) {//IMKIT提供从数据提供方获取用户信息，不需要传入聊天界面，同时支持单聊和群聊。
                        // Puts both chat parties from userIdList into RongIM's user-info cache
                        // before the chat opens, so the chat view has their names and portraits.
                        // The current user's entry is added even when the instance check fails.
                        RongContext.getInstance().getUserInfoCache().put(id + "", getUserInfo(id + ""));
                    }
                    RongContext.getInstance().getUserInfoCache().put(BaseApplication.user_ID + "", getUserInfo(BaseApplication.user_ID + ""));
                    // Sends the dietitian id with the user token to the server, then opens a
                    // private chat whose target id is the dietitian id as a string and whose title
                    // is realName.
                    mDietitanPresenterImpl.upLoad("http://203.0.113.10:8092", BaseApplication.user_Token, id); //把营养师ID和自己的token 传到服务器
                    RongIM.getInstance().startPrivateChat(Dietitian_ListActivity.this, id + "", realName);//开始聊天
                } else {
                    ToastUtils.showShort("请登录");
                }
                break;
            case R.id.all_back:
                this.finish();
                break;
            case R.id.follow_btn: //关注
                if (BaseApplication.user_Token != null && !BaseApplication.user_Token.equals("")) {
                    mDietitanPresenterImpl.loadFollow("http://203.0.113.10:8092/", BaseApplication.user_Token, id);
                    // A successful reply whose message contains the unfollow phrase means the user
                    // just unfollowed, so the label returns to follow. Any other success means the
                    // user now follows. A null or unsuccessful reply leaves the label unchanged.
                    mDietitanPresenterImpl.getResult(new DietitianPresenterImpl.onGetFollowDate() {
                        @Override
                        public void getFollowResult(FollowBean followBean) {
                            if (followBean == null) return;
                            if (followBean.isSuccess()) {
                                if (followBean.getMessage().contains("取消关注")) {
                                    ToastUtils.showShort("取消关注成功");
                                    fbtn.setText("关注");
                                } else {
                                    ToastUtils.showShort("关注成功");
                                    fbtn.setText("已关注");
                                }
                            }
                        }

                        @Override
                        public void getFollowDietitian(FollowDietitian followDietitian) {

                        }
                    });
                } else {
                    ToastUtils.showShort("请登录");
                }
                break;
            default:
                break;
        }
    }

    @Override//设置自定义用户信息
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = null;
        for (UesrInformation user : userIdList) {
            if (user.getUserId().equals(userId)) {
                userInfo = new UserInfo(user.getUserId(), user.getUserName(),
                        user.getPortraitUri() == null ? null : Uri.parse(user.getPortraitUri()));
                break;
            }
        }
        if (userInfo == null) {
            Log.e("MainActivity", "UserId is ：" + userId);
        }
        return userInfo;
    }
}
