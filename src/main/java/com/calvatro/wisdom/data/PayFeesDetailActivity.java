/*
 * Shows a paged list of payment-detail rows for the title and aae140 value passed in the launching
 * Intent. It offers pull-to-refresh at the top and a delayed load of the next page when scrolling
 * stops at the bottom. Network calls start on background threads through OkGo, and each success
 * callback wraps the raw response string in a Message for the handler, which parses it, appends
 * PayFeesBean rows to the shared list and tells the adapter to redraw. The list, adapter and page
 * counters are shared by the scroll listener, the refresh callback and the handler. Tapping a row
 * passes the whole list and the tapped position to the next screen.
 */
package com.calvatro.wisdom.data;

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
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.RisksActivityDetail.PayFeesMax;
import com.calvatro.wisdom.adapter.PayFeesAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人明细
 **/
public class PayFeesDetailActivity extends AppCompatActivity {

    /**
     * Page number sent by the initial load and by refresh loads. Nothing here changes it, so those
     * loads always request this page.
     */
    private int page_num = 1;
    private SharedPreferences preferences;
    private String token;
    private String password;
    private ListView queryListView;
    private List<PayFeesBean> list;
    private PayFeesAdapter adapter;
    /**
     * Counter for bottom loads. getNextData increments it before each request, so the first bottom
     * load asks for page 2. onRefresh resets it to 1.
     */
    private int updatePage = 1;
    /**
     * Takes the value of updatePage when a request is built and is set to 0 on refresh. Only
     * getNextData reads it, to build the page parameter.
     */
    private int current_page;
    /**
     * Set by onScroll when the last item is on screen, for example first visible item 10 plus 5
     * visible items equals 15 total. Read when scrolling goes idle to decide whether to queue a
     * bottom load.
     */
    private boolean isBottom;
    private SwipeRefreshLayout refreshLayout;
    private String aae140;//险种类型

    /**
     * Created on the main thread, so this Handler runs its cases there. Case 1 parses a response,
     * 2 and 3 redraw the adapter (3 also stops the refresh spinner), and 4 starts the next-page
     * load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    // Case 1 expects the bundle key json, as filled in by the OkGo success
                    // callbacks.
                    String json = data.getString("json");
                    parseJson(json);
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    try {
                        // Any exception while starting the next-page request is shown as the
                        // no-more-data toast instead of being propagated.
                        getNextData();
                    } catch (Exception e) {
                        Toast.makeText(PayFeesDetailActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payfees_listview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        queryListView = (ListView) findViewById(R.id.queryListView);
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        if (isBottom)
                            handler.sendEmptyMessageDelayed(4, 3000);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // Pull-to-refresh is enabled only when row 0 is the first visible row and its top
                // edge is flush with the list's top. Otherwise a downward drag scrolls the list
                // instead of starting a refresh.
                if (queryListView != null && queryListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;

                }
                refreshLayout.setEnabled(enable);
                // With an empty list, 0 + 0 == 0, so isBottom is true.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });

        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The reset and reload run three seconds after the pull, on the main thread,
                // because postDelayed uses the handler's looper.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clearing the list and resetting both counters makes the next bottom
                            // load request page 2 again. initData then fetches page_num in the
                            // background.
                            list.clear();
                            current_page = 0;
                            updatePage = 1;
                            initData();
                            // Message 3 is queued right after the request thread starts. The
                            // spinner stops and the adapter redraws without waiting for the new
                            // rows.
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            Toast.makeText(PayFeesDetailActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, 3000);
            }
        });
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        // Both values come from the private preferences file named token and default to null when
        // missing. Both are sent with every request.
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        // getExtras returns null when the Intent carries no extras, so whoever launches this
        // screen must supply title and aae140.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        aae140 = extras.getString("aae140");
        TextView message_title = (TextView) findViewById(R.id.message_title);
        message_title.setText(title);
        // The list must exist before initData starts, because the response handling appends to it.
        // The adapter below wraps this same list instance, so appended rows appear after
        // notifyDataSetChanged.
        list = new ArrayList<>();
        initData();
        adapter = new PayFeesAdapter(list, PayFeesDetailActivity.this);
        queryListView.setAdapter(adapter);
        queryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), PayFeesMax.class);
                Bundle bundle = new Bundle();
                // The cast works because list is created as an ArrayList. Every row is parceled
                // through PayFeesBean's CREATOR, so the next screen gets all rows plus the tapped
                // index.
                bundle.putParcelableArrayList("list", (ArrayList<PayFeesBean>) list);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getNextData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The counter is incremented before the request is built, so successive bottom
                // loads ask for pages 2, 3, 4 and so on.
                updatePage++;
                current_page = updatePage;
                String page = String.valueOf(current_page);
                // Same endpoint and parameters as initHttp, except that page_num comes from the
                // advancing counter. The success callback passes the raw body to the handler
                // instead of touching views.
                OkGo.post("https://payment-service.example/api/onetimeInformation/payment").tag(this).params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("page_num", page)
                        .params("AAE140", aae140)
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

    /**
     * A body counts as data only if its third character is 1. For example, in {"1":[...]} index 0
     * is '{', index 1 is '"' and index 2 is '1'. Anything else, including a body shorter than
     * three characters, ends in the no-more-data toast.
     */
    private void parseJson(String json) {
        try {
            String sub = json.substring(2, 3);
            if ("1".equals(sub)) {
                JSONObject jo = new JSONObject(json);
                String jsonAnalysis = jo.getString("1");
                if (jsonAnalysis != null) {
                    // Each array element becomes one PayFeesBean. If a key is missing, getString
                    // throws, which stops the loop and shows the toast but keeps the rows already
                    // added.
                    JSONArray jsonArray = jo.getJSONArray("1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String number = result.getString("aae002");
                        String logo = result.getString("bz");
                        String come = result.getString("yae010");
                        String type = result.getString("aae143");
                        String base = result.getString("aic020");
                        String person = result.getString("grjn");
                        String unit = result.getString("dwzj");
                        String unit_amount = result.getString("dwhzh");
                        String coordination = result.getString("dwhtch");
                        String proportion = result.getString("aaa041");
                        String unit_proportion = result.getString("aaa042");
                        String per_date = result.getString("aae037");
                        String unit_date = result.getString("aae038");
                        // The second argument, acconut, is null, because no key is read for it.
                        PayFeesBean bean = new PayFeesBean(number, null, logo, come, type, base, person, unit, unit_amount, coordination, proportion, unit_proportion, per_date, unit_date);
                        list.add(bean);
                        // Sent once per row, so an array of 20 rows queues 20 redraws. Each one
                        // only calls notifyDataSetChanged on the shared list.
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast.makeText(PayFeesDetailActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(PayFeesDetailActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs initHttp on a new thread, so the calling thread only starts it.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();

            }
        }).start();
    }

    private void initHttp() {
        // Always sends page_num, which stays 1, so the initial load and every refresh fetch the
        // same first page.
        String page = String.valueOf(page_num);
        OkGo.post("https://payment-service.example/api/onetimeInformation/payment").tag(this).params("district", "0600")
                .params("token", token)
                .params("password", password)
                .params("page_num", page)
                .params("AAE140", aae140)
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
        // Drops all queued messages and posted runnables, such as a pending bottom load or the
        // delayed refresh, so they do not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
