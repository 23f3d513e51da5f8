/*
 * Lists records fetched page by page from a remote endpoint, with pull-to-refresh at the top and a
 * delayed next-page load at the bottom. onCreate reads the stored token and password, starts the
 * first request and binds one shared list to a QueryAdapter. Each HTTP reply is packed into a
 * message for the handler, which parses it into QueryBean rows appended to that list and then
 * tells the adapter to redraw. A refresh clears the list and resets the page counters before
 * asking again, and stopping at the bottom schedules the next page three seconds later.
 */
package com.calvatro.wisdom.MedicalActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.adapter.QueryAdapter;
import com.calvatro.wisdom.data.QueryBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：查询缴费标准
 * */
public class FirstQueryActivity extends AppCompatActivity {
    private SharedPreferences preferences;
    /**
     * Copy of updatePage taken when a next page is requested; set back to 0 by a refresh.
     */
    private int current_page;
    /**
     * Recomputed on every scroll callback and read only when scrolling stops.
     */
    private boolean isBottom;//是否到底
    /**
     * Sent by initHttp and never changed, so the first load and every refresh ask for page 1.
     */
    private int page_num = 1;//页数
    /**
     * The adapter holds this same list object, so rows appended in parseJson appear after
     * notifyDataSetChanged, and a refresh empties both at once.
     */
    private List<QueryBean> list;
    private SwipeRefreshLayout refreshLayout;
    private ListView queryListView;
    /**
     * Read from preferences in onCreate; null when never stored, and sent unchanged as request
     * parameters.
     */
    private String token;
    private String password;
    /**
     * Last page asked for by paging; starting at 1 makes the first bottom load ask for page 2, and
     * a refresh sets it back to 1.
     */
    private int updatePage=1;
    private QueryAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_query);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        queryListView= (ListView) findViewById(R.id.queryListView);
        /*添加事件-----------------------------------------------------------*/
        //滚动状态事件
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:

                        break;
                    case SCROLL_STATE_IDLE:

                        // Only a stop at the bottom loads more; message 4 fires after 3000 ms, and
                        // onDestroy drops it if the screen closes first.
                        if (isBottom) {
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Refresh stays disabled unless the list sits exactly at its top, so a downward
                // swipe in mid-list scrolls the list instead of refreshing.
                boolean enable = false;
                if (queryListView != null && queryListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = queryListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = queryListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                refreshLayout.setEnabled(enable);
                // Example: first visible 5, 10 visible, 15 total gives 5+10=15, the last row is on
                // screen. A list shorter than the screen (0+n=n) or an empty one (0+0=0) also
                // counts as bottom.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
            }

        });
        //下拉刷新
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Emptying the list first means the page-1 reply refills it instead of
                            // adding to old rows; resetting updatePage makes the next bottom load
                            // ask for page 2 again.
                            list.clear();
                            current_page = 0;
                            updatePage = 1;
                            initData();
                            // Sent right after the request is started rather than when it returns,
                            // so the spinner stops and the emptied list is drawn; new rows arrive
                            // later through messages 1 and 2.
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            }
        });
        /*获取token和password*/
        preferences= getSharedPreferences("token",MODE_PRIVATE);
        // Both values come from the private preferences file "token"; a missing key yields null.
        token=preferences.getString("token",null);
        password=preferences.getString("password",null);
        /*初始化数据*/
        list=new ArrayList<>();
        initData();
        // The adapter wraps the list created above, so later list.add calls change what it shows.
        adapter=new QueryAdapter(list,FirstQueryActivity.this);
        queryListView.setAdapter(adapter);
    }
    /*解析json数据*/
    private void parseJson(String json){
        try{
            // The status is the single character at index 2: for a reply starting {"1":[ it is
            // '1', the only value that gets parsed. A null reply or one under three characters
            // throws and ends in the catch toast.
            String status=json.substring(2,3);
            if ("1".equals(status)){
                JSONObject jo=new JSONObject(json);
                // getString throws when key "1" is absent, which lands in the catch; when present,
                // the same key is then read as an array.
                if (jo.getString("1") != null){
                    JSONArray jsonArray=jo.getJSONArray("1");
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject result=jsonArray.getJSONObject(i);
                        String identity=result.getString("ykc281");
                        String category=result.getString("ykc280");
                        String office=result.getString("ykc284");
                        String first=result.getString("yac033");
                        String date=result.getString("aac030");
                        String state=result.getString("aac031");
                        String max=result.getString("yae097");
                        String start=result.getString("ykc196");
                        String end=result.getString("ykc197");
                        String last=result.getString("yae102");
                        // The first three bean arguments are null and the ten values fill the rest
                        // in the order read. A missing field throws into the catch, keeping rows
                        // already added from this page.
                        QueryBean bean=new QueryBean(null,null,null,identity,category,
                                office,first,date,state,max,start,end,last);
                        list.add(bean);
                        // Sent once per row, so a page of n rows queues n redraw messages.
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                // Any other status character leaves the list unchanged and only shows the
                // no-more-data toast.
                Toast.makeText(FirstQueryActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e){
            Toast.makeText(FirstQueryActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }
    }

    /*上拉加载*/
    private void getNextData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call moves one page on: 1 to 2 on the first bottom load, 2 to 3 on the
                // next, until a refresh resets it.
                updatePage++;
                current_page = updatePage;
                final String page1 = String.valueOf(current_page);
                Log.d("wangwu", "run: page1_____:"+page1);
                // Same endpoint and parameters as initHttp except page_num, which here is the
                // advanced counter.
                OkGo.<String>post("https://www.socialinsurance.example/api/residentmcInformation/residentmc").tag(this)
                        .params("district","0600")
                        .params("token",token)
                        .params("password",password)
                        .params("page_num",page1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The body travels to the handler in a Bundle under "json", where
                                // case 1 reads it back by that key.
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json",s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 1;
                                Log.d("wangwu", "onSuccess: "+s);
                            }
                        });
            }
        }).start();

    }

    /*初始化数据*/
    private void initData(){
        // The request is issued from a new background thread; the reply reaches the UI only
        // through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();
            }
        }).start();
    }
    /*创建http请求*/
    private void initHttp(){
        final String page = String.valueOf(page_num);
        OkGo.<String>post("https://www.socialinsurance.example/api/residentmcInformation/residentmc").tag(this)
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
    /*创建Handler*/
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Codes: 1 parses a reply, 2 redraws rows, 3 redraws and stops the refresh spinner, 4
            // loads the next page.
            switch (msg.what){
                case 1:
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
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
                    }catch (Exception e){
                        Toast.makeText(FirstQueryActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and posted runnable, including a delayed
        // refresh or next-page load, so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
