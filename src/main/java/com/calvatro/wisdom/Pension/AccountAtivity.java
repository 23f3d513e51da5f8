/*
 * Lists account records fetched page by page from a remote endpoint, with pull-to-refresh at the
 * top and a delayed next-page load at the bottom. onCreate reads the stored token and password,
 * starts the first request and binds one shared list to an AmountAdapter. Each reply is packed
 * into a message for the handler, which parses it into AmountBean rows appended to that list and
 * then asks the adapter to redraw. A refresh empties the list and resets the page counters before
 * asking for page 1 again.
 */
package com.calvatro.wisdom.Pension;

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
import com.calvatro.wisdom.adapter.AmountAdapter;
import com.calvatro.wisdom.data.AmountBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：个人账户数据的查询
 * */
public class AccountAtivity extends AppCompatActivity {


    /**
     * Page sent by initHttp; never changed, so the first load and each refresh request page 1.
     */
    private int page_num = 1;
    /**
     * Set from updatePage before each next-page request; a refresh sets it to 0.
     */
    private int current_page;
    /**
     * Updated on every scroll callback and read when scrolling comes to rest.
     */
    private boolean isBottom;
    /**
     * Same object the adapter displays, so appends and the refresh clear show up after
     * notifyDataSetChanged.
     */
    private List<AmountBean> list;
    private SwipeRefreshLayout refreshLayout;
    private ListView queryListView;
    /**
     * Read from the "token" preferences file in onCreate; null if absent and passed on unchanged.
     */
    private String token;
    private String password;
    private SharedPreferences preferences;
    private AmountAdapter adapter;
    /**
     * Last paged request; starts at 1 so the first bottom load asks for page 2.
     */
    private int updatePage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_ativity);
        /*控件-----------------------------------------------------------------------*/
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

                        // At rest on the bottom row, message 4 is queued for 3000 ms later and
                        // then fetches the next page.
                        if (isBottom) {
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Refresh is allowed only while the first row's top edge is at 0, so pulling down
                // mid-list scrolls rather than reloads.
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
                // Example: 20 total with rows 12 to 19 visible gives 12+8=20, so the list is at
                // its end; an empty list (0+0=0) also counts.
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
                            // Old rows go first so the page-1 reply rebuilds the list, and
                            // updatePage returns to 1 so the next bottom load asks for page 2
                            // again.
                            list.clear();
                            current_page = 0;
                            updatePage = 1;
                            initData();
                            // Sent as soon as the request starts, so the spinner stops and the
                            // empty list shows before the new rows come in via messages 1 and 2.
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                            // Only exceptions thrown on this thread while starting the reload
                            // reach this toast.
                            Toast.makeText(AccountAtivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });
        /*获取token和password-------------------------------------------------*/
        preferences= getSharedPreferences("token",MODE_PRIVATE);
        token=preferences.getString("token",null);
        password=preferences.getString("password",null);
        list=new ArrayList<>();
        // The first request is fired here; its reply reaches the list only through the handler's
        // case 1.
        initData();
        adapter=new AmountAdapter(list,AccountAtivity.this);
        // The adapter shares the list built above, so parseJson's appends are what it displays.
        queryListView.setAdapter(adapter);
    }
    /*初始化数据*/
    private void initData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the request off the main thread; the reply goes back through the handler.
                initHttp();
            }
        }).start();
    }
    /*创建http请求*/
    private void initHttp(){
        final String page = String.valueOf(page_num);
        // POST with district, token, password and page_num; the body comes back as a string in
        // onSuccess.
        OkGo.<String>post("https://www.socialinsurance.example/api/residentepeInformation/residentepe").tag(this)
                .params("district","0600")
                .params("token",token)
                .params("password",password)
                .params("page_num",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is placed in a Bundle under "json", the key case 1 reads.
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("json",s);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        message.what = 1;
                    }
                });
    }
    /*上拉加载*/
    private void getNextData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Advances one page per call: 1 to 2 on the first bottom load, then 2 to 3, until
                // a refresh resets it.
                updatePage++;
                current_page = updatePage;
                final String page = String.valueOf(current_page);
                // Same endpoint and parameters as initHttp, differing only in page_num.
                OkGo.<String>post("https://www.socialinsurance.example/api/residentepeInformation/residentepe").tag(this)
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
        }).start();
    }
    /*创建Handler*/
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Codes: 1 parses a reply, 2 redraws, 3 redraws and ends the refresh animation, 4
            // fetches the next page.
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
                        Toast.makeText(AccountAtivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /*解析json数据*/
    private void parseJson(String json){
        try{
            // The status is the character at index 2: a reply beginning {"1":[ gives '1' and is
            // parsed, anything else shows the toast. A null or too-short reply throws into the
            // catch.
            String status=json.substring(2,3);
            if ("1".equals(status)){
                JSONObject jo=new JSONObject(json);
                // getString throws if key "1" is missing, sending control to the catch; otherwise
                // the key is read as an array.
                if (jo.getString("1") != null){
                    JSONArray jsonArray=jo.getJSONArray("1");
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject result=jsonArray.getJSONObject(i);
                        String time=result.getString("aac008");
                        String state=result.getString("aae030");
                        String payment=result.getString("aac031");
                        String whether=result.getString("aac084");
                       // Four values per record, in the order read; a missing key throws into the
                       // catch and keeps rows already added.
                       AmountBean bean=new AmountBean(time,state,payment,whether);
                        list.add(bean);
                        // Sent per row, so n rows queue n redraws.
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast.makeText(AccountAtivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e){
            Toast.makeText(AccountAtivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null clears all pending messages and runnables, so a delayed reload or next-page load
        // never runs after the screen closes.
        handler.removeCallbacksAndMessages(null);
    }
}
