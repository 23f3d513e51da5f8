/*
 * Shows a paged list of records fetched from a remote service, with pull-to-refresh at the top and
 * load-more at the bottom. onCreate reads the token and password from the "token" preferences and
 * creates the shared list. It then requests page 1 through initData and initHttp, and binds the
 * list to the adapter. Each response goes to parseJson, which appends one bean per array entry and
 * sends message 2 so the main-thread handler redraws. Load-more and refresh also go through the
 * handler: message 4 fetches the next page, a delayed runnable clears the list and refetches page
 * 1, and message 3 ends the refresh spinner.
 */
package com.calvatro.wisdom.StaffActivity;

import android.content.SharedPreferences;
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
import com.calvatro.wisdom.adapter.MedicalAdapter;
import com.calvatro.wisdom.data.MedicalExBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared fields are written both on the main thread and on the worker threads started by initData
 * and getNextData.
 */
public class MedicalExpensesActivity extends AppCompatActivity {

    private SwipeRefreshLayout refreshLayout;      //刷新
    private ListView queryListView;                //ListView
    private MedicalAdapter adapter;                          //适配器
    /**
     * One list instance is created in onCreate and handed to the adapter, so parseJson's additions
     * and the refresh's clear show up once the adapter is notified.
     */
    private List<MedicalExBean> list;                            //声明一个集合

    /**
     * Only initHttp reads this, so the first load and every refresh request page 1.
     */
    private int page_num=1;                                       //首次请求的页码
    /**
     * Page of the last load-more request; getNextData increments it before use, so the first
     * load-more asks for page 2, and a refresh resets it to 1 so paging starts again at 2.
     */
    private int updatePage=1;
    /**
     * getNextData copies updatePage here and sends this value; the refresh sets it to 0.
     */
    private int current_page;                                     //当前请求的页码


    /**
     * Opened in onCreate from the private "token" file; both stored values are sent with every
     * request.
     */
    private SharedPreferences preferences;              //token
    private String token;
    private String password;

    /**
     * Recomputed on every scroll callback and read when scrolling stops to decide whether to load
     * more.
     */
    private boolean isBottom;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medicalex_listview);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe); // 刷新控件
        queryListView = (ListView) findViewById(R.id.queryListView);

        // 设置上拉监听
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state matters, so a load-more is queued only after scrolling has
                // stopped.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        if (isBottom) {
                            // The handler receives message 4 three seconds later and calls
                            // getNextData; stopping at the bottom again within that time queues
                            // another one.
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh stays disabled unless the first row is shown with its top at the
                // list edge, so dragging down mid-list scrolls instead; with no rows shown it also
                // stays disabled.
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
                // True when the visible range reaches the end, e.g. 10 + 8 == 18 items; with an
                // empty list 0 + 0 == 0 also makes it true.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });


        //给首先下拉刷新控件设置颜色的方法(可设置两个以上，刷新的时候便会呈现出不同的颜色交替)
        refreshLayout.setColorSchemeColors(android.graphics.Color.RED, android.graphics.Color.GREEN,
                android.graphics.Color.BLUE);
        //监听下拉刷新事件，重写onRefreash()方法
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs on the main thread 3 seconds after the gesture, and the spinner
                // keeps showing until message 3 is handled.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The list is cleared because parseJson only appends; resetting
                            // updatePage makes the next load-more request page 2 again.
                            list.clear();
                            current_page=0;
                            updatePage=1;
                            initData();
                            // Sent right after the request thread starts, so the emptied list is
                            // drawn and the spinner stops before the new rows arrive later through
                            // message 2.
                            handler.sendEmptyMessage(3);
                        }catch (Exception e){
                            Toast.makeText(MedicalExpensesActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });


        //获取存放在SharedPreferences里的token
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        // Both are null when the key has never been stored.
        token = preferences.getString("token", null);
        password = preferences.getString("password",null);


        // The list must exist before initData, because the response path appends to it.
        list = new ArrayList<>();
        initData();                                               //初始化数据
        adapter = new MedicalAdapter(list, MedicalExpensesActivity.this);
        queryListView.setAdapter(adapter);
    }

    /**
     * Built on the main thread together with the activity, so handleMessage runs there; adapter
     * updates and load-more starts are funnelled through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:                                    //从后台获得的json数据
                    Bundle bundle = msg.getData();        //获取数据
                    String json = bundle.getString("json");
                    parseJson(json);                      //解析json数据
                    break;
                case 2:
                    // parseJson sends this once for each row it appends, so the adapter redraws
                    // per item.
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    break;
                case 4:

                    try {
                        // getNextData only starts a thread, so this catch covers thread creation,
                        // not the request or the parsing.
                        getNextData();

                    }catch (Exception e){
                        Toast.makeText(MedicalExpensesActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Runs initHttp on a new thread; the request is handed to OkGo and its result arrives in the
     * callback.
     */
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

                // Incremented on the worker thread before the request, so each call asks for the
                // following page even if earlier pages returned nothing.
                updatePage++;
                current_page=updatePage;

                String page = String.valueOf(current_page);
                // Same request as initHttp but with the advanced page; the response text travels
                // to the handler in a Bundle under "json".
                OkGo.<String>post("https://api.service.example/api/spendInformation/spend")//
                        .tag(this)//
                        .params("district","0600")
                        .params("token", token)
                        .params("password",password)
                        .params("page_num",page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();           //创建消息
                                Bundle bundle = new Bundle();              //创建Bundle   用来传值
                                bundle.putString("json", s);         //将json数据放进去
                                message.setData(bundle);                   //把bundle放进消息里面
                                handler.sendMessage(message);
                                message.what = 1;
                            }
                        });

            }
        }).start();
    }

    /**
     * Appends rows only when the body's third character is "1", e.g. {"1":[...]} has '1' at index
     * 2; any other body, one shorter than three characters, a null body or a missing field all end
     * in the same toast.
     */
    private void parseJson(String json) {
        try {
            String substring = json.substring(2, 3);// 截取字符串判断返回的json是否有数据
            if("1".equals(substring)){
                JSONObject jo = new JSONObject(json);
                // org.json's getString throws when the key is missing instead of returning null,
                // so a missing key reaches the catch below.
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");
                    // A field missing from one entry throws and ends the loop, but rows already
                    // added stay in the list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);          //获取每一个JSONObject对象
                        String reason = result.getString("aaa103");
                        String amount = result.getString("yka065");
                        String reamount = result.getString("ykc177");
                        String time = result.getString("aae036");
                        String name = result.getString("akb021");


                        // The first two constructor arguments are left null; the five read values
                        // fill the remaining positions in this order.
                        MedicalExBean bean = new MedicalExBean(null, null, reason, amount, reamount, time, name);
                        list.add(bean);

                        handler.sendEmptyMessage(2);                      //发字通知更新UI
                    }
                }
            }else{
                Toast.makeText(MedicalExpensesActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(MedicalExpensesActivity.this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always sends page_num, so page 1, and hands the body straight to parseJson in the callback
     * rather than through the handler.
     */
    private void initHttp() {
        String page = String.valueOf(page_num);
        OkGo.<String>post("https://api.service.example/api/spendInformation/spend")//
                .tag(this)//
                .params("district","0600")
                .params("token", token)
                .params("password",password)
                .params("page_num",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseJson(s);

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending refresh runnable and any queued load-more message so neither runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
