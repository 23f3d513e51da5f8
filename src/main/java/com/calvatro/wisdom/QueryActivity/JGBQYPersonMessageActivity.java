/*
 * Fetches one person's record and fills thirteen text views; the search button opens
 * JGBQYPaymenInformation. onCreate reads the stored credentials and starts a thread that POSTs
 * them. The success callback sends the body as message 1. parseJson builds the single
 * PersonJGBQYBean and sends message 2, and getData copies the bean's fields into the views. bean
 * is assigned only in parseJson, right before message 2 is sent, so getData sees a filled bean.
 */
package com.calvatro.wisdom.QueryActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.RisksActivityDetail.JGBQYPaymenInformation;
import com.calvatro.wisdom.data.PersonJGBQYBean;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JGBQYPersonMessageActivity extends AppCompatActivity implements View.OnClickListener {
private SharedPreferences preferences;//用于保存用户凭证
private String token;//用户凭证
private String password;//用户凭证
/**
 * Most field names mirror the JSON keys they display, except that AAC101 shows the value read from
 * "aac010".
 */
private TextView name, sex, AAC006, AAC007, AAC002, AAC101, CBDJFSJ, BDJFQS, BRJFQS, JLGRZH, ZDYS, STYS, SJYS;
private Button search;
/**
 * Stays null until a response parses successfully.
 */
private PersonJGBQYBean bean;//新建数据实体类

/**
 * Runs on the main thread: 1 parses the response, and 2 fills the views from bean.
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
                getData();//获取数据
                break;
        }
    }
};

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jgbqyperson_message);
    // Either credential is null when absent and is passed through unchanged.
    preferences = getSharedPreferences("token", Context.MODE_PRIVATE);
    token = preferences.getString("token", null);
    password = preferences.getString("password", null);

    search = findViewById(R.id.search);
    search.setOnClickListener(this);

    name = findViewById(R.id.jgb_name_v);
    sex = findViewById(R.id.jgb_sex_v);
    AAC006 = findViewById(R.id.jgb_AAC006_v);
    AAC007 = findViewById(R.id.jgb_AAC007_v);
    AAC002 = findViewById(R.id.jgb_AAC002_v);
    AAC101 = findViewById(R.id.jgb_AAC101_v);
    CBDJFSJ = findViewById(R.id.jgb_CBDJFSJ_v);
    BDJFQS = findViewById(R.id.jgb_BDJFQS_v);
    BRJFQS = findViewById(R.id.jgb_BRJFQS_v);
    JLGRZH = findViewById(R.id.jgb_JLGRZH_v);
    ZDYS = findViewById(R.id.jgb_ZDYS_v);
    STYS = findViewById(R.id.jgb_STYS_v);
    SJYS = findViewById(R.id.jgb_SJYS_v);


    // The request goes out once per activity creation; there is no refresh path.
    initData();//开启线程
}

//    开启线程发送网络请求
private void initData() {
    new Thread(new Runnable() {
        @Override
        public void run() {
            // Unlike the other screens, this request sets no tag.
            OkGo.<String>post("https://www.service.example/api/rightsInformation/rights")
                    .params("district", "0600")
                    .params("token", token)
                    .params("password", password)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The body is placed under the key "json" for handler case 1.
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("json", s);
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
 * Reads the object under the key "1". A missing key throws JSONException, which shows a toast and
 * leaves bean and the views as they were.
 */
private void parseJson(String json) {

    try {
        JSONObject jo = new JSONObject(json);
        JSONObject result = jo.getJSONObject("1");
        String id = result.getString("aac001");
        // These locals shadow the TextView fields of the same names inside this method, so only
        // the bean receives them.
        String sex;
        String AAC004 = result.getString("aac004");
        // The value "1" gives one label and any other value the second label, so a JSON null also
        // maps to the second label.
        if (AAC004.equals("1")) {
            sex = "\u7537";
        } else {
            sex = "\u5973";
        }
        String name = result.getString("aac003");
        String AAC006 = result.getString("aac006");
        String AAC007 = result.getString("aac007");
        String AAC002 = result.getString("aac002");
        // The "aac010" value is stored in the slot shown by the AAC101 view.
        String AAC101 = result.getString("aac010");
        String CBDJFSJ = result.getString("cbdjfsj");
        String BDJFQS = result.getString("bdjfqs");
        String BRJFQS = result.getString("brjfqs");
        String JLGRZH = result.getString("jlgrzh");
        String ZDYS = result.getString("zdys");
        String STYS = result.getString("stys");
        String SJYS = result.getString("sjys");
        // "aac001" is kept as id but no view shows it; the argument order must match
        // PersonJGBQYBean's constructor.
        bean = new PersonJGBQYBean(id, sex, name, AAC006, AAC007, AAC002, AAC101, CBDJFSJ, BDJFQS, BRJFQS, JLGRZH, ZDYS, STYS, SJYS);

        handler.sendEmptyMessage(2);

    } catch (JSONException e) {

        Toast.makeText(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86\uff01", Toast.LENGTH_SHORT).show();
    }

}


/**
 * Each field equal to the text "null", which org.json's getString yields for a JSON null, is shown
 * blank; the last three also append a unit suffix when present.
 */
private void getData() {
    if ("null".equals(bean.getName())) {
        name.setText("");
    } else {
        name.setText(bean.getName());
    }
    if ("null".equals(bean.getSex())) {
        sex.setText("");
    } else {
        sex.setText(bean.getSex());
    }
    if ("null".equals(bean.getAAC006())) {
        AAC006.setText("");
    } else {
        AAC006.setText(bean.getAAC006());
    }
    if ("null".equals(bean.getAAC007())) {
        AAC007.setText("");
    } else {
        AAC007.setText(bean.getAAC007());
    }
    if ("null".equals(bean.getAAC002())) {
        AAC002.setText("");
    } else {
        AAC002.setText(bean.getAAC002());
    }

    if ("null".equals(bean.getAAC101())) {
        AAC101.setText("");
    } else {
        AAC101.setText(bean.getAAC101());
    }
    if ("null".equals(bean.getCBDJFSJ())) {
        CBDJFSJ.setText("");
    } else {
        CBDJFSJ.setText(bean.getCBDJFSJ());
    }
    if ("null".equals(bean.getBDJFQS())) {
        BDJFQS.setText("");
    } else {
        BDJFQS.setText(bean.getBDJFQS());
    }
    if ("null".equals(bean.getBRJFQS())) {
        BRJFQS.setText("");
    } else {
        BRJFQS.setText(bean.getBRJFQS());
    }
    if ("null".equals(bean.getJLGRZH())) {
        JLGRZH.setText("");
    } else {
        JLGRZH.setText(bean.getJLGRZH());
    }
    if ("null".equals(bean.getZDYS())) {
        ZDYS.setText("");
    } else {
        ZDYS.setText(bean.getZDYS() + "\u4e2a\u6708");
    }
    if ("null".equals(bean.getSTYS())) {
        STYS.setText("");
    } else {
        STYS.setText(bean.getSTYS() + "\u4e2a\u6708");
    }
    if ("null".equals(bean.getSJYS())) {
        SJYS.setText("");
    } else {
        SJYS.setText(bean.getSJYS() + "\u4e2a\u6708");
    }


}

@Override
public void onClick(View v) {
    // Only the search button is registered. It opens JGBQYPaymenInformation with no extras.
    switch (v.getId()){
        case R.id.search:
            Intent intent=new Intent(JGBQYPersonMessageActivity.this, JGBQYPaymenInformation.class);
            startActivity(intent);
            break;
            default:
    }
}

@Override
protected void onDestroy() {
    super.onDestroy();
    // Drops queued messages so parseJson and getData do not run after the activity is destroyed.
    handler.removeCallbacksAndMessages(null);
}
}
