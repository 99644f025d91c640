/*
 * Fetches tracking entries for a parcel and shows them in a RecyclerView. The presenter and its
 * LogisticsAdapter share one list object, so getLogistics refills that list in place and then
 * notifies the adapter. Each entry is a JSON object that is read for its context and time strings.
 * setAdapter attaches the adapter to the view so that results appear, but the request does not
 * depend on it.
 */
package Presenter.imp.myorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看物流
 */
public class CheckLogisticsPresenter {
    private Context context;
    private BaseDataAply aply;
    private Map<String, String> map = new HashMap<>();
    /**
     * This is the same instance the adapter holds, so replacing it instead of clearing it would
     * cut the adapter off from new data.
     */
    private List<JSONObject> dataList = new ArrayList<>();
    private LogisticsAdapter adapter = new LogisticsAdapter(dataList);

    public CheckLogisticsPresenter(Context context) {
        this.context = context;
        aply = BaseDataAply.getInstance();
    }

    public void setAdapter(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取物流信息
     * @param key 查询key
     * @param company 快递公司编码
     * @param num 快递单号
     */
    public void getLogistics(String key, String company, String num) {
        map.put("key", key);
        map.put("com", company);
        map.put("nu", num);
        aply.setParams(map, AppUrl.CHECK_LOGISTICS, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                JSONObject object = JSONObject.parseObject(result);
                // A reply with success false yields an empty array, so the old entries are cleared
                // and the list shows nothing; on success the rows come from result.list.
                JSONArray list = object.getBoolean("success") ? object.getJSONObject("result").getJSONArray("list") : new JSONArray();
                dataList.clear();
                for (int i = 0; i < list.size(); i++) {
                    dataList.add(list.getJSONObject(i));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 物流信息列表(时间 + 描述)
     */
    public static class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
        /**
         * Kept by reference, so the presenter's changes show up after notifyDataSetChanged.
         */
        private List<JSONObject> list;

        public LogisticsAdapter(List<JSONObject> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.logistics_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each row reads the context and time keys of its entry; fastjson returns null for a
            // key the entry lacks.
            holder.context.setText(list.get(position).getString("context"));
            holder.time.setText(list.get(position).getString("time"));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The field named context is the description TextView, not an Android Context.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            private TextView context;
            private TextView time;

            public ViewHolder(View itemView) {
                super(itemView);
                context = (TextView) itemView.findViewById(R.id.logistics_context);
                time = (TextView) itemView.findViewById(R.id.logistics_time);
            }
        }
    }
}
