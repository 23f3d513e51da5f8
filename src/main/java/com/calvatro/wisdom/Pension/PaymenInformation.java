/*
 * Shows a paged list of payment records fetched from a remote service, with pull-to-refresh at the
 * top and load-more at the bottom. onCreate reads the token and password from the "token"
 * preferences file, starts a background request for page 1 and binds the adapter over list. Every
 * response arrives as message 1 on the handler, which parses it into beans, appends them to list
 * and posts message 2 to redraw. Stopping a scroll at the bottom posts message 4 to fetch the next
 * page, and pull-to-refresh clears list and asks for page 1 again.
 */
package com.calvatro.wisdom.Pension;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.adapter.PayInformationAdapter;
import com.calvatro.wisdom.data.PayInformmationBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缴费信息
 * */

public class PaymenInformation extends AppCompatActivity {
    private ListView queryListView;
    // 存放传回来的数据，是一个列表
    private List<PayInformmationBean> list;
    private SwipeRefreshLayout refreshLayout;
    // 定义每页的起始页
    private int page_num = 1;
    // 滚动加载中已经加载到第几页
    private int updatePage = 1;
    /**
     * Copied from updatePage when a next-page request is built and set to 0 on refresh; the page
     * sent to the server is read from it.
     */
    private int current_page;
    private String token;
    private String password;
    private SharedPreferences preferences;
    /**
     * Rewritten on every scroll event and read only when scrolling stops; true when the last row
     * is visible, and also for an empty list, where 0 + 0 == 0.
     */
    private boolean isBottom;
    // 用一个适配器
    private PayInformationAdapter adapter;

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and is the only place that parses responses or touches the adapter. Codes: 1 carries
     * the raw response under "json", 2 redraws after a row is added, 3 redraws and stops the
     * refresh spinner, 4 requests the next page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 得到服务器返回的json数据
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
                    // 解析Json数据
                    parseJson(json);
                    break;
                case 2:
                    // Sent once per parsed row, so a page of N rows causes N redraws.
                    adapter.notifyDataSetChanged();
                    break;
                case 3:// 下拉刷新
                    // 刷新适配器
                    adapter.notifyDataSetChanged();
                    // 把下拉刷新关闭
                    refreshLayout.setRefreshing(false);
                    break;
                case 4:// 上拉加载
                    try {
                        // 得到下页数据
                        getNextData();
                    } catch (Exception e) {
                        // getNextData only starts a thread, so network and parse errors never
                        // reach this catch; those end in parseJson's own toasts.
                        Toast.makeText(PaymenInformation.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_paymen_information);
        // 找到控件，并赋予刷新的监听事件
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        queryListView = (ListView) findViewById(R.id.queryListView);
        // The scroll listener decides two things: whether the swipe layout may start a refresh,
        // and whether the list has reached its end.
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_FLING: //正
                        break;
                    case SCROLL_STATE_IDLE: //停
                        if (isBottom) {
                            // Each stop at the bottom queues its own message, so stopping there
                            // twice within three seconds requests two more pages.
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL: //滚
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // The child count check keeps getChildAt(0) from being read on an empty list; with
                // no rows, refresh stays disabled.
                if (queryListView != null && queryListView.getChildCount() > 0) {
                    //首条
                    enable = (queryListView.getFirstVisiblePosition() == 0) && (queryListView.getChildAt(0).getTop() == 0);
                }
                // Enabling refresh only when the first row sits flush with the top keeps an upward
                // scroll inside the list from being taken as a pull-to-refresh.
                refreshLayout.setEnabled(enable);

                //判断是否滚到最后一行
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // Example: rows 20 to 29 visible out of 30 gives 20 + 10 == 30, so the end is
                    // reached.
                    isBottom = true;
                } else {
                    isBottom = false;
                }
            }
        });
        // 下拉刷新
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // 3秒后在主线程刷新
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread after the three-second delay. list is
                                // cleared first so the new page 1 rows are not appended to the old
                                // ones. Message 3 goes out right after initData starts its thread,
                                // so the emptied list is redrawn and the spinner stops before the
                                // new rows arrive as message 1.
                                try {
                                    // 清空列表
                                    list.clear();
                                    current_page = 0;
                                    // With updatePage back at 1, the next load-more asks for page
                                    // 2 again.
                                    updatePage = 1;
                                    // 继续获取数据
                                    initData();
                                    // 发送刷新的消息
                                    handler.sendEmptyMessage(3);
                                } catch (Exception e) {
                                    Toast.makeText(PaymenInformation.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 3000);
                    }
                }
        );
        // Both values may be null when the key is absent from the private preferences file, and
        // they are sent as they are with every request.
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        list = new ArrayList<>();
        // Starting the request before the adapter exists works because rows reach the adapter only
        // through handler messages, and those cannot be handled until onCreate returns on the main
        // thread.
        initData();
        // Built over list, the collection that parseJson appends to and refresh clears; the screen
        // only shows the changes when messages 2 or 3 call notifyDataSetChanged.
        adapter = new PayInformationAdapter(list, PaymenInformation.this);
        queryListView.setAdapter(adapter);
        queryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), PayInformationDeatil.class);
                Bundle bundle = new Bundle();
                // The cast holds because list is created as an ArrayList in onCreate.
                // putParcelableArrayList requires the bean type to be Parcelable, and the detail
                // screen receives every loaded row plus the tapped position.
                bundle.putParcelableArrayList("list", (ArrayList<PayInformmationBean>) list);
                // 传递点击的位置
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    // 获取下一页数据
    private void getNextData() {
        // updatePage is incremented on the new thread, so after the first page the pages requested
        // run 2, 3, 4 and so on until a refresh resets the count.
        new Thread(new Runnable() {
            @Override
            public void run() {
                updatePage++;
                current_page = updatePage;
                String page = String.valueOf(current_page);
                // Same endpoint and parameters as initHttp, except page_num comes from the running
                // page count.
                OkGo.post("https://service.example/api/residentepaInformation/residentepa")
                        .tag(this)
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("page_num", page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The response text travels in the message's Bundle under "json",
                                // the key that case 1 reads back.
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

    // 解析Json数据
    private void parseJson(String json) {
        try {
            // Parsing goes ahead only when the character at index 2 is "1", as in a body starting
            // {"1":[. A body shorter than three characters throws here. That failure, and any
            // other one, ends in the same toast.
            if ("1".equals(json.substring(2, 3))) {
                JSONObject jo = new JSONObject(json);
                JSONArray jsonArray;
                // getString throws when the "1" key is absent, so a missing key lands in the
                // catch.
                if (jo.getString("1") != null) {
                    jsonArray = jo.getJSONArray("1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        // Each element must carry all nine keys. A missing key throws and stops
                        // the loop, but rows already added from this page stay in list.
                        String period = result.getString("aae002");
                        String year = result.getString("aae003");
                        String project = result.getString("aae341");
                        String grade = result.getString("aaz289");
                        String amount = result.getString("aae022");
                        String way = result.getString("aab033");
                        String type = result.getString("aaa115");
                        String logo = result.getString("aae078");
                        String month = result.getString("aae079");
                        PayInformmationBean bean = new PayInformmationBean(period, year, project, grade, amount, way, type, logo, month);
                        list.add(bean);
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast.makeText(PaymenInformation.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(PaymenInformation.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }
    }

    // 在子线程中请求首页数据
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // initData only moves to a background thread before building the request; refresh
                // calls it too.
                initHttp();
            }
        }).start();
    }

    // 发送Http请求
    private void initHttp() {
        // 需要知道当前要加载哪一页数据
        String page = String.valueOf(page_num);
        // page_num is never changed, so this always requests the first page; later pages go
        // through getNextData.
        OkGo.post("https://service.example/api/residentepaInformation/residentepa")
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
        // Drops pending messages and runnables, such as a queued three-second load-more or
        // refresh, so they do not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
