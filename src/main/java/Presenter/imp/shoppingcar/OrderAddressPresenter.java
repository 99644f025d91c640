/*
 * Lists the user's shipping addresses and lets them delete one by swiping, or mark one as the
 * default. getData posts the token with limit "0", replaces this presenter's own copy of the list
 * with the reply, and passes the same list to the caller. setShippingadapter installs a swipe menu
 * with one delete item. Tapping it opens a confirm dialog and records the id at that row, and the
 * confirm button posts that id for deletion. A successful delete or default change sends message 0
 * to the caller's Handler. Reloading the list is left to whoever handles that message.
 */
package Presenter.imp.shoppingcar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.ShippingAddresBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.settings.ShippingAdresDataInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAddressPresenter implements SwipeMenuListView.OnMenuItemClickListener,View.OnClickListener{
    private Context context;
    private BaseDataAply aply;
    private Dialog deleteDialog;
    private Map<String,String> map=new HashMap<>();
    /**
     * Positions from the swipe menu and from setDefault index into this copy, so it must hold the
     * last loaded list in the same order as the rows shown.
     */
    private List<ShippingAddresBean.ResultEntity.ListEntity> listEntities=new ArrayList<>();
    /**
     * This is set when the delete dialog opens and read when its confirm button is pressed.
     */
    private int deleteId;
    private Handler handler;
    public OrderAddressPresenter(Context c, Handler h){
        this.context=c;
        this.handler=h;
        aply=BaseDataAply.getInstance();
    }
    public void getData(final ShippingAdresDataInter inter){
        map.put("token",BaseApplication.user_Token);
        map.put("limit","0");
        aply.setParams(map,AppUrl.USER_ADDRESS,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean isSucceed=result!=null&&!result.equals("")&&JSONObject.parseObject(result).getBoolean("success");
                if(isSucceed){
                    ShippingAddresBean shippingAddresBean=JSONObject.parseObject(result,ShippingAddresBean.class);
                    List<ShippingAddresBean.ResultEntity.ListEntity> timeList=shippingAddresBean.getResult().getList();
                    listEntities.clear();
                    // The local copy is filled before the caller sees the list, so position
                    // lookups match what the caller displays.
                    listEntities.addAll(timeList);
                    inter.getData(timeList);
                }
            }
        });
    }
    public void setShippingadapter(SwipeMenuListView listView){
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(this);
    }
    SwipeMenuCreator creator=new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem=new SwipeMenuItem(context.getApplicationContext());
            // Each row gets one 150-pixel item with this background and the delete icon. It is
            // index 0, the only index onMenuItemClick handles.
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F,0x25)));
            deleteItem.setWidth(150);
            deleteItem.setIcon(R.mipmap.ic_delete);
            menu.addMenuItem(deleteItem);
        }
    };

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index){
            case 0:
                // A new dialog is built on every swipe tap, and the field keeps the latest one so
                // onClick can dismiss it.
                deleteDialog=new Dialog(context,R.style.CustomDialog);
                deleteDialog.setContentView(R.layout.shipping_delete_dialog);
                Button cancle= (Button) deleteDialog.findViewById(R.id.delete_cancle);
                Button confirm= (Button) deleteDialog.findViewById(R.id.delete_confirm);
                cancle.setOnClickListener(this);
                confirm.setOnClickListener(this);
                deleteDialog.show();
                // The id is read from the local copy at the tapped position. The row must still
                // exist there, or get throws.
                deleteId=listEntities.get(position).getId();
                break;

        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Both dialog buttons share this listener and are told apart by view id.
        switch (v.getId()){
            case R.id.delete_cancle:
                deleteDialog.dismiss();
            break;
            case R.id.delete_confirm:
                map.clear();
                map.put("token", BaseApplication.user_Token);
                map.put("id",""+deleteId);
                aply.setParams(map,AppUrl.DELETE_ADDRESS,context);
                aply.setResult_Post(new BaseLoadInter() {
                    @Override
                    public void dataResult(String result) {
                        // On a null or empty reply the method returns early, and the dialog stays
                        // open.
                        if(result==null||result.equals("")) return;
                        boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                        String message=JSONObject.parseObject(result).getString("message");
                        // The dialog is dismissed and the server message shown whether or not the
                        // delete succeeded.
                        deleteDialog.dismiss();
                        ToastUtils.showShort(message);
                        if(isSucceed){
                            // The local copy is emptied until the handler for message 0 reloads
                            // it, so positions are invalid in between.
                            listEntities.clear();
                            Message mes=handler.obtainMessage();
                            mes.what=0;
                            handler.sendMessage(mes);
                        }
                    }
                });
            break;
        }
    }
    public void setDefault(int position){
        map.clear();
        map.put("token",BaseApplication.user_Token);
        // The position must be valid in the local copy loaded by getData.
        map.put("id",""+listEntities.get(position).getId());
        aply.setParams(map,AppUrl.UPDATE_DEFAULTADRES,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // An empty reply is dropped silently, without a message or handler notice.
                if(result==null||result.equals("")) return;
                boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                String message=JSONObject.parseObject(result).getString("message");
                if(isSucceed){
                    Message m=handler.obtainMessage();
                    m.what=0;
                    handler.sendMessage(m);
                }else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
