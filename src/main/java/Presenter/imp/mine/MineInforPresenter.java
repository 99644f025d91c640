/*
 * Loads and saves the user's profile and fills the profile form's birthday button and sex spinner.
 * Each network method first gives its parameters and endpoint to the shared BaseDataAply instance
 * with setParams, then registers a callback with setResult_Post. That callback parses the JSON
 * reply and checks its "success" flag before reporting to the caller's interface. The date dialog
 * and the spinner helpers work only on the widgets passed in. The date helper reads and writes the
 * yyyy-MM-dd text on the button.
 */
package Presenter.imp.mine;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.MineInforBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.mine.MineInforGetInter;
import com.solderia.appforyou.goodfresh.interutils.mine.MineInforPostInter;
import com.solderia.appforyou.goodfresh.utils.DataUtils;
import com.solderia.appforyou.goodfresh.utils.MonPickDialog;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MineInforPresenter {

    private Context context;
    private BaseDataAply aply;
    /**
     * Kept across calls, so entries stay between getInfor requests; only "token" is written each
     * time.
     */
    private Map<String, String> map = new HashMap<>();

    public MineInforPresenter(Context context) {
        this.context = context;
        aply = BaseDataAply.getInstance();
    }

    /**
     * 保存个人信息
     * @param map
     * @param inter
     */
    public void saveInfor(Map<String, String> map ,final MineInforPostInter inter) {
        // Parameters and URL go to aply before the result callback is registered, the same order
        // every request in these presenters uses.
        aply.setParams(map, AppUrl.USER_SAVE_INFOR,context);

        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean success = JSONObject.parseObject(result).getBoolean("success");
                String message = JSONObject.parseObject(result).getString("message");

                // On success the raw reply string goes to the caller unparsed, followed by a fixed
                // "saved" toast. On failure only the server's message is shown, and the caller is
                // not notified.
                if (success) {
                    inter.postInfor(result);
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    /**
     * 获取个人信息
     * @param inter
     */
    public void getInfor(final MineInforGetInter inter) {
        // The token is read from BaseApplication at each call, so a login made after this
        // presenter was built is picked up.
        map.put("token", BaseApplication.user_Token);

        aply.setParams(map,AppUrl.USER_GET_INFOR,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {

                boolean success = JSONObject.parseObject(result).getBoolean("success");

                if(success) {
                    // fastjson maps the whole reply onto MineInforBean by matching field names.
                    MineInforBean bean = JSONObject.parseObject(result, MineInforBean.class);
                    inter.getInfor(bean);
                } else {
                    // Every failure shows the generic no-network string, whatever message the
                    // server sent.
                    ToastUtils.showShort(R.string.common_no_network_msg);
                }
            }
        });
    }

    /**
     * 弹出时间选择框
     * @param birthButton
     */
    public void setTimeDialog(final Button birthButton) {
        final Calendar localCalendar = Calendar.getInstance();
        // The button's current text is parsed as yyyy-MM-dd to open the picker there, so it must
        // already hold a date in that form; "1990-05-20" opens the dialog at 20 May 1990.
        localCalendar.setTime(DataUtils.strToDate("yyyy-MM-dd",birthButton.getText().toString()));

        MonPickDialog dialog = new MonPickDialog(context,1900,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                localCalendar.set(Calendar.YEAR,year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged;
                // picking May gives 4.
                localCalendar.set(Calendar.MONTH,monthOfYear);
                localCalendar.set(Calendar.DATE,dayOfMonth);

                // The date is written back in the same pattern, so the next call can parse it
                // again.
                birthButton.setText(DataUtils.dateToStr("yyyy-MM-dd",localCalendar.getTime()));

            }
        },localCalendar.get(Calendar.YEAR),localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DATE));

        dialog.show();
    }


    /**
     * 设置spinner
     * @param sexSpinner
     */
    public void setSpinner(Spinner sexSpinner) {
        // Index 0 is the "please choose" prompt and indices 1 and 2 are the two sexes; setSex
        // depends on these positions.
        String[] sex = {"请选择","男","女"};
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(context,R.layout.mineinfo_spinner_text,sex);
        sexAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        sexSpinner.setAdapter(sexAdapter);
    }

    /**
     * 设置spinner的位置
     * @param sex
     * @param sexSpinner
     */
    public void setSex(String sex, Spinner sexSpinner) {
        // Any value other than the two sex strings, the empty string included, selects the prompt
        // at position 0.
        if(sex.equals("男")) {
            sexSpinner.setSelection(1);
        } else if(sex.equals("女")) {
            sexSpinner.setSelection(2);
        } else {
            sexSpinner.setSelection(0);
        }
    }
}
