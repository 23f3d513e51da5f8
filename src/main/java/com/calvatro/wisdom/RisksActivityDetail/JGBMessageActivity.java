/*
 * Shows one insured record for each of two AAE140 codes, 120 and 180, in two sets of four text
 * views. initView binds the views, reads token and password from the "token" preferences and
 * starts one POST per code. Each success callback packs the response body into a Message for the
 * main-thread handler. The handler parses a body into that code's own list, then asks itself to
 * copy the list into the matching views, so all parsing and drawing run on the main thread.
 * onDestroy empties the handler's queue so no queued body is parsed or drawn afterwards.
 */
package com.calvatro.wisdom.RisksActivityDetail;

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

//机关保页面
public class JGBMessageActivity extends AppCompatActivity {
    /**
     * Built with no looper argument while the activity is constructed on the main thread, so it is
     * bound to the main looper and every case runs there. Cases 1 and 2 parse a body stored under
     * "json". Cases 3 and 4 redraw the 120 or 180 views from the list already filled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String json120 = msg.getData().getString("json");
                    parseJson120(json120);
                    break;
                case 2:
                    String json180 = msg.getData().getString("json");
                    parseJson180(json180);
                    break;
                case 3:
                    getData120();
                    break;
                case 4:
                    getData180();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Read once in initView and sent with every request; both are null when the preferences hold
     * no such key.
     */
    private String token;
    private String password;
    private SharedPreferences preferences;
    /**
     * Each list collects records only from its own code's response and is never cleared, so each
     * redraw walks everything parsed so far.
     */
    private List<PensionInsuranceBean> list120;
    private List<PensionInsuranceBean> list180;
    private TextView aac049_v_120;
    private TextView aac008_v_120;
    private TextView aac030_v_120;
    private TextView aab004_v_120;

