/*
 * Shows a tab of social-insurance service entries, sets their label text and sizes in code, and
 * sends clicks on the entry layouts to other activities or a toast. When the view is built, it
 * reads a token and password from the "token" preferences and starts a background sign check. The
 * check's response reaches the handler, which sets the shared isSign flag. The two certification
 * entries open HT2Ativity only when a token exists and isSign is "1"; otherwise they send the user
 * to LoginActivity.
 */
package com.calvatro.wisdom.ui.tab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.StaffActivity.CardActivity;
import com.calvatro.wisdom.StaffActivity.DdjgAtivity;
import com.calvatro.wisdom.StaffActivity.HT2Ativity;
import com.calvatro.wisdom.StaffActivity.SWActivity;
import com.calvatro.wisdom.StaffActivity.YdjgAtivity;
import com.calvatro.wisdom.custom.PercentLinearLayout;
import com.calvatro.wisdom.custom.PercentTextView;
import com.calvatro.wisdom.ui.LoginActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Registers itself as the click listener for every entry layout, so onClick tells entries apart by
 * view id.
 */
public class AttFragment extends Fragment implements View.OnClickListener{
    private String token;
    private String password;
    /**
     * String flag holding "0" or "1". It starts at "0", so the certification entries lead to login
     * until a check result sets it to "1".
     */
    private String isSign = "0";
    /**
     * Kept as a field, but only initView reads from it.
     */
    private SharedPreferences preferences;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment host; the container is still
        // used for layout parameters.
        View view = inflater.inflate(R.layout.layout_att, container,false);
        initView(view);
        return view;
    }

    /**
     * Runs once per created view. It also starts a new sign check each time, so recreating the
     * view fires another request.
     */
    private void initView(View view) {
        // Label text and sizes are set here in code, so they override whatever the layout declares
        // for these views.
        PercentTextView gerenjiaofei = (PercentTextView) view.findViewById(R.id.gerenjiaofei);
        gerenjiaofei.setTextSize(20);
        gerenjiaofei.setText("网上缴费");
        PercentTextView yiliaobaoxian = (PercentTextView) view.findViewById(R.id.yiliaobaoxian);
        yiliaobaoxian.setTextSize(17);
        yiliaobaoxian.setText("灵活就业养老缴费");
        PercentTextView yanglaobaoxian = (PercentTextView) view.findViewById(R.id.yanglaobaoxian);
        yanglaobaoxian.setTextSize(17);
        yanglaobaoxian.setText("税务城乡居民缴费");
        PercentTextView xiugai = (PercentTextView) view.findViewById(R.id.xiugai);
        xiugai.setTextSize(20);
        xiugai.setText("信息维护");
        PercentTextView xinxi = (PercentTextView) view.findViewById(R.id.xinxi);
        xinxi.setTextSize(17);
        xinxi.setText("个人信息修改");

        PercentTextView huotirenzheng = (PercentTextView) view.findViewById(R.id.huotirenzheng);
        huotirenzheng.setTextSize(20);
        huotirenzheng.setText("生存认证");
        PercentTextView huotijiance = (PercentTextView) view.findViewById(R.id.huotijiance);
        huotijiance.setTextSize(17);
        huotijiance.setText("待遇资格认证");
        PercentTextView huotijiance2 = (PercentTextView) view.findViewById(R.id.huotijiance2);
        huotijiance2.setTextSize(17);
        huotijiance2.setText("代人资格认证");

        PercentTextView jigouxinxi = (PercentTextView) view.findViewById(R.id.jigouxinxi);
        jigouxinxi.setTextSize(20);
        jigouxinxi.setText("机构信息");
        PercentTextView gongshangyiliaojigouP = (PercentTextView) view.findViewById(R.id.gongshangyiliaojigou);
        gongshangyiliaojigouP.setTextSize(17);
        gongshangyiliaojigouP.setText("工伤医疗机构");
        PercentTextView tijiandingdianjigouP = (PercentTextView) view.findViewById(R.id.tijiandingdianjigou);
        tijiandingdianjigouP.setTextSize(17);
        tijiandingdianjigouP.setText("体检定点机构");

        PercentTextView shebaoka = (PercentTextView) view.findViewById(R.id.shebaoka);
        shebaoka.setTextSize(20);
        shebaoka.setText("社保IC卡");
        PercentTextView zhuangtai = (PercentTextView) view.findViewById(R.id.zhuangtai);
        zhuangtai.setTextSize(17);
        zhuangtai.setText("社保IC卡状态");
        PercentTextView jindu = (PercentTextView) view.findViewById(R.id.jindu);
        jindu.setTextSize(17);
        jindu.setText("社保IC卡进度");

        // These layouts, not the text views above, are the click targets. Their ids are the ones
        // the onClick cases match.
        PercentLinearLayout yiliaojiaofei = (PercentLinearLayout) view.findViewById(R.id.yiliaojiaofei);
        yiliaojiaofei.setOnClickListener(this);
        PercentLinearLayout yanglaojiaofei = (PercentLinearLayout) view.findViewById(R.id.yanglaojiaofei);
        yanglaojiaofei.setOnClickListener(this);

        PercentLinearLayout geren = (PercentLinearLayout) view.findViewById(R.id.gerenjichuxinxi);
        geren.setOnClickListener(this);

        PercentLinearLayout huoti = (PercentLinearLayout) view.findViewById(R.id.huoti);
        huoti.setOnClickListener(this);
        PercentLinearLayout huoti2 = (PercentLinearLayout) view.findViewById(R.id.huoti2);
        huoti2.setOnClickListener(this);

        PercentLinearLayout shebaokazhuangtai = (PercentLinearLayout) view.findViewById(R.id.shebaokazhuangtai);
        shebaokazhuangtai.setOnClickListener(this);
        PercentLinearLayout shebaokajindu = (PercentLinearLayout) view.findViewById(R.id.shebaokajindu);
        shebaokajindu.setOnClickListener(this);

        // The ids ending in P are the clickable layouts here, while the text views above use the
        // ids without P, matching the cases in onClick.
        PercentLinearLayout gongshangyiliaojigou = (PercentLinearLayout) view.findViewById(R.id.gongshangyiliaojigouP);
        gongshangyiliaojigou.setOnClickListener(this);
        PercentLinearLayout tijiandingdianjigou = (PercentLinearLayout) view.findViewById(R.id.tijiandingdianjigouP);
        tijiandingdianjigou.setOnClickListener(this);

        // Needs the fragment attached to an activity. Missing keys come back as null, and
        // TextUtils.isEmpty treats null as empty in onClick.
        preferences = getActivity().getSharedPreferences("token", Context.MODE_PRIVATE);
        token = preferences.getString("token",null);
        password = preferences.getString("password",null);
        // Called after token and password are read, because the runnable reads these fields when
        // it runs, not when it is created.
        checkSign();
    }

    @Override
    public void onClick(View view) {
        // Ids with no case fall through and do nothing.
        switch (view.getId()){
            case R.id.yiliaojiaofei:
                // This entry and the personal-info entry only show a toast and open nothing.
                Toast.makeText(getActivity(),"功能正在完善！",Toast.LENGTH_SHORT).show();
                break;
            case R.id.yanglaojiaofei:
                Intent sw = new Intent(getActivity(), SWActivity.class);
                startActivity(sw);
                break;
            // Both failure paths (no token, or a check that has not set isSign to "1") show the
            // same expired-token toast and open login. The extra "ht" is "1" here and "0" for
            // huoti2; that value is the only difference between the two entries.
            case R.id.huoti:
                if(TextUtils.isEmpty(token)){
                    Toast.makeText(getActivity(),"亲,令牌失效,请重新登录",Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(getActivity(), LoginActivity.class);
                    startActivity(it);
                }else{
                    // A click made before the check response arrives sees the initial "0" and goes
                    // to login.
                    if(isSign.equals("1")){
                        Intent it = new Intent(getActivity(), HT2Ativity.class);
                        it.putExtra("ht","1");
                        startActivity(it);
                    }else{
                        Toast.makeText(getActivity(),"亲,令牌失效,请重新登录",Toast.LENGTH_SHORT).show();
                        Intent it = new Intent(getActivity(), LoginActivity.class);
                        startActivity(it);
                    }
                }
                break;
            case R.id.huoti2:
                if(TextUtils.isEmpty(token)){
                    Toast.makeText(getActivity(),"亲,令牌失效,请重新登录",Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(getActivity(), LoginActivity.class);
                    startActivity(it);
                }else{
                    if(isSign.equals("1")){
                        Intent it = new Intent(getActivity(), HT2Ativity.class);
                        it.putExtra("ht","0");
                        startActivity(it);
                    }else{
                        Toast.makeText(getActivity(),"亲,令牌失效,请重新登录",Toast.LENGTH_SHORT).show();
                        Intent it = new Intent(getActivity(), LoginActivity.class);
                        startActivity(it);
                    }
                }
                break;
            case R.id.shebaokazhuangtai:
                Intent zhuangtai = new Intent(getActivity(), CardActivity.class);
                // CardActivity receives the page address and title through extras; both card
                // entries share it and differ only in these values.
                zhuangtai.putExtra("url","http://12333.gzsrs.cn/pages/weixin/pages/card/cardstatus.html");
                zhuangtai.putExtra("title","社保IC卡状态");
                startActivity(zhuangtai);
                break;
            case R.id.shebaokajindu:
                Intent jindu = new Intent(getActivity(), CardActivity.class);
                jindu.putExtra("url","http://12333.gzsrs.cn/pages/weixin/pages/card/cardpro.html");
                jindu.putExtra("title","社保IC卡进度");
                startActivity(jindu);
                break;
            case R.id.gongshangyiliaojigouP:
                Intent ydjg = new Intent(getActivity(),YdjgAtivity.class);
                startActivity(ydjg);
                break;
            case R.id.tijiandingdianjigouP:
                Intent ddjg = new Intent(getActivity(),DdjgAtivity.class);
                startActivity(ddjg);
                break;
            case R.id.gerenjichuxinxi:
                Toast.makeText(getActivity(),"功能正在完善！",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Posts the district code with the stored token and password from a new thread. Only success
     * is handled: on a failed request nothing is sent to the handler and isSign keeps its current
     * value.
     */
    private void checkSign(){
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                OkGo.post("https://www.auth-service.example/auth/checkSign")
                        .params("district","0600")
                        .params("token",token)
                        .params("password",password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The raw response body travels to the handler in the bundle under
                                // the key "json".
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json",s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what = 3;

                            }
                        });
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    // Marks the user as signed when the check result holds a non-empty value under key "1".
    private Handler handler = new Handler() {
        // Created with the no-argument constructor during construction of the fragment, so it is
        // bound to that thread's looper and handleMessage runs there, not on the network thread.
        @Override
        public void handleMessage(Message msg) {
            // Only what code 3 is acted on; any other message is ignored and leaves isSign
            // unchanged.
            switch (msg.what) {
                case 3:{
                    Bundle bd = msg.getData();
                    String json = bd.getString("json");
                    try {
                        // Any exception sets isSign to "0", for example a null or malformed body,
                        // or a missing key "1", because getString throws. Examples: {"1":"ok"}
                        // gives "1", {"1":""} gives "0", and {} throws and gives "0".
                        JSONObject js = new JSONObject(json);
                        String sign = js.getString("1");
                        if(TextUtils.isEmpty(sign)){
                            isSign = "0";
                        }else {
                            isSign = "1";
                        }
                    }catch (Exception e){
                        isSign = "0";
                    }
                }break;
            }
        }
    };
}
