/*
 * Fetches rights-detail records with a single request and shows them in a ListView. onCreate reads
 * token and password from the "token" preferences, starts the request on a worker thread and
 * attaches an adapter over list. The success callback passes the body to the main-thread handler.
 * The handler parses each record's fifteen fields into a bean, appends it and refreshes the
 * adapter.
 */
package com.calvatro.wisdom.RisksActivityDetail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.adapter.JGBQYPayInformationAdapter;
import com.calvatro.wisdom.data.JGBQYPayInformmationBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JGBQYPaymenInformation extends AppCompatActivity {
    private String token;
    private String password;
    private SharedPreferences preferences;
    private ListView queryListView;
    private JGBQYPayInformationAdapter adapter;
    /**
     * Filled only by parseJson on the main thread and shared with the adapter, so appending and
     * then notifying updates the list view.
     */
    private List<JGBQYPayInformmationBean> list;
    /**
     * Only case 2 is handled; the body is read from the "jsonData" key that initData's callback
     * writes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    String json2 = msg.getData().getString("jsonData");
                    parseJson(json2);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgbqypaymeninformation);
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        list = new ArrayList<>();
        // The request starts before the adapter is created; the handler that uses adapter cannot
        // run until onCreate returns.
        initData();
        queryListView = (ListView) findViewById(R.id.queryListView);
        adapter = new JGBQYPayInformationAdapter(list, this);
        queryListView.setAdapter(adapter);
    }

    /**
     * Reads rows only when the body's third character is "1", then takes the array under key "1".
     * Each of the fifteen fields is read with getString, so a row missing any one of them throws.
     * The catch then shows the no-more-data toast and keeps only the rows added before it.
     */
    private void parseJson(String json) {
        try {
            if ("1".equals(json.substring(2, 3))) {
                JSONObject jo = new JSONObject(json);
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String aae001 = result.getString("aae001");
                        String sndwbj = result.getString("sndwbj");
                        String sngrbj = result.getString("sngrbj");
                        String sndwlx = result.getString("sndwlx");
                        String sngrlx = result.getString("sngrlx");
                        String bndwbj = result.getString("bndwbj");
                        String bngrbj = result.getString("bngrbj");
                        String bndwlx = result.getString("bndwlx");
                        String bngrlx = result.getString("bngrlx");
                        String bnjfys = result.getString("bnjfys");
                        String bnjfjs = result.getString("bnjfjs");
                        String bngrljcc = result.getString("bngrljcc");
                        String bndwljcc = result.getString("bndwljcc");
                        String sp = result.getString("sp");
                        String ll = result.getString("ll");
                        JGBQYPayInformmationBean bean = new JGBQYPayInformmationBean(aae001, sndwbj, sngrbj, sndwlx, sngrlx, bndwbj, bngrbj, bndwlx, bngrlx, bnjfys, bnjfjs, bngrljcc, bndwljcc, sp, ll);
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
     * Posts only district, token and password, with no AAE140 code. No error callback is set, so a
     * failed request leaves the list empty and shows no toast.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.post("https://insurance-api.example/api/rightsInformation/rightsdetail")
                        .tag(this)
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("jsonData", s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 2;
                            }
                        });
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing with null drops any queued response, so parseJson and the adapter are not
        // touched after destruction.
        handler.removeCallbacksAndMessages(null);
    }

}
