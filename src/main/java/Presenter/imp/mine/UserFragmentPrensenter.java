/*
 * Drives the user's "mine" screen. It shows login state, the unread-message icon and the avatar,
 * uploads a new avatar, and answers RongIM lookups for the names and portraits of consultation
 * contacts. One instance is kept in the static presenter field. setData must run before any method
 * that uses aply or the handler, since it is the only place those fields are set. The BaseDataAply
 * requests clear the shared map first. The two contact fetches rebuild userIdList and then
 * register this object as RongIM's user-info provider. getUserInfo answers from that list.
 * Unread-count changes are stored and passed to the ConsultMes listener once setData has run.
 */
package Presenter.imp.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.activity.mine.MineInfor_Activity;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.ConsultingRecordsBean;
import com.solderia.appforyou.goodfresh.bean.UesrInformation;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ApiManager;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts both as RongIM's source of user details and as its listener for unread-count changes.
 */
public class UserFragmentPrensenter implements RongIM.UserInfoProvider, RongIM.OnReceiveUnreadCountChangedListener {

    private BaseDataAply aply;

    private Context context;
    private Map<String, String> map = new HashMap<>();

    /**
     * The latest unread count from onMessageIncreased, readable by other classes.
     */
    public int message = 0;
    private ConsultMes consultMes;

    private Handler handler;
    /**
     * Null until a contact fetch delivers; each delivery replaces it with a new list.
     */
    private List<UesrInformation> userIdList;

    /**
     * Each constructor call overwrites this, so getInstance returns the most recently built
     * instance.
     */
    public static UserFragmentPrensenter presenter;
    /**
     * Counts setData calls and is never reset; onMessageIncreased forwards counts only when it is
     * non-zero.
     */
    private int time = 0;

    public UserFragmentPrensenter() {
        presenter = this;
    }

    public static UserFragmentPrensenter getInstance() {
        // An instance is created only when none exists; because the constructor also assigns
        // presenter, an instance built with new is returned here too.
        if (presenter == null) {
            presenter = new UserFragmentPrensenter();
        }

        return presenter;
    }

    public void setData(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // aply is set here rather than in the constructor, so the request methods need setData to
        // have run first.
        aply = BaseDataAply.getInstance();
        time++;
    }

