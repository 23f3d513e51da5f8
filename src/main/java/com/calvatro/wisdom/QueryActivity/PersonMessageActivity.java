/*
 * Shows one person's basic record from a single web request. onCreate reads the saved token and
 * password and starts the request through initData. The response body goes to the handler as a
 * message with what set to 1, which calls parseJson on the main thread. parseJson turns the body
 * into one PersonMessageBean in the shared list and posts what 2, which makes getData copy the
 * fields into the six TextViews.
 */
package com.calvatro.wisdom.QueryActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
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

public class PersonMessageActivity extends AppCompatActivity {

    private SharedPreferences preferences;

    private String token;
    private String password;

    private List<PersonMessageBean> list;

    private PersonMessageBean bean;

    private TextView name;
    private TextView gender;
    private TextView number;
    private TextView contact;
    private TextView phone;
    private TextView status;

    /**
     * Runs on the thread that created the activity, so parseJson and getData can touch the views.
     * Case 1 reads the raw body under the "json" key, and case 2 fills the views from the list.
     */
    private Handler handler = new Handler() {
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
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_message);
        // The "token" preferences file holds both the token and the password. They are read once
        // here, before initData starts, because the request thread reads these fields.
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);

        name = (TextView) findViewById(R.id.user_name_v);
        gender = (TextView) findViewById(R.id.user_sex_v);
        number = (TextView) findViewById(R.id.user_id_no_v);
        contact = (TextView) findViewById(R.id.user_shkh_v);
        phone = (TextView) findViewById(R.id.user_mz_v);
        status = (TextView) findViewById(R.id.user_fkd_v);

        list = new ArrayList<>();
        initData();
    }
    private void initData() {
        // The success callback does not touch the views itself. It wraps the body in a Bundle
        // under "json" and hands it to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only onSuccess is overridden, so a request that does not succeed posts no
                // message and the views keep their layout text.
                OkGo.post("https://www.interface-service.example/api/baseinfo")
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json", s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 1;
                            }
                        });
            }
        }).start();
    }

    /**
     * Expects a top-level object whose key "1" holds an object, and reads nine fields from it by
     * the keys shown. A malformed body or any absent key throws, and the catch shows a toast
     * without changing the list or the views.
     */
    private void parseJson(String json) {
        try {
            JSONObject jo1 = new JSONObject(json);
            JSONObject result = jo1.getJSONObject("1");
            String name = result.getString("aac003");
            String gender = result.getString("aac004");
            String number = result.getString("aac002");
            String address = result.getString("aae006");
            String contact = result.getString("aae004");
            String phone = result.getString("aae005");
            String status = result.getString("aac008");
            String time = result.getString("aac007");
            String reTime = result.getString("aic162");
            bean = new PersonMessageBean(name, gender, number, address, contact,
                    phone, status, time, reTime);
            list.add(bean);
            // Filling the views is left to a separate handler message (case 2), not done inline.
            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            Toast.makeText(this, "系统发生异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks every bean in the list and writes each one into the same six TextViews, so the last
     * bean's values are what stay on screen. If the list is empty, nothing is written.
     */
    private void getData() {
        for (int i = 0; i < list.size(); i++) {
            // For a JSON null, org.json's getString returns the text "null". That value is shown
            // as an empty field, not as the word.
            if ("null".equals(list.get(i).getName())) {
                name.setText("");
            } else {
                name.setText(list.get(i).getName());
            }
            if ("null".equals(list.get(i).getGender())) {
                gender.setText("");
            } else {
                gender.setText(list.get(i).getGender());
            }
            if ("null".equals(list.get(i).getNumber())) {
                number.setText("");
            } else {
                number.setText(list.get(i).getNumber());
            }
            if ("null".equals(list.get(i).getContact())) {
                contact.setText("");
            } else {
                contact.setText(list.get(i).getContact());
            }
            if ("null".equals(list.get(i).getPhone())) {
                phone.setText("");
            } else {
                phone.setText(list.get(i).getPhone());
            }
            if ("null".equals(list.get(i).getStatus())) {
                status.setText("");
            } else {
                status.setText(list.get(i).getStatus());
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending message so that parseJson and getData cannot run after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

}
