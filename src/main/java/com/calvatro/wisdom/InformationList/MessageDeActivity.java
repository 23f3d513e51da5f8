/*
 * Lists insured-period records for one insurance type, with pull-to-refresh and load-more. The
 * caller passes a title and an aae140 code in the intent extras. Each request posts the token,
 * password, district, a page number and that code, and the body comes back to the handler as
 * message 1. parseJson appends rows to list, which PensionInsAdapter shows, and messages 2 and 3
 * make the adapter redraw. The first load and every refresh ask for page_num, which stays 1, while
 * each load-more raises updatePage and asks for that page.
 */
package com.calvatro.wisdom.InformationList;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.adapter.PensionInsAdapter;
import com.calvatro.wisdom.data.PensionInsuranceBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageDeActivity extends AppCompatActivity {

    private SwipeRefreshLayout refreshLayout;
    private ListView queryListView;
    private PensionInsAdapter adapter;
    private List<PensionInsuranceBean> list;
    /**
     * Never changed, so the first load and every refresh fetch page 1.
     */
    private int page_num = 1;
    /**
     * Last page asked for by load-more. A refresh resets it to 1, so the next load-more asks for
     * page 2.
     */
    private int updatePage = 1;
    private int current_page;
    /**
     * Set in onScroll when the last row is in view, and read when scrolling stops.
     */
    private boolean isBottom;

    private SharedPreferences preferences;
    private String token;
    private String password;
    private String aae140;

    /**
     * Message codes: 1 is a response body, 2 is a redraw after a row is added, 3 is a redraw plus
     * stopping the refresh spinner, and 4 fetches the next page.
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
                // Posted three seconds after scrolling stops at the end of the list; the wait is
                // the message's delay, so the main thread is not held.
                case 4:

                    try {
                        getNextData();

                    } catch (Exception e) {
                        // Any exception while starting the next-page fetch shows the same toast as
                        // an empty page.
                        Toast.makeText(MessageDeActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_pension_ins);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        queryListView = (ListView) findViewById(R.id.queryListView);
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState){
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if(isBottom){
                            // Each stop at the bottom queues its own message 4, so every such stop
                            // leads to one more page request, three seconds later.
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                boolean enable = false;
                // Pull-to-refresh is enabled only when row 0 is first and its top offset is 0, so
                // a downward swipe mid-list scrolls the list instead. An empty list has no
                // children, so refresh stays disabled.
                if(queryListView != null && queryListView.getChildCount() > 0){
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                refreshLayout.setEnabled(enable);
                // Example: first 5, visible 5, total 10 gives 5 + 5 == 10, so isBottom is true.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);

            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN,Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs on the main thread after three seconds, so clearing list happens
                // on the same thread the adapter reads it from.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clearing first stops page 1 from being appended after the old rows.
                            list.clear();
                            current_page = 0;
                            updatePage = 1;
                            // initData only starts a thread, so message 3 runs before the response
                            // arrives. The spinner stops and the adapter shows the emptied list
                            // until rows return through message 2.
                            initData();
                            //结束旋转
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            Toast.makeText(MessageDeActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });

        preferences = getSharedPreferences("token", Context.MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);

        // The launching intent must carry extras; if getExtras returns null, the next line throws.
        Bundle data = getIntent().getExtras();
        String title = data.getString("title");
        // Sent as AAE140 on every page request.
        aae140 = data.getString("aae140");

        TextView message_title = (TextView)findViewById(R.id.message_title);
        message_title.setText(title);

        list = new ArrayList<>();

        // Starts before the adapter exists. The adapter is ready in time because the handler works
        // on this same main thread, which handles the response only after onCreate returns.
        initData();

        adapter = new PensionInsAdapter(list,MessageDeActivity.this);
        queryListView.setAdapter(adapter);

    }

    private void getNextData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread. After the first load, updatePage goes from 1 to 2 and
                // the request asks for page "2".
                updatePage++;
                current_page = updatePage;
                String page = String.valueOf(current_page);
                String url = "https://www.pension-portal.example/api/insuredInformation/insured";
                OkGo.post(url)
                        .tag(this)
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("page_num", page)
                        .params("AAE140",aae140)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json", s);
                                message.setData(bundle);
                                // The key "json" matches what handler case 1 reads.
                                handler.sendMessage(message);
                                message.what = 1;

                            }
                        });
            }
        }).start();
    }

    private void parseJson(String json) {

        try{
            // Same gate on the third character as in JGBDaiyuInformation. For a body starting
            // {"1":[ index 2 is 1; anything else ends in the toast.
            if("1".equals(json.substring(2,3))) {
                JSONObject jo = new JSONObject(json);
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String unit = result.getString("aab004");
                        String firsttime = result.getString("yac033");
                        String time = result.getString("aac030");
                        String status = result.getString("aac031");

                        // These three values fill the bean fields that JGBDaiyuInformation leaves
                        // null.
                        String base = result.getString("yac004");
                        String wage = result.getString("aac040");
                        String max = result.getString("yae097");
                        PensionInsuranceBean bean = new PensionInsuranceBean(unit, firsttime, time, status,base,wage,max);
                        list.add(bean);
                        // One message 2 per row, so a page of n rows triggers n adapter redraws.
                        handler.sendEmptyMessage(2);
                    }
                }
            }else{
                Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            // A parse failure or a missing field ends here with the same toast as a page with no
            // data.
            Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }

    }

    private void initData() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initHttp();
                }
            }).start();
    }

    private void initHttp() {
        // Always "1", since page_num is never changed.
        String page = String.valueOf(page_num);
        String url = "https://www.pension-portal.example/api/insuredInformation/insured";
        OkGo.post(url)
                .tag(this)
                .params("district", "0600")
                .params("token", token)
                .params("password", password)
                .params("page_num", page)
                .params("AAE140",aae140)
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discards a pending load-more message, the delayed refresh Runnable and any queued
        // responses, so none of them touch the views after destruction.
        handler.removeCallbacksAndMessages(null);
    }


}
