/*
 * Presenter for a dietitian screen. It loads a paged dietitian list into a list shared with an
 * adapter, fetches a dietitian's HTML detail into a popup, and handles follow, follow-list and
 * consultation-record requests. Each request runs on the io scheduler and delivers on the main
 * thread, where results update the view, the adapter, toasts, the log or a registered
 * onGetFollowDate listener. The constructor builds the popup before wiring the image click that
 * shows it, and it opens an instant-messaging connection when given a non-empty token. Follow
 * results reach callers only through the listener set with getResult, so it must be registered
 * before loadFollow or getDietitianFollow gets a response.
 */
package Presenter.imp;

import BaseView.BaseView;

import Presenter.DietitianPresenter;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.DietitianAdapter;
import com.solderia.appforyou.goodfresh.bean.DietitianDetailsBean;
import com.solderia.appforyou.goodfresh.bean.DietitianDetailsListBean;
import com.solderia.appforyou.goodfresh.bean.FollowBean;
import com.solderia.appforyou.goodfresh.bean.FollowDietitian;
import com.solderia.appforyou.goodfresh.bean.RecordBean;
import com.solderia.appforyou.goodfresh.utils.ApiManager;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DietitianPresenterImpl implements DietitianPresenter {
    /**
     * Caller's list, kept by reference: loadListData appends each page to it and then notifies
     * mAdapter.
     */
    private List<DietitianDetailsListBean.ResultEntity.ListEntity> mList;
    private DietitianAdapter mAdapter;
    /**
     * Text view inside the popup, found in createPopbWindow; loadDietitianDate renders the
     * dietitian detail into it.
     */
    private TextView mtv;
    private Context mContent;
    private PopupWindow mPopupWindow;
    private BaseView mBaseView;
    private ImageView mIB;
    private ImageView mbtn;
    private LinearLayout mLLY;
    /**
     * Listener for follow results; it is null until getResult is called, and both follow
     * subscribers call it directly.
     */
    private onGetFollowDate mOnGetFollowDate;
    private String Token;
    /**
     * Callbacks for the two follow requests: getFollowResult gets a successful follow response,
     * and getFollowDietitian gets the followed-dietitian response.
     */
    public interface onGetFollowDate{
         void getFollowResult(FollowBean bean);
         void getFollowDietitian(FollowDietitian bean);
    }
    /**
     * The steps must stay in this order: createPopbWindow creates mPopupWindow and mtv, which
     * initPopup's click handler and loadDietitianDate use.
     */
    public DietitianPresenterImpl(Context content,List<DietitianDetailsListBean.ResultEntity.ListEntity> list,BaseView view,DietitianAdapter ad,ImageView iamgeView,LinearLayout linearLayout,String  token){
        mBaseView= view;
        mList=list;
        mAdapter=ad;
        mIB=iamgeView;
        mContent=content;
        mLLY=linearLayout;
        Token=token;
        createPopbWindow();
        initPopup();
        // Skips the messaging connection for a null or empty token, so a signed-out user can still
        // browse.
        if(Token!=null&&!Token.equals("")){
            connect(Token);
        }
    }
    @Override
    public void loadListData(String url, int id, int page) {
        // Network work runs on the io scheduler and callbacks run on the main thread, so onNext
        // may touch the adapter and view.
        ApiManager.getService(url)
                .getListData(id,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<DietitianDetailsListBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.showError("");
                    }

                    @Override
                    public void onNext(DietitianDetailsListBean dietitianDetailsListBean) {
                        // A zero total count shows the empty state. Otherwise the page's entries
                        // are appended, so page 1 followed by page 2 leaves both pages in mList.
                        if(dietitianDetailsListBean.getTotalCount()==0){
                            mBaseView.showEmpty("暂无数据");
                        }else{
                            mList.addAll(dietitianDetailsListBean.getResult().getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * Sends a follow request for dietitian id with the user token; only a response whose success
     * flag is true reaches the listener.
     */
    public void loadFollow(String url,String token,int id){
        ApiManager.getService(url)
                .getFollowRusult(token,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FollowBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("系统出错，请重试");
                    }

                    @Override
                    public void onNext(FollowBean followBean) {
                        // A response without success gets the same retry toast as a transport
                        // error, so the user sees one message for both kinds of failure.
                        if(followBean.isSuccess()){
                            mOnGetFollowDate.getFollowResult(followBean);
                        }else{
                            ToastUtils.showShort("系统出错，请重试");
                        }
                    }
                });
    }
    /**
     * Uploads a consultation record for id; the outcome is only logged and nothing in the UI
     * changes.
     */
    public void upLoad(String url,String token,int id){
        ApiManager.getService(url)
                .getRecordData(token,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("VolleyPatterns","上传咨询记录"+e.getMessage()+"失败");
                    }

                    @Override
                    public void onNext(RecordBean recordBean) {
                        Log.d("VolleyPatterns","上传咨询记录"+recordBean.getMessage());
                    }
                });
    }

    /**
     * Pressing the image shows the popup centred over mLLY, shifted 10 pixels on y.
     */
    private void initPopup() {
        mIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mPopupWindow.showAtLocation(mLLY, Gravity.CENTER, 0, 10);
            }
        });
    }
    @Override
    public void loadDietitianDate(String url, int id) {
        // Fetches the detail of dietitian id; a response with success false is dropped without
        // notifying the view.
        ApiManager.getService(url)
                .getUPData(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<DietitianDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.showError("");
                    }

                    @Override
                    public void onNext(DietitianDetailsBean dietitianDetailsBean) {
                        if(dietitianDetailsBean.isSuccess()){
                            mtv.setMovementMethod(ScrollingMovementMethod.getInstance());
                            mtv.setMovementMethod(LinkMovementMethod.getInstance());
                            // The detail arrives as HTML. It is rendered with no image getter or
                            // tag handler, and the link movement method makes its links clickable.
                            mtv.setText(Html.fromHtml(dietitianDetailsBean.getDetail(), null, null));
                        }
                    }
                });
    }

    /**
     * Requests the dietitians the token's user follows, always with 0 as the second argument. Any
     * response, whatever its success flag, is handed to the listener.
     */
    public void getDietitianFollow(String url,String token){
        ApiManager.getService(url)
                .getDietitian(token,0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FollowDietitian>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.showError("");
                    }

                    @Override
                    public void onNext(FollowDietitian followDietitian) {
                        mOnGetFollowDate.getFollowDietitian(followDietitian);
                    }
                });
    }

    /**
     * Inflates the popup layout and keeps its text view and close button. The popup wraps its
     * content over a transparent background and is neither focusable nor dismissed by outside
     * touches, so the close button's dismiss is the handler set here that hides it.
     */
    private void createPopbWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) mContent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentview = layoutInflater.inflate(R.layout.dietitian_popup_layout, null);
        mtv = (TextView) contentview.findViewById(R.id.dietitian_popup_tv);
        mbtn = (ImageView) contentview.findViewById(R.id.close_btn);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);

        mPopupWindow = new PopupWindow(mContent);
        mPopupWindow.setContentView(contentview);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.anim_dietitian_topbar);

        mbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }
    /**
     * Registers the listener that gets follow results; a later call replaces the earlier one.
     */
    public void getResult(onGetFollowDate onGetFollowDate){
        mOnGetFollowDate=onGetFollowDate;
    }
    /**
     * Connects the instant-messaging client with the user token; all three outcomes are only
     * logged, and an incorrect token is not refreshed here.
     */
    private void connect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.d("VolleyPatterns","--onTokenIncorrect--获取新token");
            }
            @Override
            public void onSuccess(String userid) {
                Log.d("VolleyPatterns",userid+"");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("VolleyPatterns","--onError"+errorCode);
            }
        });
    }
}
