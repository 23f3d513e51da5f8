/*
 * Shows a paged list of medical institutions that it fetches by HTTP POST, with pull-to-refresh at
 * the top and load-more at the bottom. Requests carry only a page number, even though onCreate
 * reads a token and password. OkGo success callbacks pass the response text to the Handler as
 * message 1. The Handler parses it on the main thread into seven-field JGBean rows in the shared
 * list the adapter draws. Codes 2 and 3 redraw, and 4 triggers the next page. Refresh clears the
 * list and resets the paging counter, so load-more starts again at page 2.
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
import com.calvatro.wisdom.adapter.YdjgAdapter;
import com.calvatro.wisdom.data.JGBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 异地就诊机构管理
 */
public class YdjgAtivity extends AppCompatActivity {
    //刷新
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created in the constructor and bound to that thread. Its message codes connect the network
     * callbacks and scroll and refresh listeners to the list and adapter.
     */
    private Handler handler;
    private List<JGBean> list;
    private ListView queryListView;
    private SharedPreferences preferences;
    private String token;
    private String password;
    /**
     * Sent by initHttp and never reassigned here, so every initial load or refresh asks for page
     * 1.
     */
    private int page_num = 1;//页数
    /**
     * Last page requested by load-more; getNextData raises it before each request and refresh
     * resets it to 1.
     */
    private int updatePage=1;//页数
    private YdjgAdapter adapter;
    private int current_page;
    private boolean isBottom;//判断isBottom状态
    public YdjgAtivity() {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        String json = msg.getData().getString("json");
                        // Parsing on the Handler's thread keeps list changes and adapter
                        // notifications together on one thread.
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
                            Toast.makeText(YdjgAtivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydjg);

        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe);
        queryListView = (ListView)findViewById(R.id.queryListView);


        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //说明:下拉获取数据先判断是否在底部，然后等待3秒钟获取数据;
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:

                        // When scrolling stops with the last row shown, the next page is requested
                        // after 3000 ms through message 4. An empty list also counts as the
                        // bottom, since 0 + 0 == 0.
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
                // Guards getChildAt(0), which needs at least one laid-out row.
                if(queryListView != null && queryListView.getChildCount() > 0){
                    //检查第一个条目是否可见
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    //检验第一个条目的顶部是否可见
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    //SwipeFreshLayout显示或隐藏通过第一个子视图顶部是否可见和第一个子项是否可见确定；

                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Enabled only when row 0 is fully at the top, so pull-to-refresh cannot start
                // from mid-list.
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
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clearing before the reload lets the page-1 rows replace the old ones
                            // instead of being appended.
                            list.clear();
                            current_page = 0;//当前页数
                            // Resetting to 1 makes the following load-more ask for page 2.
                            updatePage=1;
                            initData();

                            //通知主线程刷新列表并结束刷新动画
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            Toast.makeText(YdjgAtivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });

        // Read here but not added to any request in this class.
        preferences = getSharedPreferences("token",MODE_PRIVATE);
        token = preferences.getString("token",null);
        password = preferences.getString("password",null);

        list = new ArrayList<JGBean>();
        initData();

        // Created after initData starts the request. Message 1 can only be handled after onCreate
        // returns, so the adapter exists by then.
        adapter = new YdjgAdapter(list,YdjgAtivity.this);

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
     * Posts page_num, always page 1 here, and sends the body back as message 1 for parseJson.
     */
    private void initHttp() {
        String page=String.valueOf(page_num);
        String url = "https://backend.example/app/pointInformation/pointInfo";
        OkGo.post(url)
                .tag(this)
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

    private void getNextData() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // After start or a refresh, this turns 1 into 2, so the first load-more requests
                // page 2, the next page 3, and so on.
                updatePage++;
                current_page = updatePage;//当前页数
                String page=String.valueOf(current_page);
                String url = "https://backend.example/app/pointInformation/pointInfo";
                OkGo.post(url)
                        .tag(this)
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
        }).start();
    }

    /**
     * Adds one JGBean per record in the array under key "1". Anything else, including a parse
     * error, only shows the "no more data" toast.
     */
    private void parseJson(String json) {
        try {

            //截取json字符串第三个字符
            String result = json.substring(2, 3);
            // The third character is checked first. For a body like {"1":[...]} it is '1', while a
            // body with a different first key skips parsing and falls to the toast.
            if ("1".equals(result)) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getString("1")!=null){
                    JSONArray jsonArray = jsonObject.getJSONArray("1");
                    // Each record's seven fields are read by name. A missing field throws, and the
                    // catch then stops the loop, keeping the rows added before it.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String akb020 = object.getString("akb020");//医疗机构编号
                        String akb021 = object.getString("akb021");//医疗机构名
                        String aab299 = object.getString("aab299");//总医保医生人数
                        String aka101 = object.getString("aka101");//医院等级
                        String akb023 = object.getString("akb023");//医院类型
                        String aae005 = object.getString("aae005");//联系人名称
                        String aae006 = object.getString("aae006");//联系电话
                        JGBean bean = new JGBean(akb020, akb021, aab299, aka101, akb023, aae005, aae006);
                        list.add(bean);
                        // Sent once per record, so a page of 10 institutions queues 10 redraws.
                        handler.sendEmptyMessage(2);
                    }
                }
            }else {
                Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes all queued messages and delayed runnables, so pending load-more or refresh work
        // does not run after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
