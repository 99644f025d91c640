/*
 * Collects a star rating and comment for one order and posts them. initViewsAndEvents reads the
 * order id from the ORDERID extra (0 when absent) and takes the BaseDataAply instance. The submit
 * click fills the parameter map, hands it to that instance with the EVALUATE endpoint, then
 * registers a callback that reads the JSON reply. On success the screen closes with result code
 * 202 and the intent it was started with; otherwise the server's message is shown.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class Evalute_Activity extends BaseActivity {
	@Bind(R.id.commenbar_title)
	TextView activTitle;
	@Bind(R.id.evaluate_rating)
	RatingBar ratingBar;
	@Bind(R.id.evaluate_edit)
	EditText commentsEdit;

	private BaseDataAply aply;
	/**
	 * Reused across submits; each submit overwrites the same four keys.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	private int orderID;

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_evaluate;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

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
	protected void initViewsAndEvents() {
		activTitle.setText("评价");
		orderID = getIntent().getIntExtra("ORDERID", 0);
		aply = BaseDataAply.getInstance();

	}

	@OnClick({R.id.commenbar_back, R.id.evaluate_handup })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.commenbar_back:
			finish();
			break;
		case R.id.evaluate_handup:
			map.put("token", BaseApplication.user_Token);
			// The rating is cut to a whole number, so 3.5 stars is sent as "3".
			map.put("star", (int) (ratingBar.getRating()) + "");
			map.put("id", orderID + "");
			map.put("comment", commentsEdit.getText().toString());
			aply.setParams(map, AppUrl.EVALUATE ,this);
			aply.setResult_Post(new BaseLoadInter() {
					@Override
					public void dataResult(String result) {
						// A null or empty reply is ignored: no toast, and the screen stays open.
						if (result != null && !result.equals("")){
							// The reply is parsed twice, once per field; success picks the branch,
							// and message is shown only when it is false.
							boolean b =JSONObject.parseObject(result).getBoolean("success");
							String s =JSONObject.parseObject(result).getString("message");
							if (b) {
								ToastUtils.showShort("评价成功");

								setResult(202, getIntent());
								finish();
							}else{
								ToastUtils.showShort(s);
							}

						}
					}
			});
			break;
		}

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return true;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return BaseAppCompatActivity.TransitionMode.RIGHT;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}
}
