/*
 * Fills one confirm-order row for each cart entry: Meadapter supplies the list and the row layout
 * id, and CreatView binds the row's image, name, price and quantity views into this adapter's own
 * fields before writing into them.
 */
package com.solderia.appforyou.goodfresh.adapter.shoppingcar;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.Meadapter;
import com.solderia.appforyou.goodfresh.bean.ShoppingCarBean;

import java.util.List;

public class ConfirmListAdapter extends Meadapter<ShoppingCarBean.ResultEntity.ListEntity>{

    @Bind(R.id.goodsitem_image)
    SimpleDraweeView itemImage;
    @Bind(R.id.goodsitem_name)
    TextView itemName;
    @Bind(R.id.goodsitem_price)
    TextView itemPrice;
    @Bind(R.id.goodsitem_num)
    TextView itemNum;
    public ConfirmListAdapter(List<ShoppingCarBean.ResultEntity.ListEntity> list, Context context) {
        super(list, context);
        // Fresco needs a context before any SimpleDraweeView loads an image, so it is set up when
        // the adapter is built.
        Fresco.initialize(context);
    }

    @Override
    public View CreatView(int position, View convertView, ViewGroup parent) {
        // The bound views are fields of the adapter itself, so each call points them at the
        // current row; convertView must be a row inflated from the layout returned by
        // getItemResource.
        ButterKnife.bind(this,convertView);
        ShoppingCarBean.ResultEntity.ListEntity entity=list.get(position);
        itemImage.setImageURI(Uri.parse(entity.getLogo()));
        itemName.setText(entity.getName());
        // Price text is the yuan sign, the price and the unit text joined with no spaces, e.g.
        // price 12.5 and unit "/kg" give "¥12.5/kg".
        itemPrice.setText("¥"+entity.getPrice()+entity.getUnitPrice());
        itemNum.setText("× "+entity.getNum());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.goosditem_firmorder;
    }

}