    /**
     * 检测信息
     *
     * @param imageView
     */
    public void checkMessage(final ImageView imageView) {
        // Cleared so that keys from an earlier request, such as "pid" from upProprait, are not
        // sent with this one.
        map.clear();

        map.put("token", BaseApplication.user_Token);

        aply.setParams(map, AppUrl.CHECK_MESSAGE, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean success = JSONObject.parseObject(result).getBoolean("success");
                String message = JSONObject.parseObject(result).getString("message");

                if (success) {
                    // hasUnRead is read only on success and picks the unread or the plain message
                    // icon.
                    boolean hasUnRead = JSONObject.parseObject(result).getBoolean("hasUnRead");

                    if (hasUnRead) {
                        imageView.setImageResource(R.mipmap.my_message_unread);
                    } else {
                        imageView.setImageResource(R.mipmap.my_message);
                    }
                } else {
                    // A message containing 无效的token值 becomes a fixed "login timed out" toast. One
                    // containing 提供通信token is not shown. Any other message, null or empty
                    // included, is shown as it is.
                    if (message != null && !message.equals("") && message.contains("无效的token值")) {
                        ToastUtils.showShort("登录超时，请重新登录");
                    } else if (message == null || message.equals("") || !message.contains("提供通信token")) {
                        ToastUtils.showShort(message);
                    }
                }
            }
        });
    }

    /**
     * 设置个人信息
     *
     * @param inforLayout
     */
    public void checkInfor(RelativeLayout inforLayout) {
        // With no token, the row offers login and opens LoginActivity. Otherwise it shows the
        // stored phone number and opens the profile screen. Each call replaces the click listener.
        if (BaseApplication.user_Token == null || BaseApplication.user_Token.equals("")) {
            TextView name = (TextView) inforLayout.findViewById(R.id.mine_inforname);
            name.setText(R.string.login_regist);

            inforLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            TextView name = (TextView) inforLayout.findViewById(R.id.mine_inforname);
            name.setText(BaseApplication.user_Phone);

            inforLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MineInfor_Activity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 设置个人头像
     *
     * @param propraitImage
     */
    public void setUserImage(final SimpleDraweeView propraitImage) {
        map.clear();
        map.put("token", BaseApplication.user_Token);

        aply.setParams(map, AppUrl.USER_PROPRAIT, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // No "success" check is made here; the outcome depends only on the message text
                // and on whether a "logo" field is present.
                String message = JSONObject.parseObject(result).getString("message");

                if (message != null && !message.equals("") && message.contains("无效的token值")) {
                    ToastUtils.showShort("登录超时，请重新登录");
                } else if ((message == null || message.equals("") || !message.contains("提供通信token"))
                        && JSONObject.parseObject(result).getString("logo") != null) {
                    // The logo URL is also stored in BaseApplication.user_Logo, which the contact
                    // fetches later use for the user's own entry.
                    String logo = JSONObject.parseObject(result).getString("logo");
                    JSONObject.parseObject(result).getString("id");

                    BaseApplication.user_Logo = logo;
                    Uri uri = Uri.parse(logo);
                    propraitImage.setImageURI(uri);
                }
            }
        });
    }

    /**
     * 上传头像
     *
     * @param photoId
     */
    public void upProprait(int photoId) {
        map.clear();
        // The photo id is sent as a string, such as "17" for photo 17.
        map.put("pid", photoId + "");
        map.put("token", BaseApplication.user_Token);

        aply.setParams(map, AppUrl.USER_UPDATEPHOTO, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean success = JSONObject.parseObject(result).getBoolean("success");

                if (success) {
                    ToastUtils.showShort("头像更新成功");

                    Message msg = handler.obtainMessage();
                    // What 2 tells the handler given to setData that the avatar changed; no
                    // message is sent on failure.
                    msg.what = 2;
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.showShort("头像更新失败");
                }
            }
        });
    }


    /**
     * 获取联系人信息
     * @param token
     */
    public void getConsultation(String token) {
        int page = 1;
        int pageSize = 0;

        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // onNext on the UI thread where userIdList and RongIM are updated. onError is empty, so
        // after a failure userIdList keeps its previous contents and the provider is not
        // registered again.
        ApiManager.getService("http://203.0.113.10:8092").getRecords(token, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ConsultingRecordsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConsultingRecordsBean consultingRecordsBean) {
                        // Each contact becomes an entry of its id as a string, real name and logo;
                        // a contact with id 42 is stored as "42".
                        userIdList = new ArrayList<>();
                        for (int i = 0; i < consultingRecordsBean.getResult().getList().size(); i++) {
                            userIdList.add(new UesrInformation(consultingRecordsBean.getResult().getList().get(i).getId() + "",
                                    consultingRecordsBean.getResult().getList().get(i).getRealName(),
                                    consultingRecordsBean.getResult().getList().get(i).getLogo()));
                        }

                        // The current user is added last, with the phone number as name and the
                        // logo saved by setUserImage, so RongIM can show the user's own details
                        // too.
                        userIdList.add(new UesrInformation(BaseApplication.user_ID+"",BaseApplication.user_Phone,BaseApplication.user_Logo));

                        // The provider is registered only after the list is complete, so lookups
                        // see every entry.
                        RongIM.setUserInfoProvider(UserFragmentPrensenter.this, true);

                    }
                });
    }


    /**
     * 获取联系人信息
     * @param token
     */
    public void getDietiConsultation(String token) {
        int page = 1;
        int pageSize = 0;

        // Same flow as getConsultation but reads the getDietiRecords endpoint, so whichever fetch
        // delivers last decides what userIdList holds.
        ApiManager.getService("http://203.0.113.10:8092").getDietiRecords(token, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ConsultingRecordsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConsultingRecordsBean consultingRecordsBean) {
                        userIdList = new ArrayList<>();
                        for (int i = 0; i < consultingRecordsBean.getResult().getList().size(); i++) {
                            userIdList.add(new UesrInformation(consultingRecordsBean.getResult().getList().get(i).getId() + "",
                                    consultingRecordsBean.getResult().getList().get(i).getRealName(),
                                    consultingRecordsBean.getResult().getList().get(i).getLogo()));
                        }

                        userIdList.add(new UesrInformation(BaseApplication.user_ID+"",BaseApplication.user_Phone,BaseApplication.user_Logo));

                        RongIM.setUserInfoProvider(UserFragmentPrensenter.this, true);

                    }
                });
    }

    @Override
    public UserInfo getUserInfo(String s) {
        // Linear scan that returns the first entry whose id string equals s exactly; no match
        // returns null.
        for (UesrInformation userInfo : userIdList) {
            if (userInfo.getUserId().equals(s)) {
                // A null portrait stays null instead of being parsed into a Uri.
                return new UserInfo(userInfo.getUserId(),
                        userInfo.getUserName(),
                        userInfo.getPortraitUri() == null ? null : Uri.parse(userInfo.getPortraitUri()));
            }
        }

        return null;
    }

    /**
     * Callback that receives the latest unread count.
     */
    public interface ConsultMes {
        void resultMes(int message);
    }


    @Override
    public void onMessageIncreased(int i) {
        message = i;

        // Counts are forwarded only after setData has run at least once, and consultMes must have
        // been set through setListener before then.
        if (time != 0) {
            consultMes.resultMes(message);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setListener(ConsultMes consultMes) {
        this.consultMes = consultMes;
    }
}
