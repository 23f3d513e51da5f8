/*
 * Shows one pension record. On create it reads the saved token and password and starts a
 * background thread that posts them, with a fixed district code, to the issue endpoint. The
 * response body goes to the handler as message 1. The handler parses the JSON array under key "1"
 * into beans in list, and message 2 then copies bean fields into four TextViews. The handler is
 * the only path from the network to the views, and onDestroy empties its queue.
 */
package com.calvatro.wisdom.InformationList;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PensionInsuranceBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JGBDaiyuInformation extends AppCompatActivity {

    private SharedPreferences preferences;
    private String token;
    private String password;
    private TextView aae002_v,aic162_v,aae145_v,aic263_v;
    /**
     * Filled by parseJson and read by getData, both on the handler's thread; nothing here clears
     * it.
     */
    private List<PensionInsuranceBean> list;
    /**
     * Built in a field initializer while the activity is constructed on the main thread, so its
     * messages are handled there. Code 1 carries the response JSON under "json", and code 2
     * redraws the views from list.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
                case 2:
                    getData();

                    break;
                default:
                    break;
            }
        }
    } ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgbpension_daiyu);
        preferences = getSharedPreferences("token", Context.MODE_PRIVATE);
        // Either value is null if it was never saved, and it is then posted as is.
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);

        list =new ArrayList<>();
        aae002_v = (TextView)findViewById(R.id.aae002_v);//单位名字
        aic162_v = (TextView)findViewById(R.id.aic162_v);//参加工作时间
        aae145_v = (TextView)findViewById(R.id.aae145_v);//缴费至
        aic263_v = (TextView)findViewById(R.id.aic263_v);//参保

        initData();
    }

    //解析init得到的jaons数据。
    private void parseJson(String json) {

        try{
            // Looks at the third character of the raw text before parsing. For a body starting
            // {"1":[ the character at index 2 is 1, so other first keys go to the toast branch. A
            // body under three characters throws and ends in the catch.
            if("1".equals(json.substring(2,3))) {
                JSONObject jo = new JSONObject(json);
                // getString throws when the key is absent, which also leads to the catch below.
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String unit = result.getString("aae002");
                        String firsttime = result.getString("aic162");
                        String time = result.getString("aae145");
                        String status = result.getString("aic263");

                        // Only four fields come from this endpoint, so the last three bean fields
                        // stay null.
                        PensionInsuranceBean bean = new PensionInsuranceBean(unit, firsttime, time, status,null,null,null);
                        list.add(bean);
                        // Sends one message 2 per row, and each one redraws all of list.
                        handler.sendEmptyMessage(2);
                    }
                }
            }else{
                Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            // A parse error or a missing field shows the same toast as an empty result.
            Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }

    }

    private void initData() {
        // Runs the request off the main thread; the result returns only through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();
            }
        }).start();
    }

    private void initHttp() {

        String url = "https://www.pension-portal.example/api/issueInformation/issue";
        OkGo.post(url)
                .tag(this)
                .params("district","0600")
                .params("token",token)
                .params("password",password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        // The key "json" is the one handler case 1 reads back.
                        bundle.putString("json",s);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        message.what = 1;
                        Log.d("devuser", "onSuccess: " + s);
                    }
                });

    }

    private void getData(){
        // Every row writes the same four views, so the last bean in list is what stays on screen.
        for (int i = 0; i < list.size(); i++) {
            //单位名字
            if ("null".equals(list.get(i).getUnit())){
                aae002_v.setText("");
            }else{
                aae002_v.setText(list.get(i).getUnit());
            }
            //参加工作时间
            if ("null".equals(list.get(i).getFirsttime())) {
                aic162_v.setText("");
            } else {
                aic162_v.setText(list.get(i).getFirsttime());
            }
            //缴费至
            if ("null".equals(list.get(i).getTime())) {
                aae145_v.setText("");
            } else {
                aae145_v.setText(list.get(i).getTime());
            }
            //参保
            if ("null".equals(list.get(i).getStatus())) {
                aic263_v.setText("");
            } else {
                aic263_v.setText(list.get(i).getStatus());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so no parse or view update runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
