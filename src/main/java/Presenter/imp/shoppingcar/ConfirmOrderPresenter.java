/*
 * Drives the order-confirmation screen: the default address, the goods list, the freight fee and
 * the order submission. getData fetches the default address. If none exists, it shows a layout
 * that opens address creation. Otherwise it shows a filled-in layout that opens address selection.
 * Both start activities for a result through ConfirmOrder_Activity, so the context passed in must
 * be that activity. getFreight looks up the fee for the integer part of the price, shows the fee
 * and the new total, and keeps the fee. confirmOrder sends the goods ids, the chosen address id,
 * the note, the price and that fee. It runs only after getData has recorded an address id.
 */
package Presenter.imp.shoppingcar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToPay_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.CreatAddress_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ConfirmOrder_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.OrderAddress_Activity;
import com.solderia.appforyou.goodfresh.adapter.shoppingcar.ConfirmListAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.FreightBean;
import com.solderia.appforyou.goodfresh.bean.ShippingAddresBean;
import com.solderia.appforyou.goodfresh.bean.ShoppingCarBean;
import com.solderia.appforyou.goodfresh.customview.FreeListView;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter {
    private BaseDataAply aply;
    private Context context;
    private Map<String,String> map=new HashMap<>();
    private ConfirmListAdapter adapter;
    /**
     * A value of 0 means no address has been chosen. confirmOrder refuses to submit until getData
     * sets this from a non-empty address list.
     */
    private int addressId=0;
    /**
     * This stays 0 until a successful getFreight reply, and confirmOrder sends whatever value it
     * holds at that moment.
     */
    private int freight;
    private Handler handler;
    /**
     * The pattern always gives two decimals and at least one integer digit: 12.5 becomes "12.50"
     * and 0.456 becomes "0.46".
     */
    private DecimalFormat df=new DecimalFormat("######0.00");
    public ConfirmOrderPresenter(Context context, Handler handler){
        this.context=context;
        this.handler=handler;
        aply=BaseDataAply.getInstance();
    }
    public  void getData(final RelativeLayout addresLayout){
        // getData and confirmOrder share this map, so it is cleared first to keep one request's
        // keys out of the other.
        map.clear();
        map.put("token",BaseApplication.user_Token);
        aply.setParams(map,AppUrl.GET_DEFAULTADDRES,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // A null or empty reply counts as failure and skips parsing, so only the final
                // hideLoading runs and no address view is added.
                boolean isSucceed=result!=null&&!result.equals("")&&JSONObject.parseObject(result).getBoolean("success");
                if(isSucceed){
                    ShippingAddresBean shippingAddresBean=JSONObject.parseObject(result,ShippingAddresBean.class);
                    List<ShippingAddresBean.ResultEntity.ListEntity> timeList=shippingAddresBean.getResult().getList();
                    // An empty list means the user has no default address yet.
                    if(timeList.size()==0) {
                        ((ConfirmOrder_Activity)context).hideLoading();
                        View noDefault= LayoutInflater.from(context).inflate(R.layout.firmorder_nodefaultlayout,null);
                        noDefault.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // Each getData call adds another child to addresLayout; nothing here
                        // removes one added earlier.
                        addresLayout.addView(noDefault);
                        noDefault.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(context, CreatAddress_Activity.class);
                                    ((ConfirmOrder_Activity)context).startActivityForResult(intent,ConfirmOrder_Activity.REQUESTCODE);
                                }
                        });
                    }else{
                        ((ConfirmOrder_Activity)context).hideLoading();
                        View hasDefault= LayoutInflater.from(context).inflate(R.layout.firmorder_defaultlayout,null);
                        hasDefault.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        addresLayout.addView(hasDefault);
                        TextView reciever= (TextView) hasDefault.findViewById(R.id.default_reciever_text);
                        TextView tell= (TextView) hasDefault.findViewById(R.id.default_tell_text);
                        TextView addres= (TextView) hasDefault.findViewById(R.id.default_addres_text);
                        reciever.setText(timeList.get(0).getName());
                        tell.setText(timeList.get(0).getPhone());
                        // The first entry's id is what confirmOrder later sends as "reId".
                        addressId=timeList.get(0).getId();
                        // Province and street are joined with no separator, e.g. "P" and "12 Road"
                        // show as "P12 Road".
                        addres.setText(timeList.get(0).getProvince()+timeList.get(0).getAddress());
                        hasDefault.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, OrderAddress_Activity.class);
                                ((ConfirmOrder_Activity)context).startActivityForResult(intent,ConfirmOrder_Activity.REQUESTCODE);
                            }
                        });
                    }
                }
                    ((ConfirmOrder_Activity)context).hideLoading();
               }
            });
    }
    public void setgoodsList(FreeListView listView, Context context, List<ShoppingCarBean.ResultEntity.ListEntity> goodsList){
        // The adapter is built with the context argument, not the presenter's own context field.
        adapter=new ConfirmListAdapter(goodsList,context);
        listView.setAdapter(adapter);
    }
    public void getFreight(final String price, final TextView freightText, final TextView priceText){
        // The URL gets only the digits before the first '.', e.g. "58.90" sends "58". The price
        // must contain a '.', or indexOf returns -1 and substring throws.
        String price0=price.substring(0,price.indexOf("."));
        aply.setParams(AppUrl.GET_FREIGHT+price0,context);
        //此处不为空的判断很有必要，因为再进入确认界面的时候可能会出现断网的情况，如果没有判断的话会直接
        //解析对应的数据，由于获取的对象为空则会抛出异常
        aply.setResult_Get(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                if(result!=null&&!result.equals("")){
                    boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                    if(isSucceed){
                        FreightBean freightBean=JSONObject.parseObject(result,FreightBean.class);
                        freightText.setText(freightBean.getResult().getMap().getFeeshow());
                        // The total adds the fee to the full decimal price, e.g. fee 10 and
                        // "58.90" show "68.90".
                        priceText.setText(""+df.format(freightBean.getResult().getMap().getFee()+Double.valueOf(price)));
                        freight=freightBean.getResult().getMap().getFee();
                    }
                }
            }
        });
    }
    /**
     * The price arrives as an int, so "totalPrice" is posted as a whole number, e.g. 68 becomes
     * "68".
     */
    public void confirmOrder(String goodsID,String leaveWord,int price){
        //防止没有选择地址
        if (addressId!=0){
            map.clear();
            map.put("token",BaseApplication.user_Token);
            map.put("ids",goodsID);
            map.put("reId",""+addressId);
            map.put("words",leaveWord);
            map.put("totalPrice",""+price);
            map.put("freight",""+freight);
            aply.setParams(map,AppUrl.CONFIRM_ORDER,context);
            aply.setResult_Post(new BaseLoadInter() {
                @Override
                public void dataResult(String result) {
                    //防止出现返回对象为空的情况
                    if(result!=null&&!result.equals("")){
                        boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                        String message=JSONObject.parseObject(result).getString("message");
                        if(isSucceed){
                            ToastUtils.showShort("订单提交成功");
                            Intent intent=new Intent(context, OrderToPay_Activity.class);
                            context.startActivity(intent);
                            // After a successful submit, the payment screen is opened and message
                            // 0 goes to the caller's Handler.
                            Message m=handler.obtainMessage();
                            m.what=0;
                            handler.sendMessage(m);
                        }else {
                            ToastUtils.showShort(message);
                        }
                    }
                }
            });
        }else{
            // With no address id set, only a prompt is shown and no request is sent.
            ToastUtils.showShort("请选择默认收货地址");
        }
    }

}
