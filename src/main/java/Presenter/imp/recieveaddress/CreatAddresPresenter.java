/*
 * Helps create a delivery address. setArea shows a dialog of five fixed district names and writes
 * the chosen one into the given TextView. sendAdres posts the caller's field map to ADD_ADDRESS
 * and hands the raw reply string to the callback without parsing it.
 */
package Presenter.imp.recieveaddress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.recieveaddress.CreatAdresInter;

import java.util.Map;

/**
 * 新建收货地址
 */
public class CreatAddresPresenter {
    private Context context;
    private BaseDataAply aply;
    /**
     * The dialog item index maps straight into this array, so which=2 writes 北京市朝阳区.
     */
    private final String[] areas = {"北京市东城区", "北京市西城区", "北京市朝阳区", "北京市海淀区", "北京市丰台区"};

    public CreatAddresPresenter(Context context) {
        this.context = context;
        aply = BaseDataAply.getInstance();
    }

    /**
     * 选择城区
     * @param areaText
     */
    public void setArea(final TextView areaText) {
        new AlertDialog.Builder(context)
                .setTitle("请选择城区")
                .setItems(areas, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        areaText.setText(areas[which]);
                    }
                })
                .show();
    }

    /**
     * 提交地址
     * @param map
     * @param backResult
     */
    public void sendAdres(Map<String, String> map, final CreatAdresInter backResult) {
        // The map is sent exactly as the caller built it; no fields are added or checked here.
        aply.setParams(map, AppUrl.ADD_ADDRESS, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                backResult.backResult(result);
            }
        });
    }
}
