/*
 * Shows a paged list of pension statement rows fetched from a remote statement endpoint. onCreate
 * reads the token and password from the "token" preferences, starts the first request on a worker
 * thread, and binds the shared list to a PensionAdapter. Each response returns to the UI thread
 * through the handler, whose message codes drive parsing (1), a list refresh (2), the end of a
 * pull-to-refresh (3) and loading the next page (4). Stopping a scroll at the bottom asks for the
 * next page after three seconds. Pulling down at the top clears the list and reloads the first
 * page.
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
import com.calvatro.wisdom.adapter.PensionAdapter;
import com.calvatro.wisdom.data.PensionBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class PensionActivity extends AppCompatActivity {
    /**
     * Page number sent by initHttp. Nothing here changes it, so the first load and every refresh
     * request page 1.
     */
    private int page_num = 1;
    /**
     * Last page requested by load-more. getNextData increments it before each request, so the
     * first load-more asks for page 2, and a refresh resets it to 1.
     */
    private int updatePage = 1;
    private PensionAdapter adapter;
    private int current_page;
    private ListView queryListView;
    private SwipeRefreshLayout refreshLayout;
    private List<PensionBean> list;
    /**
     * Set by onScroll whenever the last row is on screen, and read when scrolling stops.
     */
    private boolean isBottom;
    private SharedPreferences preferences;
    private String token;
    private String password;

    /**
     * Built during construction on the main thread, so it dispatches on the UI thread. Network
     * results are posted here so that changes to the list and adapter happen there.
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
                // Arrives three seconds after the list stops at the bottom, and each arrival
                // fetches one more page.
                case 4:
                    try {
                        getNextData();
                    } catch (Exception e) {
                        Toast.makeText(PensionActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pension_listview);
        refreshLayout = findViewById(R.id.swipe);
        queryListView =  findViewById(R.id.queryListView);
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        if(isBottom) {
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The refresh gesture stays disabled unless the first row is at position 0 with
                // its top flush against the list. A pull-down in the middle of the list then
                // scrolls instead of reloading.
                boolean enable = false;
                if(queryListView != null && queryListView.getChildCount() > 0){
                    // check if the first item of the list is visible
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                refreshLayout.setEnabled(enable);
                // True when the last adapter row is visible, e.g. first 10 + 5 visible == 15
                // total. An empty list (0 + 0 == 0) also counts as the bottom.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED,Color.GREEN,Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 3000 ms delay keeps the spinner showing before the reload starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clearing the list and resetting the counters makes the next
                            // load-more start again from page 2.
                            list.clear();
                            current_page = 0;
                            updatePage = 1;
                            initData();
                            // Sent as soon as the request is started, not when it completes. The
                            // spinner therefore stops while the new first-page rows are still
                            // arriving through code 1.
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            Toast.makeText(PensionActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });
        // Credentials are read once here. Both request paths send whatever was stored, including
        // null when a key is absent.
        preferences = getSharedPreferences("token",MODE_PRIVATE);
        token = preferences.getString("token",null);
        password = preferences.getString("password",null);
        list = new ArrayList<>();
        // The request runs on another thread, so the adapter created just below sees rows only
        // after parseJson adds them.
        initData();
        adapter = new PensionAdapter(list, this);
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
     * Posts the district, the credentials and page_num as form parameters. The raw body goes to
     * the handler under the "json" key, to be parsed on the UI thread.
     */
    private void initHttp() {
        String genter_id = "0600";
        String url = "https://service.example/api/statementInformation/statement";
        String pageNum = String.valueOf(page_num);
        OkGo.post(url)
                .tag(this)
                .params("district", genter_id)
                .params("token", token)
                .params("password", password)
                .params("page_num", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("json",s);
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
                // Runs on the worker thread, so the page counter advances before the request is
                // built.
                updatePage ++;
                current_page = updatePage;
                String genter_id = "0600";
                String pageNum = String.valueOf(current_page);
                String url = "https://service.example/api/statementInformation/statement";
                OkGo.post(url)
                        .tag(this)
                        .params("district", genter_id)
                        .params("token", token)
                        .params("password",password)
                        .params("page_num",pageNum)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json",s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 1;
                            }
                        });
            }
        }).start();
    }

    /**
     * Accepts a body whose third character is "1", as in {"1":[...]}, and reads the array stored
     * under key "1".
     */
    private void parseJson(String s) {
        try {
            // A body shorter than three characters throws here and ends in the catch toast.
            String page = s.substring(2,3);
            if("1".equals(page)) {
                JSONObject jo = new JSONObject(s);
                // getString throws when key "1" is missing, so a missing array also ends in the
                // catch.
                if(jo.getString("1")!= null){
                    JSONArray jsonArray = jo.getJSONArray("1");
                    for(int i = 0 ; i < jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String year = jsonObject.getString("aae001");
                        String monthes = jsonObject.getString("aic079");
                        String b_monthes = jsonObject.getString("aic080");
                        String d_monthes = jsonObject.getString("aic058");
                        String interests = jsonObject.getString("aic059");
                        String a_monthes = jsonObject.getString("aic072");
                        // Only six of the bean's seventeen constructor slots are filled, and the
                        // rest are null.
                        PensionBean pensionBean = new PensionBean(null,null,null,
                                year,b_monthes,monthes,
                                null,d_monthes,interests,
                                null,null,a_monthes,null,
                                null,null,null,null);
                        list.add(pensionBean);
                        // Notifies the adapter once for each appended row, not once per page.
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                // Any other third character is treated as the end of the data and only shows the
                // toast.
                Toast.makeText(PensionActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(PensionActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed refreshes and load-more messages so they do not run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
