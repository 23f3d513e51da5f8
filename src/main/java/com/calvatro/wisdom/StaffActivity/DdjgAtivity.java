/*
 * Lists records from a paged POST endpoint in a ListView, with pull-to-refresh at the top and
 * loading of further pages when scrolling stops at the bottom. Network replies reach the UI only
 * through the Handler. A reply becomes message 1, which parseJson turns into JGBean rows added to
 * the shared list, and message 2 then refreshes the adapter. Message 3 ends a refresh and message
 * 4 asks for the next page. The list object is created once and handed to DdjgAdapter, so it is
 * cleared and refilled in place, never replaced.
 */
package com.calvatro.wisdom.StaffActivity;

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
import com.calvatro.wisdom.adapter.DdjgAdapter;
import com.calvatro.wisdom.data.JGBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class DdjgAtivity extends AppCompatActivity {


    private ListView queryListView;
    private DdjgAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * current_page copies updatePage for the page getNextData fetches and is set to 0 on refresh.
     * page_num is never changed in this class, so initHttp always asks for page 1.
     */
    private int current_page;
    private List<JGBean> list;
    private int page_num = 1;
    private int updatePage = 1;
    private SharedPreferences preferences;
    private String token;
    private String password;
    /**
     * Set on every onScroll call and read when scrolling goes idle, so it reflects the last
     * reported position.
     */
    private boolean isBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddjg);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        queryListView = (ListView) findViewById(R.id.queryListView);
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:  // 静止状态
                        if (isBottom) {
                            // The next page is asked for through message 4 after 3000 ms instead
                            // of directly. This way it runs on the Handler and is dropped if
                            // onDestroy clears the queue first.
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // Swipe-to-refresh is enabled only when row 0 is visible and its top sits at 0, so
                // pulling down mid-list scrolls the list instead. With no child views it stays
                // disabled.
                if (queryListView != null && queryListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0)
                            .getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                refreshLayout.setEnabled(enable);

                // 1. 第一个可见条目索引值 firstVisibleItem
                // 2. 当前屏幕可见条目总数 visibleItemCount
                // 3. 总共条目总数totalItemCount

                isBottom = firstVisibleItem + visibleItemCount == totalItemCount;// 是否滑到底部
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 3000 ms the list is emptied in place and updatePage is rewound to 1, so
                // the next bottom load asks for page 2. Page one is then requested again, and
                // message 3 is sent right after starting that request.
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
                            Toast.makeText(DdjgAtivity.this, "没有更多数据了！",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });


        //读取存储的TOKEN
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        // Both values come from the private "token" preferences file and are null when absent.
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        list = new ArrayList<>();

        // initData only starts the request, so the adapter is created before any reply arrives.
        // Rows parsed later land in the same list instance the adapter holds.
        initData();
        //设置Adapter适配器
        adapter = new DdjgAdapter(list, this);
        queryListView.setAdapter(adapter);
    }


    private void initData() {
        // The background thread only starts the OkGo request. The reply body is handed to the
        // Handler in a Message under the key "json".
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();
            }
        }).start();
    }

    //网络请求
    private void initHttp() {
        // page_num is sent as text together with a fixed "tcbh" value, and the request is tagged
        // with this activity.
        String page = String.valueOf(page_num);
        OkGo.<String>post("https://backend.example/app/institutionalInformation/institutional")
                .tag(this)
                .params("page_num", page)
                .params("tcbh", "0600")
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


    private void getNextData() {


        new Thread(new Runnable() {
            @Override
            public void run() {

                // updatePage is advanced before the request, so the first bottom load after start
                // or refresh asks for page 2, the next for page 3, and so on. The counter moves
                // even when no reply comes back.
                updatePage++;
                current_page = updatePage;
                String current_pages = String.valueOf(current_page);
                OkGo.<String>post("https://backend.example/app/institutionalInformation/institutional")
                        .tag(this)
                        .params("page_num", current_pages)
                        .params("tcbh", "0600")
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
        }).

                start();
    }

    private void parseJson(String s) {
        try {
            // The page marker is the single character at index 2 of the raw body; for example, a
            // body starting {"1":[ yields "1". Any other character shows the toast, and a body
            // shorter than 3 characters throws StringIndexOutOfBoundsException, which the catch
            // turns into the same toast.
            String page_num = s.substring(2, 3);
            if ("1".equals(page_num)) {
                JSONObject jo = new JSONObject(s);
                // Rows are read from the array under key "1". If that key is missing, getString
                // throws JSONException and the catch shows the toast.
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String akb020 = result.getString("akb020");
                        String akb021 = result.getString("akb021");
                        String aae005 = result.getString("aae005");
                        String aae006 = result.getString("aae006");
                        // Only akb020, akb021, aae005 and aae006 come from the reply; the three
                        // middle constructor arguments are null.
                        JGBean jgBean = new JGBean(akb020, akb021, null, null, null, aae005, aae006);
                        list.add(jgBean);
                        // One adapter refresh is queued per row added. A missing key in any row
                        // stops parsing at that row, and the rows already added stay in the list.
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * This Handler is built while the activity is constructed on the main thread, so every
     * message, including the toasts and list changes in parseJson, runs there. The what values
     * mean: 1 parses a reply, 2 refreshes the adapter, 3 refreshes it and stops the spinner, and 4
     * loads the next page.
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
                        Toast.makeText(DdjgAtivity.this, "没有更多数据了！",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed refresh runnables and queued messages, so none of them touches the
        // views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