    private TextView aac049_v_180;
    private TextView aac008_v_180;
    private TextView aac030_v_180;
    private TextView aab004_v_180;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgbmessage);
        initView();
    }

    private void initView() {
        //120机关事业养老保险
        aac049_v_120 = (TextView) findViewById(R.id.aac049_v_120);
        aac008_v_120 = (TextView) findViewById(R.id.aac008_v_120);
        aac030_v_120 = (TextView) findViewById(R.id.aac030_v_120);
        aab004_v_120 = (TextView) findViewById(R.id.aab004_v_120);

        //180职业年金
        aac049_v_180 = (TextView) findViewById(R.id.aac049_v_180);
        aac008_v_180 = (TextView) findViewById(R.id.aac008_v_180);
        aac030_v_180 = (TextView) findViewById(R.id.aac030_v_180);
        aab004_v_180 = (TextView) findViewById(R.id.aab004_v_180);

        // The preferences are read before init120Data and init180Data start their threads, because
        // the request builders read token and password when those threads run.
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        list120 = new ArrayList<PensionInsuranceBean>();
        list180 = new ArrayList<PensionInsuranceBean>();

        init120Data("120");
        init180Data("180");
    }

    /**
     * Only hands the request to a background thread; the result comes back later through the
     * handler, not from this method.
     */
    private void init120Data(final String aae140) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp120(aae140);

            }
        }).start();
    }

    private void init180Data(final String aae140) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initHttp180(aae140);
            }
        }).start();
    }

    /**
     * Posts district, token, password and AAE140 as form parameters. Only success is handled: a
     * failed request sends no message, so the 120 views keep their inflated text.
     */
    private void initHttp120(String aae140) {
        OkGo.post("https://insurance-api.example/api/insuredInformation/insuredJgb")
                .tag(this)
                .params("district", "0600")
                .params("token", token)
                .params("password", password)
                .params("AAE140", aae140)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw body travels in the bundle under "json", the key that handler
                        // cases 1 and 2 read.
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

    /**
     * Same request as initHttp120, differing only in the code passed and in the handler case meant
     * to receive it.
     */
    private void initHttp180(String aae140) {
        OkGo.post("https://insurance-api.example/api/insuredInformation/insuredJgb")
                .tag(this)
                .params("district", "0600")
                .params("token", token)
                .params("password", password)
                .params("AAE140", aae140)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("json", s);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        message.what = 2;
                        Log.d("wangwu", "onSuccess: " + s);
                    }
                });

    }

    /**
     * A body counts as data only when its third character is "1"; for a body beginning {"1":[ that
     * is the key's first character, and rows are then read from the array under key "1". Any other
     * body shows the no-more-data toast.
     */
    private void parseJson120(String json) {
        try {
            if ("1".equals(json.substring(2, 3))) {
                JSONObject jo = new JSONObject(json);
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String unit = result.getString("aac049");
                        String firsttime = result.getString("aac008");
                        String time = result.getString("aac030");
                        String status = result.getString("aab004");
                        PensionInsuranceBean bean = new PensionInsuranceBean(unit, firsttime, time, status, null, null, null);
                        list120.add(bean);
                        // Queued once per record, so an array of three rows runs getData120 three
                        // times, each redrawing from the whole list.
                        handler.sendEmptyMessage(3);
                    }


                }
            } else {
                Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "系统发生异常！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Mirror of parseJson120 that fills list180 and queues case 4 instead.
     */
    private void parseJson180(String json) {
        try {
            if ("1".equals(json.substring(2, 3))) {
                JSONObject jo = new JSONObject(json);
                if (jo.getString("1") != null) {
                    JSONArray jsonArray = jo.getJSONArray("1");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        String unit = result.getString("aac049");
                        String firsttime = result.getString("aac008");
                        String time = result.getString("aac030");
                        String status = result.getString("aab004");
                        PensionInsuranceBean bean = new PensionInsuranceBean(unit, firsttime, time, status, null, null, null);
                        list180.add(bean);
                        handler.sendEmptyMessage(4);
                    }


                }
            } else {
                Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "系统发生异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes each record in turn into the same four views, so only the last one stays visible;
     * with two rows the views end up showing the second. A JSON null comes back from getString as
     * the text "null" and is shown as an empty field.
     */
    private void getData120() {
        for (int i = 0; i < list120.size(); i++) {
            if ("null".equals(list120.get(i).getUnit())) {
                aac049_v_120.setText("");
            } else {
                aac049_v_120.setText(list120.get(i).getUnit());
            }

            if ("null".equals(list120.get(i).getFirsttime())) {
                aac008_v_120.setText("");
            } else {
                aac008_v_120.setText(list120.get(i).getFirsttime());
            }

            if ("null".equals(list120.get(i).getTime())) {
                aac030_v_120.setText("");
            } else {
                aac030_v_120.setText(list120.get(i).getTime());
            }

            if ("null".equals(list120.get(i).getStatus())) {
                aab004_v_120.setText("");
            } else {
                aab004_v_120.setText(list120.get(i).getStatus());
            }
        }
    }

    /**
     * Same drawing rule as getData120, applied to list180 and the 180 views.
     */
    private void getData180() {
        for (int i = 0; i < list180.size(); i++) {
            if ("null".equals(list180.get(i).getUnit())) {
                aac049_v_180.setText("");
            } else {
                aac049_v_180.setText(list180.get(i).getUnit());
            }

            if ("null".equals(list180.get(i).getFirsttime())) {
                aac008_v_180.setText("");
            } else {
                aac008_v_180.setText(list180.get(i).getFirsttime());
            }

            if ("null".equals(list180.get(i).getTime())) {
                aac030_v_180.setText("");
            } else {
                aac030_v_180.setText(list180.get(i).getTime());
            }

            if ("null".equals(list180.get(i).getStatus())) {
                aab004_v_180.setText("");
            } else {
                aab004_v_180.setText(list180.get(i).getStatus());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so queued parses and redraws are dropped
        // once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
