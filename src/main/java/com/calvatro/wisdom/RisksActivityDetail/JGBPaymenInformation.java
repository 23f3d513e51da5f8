/*
 * Lists paid-in records for AAE140 codes 120 and 180, both requested with BAE152 set to 1, in one
 * ListView. onCreate reads token and password, starts both requests and then attaches an adapter
 * over the shared list. Each success callback hands its body to the main-thread handler. The
 * handler parses it with the single parseJson into that list and refreshes the adapter, so rows
 * from both codes share one list in arrival order.
 */
package com.calvatro.wisdom.RisksActivityDetail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.adapter.JGBPayInformationAdapter;
import com.calvatro.wisdom.data.PayInformmationBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

//机关保缴费信息（查询条件：险种120和180，BAE152为1）
public class JGBPaymenInformation extends AppCompatActivity {
    /**
     * Case 1 reads the body under "json180" and case 2 under "json120"; both parse into the same
     * list, and notifyDataSetChanged then makes the ListView redraw. Running on the main thread,
     * this can only happen after onCreate returns, by which point adapter is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String json180 = msg.getData().getString("json180");
                    Log.d("wangwu", "handleMessage: json180" + json180);
                    parseJson(json180);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    String json120 = msg.getData().getString("json120");
                    Log.d("wangwu", "handleMessage: json120" + json120);
                    parseJson(json120);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    private String token;
    private String password;
    private SharedPreferences preferences;
    private ListView queryListView;
    private JGBPayInformationAdapter adapter;
    /**
     * Shared by both responses and never cleared; the adapter holds this same list, so appending
     * to it and then notifying is enough.
     */
    private List<PayInformmationBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgbpaymeninformation);
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        list = new ArrayList<>();
        // Starting the requests before the adapter is built works because results reach the
        // adapter only through the handler, which cannot run until onCreate has returned.
        initData120();
        initData180();

        queryListView = (ListView) findViewById(R.id.queryListView);
        adapter = new JGBPayInformationAdapter(list, this);
        queryListView.setAdapter(adapter);
    }

    /**
     * Rows are read only when the body's third character is "1", from the array under key "1". Any
     * exception, including a null or too-short body, shows the same no-more-data toast as an empty
     * result; rows added before the failure remain.
     */
    private void parseJson(String json) {
        try {
            if ("1".equals(json.substring(2, 3))) {
                JSONObject jo = new JSONObject(json);
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");
                    Log.d("wangwu", "parseJson: jsonArray.length():" + jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String year = result.getString("aae020");
                        String grade = result.getString("aab004");
                        String amount;
                        //缴费类型
                        if (result.getString("aae140").equals("180")) {
                            amount = "职业年金";
                        } else {
                            amount = "机关事业养老保险";
                        }
                        String flag;
                        //缴费标志
                        if (result.getString("bae060").equals("2")) {
                            flag = "个人实缴金额";
                        } else if (result.getString("bae060").equals("1")) {
                            flag = "单位实缴金额";
                        } else if (result.getString("bae060").equals("3")) {
                            flag = "财政实缴金额";
                        } else {
                            flag = "暂无";
                        }
                        String project = result.getString("aae002");
                        PayInformmationBean bean = new PayInformmationBean(flag, year, project, grade, amount, null, null, null, null);
                        list.add(bean);
                    }


                }
            } else {
                Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * 初始化180数据
     */
    private void initData180() {
        // The worker thread only issues the request; OkGo runs it and reports through the
        // callback, which passes the body under "json180" for handler case 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.post("https://insurance-api.example/api/paidInInformation/paidIn")
                        .tag(this)
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("AAE140", "180")
                        .params("BAE152", "1")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json180", s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 1;
                                Log.d("wangwu", "onSuccess: " + s);
                            }
                        });
            }
        }).start();
    }

    /**
     * 初始化120数据
     */
    private void initData120() {
        // Twin of initData180 for code 120, using key "json120" and meant for handler case 2.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.post("https://insurance-api.example/api/paidInInformation/paidIn")
                        .tag(this)
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("AAE140", "120")
                        .params("BAE152", "1")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json120", s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 2;
                                Log.d("wangwu", "onSuccess: " + s);
                            }
                        });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no parse or adapter refresh happens after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
