/*
 * Adapts a list of shipping addresses to rows through the Meadapter base. getItemResource gives
 * the base the row layout. CreatView binds the given row's views into this adapter's own fields,
 * fills the name, phone, address and default flag, and forwards checkbox taps to an optional
 * CheckListener. Because the fields belong to the adapter, they point at whichever row was built
 * last.
 */
package com.solderia.appforyou.goodfresh.adapter.shippingaddres;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.Meadapter;
import com.solderia.appforyou.goodfresh.bean.ShippingAddresBean;

import java.util.List;

public class ShippingAdresAdapter extends Meadapter<ShippingAddresBean.ResultEntity.ListEntity> {
  @Bind(R.id.reciever_text)
  TextView recieverText;
  @Bind(R.id.tell_text)
  TextView tellText;
  @Bind(R.id.addres_text)
  TextView addresText;
  @Bind(R.id.addres_checkbox)
  CheckBox addresCheck;
  private CheckListener listener;

  public interface CheckListener{
      void setCheck(int pos,List<ShippingAddresBean.ResultEntity.ListEntity> list);
  }

    /**
     * If no listener is set, a checkbox tap only changes the box itself.
     */
    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    public ShippingAdresAdapter(List<ShippingAddresBean.ResultEntity.ListEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public View CreatView(final int position, View convertView, ViewGroup parent) {
        // The adapter itself is the bind target, so each call overwrites the four fields with this
        // row's views. They are valid only while this call runs.
        ButterKnife.bind(this, convertView);
        ShippingAddresBean.ResultEntity.ListEntity bean = list.get(position);
        recieverText.setText(bean.getName());
        tellText.setText(bean.getPhone());
        // The province and address are joined with no separator.
        addresText.setText(bean.getProvince() + bean.getAddress());
        // The box starts checked only for the address marked as the default.
        addresCheck.setChecked(bean.isIsDef());
        addresCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the position and the whole list so it can decide which
                    // entry becomes the default.
                    listener.setCheck(position, list);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.shippingadresitem;
    }
}
