/*
 * Shows one person's basic record, fetched from a remote service, in a fixed set of text views.
 * onCreate reads the token and password from the "token" preferences file, binds the views and
 * starts a background request. The response comes back as message 1. parseJson turns the object
 * under "1" into a PersonBaseBean stored in list and sends message 2. getData then writes the
 * bean's fields into the views, blanking any field that holds the text "null".
 */
package com.calvatro.wisdom.Pension;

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
import com.calvatro.wisdom.data.PersonBaseBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 人员基本情况界面
 */

public class PersonBase extends AppCompatActivity {
    /**
     * Holds every bean parsed so far. getData writes each one in turn into the same views, so if
     * there is more than one entry, the last one is what stays on screen.
     */
    private List<PersonBaseBean> list;
    // 存放需要的数据，显示姓名、性别、公民号、手机号、出生日期、户口信息、
    // 户口性质、户口所在地、户口所在村、户口所在县区
    private PersonBaseBean bean;
    private TextView name, sex, number, tel_name, phone, date, per_num, nature, na_addres, village, county;
    private SharedPreferences preferences;
    private SharedPreferences.Editor edit;
    private String token, password;
    /**
     * Created on the main thread, so parsing and view updates both run there. Code 1 carries the
     * raw response under "json", and code 2 triggers the display.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 得到服务器返回的json数据
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
                    // 解析Json数据
                    parseJson(json);
                    break;
                case 2:
                    // 向界面输出数据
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
        setContentView(R.layout.activity_person_base);
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        // 读取偏好设置保存到全局的值
        edit = preferences.edit();
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        // 绑定xml
        name = (TextView) findViewById(R.id.user_name_v);
        sex = (TextView) findViewById(R.id.user_sex_v);
        number = (TextView) findViewById(R.id.user_id_no_v);
        tel_name = (TextView) findViewById(R.id.user_shkh_v);
        phone = (TextView) findViewById(R.id.user_mz_v);
        date = (TextView) findViewById(R.id.user_fkd_v);
        per_num = (TextView) findViewById(R.id.user_hkx);
        nature = (TextView) findViewById(R.id.user_hkxc);
        na_addres = (TextView) findViewById(R.id.user_hkxca);
        village = (TextView) findViewById(R.id.user_hkxwca);
        county = (TextView) findViewById(R.id.user_hkxwcaq);
        // list has to exist before initData is called, because the response path appends to it.
        list = new ArrayList<>();
        initData();
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Unlike the list screens, this request sends no page number and sets no tag.
                OkGo.post("https://service.example/api/baseinfoyl")
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The response text is packed under "json", the key that case 1
                                // reads back before calling parseJson.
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

    private void parseJson(String json) {
        try {
            // A malformed body or any missing key throws a JSONException and ends in the single
            // toast below; no bean is added and the views are left as they were.
            JSONObject jo = new JSONObject(json);
            // Here the record is a single object under "1", not an array as on the list screens.
            JSONObject result = jo.getJSONObject("1");
            String name = result.getString("aac003");
            String sex = result.getString("aac004");
            String number = result.getString("aac002");

            String address = result.getString("aae006");
            String tel_name = result.getString("aae004");
            String phone = result.getString("aae005");
            String date = result.getString("aac006");
            String minzu = result.getString("aac005");
            String per_num = result.getString("aac012");
            String nature = result.getString("aac009");
            String na_addres = result.getString("aac010");
            String village = result.getString("aab069");
            String county = result.getString("aaf016");
            // The constructor takes thirteen values in this order; getData shows eleven of them,
            // leaving out address and minzu.
            bean = new PersonBaseBean(name, sex, number, address, tel_name, phone, date, minzu, per_num, nature, na_addres, village, county);
            list.add(bean);
            // Message 2 is queued behind the message being handled, so getData runs only after
            // parseJson has returned.
            handler.sendEmptyMessage(2);
        } catch (
                Exception e) {
            Toast.makeText(PersonBase.this, "系统发生异常！", Toast.LENGTH_SHORT).show();
        }
    }

    private void getData() {
        for (int i = 0; i < list.size(); i++) {
            PersonBaseBean bean = list.get(i);
            // org.json's getString gives the text "null" for a JSON null, so each such comparison
            // shows an empty view instead of the word null.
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
            if ("null".equals(bean.getNumber())) {
                number.setText("");
            } else {
                number.setText(bean.getNumber());
            }
            if ("null".equals(bean.getTel_name())) {
                tel_name.setText("");
            } else {
                tel_name.setText(bean.getTel_name());
            }
            if ("null".equals(bean.getPhone())) {
                phone.setText("");
            } else {
                phone.setText(bean.getPhone());
            }
            if ("null".equals(bean.getDate())) {
                date.setText("");
            } else {
                date.setText(bean.getDate());
            }
            if ("null".equals(bean.getPer_num())) {
                per_num.setText("");
            } else {
                per_num.setText(bean.getPer_num());
            }
            if ("null".equals(bean.getNature())) {
                nature.setText("");
            } else {
                nature.setText(bean.getNature());
            }
            if ("null".equals(bean.getNa_addres())) {
                na_addres.setText("");
            } else {
                na_addres.setText(bean.getNa_addres());
            }
            if ("null".equals(bean.getVillage())) {
                village.setText("");
            } else {
                village.setText(bean.getVillage());
            }
            if ("null".equals(bean.getCounty())) {
                county.setText("");
            } else {
                county.setText(bean.getCounty());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any message still queued, so parseJson or getData cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
