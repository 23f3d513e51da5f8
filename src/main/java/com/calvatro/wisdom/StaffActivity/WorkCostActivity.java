/*
 * Lists health-cost detail rows from the health endpoint, page by page, using a WorkostAdapter
 * over a shared list of DetailWorkBean. Stored credentials are read in onCreate and sent with
 * every request. Requests run on worker threads and pass raw bodies to a UI-thread handler, which
 * parses them and refreshes the adapter. Pausing a scroll at the bottom loads the following page
 * after a delay. A pull-down at the very top clears everything and starts over from page 1.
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
import com.calvatro.wisdom.adapter.WorkostAdapter;
import com.calvatro.wisdom.data.DetailWorkBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkCostActivity extends AppCompatActivity {
    /**
     * Fixed page number used only by initHttp, so initial loads and refreshes always ask for page
     * 1.
     */
    private int page_num = 1;
    /**
     * Counter for load-more requests. It is incremented before each request, so it is 2 on the
     * first one, and a refresh sets it back to 1.
     */
    private int updatePage = 1;
    private WorkostAdapter adapter;
    private int current_page;
    private ListView queryListView;
    private SwipeRefreshLayout refreshLayout;
    private List<DetailWorkBean> list;
    /**
     * Updated on every scroll callback, and checked only when the list comes to rest.
     */
    private boolean isBottom;
    private SharedPreferences preferences;
    private String token;
    private String password;

    /**
     * Field initialization happens on the main thread, so this handler runs its cases on the UI
     * thread. That is where the list and adapter may be touched.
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
                // Queued by the idle-at-bottom check. Each delivery starts one request for the
                // next page.
                case 4:
                    try {
                        getNextData();
                    } catch (Exception e) {
                        Toast.makeText(WorkCostActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workcost_listview);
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
                boolean enable = false;
                // Enables the swipe gesture only when row 0 is the first visible row and its top
                // is exactly 0. Dragging down anywhere else scrolls the list.
                if(queryListView != null && queryListView.getChildCount() > 0){
                    // check if the first item of the list is visible
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                refreshLayout.setEnabled(enable);
                // For example, first 20 + 6 visible == 26 total sets it, but 20 + 6 against 40
                // does not. With no rows, 0 + 0 == 0 also sets it.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED,Color.GREEN,Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload begins after 3000 ms, with the spinner visible meanwhile.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Emptying the list first keeps the new first page from being appended
                            // after old rows.
                            list.clear();
                            current_page = 0;
                            updatePage = 1;
                            initData();
                            // Issued right after the request starts, so the spinner hides before
                            // the new rows come in. Those rows arrive later through code 1.
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            Toast.makeText(WorkCostActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });
        // The same "token" preferences hold both values. A missing entry gives null, and that null
        // is posted as is.
        preferences = getSharedPreferences("token",MODE_PRIVATE);
        token = preferences.getString("token",null);
        password = preferences.getString("password",null);
        list = new ArrayList<>();
        // The fetch is asynchronous, so the adapter is attached at once to an empty list that
        // fills as responses are parsed.
        initData();
        adapter = new WorkostAdapter(list, this);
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

    private void getNextData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The counter is incremented on the worker thread, just before it is formatted
                // into page_num.
                updatePage ++;
                current_page = updatePage;
                String genter_id = "0600";
                String pageNum = String.valueOf(current_page);
                String url = "https://service.example/api/healthInformation/health";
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
     * Requires the body's third character to be "1", e.g. {"1":[...]}, then turns each object in
     * the "1" array into one DetailWorkBean.
     */
    private void parseJson(String s) {
        try {
            // substring throws on bodies under three characters, which routes them to the catch
            // toast.
            String page = s.substring(2,3);
            if("1".equals(page)) {
                JSONObject jo = new JSONObject(s);
                // A missing "1" key makes getString throw, so this branch is reached only when the
                // key exists.
                if(jo.getString("1")!= null) {
                    JSONArray jsonArray = jo.getJSONArray("1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String monthes = jsonObject.getString("aae002");
                        String personal_insurance = jsonObject.getString("yka055");
                        String company_insurance = jsonObject.getString("ylc563");
                        String name = jsonObject.getString("aae117");
                        String money = jsonObject.getString("aka294");
                        String c_id = jsonObject.getString("yka103");
                        String description = jsonObject.getString("akb021");
                        String change = jsonObject.getString("aka296");
                        String drive = jsonObject.getString("aka299");
                        // Nine parsed fields fill the constructor after three leading nulls. Note
                        // that change is passed before description, which is the reverse of the
                        // parsing order.
                        DetailWorkBean detailWorkBean = new DetailWorkBean(null, null, null,
                                monthes, personal_insurance, company_insurance,
                                name, money, change,
                                description, c_id, drive);
                        list.add(detailWorkBean);
                        // Each added row triggers its own adapter refresh through code 2.
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                // A body not starting with {"1" is taken to mean there are no further pages.
                Toast.makeText(WorkCostActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(WorkCostActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the page-1 request for the health endpoint. The body is handed to the handler under
     * the "json" key so that parsing happens on the UI thread.
     */
    private void initHttp() {
        String genter_id = "0600";
        String url = "https://service.example/api/healthInformation/health";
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued handler work, such as a delayed refresh or load-more, once the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
