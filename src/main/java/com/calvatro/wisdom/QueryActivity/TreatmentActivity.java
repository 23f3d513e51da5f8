/*
 * Shows a paged, pull-to-refresh list of treatment cost records. initHttp loads page 1 on a
 * background thread. Scrolling to the bottom and stopping queues getNextData, which asks for the
 * next page. A pull to refresh clears the list and loads page 1 again. Each response reaches the
 * handler with what 1, and parseJson appends TreatmentBeans to the list given to the adapter. It
 * then posts what 2 so the adapter redraws. The page counters and the list are shared between the
 * scroll, refresh and load paths.
 */
package com.calvatro.wisdom.QueryActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.adapter.TreatmentAdapter;
import com.calvatro.wisdom.data.TreatmentBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class TreatmentActivity extends AppCompatActivity {

    private ListView queryListView;
    private TreatmentAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private SharedPreferences preferences;
    private String token;
    private String password;
    /**
     * The first page, used only by initHttp. Nothing changes it.
     */
    private int page_num = 1;
    /**
     * Copies updatePage in getNextData and is set to 0 on refresh.
     */
    private int current_page;
    /**
     * The last page asked for. getNextData raises it before each request, so the first scroll load
     * asks for page 2. A refresh sets it back to 1, so the next scroll again asks for page 2.
     */
    private int updatePage = 1;

    /**
     * The same list is handed to TreatmentAdapter. It is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<TreatmentBean> list;

    /**
     * Set on every scroll callback and read only when scrolling comes to rest.
     */
    private boolean isBottom;

    /**
     * Case 2 redraws after each appended row. Case 3 ends a refresh by redrawing and hiding the
     * spinner. Case 4 is the delayed next-page load. getNextData only starts a thread, so its
     * catch covers only starting that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
                case 2:
                    adapter.notifyDataSetChanged();

                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    break;
                case 4:
                    try {
                        getNextData();
                    } catch (Exception e) {
                        Toast.makeText(TreatmentActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treatment_listview);
        queryListView = (ListView) findViewById(R.id.queryListView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);

        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (isBottom) {
                            // Each time scrolling stops at the bottom, one page request is queued
                            // 3000 ms later.
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // A list with no child views leaves the switch false, so pull to refresh is off
                // until rows exist.
                if (queryListView != null && queryListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                refreshLayout.setEnabled(enable);

                // For example, first 5, visible 10 and total 15 give 5 + 10 == 15, so this is
                // true. An empty list also gives 0 + 0 == 0.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);

            }
        });

        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 3000 ms it empties the list and resets the counters, then starts a fresh
                // page-1 load. It posts case 3 straight away, so the adapter is told about the
                // emptied list and the spinner stops. The reloaded rows arrive later through cases
                // 1 and 2.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            list.clear();
                            current_page = 0;
                            updatePage = 1;
                            initData();
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            Toast.makeText(TreatmentActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });

        // Token and password must be set before initData, because the request thread reads them.
        // Handler messages run only after onCreate returns, so the adapter exists by the time case
        // 2 calls it.
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        list = new ArrayList<>();
        initData();
        adapter = new TreatmentAdapter(list, this);
        queryListView.setAdapter(adapter);
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();
            }
        }).start();

    }

    /**
     * updatePage is raised inside the background thread, and the new value is sent as page_num.
     * The response takes the same handler path as initHttp, so its rows are appended after the
     * existing ones.
     */
    private void getNextData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                updatePage++;
                current_page = updatePage;
                String page = String.valueOf(current_page);
                OkGo.post("https://www.interface-service.example/api/residentmsInformation/residentms")
                        .tag(this)
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("page_num", page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json", s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 1;
                            }
                        });

            }
        }).start();

    }

    private void parseJson(String json) {
        try {
            // Takes the third character of the raw body, which is '1' for a body that starts
            // {"1":. Any other character gives the no-more-data toast. A body shorter than three
            // characters throws, and the catch shows the system-error toast.
            String code = json.substring(2, 3);
            if ("1".equals(code)) {
                JSONObject jo1 = new JSONObject(json);
                // A missing "1" key makes getString throw JSONException, which ends in the catch's
                // toast. Rows parsed before a bad element stay in the list.
                if (jo1.getString("1") != null) {
                    JSONArray ja = jo1.getJSONArray("1");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject result = ja.getJSONObject(i);
                        String total = result.getString("yka055");

                        String expense = result.getString("yka056");

                        String range = result.getString("yka111");

                        String payment = result.getString("yka248");

                        String mechanism = result.getString("akb021");

                        String time = result.getString("aae036");


                        TreatmentBean bean = new TreatmentBean(null, null, null, total,
                                expense, range, payment, mechanism, time);
                        list.add(bean);
                        // Posted once per appended row, so a page of n rows causes n adapter
                        // redraws. The first three bean fields are passed as null for these
                        // records.
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "系统发生异常！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs on the thread started by initData and always asks for page_num, which is page 1.
     */
    private void initHttp() {
        // 初次加载数据设置的是第一页，在之后的滚动监听中增加页码
        String page = String.valueOf(page_num);
        OkGo.post("https://www.interface-service.example/api/residentmsInformation/residentms")
                .tag(this)
                .params("district", "0600")
                .params("token", token)
                .params("password", password)
                .params("page_num", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("json", s);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        message.what = 1;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued next-page loads, a pending refresh runnable and any unparsed responses, so
        // none of them run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
