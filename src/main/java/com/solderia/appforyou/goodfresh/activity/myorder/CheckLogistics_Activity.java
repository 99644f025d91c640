/*
 * Shows shipment tracking for one order. initViewsAndEvents reads the order number, tracking
 * number, key and carrier from the launching intent, then netError decides what to show. With no
 * connection it shows the base class's network error with a retry that calls netError again. With
 * a connection it either hands the list to CheckLogisticsPresenter to load the tracking entries
 * or, when there is no tracking number, shows the empty view. The presenter must exist before
 * netError runs, which is why it is created first.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import NetUtils.NetUtils;

import Presenter.imp.myorder.CheckLogisticsPresenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

public class CheckLogistics_Activity extends BaseActivity {
	@Bind(R.id.commenbar_title)
	TextView activTitle;
	@Bind(R.id.logist_company)
	TextView orderNo;
	@Bind(R.id.logist_num)
	TextView logistNo;
	@Bind(R.id.logist_null)
	TextView logistNull;
	@Bind(R.id.logist_list)
	RecyclerView logistListView;

	private String order_No;
	private String logist_Num,logist_Key,logist_Company;
	private CheckLogisticsPresenter presenter;

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_checklogistics;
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
		activTitle.setText("查看物流");
		presenter =new CheckLogisticsPresenter(this);
		// Extras are read from the intent here; getBundleExtras is left empty.
		order_No = getIntent().getStringExtra("orderNo");
		logist_Num =getIntent().getStringExtra("logistNum");
		logist_Key =getIntent().getStringExtra("key");
		logist_Company =getIntent().getStringExtra("logistCompany");
		orderNo.setText(order_No);
		netError();
	}

	@OnClick(R.id.commenbar_back)
	public void click(View view){
		finish();

	}
	public void netError(){
		if(NetUtils.isNetworkConnected(this)){
			hideNetError();
			// Null and empty tracking numbers both take the empty branch, showing a placeholder
			// text instead of a list.
			if(logist_Num!=null&&!logist_Num.equals("")){
				logistNo.setText(logist_Num);
				logistListView.setVisibility(View.VISIBLE);
				logistNull.setVisibility(View.GONE);
				LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
				logistListView.setLayoutManager(linearLayoutManager);
				// setAdapter is called before getLogistics, so the list has its adapter before the
				// request starts.
				presenter.setAdapter(logistListView);
				presenter.getLogistics(logist_Key,logist_Company, logist_Num);
			}else{
				logistNo.setText("暂无");
				logistListView.setVisibility(View.GONE);
				logistNull.setVisibility(View.VISIBLE);
			}
		}else{
			toggleNetworkError(true,new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					netError();
				}
			});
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
		return logistListView;
	}

}
