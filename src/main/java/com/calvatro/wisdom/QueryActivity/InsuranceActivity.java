/*
 * Shows a paged list of insurance records loaded by POST requests, with pull-to-refresh at the top
 * and load-more when the list is scrolled to the bottom. Requests start on background threads.
 * Each OkGo success callback hands the response body to the handler as message 1, which parses it
 * into InsuranceDetailBean rows appended to the list the adapter reads. Messages 2 and 3 then
 * redraw the list. Credentials are read from the "token" preferences in onCreate before the first
 * request. updatePage remembers the last page asked for, so each load-more requests the next one.
 */
package com.calvatro.wisdom.QueryActivity;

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
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.adapter.InsuanceAdapter;
import com.calvatro.wisdom.data.InsuranceDetailBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class InsuranceActivity extends AppCompatActivity {

    private ListView queryListView;//可以展示长篇list的视图
    private SwipeRefreshLayout refreshLayout;//下拉刷新
    /**
     * Written by onScroll on every scroll callback and read when scrolling stops, to decide
     * whether to queue a load-more.
     */
    private boolean isBottom;//判断是否滑动到底部
    private SharedPreferences preferences;//用于保存用户凭证
    /**
     * Copy of the page last requested by getNextData; a refresh resets it to 0.
     */
    private int current_page;//当前页码
    /**
     * Only read by initHttp and never changed in this class, so the first load and every refresh
     * request page 1.
     */
    private int page_num = 1;//首次请求的页码
    /**
     * Starts at 1 because page 1 comes from initHttp; getNextData increments it before use, so the
     * first load-more asks for page 2. A refresh sets it back to 1.
     */
    private int updatePage = 1;//更新数据页码
    private String token;//用户凭证
    private String password;//用户凭证
    /**
     * The same instance is handed to the adapter, so a refresh clears it instead of replacing it,
     * and parseJson appends to it.
     */
    private List<InsuranceDetailBean> list;//新建集合存放保险实体类

    private InsuanceAdapter adapter;//适配器

    /**
     * Created on the main thread, so every case below runs on the UI thread. Codes are 1 to parse
     * a response, 2 to redraw, 3 to redraw and stop the refresh spinner, and 4 to load the next
     * page.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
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

                // Sent 3 s after scrolling stops at the bottom; any exception thrown while
                // starting the load shows a toast. The case then falls through into default, which
                // only breaks.
                case 4: {
                    try {
                        getNextData();
                    }catch (Exception e){
                        Toast.makeText(InsuranceActivity.this,"\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86\uff01",Toast.LENGTH_SHORT).show();
                    }
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.insurance_listview);

        queryListView= findViewById(R.id.queryListView);
        refreshLayout= findViewById(R.id.swipe);

        // This listener does two jobs: it gates swipe-to-refresh and records whether the last row
        // is visible.
        queryListView.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState){
                    case SCROLL_STATE_IDLE:
                        if(isBottom) {
                            // Each time the list comes to rest at the bottom, another delayed
                            // message 4 is queued.
                            handler.sendEmptyMessageDelayed(4, 3000);
                        }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh is enabled only when the first row is at position 0 and its top edge is
                // at 0, meaning the list is fully scrolled up. With no children, enable stays
                // false.
                boolean enable=false;
                if(queryListView!=null&&queryListView.getChildCount()>0){
                    boolean firstItemVisible=(queryListView.getFirstVisiblePosition()==0);
                    boolean topOfFirstItemVisible=(queryListView.getChildAt(0).getTop()==0);
                    enable=firstItemVisible&&topOfFirstItemVisible;
                }

                refreshLayout.setEnabled(enable);
                // Example: first visible 10, visible count 5, total 15 gives 10 + 5 == 15, so the
                // last row is on screen.
                isBottom= firstVisibleItem+visibleItemCount==totalItemCount;
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs on the main thread after 3 s. It empties the list, resets the page counters
                // and starts a new page-1 request. Message 3 then redraws the now empty list and
                // stops the spinner, and the new rows arrive later through message 1.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            list.clear();
                            current_page = 0;
                            updatePage=1;
                            initData();
                            handler.sendEmptyMessage(3);
                        }catch (Exception e){
                            Toast.makeText(InsuranceActivity.this,"\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86\uff01",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);

            }
        });



        // Either value is null when absent and is sent as is.
        preferences=getSharedPreferences("token", Context.MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);

        // The list must exist before initData, because parsing appends to it. The adapter can be
        // set up afterwards, because the response reaches parseJson only through the main-thread
        // handler, which cannot run until onCreate returns.
        list=new ArrayList<>();
        initData();
        adapter=new InsuanceAdapter(list,this);
        queryListView.setAdapter(adapter);



    }

    //    开启线程调用post请求数据
    private void initData() {
        // Only the call that starts the request runs on this thread; results come back through
        // handler message 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();
            }
        }).start();
    }

    //    开启线程调用post请求更多数据
    private void getNextData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Advances the page before the request, so a failed request still moves the
                // counter on.
                updatePage++;
                current_page=updatePage;
                String page = String.valueOf(current_page);
                // Same endpoint and parameters as initHttp except page_num.
                OkGo.<String>post("https://www.service.example/api/residentmpInformation/residentmp")
                        .tag(this)
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("page_num", page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Wraps the body under the key "json", which handler case 1 reads
                                // back.
                                Message message=new Message();
                                Bundle bundle=new Bundle();
                                bundle.putString("json",s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what=1;
                            }
                        });
            }
        }).start();
    }

    /**
     * Expects a body whose first key is "1" holding an array of records. The check reads the
     * character at index 2: for a body starting {"1":, index 0 is '{', 1 is '"' and 2 is '1'. Any
     * other body, a body shorter than three characters, or a record missing a field ends in a
     * toast.
     */
    private void parseJson(String json) {
        try {
            //判断返回json的第一个键是否为"1"
            String substring = json.substring(2, 3);
            if ("1".equals(substring)) {
                JSONObject jo=new JSONObject(json);
                // getString throws when the key is absent, which lands in the catch.
                if (jo.getString("1")!=null) {
                    //获取json中的数组
                    JSONArray jsonArray = jo.getJSONArray("1");
                    //遍历数组存入我们的model对象中
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String name = result.getString("yae202");
                        String number = result.getString("aae076");
                        String calculate = result.getString("aae003");
                        String start = result.getString("aae041");
                        String end = result.getString("aae042");
                        String age = result.getString("akc023");
                        String is_write = result.getString("ykc279");
                        // The value "1" maps to one label and every other value to the second
                        // label.
                        if (is_write.equals("1")){
                            is_write = "\u5df2\u5199";
                        }else {
                            is_write = "\u672a\u5199";
                        }
                        String standard = result.getString("ykc290");
                        String already_paid = result.getString("yka446");
                        String personal_contribution = result.getString("yka447");
                        String unit_subsidy = result.getString("yka448");
                        String central_government_subsidy = result.getString("yka449");
                        String provincial_subsidy = result.getString("yka450");
                        String municipal_subsidy = result.getString("yka451");
                        String county_subsidy = result.getString("yka452");
                        String way_to_pay = result.getString("aae114");
                        String amount_received = result.getString("aae037");
                        // The first constructor argument is null; the argument order must match
                        // the InsuanceAdapter's expectations of InsuranceDetailBean.
                        InsuranceDetailBean allResultBean = new InsuranceDetailBean(null, name, number, calculate, start, end, age, is_write, standard, already_paid, personal_contribution, unit_subsidy, central_government_subsidy, provincial_subsidy, municipal_subsidy, county_subsidy, way_to_pay,amount_received);
                        list.add(allResultBean);
                        // Sent once per appended row, so the adapter redraws as each record is
                        // added.
                        handler.sendEmptyMessage(2);
                    }
                }
            }else {
                Toast.makeText(this,"\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86\uff01",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            Toast.makeText(this,"\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86\uff01",Toast.LENGTH_SHORT).show();
        }
    }

    private void initHttp() {
        String page = String.valueOf(page_num);
        OkGo.<String>post("https://www.service.example/api/residentmpInformation/residentmp")
                .tag(this)
                .params("district", "0600")
                .params("token", token)
                .params("password", password)
                .params("page_num", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message message=new Message();
                        Bundle bundle=new Bundle();
                        bundle.putString("json",s);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        message.what=1;
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages and the delayed refresh runnable, so they do not run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
