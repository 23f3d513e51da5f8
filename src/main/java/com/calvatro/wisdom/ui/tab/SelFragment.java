/*
 * Shows a menu of social-insurance query entries in three groups and opens the matching screen for
 * each tapped row, but only while a stored login token is present and has passed a server check.
 * initView sets each label's text and size, registers this fragment as the click listener on every
 * row, reads the token and password from the "token" preferences, and starts checkSign. The server
 * reply reaches the handler, which sets isSign; onClick routes every tap through jumpActivity,
 * which reads token and isSign. Because isSign starts at "0", a tap before a positive reply is
 * handled opens LoginActivity instead of the chosen screen.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.InformationList.JGBDaiyuInformation;
import com.calvatro.wisdom.Pension.AccountAtivity;
import com.calvatro.wisdom.Pension.PaymenInformation;
import com.calvatro.wisdom.Pension.PersonBase;
import com.calvatro.wisdom.Pension.TreatmentPaid;
import com.calvatro.wisdom.QueryActivity.JGBPersonMessageActivity;
import com.calvatro.wisdom.QueryActivity.JGBQYPersonMessageActivity;
import com.calvatro.wisdom.QueryActivity.PersonMessageActivity;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.RisksActivityDetail.JGBMessageActivity;
import com.calvatro.wisdom.RisksActivityDetail.JGBPaymenInformation;
import com.calvatro.wisdom.RisksActivityDetail.MessageActivity;
import com.calvatro.wisdom.RisksActivityDetail.PayFeesActivity;
import com.calvatro.wisdom.StaffActivity.PensionActivity;
import com.calvatro.wisdom.StaffActivity.WorkCostActivity;
import com.calvatro.wisdom.StaffActivity.WorkInjuryActivity;
import com.calvatro.wisdom.custom.PercentLinearLayout;
import com.calvatro.wisdom.custom.PercentTextView;
import com.calvatro.wisdom.ui.LoginActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SelFragment extends Fragment implements View.OnClickListener {

    /**
     * Backed by the private preferences file named "token", which holds both the token and the
     * password read in initView.
     */
    private SharedPreferences preferences;
    private String token;
    private String password;
    /**
     * Only the exact value "1" lets jumpActivity open the requested screen; it is only ever set to
     * the literals "0" or "1", so equals never runs on null.
     */
    private String  isSign ="0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_sel, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        // Group headings use size 20 and their entries size 17; each label is looked up in the
        // inflated view, so every id must exist in layout_sel or the call on null fails.
        PercentTextView zhigongwuxian = (PercentTextView) view.findViewById(R.id.zhigongwuxian);
        zhigongwuxian.setText(R.string.select_wuxian);
        zhigongwuxian.setTextSize(20);
        PercentTextView canbaoxinxi = (PercentTextView) view.findViewById(R.id.canbaoxinxi);
        canbaoxinxi.setTextSize(17);
        canbaoxinxi.setText(R.string.caobaoxinxiliebiao);
        PercentTextView canbaojiaofeiliebiao = (PercentTextView) view.findViewById(R.id.canbaojiaofeiliebiao);
        canbaojiaofeiliebiao.setTextSize(17);
        canbaojiaofeiliebiao.setText(R.string.caobaojiaofeiliebiao);
        PercentTextView yanglaozhanghu = (PercentTextView) view.findViewById(R.id.yanglaozhanghu);
        yanglaozhanghu.setTextSize(17);
        yanglaozhanghu.setText(R.string.yanglaozhanghu);
        PercentTextView gerenjichu = (PercentTextView) view.findViewById(R.id.gerenjichu);
        gerenjichu.setTextSize(17);
        gerenjichu.setText(R.string.gerenjichu);
        PercentTextView gongshangzhifumingxi = (PercentTextView) view.findViewById(R.id.gongshangzhifumingxi);
        gongshangzhifumingxi.setTextSize(17);
        gongshangzhifumingxi.setText(R.string.gongshangzhifu);
        PercentTextView gongshangyiliaofeiyong = (PercentTextView) view.findViewById(R.id.gongshangyiliaofeiyong);
        gongshangyiliaofeiyong.setTextSize(17);
        gongshangyiliaofeiyong.setText(R.string.gongshangyiliao);

        /*居民养老保险*/
        PercentTextView juminyanglao = (PercentTextView) view.findViewById(R.id.juminyanglao);
        juminyanglao.setTextSize(20);
        juminyanglao.setText(R.string.juminyanglao);
        PercentTextView yanglao_gerenjichu = (PercentTextView) view.findViewById(R.id.yanglao_gerenjichu);
        yanglao_gerenjichu.setTextSize(17);
        yanglao_gerenjichu.setText(R.string.yanglao_geren);
        PercentTextView yanglao_daiyu = (PercentTextView) view.findViewById(R.id.yanglao_daiyu);
        yanglao_daiyu.setTextSize(17);
        yanglao_daiyu.setText(R.string.yanglao_daiyu);
        PercentTextView yanglao_yanglaojin = (PercentTextView) view.findViewById(R.id.yanglao_yanglaojin);
        yanglao_yanglaojin.setTextSize(17);
        yanglao_yanglaojin.setText(R.string.yanglao_yanglaojin);
        PercentTextView yanglao_jiaofei = (PercentTextView) view.findViewById(R.id.yanglao_jiaofei);
        yanglao_jiaofei.setTextSize(17);
        yanglao_jiaofei.setText(R.string.yanglao_jiaofei);
        /*机关养老保险*/
        PercentTextView jiguan = (PercentTextView) view.findViewById(R.id.jiguan);
        jiguan.setTextSize(20);
        jiguan.setText(R.string.jiguanyanglao);
        PercentTextView jiguan_gerenjichu = (PercentTextView) view.findViewById(R.id.jiguan_gerenjichu);
        jiguan_gerenjichu.setTextSize(17);
        jiguan_gerenjichu.setText(R.string.jgyanglao_geren);
        PercentTextView jiguan_canbaoxinxi = (PercentTextView) view.findViewById(R.id.jiguan_canbaoxinxi);
        jiguan_canbaoxinxi.setTextSize(17);
        jiguan_canbaoxinxi.setText(R.string.jgyanglao_canbao);
        PercentTextView jiguan_canbaojiaofei = (PercentTextView) view.findViewById(R.id.jiguan_canbaojiaofei);
        jiguan_canbaojiaofei.setTextSize(17);
        jiguan_canbaojiaofei.setText(R.string.jgyanglao_jiaofei);
        PercentTextView jiguan_canbaofafang = (PercentTextView) view.findViewById(R.id.jiguan_canbaofafang);
        jiguan_canbaofafang.setTextSize(17);
        jiguan_canbaofafang.setText(R.string.jiguan_fafang);
        PercentTextView canbaoquanyi = (PercentTextView) view.findViewById(R.id.jiguan_canbaoquanyi);
        canbaoquanyi.setText(R.string.jiguan_quanyi);
        canbaoquanyi.setTextSize(17);
        /*职工五险*/
        PercentLinearLayout wuxian_xinxi = (PercentLinearLayout) view.findViewById(R.id.wuxian_xinxi);
        wuxian_xinxi.setOnClickListener(this);
        PercentLinearLayout wuxian_jiaofei = (PercentLinearLayout) view.findViewById(R.id.wuxian_jiaofei);
        wuxian_jiaofei.setOnClickListener(this);
        PercentLinearLayout wuxian_yanglao = (PercentLinearLayout) view.findViewById(R.id.wuxian_yanglao);
        wuxian_yanglao.setOnClickListener(this);
        PercentLinearLayout wuxian_geren = (PercentLinearLayout) view.findViewById(R.id.wuxian_geren);
        wuxian_geren.setOnClickListener(this);
        PercentLinearLayout wuxian_gongshang = (PercentLinearLayout) view.findViewById(R.id.wuxian_gongshang);
        wuxian_gongshang.setOnClickListener(this);
        PercentLinearLayout wuxian_gongshangyiliao = (PercentLinearLayout) view.findViewById(R.id.wuxian_gongshangyiliao);
        wuxian_gongshangyiliao.setOnClickListener(this);
        /*居民养老保险*/
        PercentLinearLayout yanglao_geren = (PercentLinearLayout) view.findViewById(R.id.yanglao_geren);
        yanglao_geren.setOnClickListener(this);
        PercentLinearLayout yanglao_fafang = (PercentLinearLayout) view.findViewById(R.id.yanglao_fafang);
        yanglao_fafang.setOnClickListener(this);
        PercentLinearLayout yanglao_yanglao = (PercentLinearLayout) view.findViewById(R.id.yanglao_yanglao);
        yanglao_yanglao.setOnClickListener(this);
        PercentLinearLayout yanglao_jiaofeixinxi = (PercentLinearLayout) view.findViewById(R.id.yanglao_jiaofeixinxi);
        yanglao_jiaofeixinxi.setOnClickListener(this);
        /*机关事业单位养老保险*/
        PercentLinearLayout jiguan_geren = (PercentLinearLayout) view.findViewById(R.id.jiguan_geren);
        jiguan_geren.setOnClickListener(this);
        PercentLinearLayout jiguan_xinxi = (PercentLinearLayout) view.findViewById(R.id.jiguan_xinxi);
        jiguan_xinxi.setOnClickListener(this);
        PercentLinearLayout jiguan_jiaofei = (PercentLinearLayout) view.findViewById(R.id.jiguan_jiaofei);
        jiguan_jiaofei.setOnClickListener(this);
        PercentLinearLayout jiguan_fafang = (PercentLinearLayout) view.findViewById(R.id.jiguan_fafang);
        jiguan_fafang.setOnClickListener(this);
        PercentLinearLayout jiguan_quanyi = (PercentLinearLayout) view.findViewById(R.id.jiguan_quanyi);
        jiguan_quanyi.setOnClickListener(this);

        // getActivity is non-null here because onCreateView only runs while the fragment is
        // attached. Missing keys give null, which jumpActivity treats the same as an empty token.
        preferences = getActivity().getSharedPreferences("token", Context.MODE_PRIVATE);
        token = preferences.getString("token",null);
        password = preferences.getString("password",null);

        // Must come after the two reads above, because the request sends token and password; it
        // runs again whenever the view is recreated.
        checkSign();
    }

    @Override
    public void onClick(View view) {
        // Every case passes the target class through jumpActivity, so each one gets the same token
        // and sign gate; an id without a case is ignored.
        switch (view.getId()){
            /*职工五险*/
            case R.id.wuxian_geren:
                startActivity(jumpActivity(getActivity(),PersonMessageActivity.class));
                break;
            case R.id.wuxian_xinxi:
                startActivity(jumpActivity(getActivity(),MessageActivity.class));
                break;
            case R.id.wuxian_jiaofei:
                startActivity(jumpActivity(getActivity(), PayFeesActivity.class));
                break;
            case R.id.wuxian_yanglao:
                startActivity(jumpActivity(getActivity(),PensionActivity.class));
                break;
            case R.id.wuxian_gongshang:
                startActivity(jumpActivity(getActivity(),WorkInjuryActivity.class));
                break;
            case R.id.wuxian_gongshangyiliao:
                startActivity(jumpActivity(getActivity(),WorkCostActivity.class));
                break;
              /*居民养老保险*/
            case R.id.yanglao_geren:
                startActivity(jumpActivity(getActivity(),PersonBase.class));
                break;
            case R.id.yanglao_jiaofeixinxi:
                startActivity(jumpActivity(getActivity(),PaymenInformation.class));
                break;
            case R.id.yanglao_yanglao:
                startActivity(jumpActivity(getActivity(),AccountAtivity.class));
                break;
            case R.id.yanglao_fafang:
                startActivity(jumpActivity(getActivity(),TreatmentPaid.class));
                break;
              /*机关事业单位养老保险*/
            case R.id.jiguan_geren:
                startActivity(jumpActivity(getActivity(),JGBPersonMessageActivity.class));
                break;
            case R.id.jiguan_xinxi:
                startActivity(jumpActivity(getActivity(),JGBMessageActivity.class));
                break;
            case R.id.jiguan_jiaofei:
                startActivity(jumpActivity(getActivity(),JGBPaymenInformation.class));
                break;
            case R.id.jiguan_fafang:
                startActivity(jumpActivity(getActivity(),JGBDaiyuInformation.class));
                break;
            case R.id.jiguan_quanyi:
                startActivity(jumpActivity(getActivity(),JGBQYPersonMessageActivity.class));
                break;
        }
    }
    /**
     * Builds the Intent for onClick: the requested class when the token is non-empty and isSign is
     * "1", otherwise LoginActivity after a short toast. Both failure paths show the same message,
     * so the user cannot tell a missing token from a failed check.
     */
    private Intent jumpActivity(Context packageContext,Class<?> cls){
        Intent it;
        // TextUtils.isEmpty is true for both null and "", so a missing preference and a blank
        // token both lead to login.
        if(TextUtils.isEmpty(token)){
            Toast.makeText(getActivity(),"亲,令牌失效,请重新登录",Toast.LENGTH_SHORT).show();
            it = new Intent(packageContext,LoginActivity.class);
        }else {
            // Example: token "abc" with isSign still "0", because no reply has been handled yet,
            // gives the toast and LoginActivity.
            if(isSign.equals("1")){
                it = new Intent(packageContext,cls);
            }else {
                Toast.makeText(getActivity(),"亲,令牌失效,请重新登录",Toast.LENGTH_SHORT).show();
                it = new Intent(packageContext,LoginActivity.class);
            }
        }
        return it;
    }
    /*验证令牌是否失效*/
    private void checkSign(){
        // The request is started from a new worker thread; the reply only affects the fragment
        // through the handler, which sets isSign.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // district is a fixed value and the other two parameters are whatever initView
                // read, possibly null. Only onSuccess is overridden here, so no other outcome of
                // the request changes isSign.
                OkGo.post("https://backend.example/auth/checkSign")
                        .params("district","0600")
                        .params("token",token)
                        .params("password",password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The raw response body travels in a Bundle under the key "json",
                                // which is the key handleMessage reads back.
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("json",s);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                message.what =3;
                                Log.d("wangwu", "onSuccess: "+s);
                            }
                        });
            }
        }).start();
    }
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that runs this field
     * initializer, that is the thread constructing the fragment, and handleMessage runs on that
     * thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 3 is acted on; a message with any other what leaves isSign unchanged.
            switch (msg.what){
                case 3:
                    String json = msg.getData().getString("json");
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getString throws when key "1" is absent, and the JSONObject constructor
                        // throws on a null or malformed body; the catch turns all of these into
                        // "0". Example: {"1":"x"} gives "1", {"1":""} gives "0", and {} gives "0".
                        String sign = jsonObject.getString("1");
                        if (TextUtils.isEmpty(sign)){
                            isSign="0";
                        }else {
                            isSign = "1";
                        }
                    }catch (Exception e){
                        isSign = "0";
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass, so the pending request and the handler are not
        // cancelled here.
        super.onDestroy();
    }
}
