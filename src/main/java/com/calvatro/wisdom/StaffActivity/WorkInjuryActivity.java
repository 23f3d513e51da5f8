/*
 * Shows a paged list of work-injury records that it fetches by HTTP POST, with pull-to-refresh at
 * the top and load-more at the bottom. Each request sends the stored token and password, district
 * "0600" and a page number. OkGo success callbacks wrap the response text in message 1 to the
 * Handler. The Handler parses it on the main thread into the shared list that the adapter draws,
 * and uses codes 2 and 3 to redraw and 4 to fetch the next page. Tapping a row opens
 * WorkInjuryDetail with the whole list and the tapped position.
 */
package com.calvatro.wisdom.StaffActivity;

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
import com.calvatro.wisdom.RisksActivityDetail.WorkInjuryDetail;
import com.calvatro.wisdom.adapter.WorkInjuryAdapter;
import com.calvatro.wisdom.data.WorkInjuryBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工伤
 */
public class WorkInjuryActivity extends AppCompatActivity {
    //刷新
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built in the constructor, so it runs on the thread that creates the activity. Its codes 1 to
     * 4 are how the network callbacks, the scroll listener and the refresh listener reach the list
     * and adapter.
     */
    private Handler handler;
    private List<WorkInjuryBean> list;
    private ListView queryListView;
    private SharedPreferences preferences;
    private String token;
    private String password;
    /**
     * Page sent by initHttp; nothing in this class reassigns it, so initial loads and refreshes
     * ask for page 1.
     */
    private int page_num = 1;//页数
    /**
     * Last page asked for by load-more. It is raised before each next-page request and set back to
     * 1 on refresh.
     */
    private int updatePage=1;//页数
    private WorkInjuryAdapter adapter;
    /**
     * Copy of updatePage after each increment; refresh sets it to 0.
     */
    private int current_page;
    /**
     * Written by onScroll on every scroll event and read only when scrolling stops.
     */
    private boolean isBottom;//判断isBottom状态

    public WorkInjuryActivity() {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        String json = msg.getData().getString("json");
                        // Parsing runs here rather than in the callback, so adding to list and
                        // notifying the adapter happen on the Handler's thread.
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
                            // Reached 3000 ms after the list stops scrolling at the bottom (see
                            // the scroll listener).
                            getNextData();
                        } catch (Exception e) {
                            Toast.makeText(WorkInjuryActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_listview_layout);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe);
        queryListView = (ListView)findViewById(R.id.queryListView);


        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //说明:下拉获取数据先判断是否在底部，然后等待3秒钟获取数据;
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:

                        // Each time scrolling comes to rest at the bottom, one more delayed
                        // message 4 is queued. So every such stop asks for one more page.
                        if(isBottom){
                            //子线程获取数据;
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //监听整个listView布局;
                boolean enable = false;//控制下拉刷新是否可用
                // getChildAt(0) needs at least one laid-out child; this check keeps an empty or
                // not-yet-drawn list from reaching it.
                if(queryListView != null && queryListView.getChildCount() > 0){
                    //检查第一个条目是否可见
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    //检验第一个条目的顶部是否可见
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    //SwipeFreshLayout显示或隐藏通过第一个子视图顶部是否可见和第一个子项是否可见确定；

                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Refresh is allowed only when row 0 is shown with its top at the edge. This keeps
                // a downward drag in mid-list as a scroll rather than a refresh.
                refreshLayout.setEnabled(enable);

                //判断listview是否在底部
                isBottom =( firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });

        //为SwipeRefreshLayout刷新进度条设置刷新颜色;
        refreshLayout.setColorSchemeColors(Color.RED,Color.GREEN,Color.BLUE);
        //为SwipeRefreshLayout设置滑动刷新监听器;;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                // The reload starts 3000 ms after the gesture and runs on the Handler's thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Emptying first makes the page-1 rows that arrive through message 1
                            // replace the old rows instead of being added after them.
                            list.clear();
                            current_page = 0;//当前页数
                            // With updatePage back at 1, the next load-more increments it and
                            // requests page 2.
                            updatePage=1;
                            initData();

                            //通知主线程刷新列表并结束刷新动画
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            Toast.makeText(WorkInjuryActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });

        preferences = getSharedPreferences("token",MODE_PRIVATE);
        token = preferences.getString("token",null);
        password = preferences.getString("password",null);

        // The adapter is created after the request starts. That works because message 1 can only
        // be handled on this same thread once onCreate has returned, by which time the adapter is
        // set.
        list = new ArrayList<WorkInjuryBean>();
        initData();

        adapter = new WorkInjuryAdapter(list,this);

        queryListView.setAdapter(adapter);
        queryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), WorkInjuryDetail.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", (ArrayList<WorkInjuryBean>) list);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Loads the page after the last one requested and appends its rows through parseJson. For
     * example, right after start or a refresh, updatePage goes from 1 to 2 and page 2 is
     * requested.
     */
    private void getNextData() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                updatePage++;
                current_page = updatePage;//当前页数
                // This local name hides the page_num field; only the local value goes into the
                // request.
                String page_num=String.valueOf(current_page);
                String url = "https://backend.example/api/regularInformation/regular";
                OkGo.post(url)
                        .tag(this)
                        .params("district","0600")
                        .params("token",token)
                        .params("password",password)
                        .params("page_num",page_num)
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

    private void parseJson(String json) {
        try {
            //截取json字符串第三个字符
            String result = json.substring(2, 3);
            // substring(2, 3) takes the third character. For a body like {"1":[...]} that is '1',
            // so only bodies opening with key "1" are parsed. A body shorter than three characters
            // throws and lands in the catch below.
            if ("1".equals(result)) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getString("1")!=null){
                    JSONArray jsonArray = jsonObject.getJSONArray("1");
                    // Each record becomes one bean appended to list, and message 2 is sent once
                    // per record. So a page of 10 rows sends 10 redraw requests.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String ylc007 = object.getString("ylc007");
                        String aae003 = object.getString("aae003");
                        String aae002 = object.getString("aae002");
                        String ala040 = object.getString("ala040");//等级
                        String alc060 = object.getString("alc060");
                        String alc112 = object.getString("alc112");
                        String alc113 = object.getString("alc113");
                        String alc501 = object.getString("alc501");

                        WorkInjuryBean bean = new WorkInjuryBean(ylc007, aae003, aae002, ala040, alc060, alc112, alc113, alc501);
                        list.add(bean);
                        handler.sendEmptyMessage(2);
                    }
                }
            }else {
                // Any other third character, for example a body opening with key "0", is shown as
                // "no more data".
                Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Starts a new thread that only calls initHttp; the response comes back later through the
     * StringCallback and message 1.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();
            }
        }).start();


    }

    /**
     * Posts the same request as getNextData but with page_num, so its rows join list through the
     * same parse path.
     */
    private void initHttp() {
        String page=String.valueOf(page_num);
        String url = "https://backend.example/api/regularInformation/regular";
        OkGo.post(url)
                .tag(this)
                .params("district","0600")
                .params("token",token)
                .params("password",password)
                .params("page_num",page)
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
        // Drops queued messages and delayed runnables, such as a pending load-more or refresh, so
        // none of them run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
