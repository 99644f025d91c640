/*
 * Lets the user view and edit their profile: name, nickname, sex and birthday. initViewsAndEvents
 * creates MineInforPresenter and lets it prepare the sex spinner. It then requests the current
 * profile and fills the views from the callback. Saving checks nickname, sex and birthday, builds
 * a parameter map with the session token and passes it to the presenter. The screen closes in the
 * save callback. The birthday is picked through a presenter-provided date dialog that writes into
 * the button text.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import Presenter.imp.mine.MineInforPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.MineInforBean;
import com.solderia.appforyou.goodfresh.interutils.mine.MineInforGetInter;
import com.solderia.appforyou.goodfresh.interutils.mine.MineInforPostInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MineInfor_Activity extends BaseActivity{
    @Bind(R.id.commenbar_title)
    TextView inforTitle;
    @Bind(R.id.infor_name)
    TextView nameEdit;
    @Bind(R.id.infor_nickname)
    EditText nickEdit;
    @Bind(R.id.infor_sex)
    Spinner sexSpinner;
    @Bind(R.id.infor_birth)
    Button birthBtn;

    private MineInforPresenter presenter;
    /**
     * Request parameters for a save. It is a field, so it lives across saves, and each save
     * overwrites the same four keys.
     */
    private Map<String,String> map=new HashMap<String, String>();
    /**
     * Taken in initViewsAndEvents and used only to hide the keyboard before the date dialog opens.
     */
    private InputMethodManager mSoftManager;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myinfor;
    }

    @Override
    protected void initViewsAndEvents() {
        inforTitle.setText("我的资料");

        presenter=new MineInforPresenter(this);

        mSoftManager=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The spinner is prepared here, before the profile request whose callback hands this same
        // spinner to setSex.
        presenter.setSpinner(sexSpinner);

        presenter.getInfor(new MineInforGetInter() {
            @Override
            public void getInfor(MineInforBean responce) {
                // The response fills name, nickname and birthday text directly. Turning the stored
                // sex into a spinner selection is left to the presenter.
                nameEdit.setText(responce.getResult().getUname());
                nickEdit.setText(responce.getResult().getSname());
                birthBtn.setText(responce.getResult().getBirthday());
                presenter.setSex(responce.getResult().getSex(),sexSpinner);
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @OnClick({R.id.commenbar_back,R.id.infor_birth,R.id.infor_save})
    public void inforClick(View view){
        switch (view.getId()){
            case R.id.commenbar_back:
                finish();
                break;
            case R.id.infor_birth:
                // getCurrentFocus returns null when no view holds focus, and the window token
                // comes from the focused view, so the keyboard is hidden only when something has
                // focus.
                if (getCurrentFocus() != null ) {
                    mSoftManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
                }
                presenter.setTimeDialog(birthBtn);
                break;
            case R.id.infor_save:
                // Checks run in order: nickname, then sex, then birthday. Only the first missing
                // value is reported. Spinner position 0 counts as no sex chosen.
                if(!TextUtils.isEmpty(nickEdit.getText().toString())){
                    if(sexSpinner.getSelectedItemPosition()!=0){
                        if(!TextUtils.isEmpty(birthBtn.getText().toString())){
                            map.put("token",BaseApplication.user_Token);
                            map.put("sname",nickEdit.getText().toString());
                            map.put("birthday",birthBtn.getText().toString());
                            // Position 1 is sent as "true" and any other non-zero position as
                            // "false"; for example, position 2 sends "false". Position 0 never
                            // gets this far.
                            map.put("sex",sexSpinner.getSelectedItemPosition()==1?"true":"false");

                            // The screen stays open until the presenter calls postInfor. finish
                            // runs only from that callback.
                            presenter.saveInfor(map, new MineInforPostInter() {
                                @Override
                                public void postInfor(String responce) {
                                    BaseApplication.user_Phone=nickEdit.getText().toString();
                                    finish();
                                }
                            });
                        }else{
                            ToastUtils.showShort("请选择出生日期");
                        }
                    }else{
                        ToastUtils.showShort("请选择性别");
                    }
                }else{
                    ToastUtils.showShort("请输入昵称");
                }
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        //页面跳转是否显示动画
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        //设置页面跳转的动画样式
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void onNetworkDisConnected() {
    }
}
