/*
 * Shows each shopping-cart entry as a row with a checkbox, quantity buttons, a delete button and
 * an image, and keeps a running total for the checked rows. A click changes the per-position
 * arrays, the list entry and the static ShoppingFragPresenter.goodsCheckList together, then
 * reports the new total to totalHandler in a Message. Quantity changes and deletes go to the
 * server through BaseDataAply. notifyDataSetChanged builds the arrays that CreatView reads, so it
 * must run before rows are drawn.
 */
package com.solderia.appforyou.goodfresh.adapter.shoppingcar;

import Presenter.imp.shoppingcar.ShoppingFragPresenter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.FatherAdapter;
import com.solderia.appforyou.goodfresh.bean.ShoppingCarBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarAdapter extends FatherAdapter<ShoppingCarBean.ResultEntity.ListEntity> {

    /**
     * Sum of price × quantity over checked rows. It is sent as cents, e.g. 12.5 → arg1 1250,
     * rounded to the nearest cent.
     */
    public double totalPrice = 0;
    /**
     * Shared request helper from BaseDataAply.getInstance(); setNum and deleteItem each give it
     * new parameters and a new callback.
     */
    private BaseDataAply aply;
    /**
     * Request parameters reused by both requests and cleared at the start of each one, so setNum's
     * num key never reaches a delete request.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Quantity for each position, parallel to list; notifyDataSetChanged rebuilds it and the plus
     * and minus handlers change it.
     */
    private int[] account;
    /**
     * Check flag for each position, parallel to list; CreatView, the checkbox handler and the
     * delete reply all read it.
     */
    public boolean[] isChecked;

    /**
     * Receives the updates: what 1 carries the total in cents, what 0 a finished delete, and what
     * 2 an empty cart.
     */
    private Handler totalHandler;
    /**
     * Shows prices with two decimals, e.g. 3.5 → "3.50", before the unit text is appended.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");// 格式化小数

    /**
     * account and isChecked stay null here until notifyDataSetChanged first runs.
     */
    public ShoppingCarAdapter(List<ShoppingCarBean.ResultEntity.ListEntity> list, Context context, Handler totalHandler) {
        super(list, context);
        this.totalHandler = totalHandler;
        aply = BaseDataAply.getInstance();
        Fresco.initialize(context);
    }

    @Override
    public View CreatView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in its tag; only a new row is inflated and has its views
        // looked up.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.frag_shoppingcar_item, null);
            holder = new ViewHolder();
            holder.accountMinus = (ImageView) convertView.findViewById(R.id.shoppingcart_account_minus);
            holder.accountAdd = (ImageView) convertView.findViewById(R.id.shoppingcart_account_add);
            holder.accountText = (TextView) convertView.findViewById(R.id.shopping_account_tv);
            holder.itemDelete = (Button) convertView.findViewById(R.id.shoppingcart_item_delete);
            holder.itemCheck = (CheckBox) convertView.findViewById(R.id.shoppingcart_checkbox);
            holder.itemTitle = (TextView) convertView.findViewById(R.id.shoppingcart_course_title);
            holder.itemPrice = (TextView) convertView.findViewById(R.id.shoppingcart_course_prise);
            holder.itemImage = (SimpleDraweeView) convertView.findViewById(R.id.user_avator);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // Checkbox and quantity come from isChecked and account, the per-position state that the
        // click handlers update.
        holder.itemCheck.setChecked(isChecked[position]);
        holder.accountText.setText("" + account[position]);
        holder.itemTitle.setText(list.get(position).getName());
        holder.itemPrice.setText(df.format(list.get(position).getPrice()) + list.get(position).getUnitPrice());
        // The image is set only for a non-empty logo. Otherwise a reused row's image is cleared.
        if (list.get(position).getLogo() != null && !list.get(position).getLogo().equals("")) {
            Uri uri = Uri.parse(list.get(position).getLogo());
            holder.itemImage.setImageURI(uri);
        } else {
            holder.itemImage.setImageURI(null);
        }

        // A stored quantity of 1 greys out and disables the minus button, and 20 the plus button;
        // other quantities enable them again on a reused row.
        if (list.get(position).getNum() == 1) {
            holder.accountMinus.setClickable(false);
            holder.accountMinus.setImageResource(R.mipmap.submit_dec_disable);
        } else {
            holder.accountMinus.setClickable(true);
            holder.accountMinus.setImageResource(R.mipmap.submit_dec_normal);
        }
        if (list.get(position).getNum() == 20) {
            holder.accountAdd.setClickable(false);
            holder.accountAdd.setImageResource(R.mipmap.submit_inc_disable);
        } else {
            holder.accountAdd.setClickable(true);
            holder.accountAdd.setImageResource(R.mipmap.submit_inc_normal);
        }

        // Each listener captures this holder and position. A reused row gets new listeners on
        // every CreatView call, so a click acts on the entry the row shows now.
        final ViewHolder capturedHolder = holder;
        // 减少数量
        holder.accountMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The message is obtained first but is sent only when the row is checked. It is
                // sent with arg2 left at a fresh message's 0.
                Message msg = totalHandler.obtainMessage();

                // Quantities 3 to 20 drop by one; 2 drops to 1 and also disables minus; 1 or below
                // changes nothing.
                if (2 < account[position] && account[position] <= 20) {
                    if (capturedHolder.itemCheck.isChecked()) {// 选中时候
                        capturedHolder.accountText.setText(--account[position] + "");
                        list.get(position).setNum(account[position]);

                        // Keeps the matching entries in the shared checked-goods list, matched by
                        // id, at the new quantity.
                        for (int i = 0; i < ShoppingFragPresenter.goodsCheckList.size(); i++) {
                            if (list.get(position).getId() == ShoppingFragPresenter.goodsCheckList.get(i).getId()) {
                                ShoppingFragPresenter.goodsCheckList.get(i).setNum(account[position]);
                            }
                        }
                        capturedHolder.accountAdd.setClickable(true);
                        capturedHolder.accountAdd.setImageResource(R.mipmap.submit_inc_normal);
                        // One unit leaves the total, e.g. a total of 10.0 and a price of 3.5
                        // become 6.5, sent as arg1 650.
                        totalPrice -= list.get(position).getPrice();
                        msg.what = 1;
                        msg.arg1 = (int) Math.round(totalPrice * 100);
                        msg.sendToTarget();
                    } else {
                        capturedHolder.accountText.setText(--account[position] + "");
                        list.get(position).setNum(account[position]);
                        capturedHolder.accountAdd.setClickable(true);
                        capturedHolder.accountAdd.setImageResource(R.mipmap.submit_inc_normal);

                    }
                    setNum(list.get(position).getId(), account[position]);//修改后台的数量
                } else if (account[position] == 2) {
                    if (capturedHolder.itemCheck.isChecked()) {// 选中时
                        capturedHolder.accountText.setText(--account[position] + "");
                        list.get(position).setNum(account[position]);
                        capturedHolder.accountMinus.setImageResource(R.mipmap.submit_dec_disable);
                        capturedHolder.accountMinus.setClickable(false);
                        for (int i = 0; i < ShoppingFragPresenter.goodsCheckList.size(); i++) {
                            if (list.get(position).getId() == ShoppingFragPresenter.goodsCheckList.get(i).getId()) {
                                ShoppingFragPresenter.goodsCheckList.get(i).setNum(account[position]);
                            }
                        }
                        totalPrice -= list.get(position).getPrice();
                        msg.what = 1;
                        msg.arg1 = (int) Math.round(totalPrice * 100);
                        msg.sendToTarget();
                    } else {
                        capturedHolder.accountText.setText(--account[position] + "");
                        list.get(position).setNum(account[position]);
                        capturedHolder.accountMinus.setImageResource(R.mipmap.submit_dec_disable);
                        capturedHolder.accountMinus.setClickable(false);
                    }
                    setNum(list.get(position).getId(), account[position]);//修改后台的数量
                }
            }
        });
        // 增加数量
        holder.accountAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message msg = totalHandler.obtainMessage();
                // Quantities 1 to 18 rise by one and enable minus again; 19 rises to 20 and
                // disables plus; 20 changes nothing.
                if (account[position] < 19 && account[position] >= 1) {

                    if (capturedHolder.itemCheck.isChecked()) {
                        capturedHolder.accountText.setText(++account[position] + "");
                        list.get(position).setNum(account[position]);
                        capturedHolder.accountMinus.setClickable(true);
                        capturedHolder.accountMinus.setImageResource(R.mipmap.submit_dec_normal);
                        for (int i = 0; i < ShoppingFragPresenter.goodsCheckList.size(); i++) {
                            if (list.get(position).getId() == ShoppingFragPresenter.goodsCheckList.get(i).getId()) {
                                ShoppingFragPresenter.goodsCheckList.get(i).setNum(account[position]);
                            }
                        }
                        // Only a checked row counts toward the total, so only here is one unit
                        // price added.
                        totalPrice += list.get(position).getPrice();
                        msg.what = 1;
                        msg.arg1 = (int) Math.round(totalPrice * 100);
                        totalHandler.sendMessage(msg);
                    } else {
                        capturedHolder.accountText.setText(++account[position] + "");
                        list.get(position).setNum(account[position]);
                        capturedHolder.accountMinus.setClickable(true);
                        capturedHolder.accountMinus.setImageResource(R.mipmap.submit_dec_normal);
                    }

                } else if (account[position] == 19) {
                    if (capturedHolder.itemCheck.isChecked()) {
                        capturedHolder.accountText.setText(++account[position] + "");
                        list.get(position).setNum(account[position]);
                        capturedHolder.accountAdd.setClickable(false);
                        capturedHolder.accountAdd.setImageResource(R.mipmap.submit_inc_disable);
                        for (int i = 0; i < ShoppingFragPresenter.goodsCheckList.size(); i++) {
                            if (list.get(position).getId() == ShoppingFragPresenter.goodsCheckList.get(i).getId()) {
                                ShoppingFragPresenter.goodsCheckList.get(i).setNum(account[position]);
                            }
                        }
                        totalPrice += list.get(position).getPrice();
                        msg.what = 1;
                        msg.arg1 = (int) Math.round(totalPrice * 100);
                        totalHandler.sendMessage(msg);
                    } else {
                        capturedHolder.accountText.setText(++account[position] + "");
                        list.get(position).setNum(account[position]);
                        capturedHolder.accountAdd.setClickable(false);
                        capturedHolder.accountAdd.setImageResource(R.mipmap.submit_inc_disable);

                    }

                }
                setNum(list.get(position).getId(), account[position]);//修改后台的数量

            }
        });

        // 删除记录
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty list also sends the what 2 message before the delete request is made.
                if (list.size() == 0) {
                    empty();
                }
                deleteItem(position);

            }
        });

        // 选中
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Message msg = totalHandler.obtainMessage();
                // Unchecking takes the row's whole line amount, price × account, off the total,
                // and checking adds it, e.g. 3.5 × 4 = 14.0.
                if (isChecked[position]) {
                    totalPrice -= list.get(position).getPrice() * account[position];
                    isChecked[position] = false;
                    list.get(position).setCheck(false);
                    for (int i = 0; i < ShoppingFragPresenter.goodsCheckList.size(); i++) {
                        if (list.get(position).getId() == ShoppingFragPresenter.goodsCheckList.get(i).getId()) {
                            // Only the first entry with this id is removed; the break stops the
                            // loop before it reads the shifted indexes.
                            ShoppingFragPresenter.goodsCheckList.remove(i);
                            break;
                        }
                    }
                    // arg2 202 marks an uncheck.
                    msg.arg2 = 202;
                } else {
                    totalPrice += list.get(position).getPrice() * account[position];
                    isChecked[position] = true;
                    list.get(position).setCheck(true);
                    ShoppingFragPresenter.goodsCheckList.add(list.get(position));

                    int i;
                    // Stops at the first unchecked row, so i reaches list.size() only when every
                    // flag is true.
                    for (i = 0; i < list.size(); i++) {
                        if (!isChecked[i])
                            break;
                    }
                    // 201: every item is checked
                    if (i == list.size()) {
                        msg.arg2 = 201;
                    } else {
                        // 0 marks a check that still leaves some row unchecked.
                        msg.arg2 = 0;
                    }

                }
                // Every checkbox click sends the new total in cents, with arg2 telling which case
                // happened.
                msg.what = 1;
                msg.arg1 = (int) Math.round(totalPrice * 100);
                totalHandler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views in the row's tag, so a reused convertView needs no findViewById calls.
     */
    static class ViewHolder {
        ImageView accountMinus;
        ImageView accountAdd;
        TextView accountText;
        CheckBox itemCheck;
        Button itemDelete;
        TextView itemTitle;
        TextView itemPrice;
        SimpleDraweeView itemImage;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (list.size() == 0)
            empty();
        account = new int[list.size()];
        isChecked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            account[i] = list.get(i).getNum();
            isChecked[i] = list.get(i).getCheck();
        }
    }

    /**
     * Posts the new quantity with the user token to SET_GOODSNUM. The reply does not change any
     * state in this adapter; a refused update shows the server's message.
     */
    public void setNum(int goodsId, final int num) {
        map.clear();
        map.put("id", goodsId + "");
        map.put("num", num + "");
        map.put("token", BaseApplication.user_Token);
        aply.setParams(map, AppUrl.SET_GOODSNUM, context);
        aply.setResult_Post(new BaseLoadInter() {

            @Override
            public void dataResult(String result) {
                // A null or empty reply is dropped without any message.
                if (result == null || result.equals("")) return;
                boolean success = JSONObject.parseObject(result).getBoolean("success");
                String message = JSONObject.parseObject(result).getString("message");
                if (!success) {
                    ToastUtils.showShort(message);
                }
            }
        });

    }

    /**
     * Asks the server to delete the entry at position. On success it takes a checked entry out of
     * the total and the shared checked-goods list and tells totalHandler. The reply reads list,
     * isChecked and account at the captured position, so those must still hold this entry when it
     * arrives.
     */
    public void deleteItem(final int position) {
        map.clear();
        map.put("id", list.get(position).getId() + "");
        map.put("token", BaseApplication.user_Token);
        aply.setParams(map, AppUrl.DELETE_GOODS, context);
        aply.setResult_Post(new BaseLoadInter() {

            @Override
            public void dataResult(String result) {
                // A null or empty reply counts as a failure; a failed delete sends no message, so
                // the row and the total stay as they are.
                boolean success = result != null && !result.equals("") && JSONObject.parseObject(result).getBoolean("success");
                Message message = totalHandler.obtainMessage();
                message.what = 0;
                message.arg1 = position;
                if (success) {
                    ToastUtils.showShort("删除成功!");

                    // Only a checked row was counted, so only then is its price × quantity taken
                    // off, e.g. 3.5 × 4 removes 14.0.
                    if (isChecked[position]) {
                        totalPrice -= list.get(position).getPrice() * account[position];
                        for (int i = 0; i < ShoppingFragPresenter.goodsCheckList.size(); i++) {
                            if (list.get(position).getId() == ShoppingFragPresenter.goodsCheckList.get(i).getId()) {
                                ShoppingFragPresenter.goodsCheckList.remove(i);
                                break;
                            }
                        }

                        // Both branches send what 0 with the position in arg1 and the total in
                        // cents in arg2; the total is unchanged when the row was not checked.
                        message.arg2 = (int) Math.round(totalPrice * 100);
                        message.sendToTarget();
                    } else {
                        message.arg2 = (int) Math.round(totalPrice * 100);
                        message.sendToTarget();
                    }
                }

            }
        });

    }

    /**
     * Tells the handler the cart is empty, with what 2 and no arguments.
     */
    public void empty() {
        Message msg = totalHandler.obtainMessage();
        msg.what = 2;
        msg.sendToTarget();
    }

}
