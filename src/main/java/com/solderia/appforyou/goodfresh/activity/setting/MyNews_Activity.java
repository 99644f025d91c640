/*
 * Shows the user's news list inside a pull-to-refresh layout. initViewsAndEvents creates a
 * MyNewsPresenter with the list view and newsHandler, makes this activity the refresh delegate,
 * and then calls netError, which loads page 1 when the network is up or shows a retry view when it
 * is not. The refresh and load-more callbacks both wait two seconds on handler, then change the
 * shared page counter and ask the presenter for that page. A message with what 0 on newsHandler,
 * which is handed to the presenter, shows the empty view.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import NetUtils.NetUtils;

import Presenter.imp.settings.MyNewsPresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

public class MyNews_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @Bind(R.id.news_listlayout)
    BGARefreshLayout listLayout;
    @Bind(R.id.news_listview)
    ListView listView;
    @Bind(R.id.commenbar_title)
    TextView newsTitle;
    private Handler handler;
    /**
     * Page last requested: a refresh resets it to 1 and each load-more increments it before
     * fetching, so two load-mores after a refresh request pages 2 and then 3.
     */
    private  int  page=1;

    private MyNewsPresenter presenter;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mynews;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    protected void initViewsAndEvents() {
        newsTitle.setText("我的消息");

       // newsHandler is a field initialized during construction, so it is already non-null when it
       // is passed here.
       presenter=new MyNewsPresenter(this, listView, newsHandler);
        // handler must exist before either refresh callback runs, because both callbacks post onto
        // it.
        handler =new Handler();
        listLayout.setDelegate(this);
        // 为BGARefreshLayout 设置代理
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(BaseApplication.getApplication(),true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
        listLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        netError();

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }
    @OnClick(R.id.commenbar_back)
    public  void newsOnclick(View view){
        finishEmpty();
        finish();
    }
    //软件后退
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts on the back key's up event only, runs the same finishEmpty-then-finish sequence as
        // the title bar back button and consumes the event; all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                finishEmpty();
                finish();

                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     *  系统消息刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // After the delay, the presenter's list is cleared before page 1 is fetched, so old items
        // are not kept alongside the first page.
        handler.postDelayed(new   Runnable() {
            @Override
            public void run() {
             page=1;
             presenter.listClear();
             presenter.getNews(page);
             // endRefreshing directly follows the getNews call, so the refresh indicator closes
             // without waiting on any callback from the presenter.
             listLayout.endRefreshing();
            }
        },2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Unlike refresh, this does not clear the list: the delayed task advances page and fetches
        // the next page, and returning true keeps the layout in its loading-more state until
        // endLoadingMore.
        handler.postDelayed(new   Runnable() {
            @Override
            public void run() {
                page++;
                presenter.getNews(page);
                listLayout.endLoadingMore();
            }
        },2000);
        return true;
    }

    /**
     * Each tap on the error view calls this method again and rechecks connectivity; once
     * connected, the error view is hidden and page 1 is fetched, while the page field is left
     * unchanged.
     */
    public  void  netError(){
        if( NetUtils.isNetworkConnected(this)){
            hideNetError();
            presenter.getNews(1);
        }else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }
    }
    /**
     * Only what 0 is handled, by showing the empty view; any other message code is ignored.
     */
    Handler  newsHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case  0:
                    showEmpty("暂无数据");
                    break;
            }
        }
    };
}
