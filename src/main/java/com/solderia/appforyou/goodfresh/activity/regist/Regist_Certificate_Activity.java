/*
 * Second step of phone sign-up: shows an SMS code field for the number passed as the phoneNum
 * extra, fills it from an incoming SMS, and lets the user ask for the code again or go on.
 * onCreate sets up the views and reads the number. onStart registers an SMS receiver whose
 * listener copies the first run of digits into the code field. onResume attaches a watcher that
 * styles the next button by whether the field is empty. certifiClick either resends the code
 * through the request helper or passes the code and number on to Regist_Pass_Activity.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.customview.TimeButton;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.SMSBroadcastReceiver;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class Regist_Certificate_Activity extends BaseActivity{
    @Bind(R.id.commenbar_title)
    TextView certifiTitle;
    @Bind(R.id.certificode_pardon)
    TimeButton timeButton;
    @Bind(R.id.certificate_next)
    Button nextBtn;
    @Bind(R.id.certificode_edit)
    EditText certifiCode;
    /**
     * Reused for each resend request; the same two keys are overwritten each time, so it never
     * holds more than two entries.
     */
    private Map<String,String> map = new HashMap<>();
    private BaseDataAply httpAply;
    private String phoneNo;  //手机号
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    private TextWatcher mCodeWatcher;
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_certificate;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        certifiTitle.setText("手机注册");
        timeButton.onCreate(savedInstanceState);
        timeButton.setTextBefore("重新发送").setTextAfter("秒后重新获取~");
        httpAply = BaseDataAply.getInstance();
        Intent intent = getIntent();
        // Null if the previous screen sent no phoneNum extra. The value is sent as num when
        // resending and when moving on.
        phoneNo = intent.getStringExtra("phoneNum");
    }
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again on coming back: the last start's receiver gives way to the new one
        if (mSMSBroadcastReceiver != null) {
            unregisterReceiver(mSMSBroadcastReceiver);
        }
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Integer.MAX_VALUE is the highest priority the filter can take, which places this
        // receiver early in the ordered SMS broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                //取出短信中的第一串数字作为验证码
                String cerCode = "";
                // Only the first run of digits is kept, so later numbers are left out: "Code 4821,
                // valid 5 min" gives "4821". A null or empty message gives "", which clears the
                // field.
                if(message!=null&&!message.equals("")){
                    for (int i=0;i<message.length();i++){
                        // Non-digits before the first digit are skipped, and the first non-digit
                        // after at least one digit ends the scan: "Your code: 93a7" gives "93".
                        if(message.charAt(i)>='0'&&message.charAt(i)<='9'){
                            cerCode += message.charAt(i);
                        }else if(!cerCode.equals("")){
                            break;
                        }
                    }
                }
                // Setting the text fires the watcher added in onResume, so the next button
                // restyles at once.
                certifiCode.setText(cerCode);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // the watcher of the last resume gives way to the new one
        certifiCode.removeTextChangedListener(mCodeWatcher);
        certifiCode.addTextChangedListener(mCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the plain button with divider-coloured text, and any text
                // at all shows the active style. Only the look changes; certifiClick accepts a
                // next tap in either style.
                if(s.toString().equals("")){
                    nextBtn.setBackgroundResource(R.drawable.regist_next_round);
                    nextBtn.setTextColor(getResources().getColor(R.color.custom_divider));
                }else {
                    nextBtn.setBackgroundResource(R.drawable.regist_nextclick_round);
                    nextBtn.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call of the last onStart.
        unregisterReceiver(mSMSBroadcastReceiver);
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @OnClick({R.id.certificode_pardon,R.id.certificate_next,R.id.commenbar_back})
    public void certifiClick(View view){
        // All three bound views arrive here and are told apart by their ID.
        switch (view.getId()){
            // A resend first starts the button's countdown and then sends the request, so the
            // countdown runs whatever the outcome.
            case R.id.certificode_pardon:
                //重新申请验证码
                timeButton.onClick(true);
                // Sends the same num and type keys and the same URL as the first request made on
                // the phone screen.
                map.put("num",phoneNo);
                map.put("type","reg");
                httpAply.setParams(map,AppUrl.PHONE_MESS,this);
                httpAply.setResult_Post(new BaseLoadInter() {
                    @Override
                    public void dataResult(String result) {
                        // Success is judged only by whether the message field of the JSON response
                        // contains 发送成功; any other message gives the failure toast.
                        if(JSONObject.parseObject(result).getString("message").contains("发送成功")){
                            ToastUtils.showShort("发送成功，注意查收");
                        }else {
                            ToastUtils.showShort("发送失败");
                        }
                    }
                });
                break;
            case R.id.certificate_next:
                //跳转至密码注册
                Intent intent = new Intent(this,Regist_Pass_Activity.class);
                // The typed code, which may be empty, goes with the number to the password step.
                // This screen then closes, so pressing back skips it.
                String code= certifiCode.getText().toString();
                intent.putExtra("code",code);
                intent.putExtra("num",phoneNo);
                startActivity(intent);
                finish();
                break;
            case R.id.commenbar_back:
                finish();
                break;
        }
    }
}
