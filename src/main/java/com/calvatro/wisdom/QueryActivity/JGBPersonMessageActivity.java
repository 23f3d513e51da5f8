/*
 * Fetches one person's basic details and shows them in five text views. onCreate reads the stored
 * credentials and starts a background thread that POSTs them. The success callback sends the body
 * as message 1, and parseJson turns it into a PersonMessageBean added to list, then sends message
 * 2. getData then copies the bean's fields into the views. Both handler steps run on the main
 * thread.
 */
package com.calvatro.wisdom.QueryActivity;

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
import com.calvatro.wisdom.data.PersonMessageBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class JGBPersonMessageActivity extends AppCompatActivity {
    private SharedPreferences preferences;//用于保存用户凭证
    private String token;//用户凭证
    private String password;//用户凭证
    /**
     * getData walks every entry, so if several are added, the last one's values stay on screen.
     */
    private List<PersonMessageBean> list;//新建集合存放数据实体类

    private TextView name,gender,number,status,address;


    /**
     * Main-thread dispatcher: 1 parses a response, 2 fills the views, and other codes are ignored.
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
                    getData();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgbperson_message);


        // Either credential is null when absent and is sent as is.
        preferences=getSharedPreferences("token", Context.MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);

        name=findViewById(R.id.user_name_v);
        gender=findViewById(R.id.user_sex_v);
        number=findViewById(R.id.user_id_no_v);
        address=findViewById(R.id.user_shbzh_v);
        status=findViewById(R.id.user_fkd_v);

        // Must exist before the response is parsed, since parseJson appends to it.
        list=new ArrayList<>();
        initData();//开启线程
    }

    //    开启线程发送网络请求
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp();
            }
        }).start();
    }

    //    发送okgo的post请求
    private void initHttp() {
        // Unlike the list screens, there is no page parameter; one record is expected.
        OkGo.<String>post("https://www.service.example/api/baseinfojgb")
                .tag(this)
                .params("district", "0600")
                .params("token", token)
                .params("password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body travels under the key "json" to handler case 1.
                        Message message=new Message();
                        Bundle bundle=new Bundle();
                        bundle.putString("json",s);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        message.what=1;
                        Log.d("wangwu", "onSuccess: "+s);

                    }
                });

    }
    //    解析json数据用于展现在界面上
    private void parseJson(String json) {
        // Reads the object under the key "1". A missing key or field throws into the catch, which
        // shows a toast and leaves list and the views unchanged.
        try {
            JSONObject jo=new JSONObject(json);
            JSONObject result=jo.getJSONObject("1");
            String AAC003=result.getString("aac003");
            String AAC004=result.getString("aac004");

            String AAC191=result.getString("aac191");
            String AAB004=result.getString("aab004");
            String AAC084=result.getString("aac084");
            // The nulls fill constructor positions this screen does not use; the argument order
            // must match PersonMessageBean's constructor.
            PersonMessageBean bean = new PersonMessageBean(AAC003, AAC004, AAC084, AAB004, null, null, AAC191, null, null);
            list.add(bean);
            handler.sendEmptyMessage(2);

        } catch (Exception e) {
            Toast.makeText(this,"\u7cfb\u7edf\u53d1\u751f\u5f02\u5e38\uff01",Toast.LENGTH_SHORT).show();
        }


    }


    //    解析完后在那个位置展现
    private void getData() {

        // org.json's getString yields the text "null" for a JSON null, so each field equal to that
        // string is shown blank instead.
        for (int i = 0; i < list.size(); i++) {

            if ("null".equals(list.get(i).getName())){
                name.setText("");
            }else {
                name.setText(list.get(i).getName());
            }
            if ("null".equals(list.get(i).getGender())){
                gender.setText("");
            }else {
                gender.setText(list.get(i).getGender());
            }
            if ("null".equals(list.get(i).getNumber())){
                number.setText("");
            }else {
                number.setText(list.get(i).getNumber());
            }
            if ("null".equals(list.get(i).getStatus())){
                status.setText("");
            }else {
                status.setText(list.get(i).getStatus());
            }
            if ("null".equals(list.get(i).getAddress())){
                address.setText("");
            }else {
                address.setText(list.get(i).getAddress());
            }

        }



    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discards queued messages so no parse or view update runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
