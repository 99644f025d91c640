/*
 * Lists unpaid orders through Meadapter with the shared order row layout. CreatView binds the
 * row's views into this adapter's fields via ButterKnife, fills time, total, freight and number,
 * and attaches three handlers. The row area opens the order detail page, and the left button
 * starts Alipay_Activity with the order's id, number, freight and unscaled total. The right button
 * hands the position and row view to the BtnOnclickListener given to setBtnListener, which must be
 * set before any cancel button is tapped.
 */
package com.solderia.appforyou.goodfresh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.mine.Alipay_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.Order_ItemInfor_Activity;
import com.solderia.appforyou.goodfresh.baseutils.Meadapter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;

import java.util.List;

/**
 * 待支付状态订单List适配器
 * 已加入点击事件以及按钮监听事件
 */
public class ToPayListAdapter extends Meadapter<UserOrderBean.ResultEntity.ListEntity> {

    /**
     * These fields hold the views of the row most recently passed to CreatView; each call rebinds
     * them before reading them.
     */
    @Bind(R.id.topay_inforimage)
    SimpleDraweeView orderImage;
    @Bind(R.id.topay_infortime)
    TextView orderTime;
    @Bind(R.id.topay_inforprice)
    TextView orderPrice;
    @Bind(R.id.topay_freight)
    TextView order_Freight;
    @Bind(R.id.topay_orderno)
    TextView order_No;
    @Bind(R.id.topay_inforlayout)
    RelativeLayout order_Layout;
    @Bind(R.id.order_btnleft)
    Button order_Pay;
    @Bind(R.id.order_btnright)
    Button order_Cancle;

    /**
     * Read only when a cancel button is clicked, so setBtnListener may be called after rows are
     * built.
     */
    private ToPayListAdapter.BtnOnclickListener listener;    //定义的回调接口

    public interface BtnOnclickListener {
        /**
         * 回调函数
         * @param position 适配器列表视图的位置
         * @param v          当前视图
         */
        void click(int position, View v);
    }

    public ToPayListAdapter(List<UserOrderBean.ResultEntity.ListEntity> list, Context context) {
        // Passes the list and context to Meadapter; CreatView reads them as the inherited list and
        // context fields.
        super(list, context);
    }

    @Override
    public View CreatView(final int position, final View convertView, ViewGroup parent) {
        // Must run before the fields below are used, since until then they still point at the
        // previous row's views.
        ButterKnife.bind(this,convertView);
        //数据绑定
        orderTime.setText(list.get(position).getCreateTime());
        // The total is divided by 100.0 for display, so 1250 shows as "¥12.5". Freight is shown
        // exactly as returned.
        orderPrice.setText("¥"+list.get(position).getTotalPrice()/100.0);
        order_Freight.setText("¥"+list.get(position).getFreight());
        order_No.setText(list.get(position).getNum());
        order_Layout.setOnClickListener(new View.OnClickListener() { //条目点击跳转到订单详情页
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, Order_ItemInfor_Activity.class);
                intent.putExtra("itemId", list.get(position).getId());  //订单项的id
                context.startActivity(intent);
            }
        });
        order_Pay.setOnClickListener(new View.OnClickListener() { //立即付款按钮点击事件
            @Override
            public void onClick(View v) {
                //将订单ID,订单编号,运费,总价都传到AliPay页面
                Intent intent=new Intent(context, Alipay_Activity.class);
                // Alipay_Activity receives the raw total, not the divided display value. Its
                // extra keys must match the ones used here.
                intent.putExtra("orderID",list.get(position).getId());
                intent.putExtra("orderNO",list.get(position).getNum());
                // Freight is passed exactly as the row displays it, with no scaling.
                intent.putExtra("orderFreight",list.get(position).getFreight());
                intent.putExtra("orderPrice",list.get(position).getTotalPrice());
                context.startActivity(intent);
            }
        });
        //订单撤销按钮点击事件
        order_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler receives this row's own view along with its bind-time position, so
                // it can act on that row directly.
                listener.click(position,convertView);
            }
        });
        return convertView;
    }
    @Override
    public int getItemResource() {
        // Names the row layout, the same frag_topay_item that the RecyclerView order adapters
        // inflate, so every id bound above must exist in it.
        return R.layout.frag_topay_item;
    }
    //设置回调
    public void setBtnListener(BtnOnclickListener listener)
    {
        // Replaces any earlier listener; all rows use the new one on their next cancel click.
        this.listener = listener;
    }

}
