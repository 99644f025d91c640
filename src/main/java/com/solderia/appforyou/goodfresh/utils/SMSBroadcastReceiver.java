package com.solderia.appforyou.goodfresh.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

/**
 * 短信广播接收者：收到短信后把短信内容交给监听器（注册页从中取出验证码）
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    private MessageListener mMessageListener;

    /**
     * Registered for "android.provider.Telephony.SMS_RECEIVED". The intent's "pdus" extra holds
     * one PDU per part of the message; the parts' bodies are joined in order, so a long SMS
     * reaches the listener as one text.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] pdus = (Object[]) intent.getExtras().get("pdus");
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
            body.append(smsMessage.getMessageBody());
        }
        mMessageListener.onReceived(body.toString());
    }

    //设置短信监听器，需在收到短信前设置
    public void setOnReceivedMessageListener(MessageListener messageListener) {
        this.mMessageListener = messageListener;
    }

    /**
     * 短信回调接口
     */
    public interface MessageListener {
        void onReceived(String message);
    }
}
