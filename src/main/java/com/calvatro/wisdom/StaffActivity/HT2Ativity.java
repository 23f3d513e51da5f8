/*
 * Drives a certification screen in two modes chosen by the "ht" intent extra: "1" certifies the
 * logged-in user, whose ID number and name come from the server, and any other value lets the user
 * type another person's ID number and name. On start it asks the server for the user's sign
 * status. A click validates the data and posts it with collect, and that reply leads into
 * startRecog, which opens the AEFacePack face capture. A captured image goes through the shared
 * handler into parseJson, which runs a chain of five dependent service requests, each gated on a
 * response code of 0. Network replies reach the UI through the handler, which dispatches on
 * msg.what, and the steps share state through the activity's fields.
 */
package com.calvatro.wisdom.StaffActivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aeye.face.AEFaceInterface;
import com.aeye.face.AEFacePack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.aeye.Result;
import com.calvatro.wisdom.ui.LoginActivity;
import com.calvatro.wisdom.utils.SettingUtil;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements AEFaceInterface so the face SDK can report events back through onStart, onPrompt,
 * onProcess and onFinish once startRecog registers this activity as its listener.
 */
public class HT2Ativity extends AppCompatActivity implements View.OnClickListener, AEFaceInterface {

    private Button rz;
    private EditText rz_no_v;
    private EditText rz_tel_v;
    private EditText rz_name_v;
    private TextView rz_no_t;
    private TextView rz_name_t;
    private ImageView rz_image_1;
    private ImageView rz_image_2;
    private TextView message_title;
    /**
     * Read from the "token" preferences file in onCreate and sent with each portal request; an
     * empty token sends the user to the login screen on click.
     */
    private String token;
    private String password;
    /**
     * "1" means self-certification and any other value means certifying another person; it is set
     * once from the launch intent and checked in onCreate, onClick and the handler.
     */
    private String ht;
    /**
     * Identity data sent by collect and parseJson; in self mode rz_no and rz_name are filled by
     * the handler's case 12, and in mode "0" by onClick from the edit texts.
     */
    private String rz_no;
    private String rz_name;
    private String rz_tel;
    /**
     * Becomes "1" only after the handler's case 8 finds a non-empty sign value; onClick refuses to
     * submit while it holds anything else.
     */
    private String isSign = "0";
    private SharedPreferences preferences;
    /**
     * Created in onFaceSDKSuccess and dismissed at each end of the parseJson chain and in
     * onDestroy; it stays null until recognition first succeeds.
     */
    private ProgressDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ht2);
        // The token and password are read once here, so a login made after this activity starts is
        // not seen until it is created again.
        preferences = getSharedPreferences("token", MODE_PRIVATE);
        token = preferences.getString("token", null);
        password = preferences.getString("password", null);
        // The launching intent must carry extras with "ht"; without them getExtras or the equals
        // calls below throw.
        ht = getIntent().getExtras().getString("ht");
        rz_no_v = (EditText) findViewById(R.id.rz_no_v);
        rz_tel_v = (EditText) findViewById(R.id.rz_tel_v);
        rz_name_v = (EditText) findViewById(R.id.rz_name_v);
        message_title = (TextView) findViewById(R.id.message_title);
        rz_no_t = (TextView) findViewById(R.id.rz_no);
        rz_name_t = (TextView) findViewById(R.id.rz_name);
        rz_image_1 = (ImageView) findViewById(R.id.rz_image_1);
        rz_image_2 = (ImageView) findViewById(R.id.rz_image_2);
        rz = (Button) findViewById(R.id.rz);
        rz.setOnClickListener(this);
        // In self mode the ID and name inputs and both images are hidden, because those values
        // come from the server rather than from the user.
        if (ht.equals("1")) {
            rz.setText("待遇认证");
            message_title.setText("待遇认证");
            rz_no_t.setVisibility(View.GONE);
            rz_no_v.setVisibility(View.GONE);
            rz_name_t.setVisibility(View.GONE);
            rz_name_v.setVisibility(View.GONE);
            rz_image_1.setVisibility(View.GONE);
            rz_image_2.setVisibility(View.GONE);
        } else {
            rz.setText("代人认证");
            message_title.setText("代人认证");
            rz_no_t.setVisibility(View.VISIBLE);
            rz_no_v.setVisibility(View.VISIBLE);
            rz_name_t.setVisibility(View.VISIBLE);
            rz_name_v.setVisibility(View.VISIBLE);
            rz_image_1.setVisibility(View.VISIBLE);
            rz_image_2.setVisibility(View.VISIBLE);
        }
        // The sign check is started here, and its reply decides whether submission is allowed;
        // AEYE_Init is matched by AEYE_Destory in onDestroy.
        checkSign();
        //初始化人脸识别
        AEFacePack.getInstance().AEYE_Init(this);
    }

    /**
     * Asks the portal for the logged-in user's own record; it is called only from the handler's
     * case 8 in self mode, after a non-empty sign. The raw reply is packed under key "json" and
     * tagged with what 12, the handler case that copies the ID number and name into rz_no and
     * rz_name.
     */
    private void findSelfUser() {
        // The thread only hands the request to execute, which returns before the reply arrives;
        // the reply comes back through the StringCallback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.post("https://www.portal.example/api/findSelfUser")
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String data, Call call, Response response) {
                                Message m = new Message();
                                Bundle b = new Bundle();
                                b.putString("json", data);
                                m.setData(b);
                                handler.sendMessage(m);
                                m.what = 12;
                            }
                        });
            }
        }).start();
    }

    /**
     * Asks the portal whether the user has a sign on record, using the same district, token and
     * password parameters. The reply is tagged with what 8, the handler case that sets isSign and,
     * in self mode, chains into findSelfUser.
     */
    private void checkSign() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.post("https://www.portal.example/auth/checkSign")
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String data, Call call, Response response) {
                                Message m = new Message();
                                Bundle b = new Bundle();
                                b.putString("json", data);
                                m.setData(b);
                                handler.sendMessage(m);
                                m.what = 8;
                            }
                        });
            }
        }).start();
    }

    /**
     * Submits the contact number, ID number and name held in the fields; onClick calls it only
     * after all three pass SettingUtil's checks. The reply is tagged with what 10, the handler
     * case that shows the server's message and then calls startRecog, so face capture starts only
     * after this post answers.
     */
    private void collect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.post("https://www.portal.example//api/collect")
                        .params("district", "0600")
                        .params("token", token)
                        .params("password", password)
                        .params("lxdh", rz_tel)
                        .params("AAC002", rz_no)
                        .params("AAC003", rz_name)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String data, Call call, Response response) {
                                Message m = new Message();
                                Bundle b = new Bundle();
                                b.putString("json", data);
                                m.setData(b);
                                handler.sendMessage(m);
                                m.what = 10;
                            }
                        });
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rz:
                // The token is checked before the sign status, and both failures show the same
                // expired-token toast and open LoginActivity.
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(this, "亲,令牌失效,请重新登录", Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(this, LoginActivity.class);
                    startActivity(it);
                } else {
                    if (isSign.equals("1")) {
                        // Only in mode "0" are the ID and name read from the inputs; in mode "1"
                        // the values stored by the handler's case 12 are used, and in any other
                        // mode the fields keep what they held.
                        if (ht.equals("0")) {
                            rz_no = rz_no_v.getText().toString();
                            rz_name = rz_name_v.getText().toString();
                        }
                        rz_tel = rz_tel_v.getText().toString();
                        // If any of the three is an empty string, it stops here with the
                        // required-fields toast; the checks below then run in the order ID number,
                        // name, phone, and only the first failing one is reported.
                        if ("".equals(rz_no) || "".equals(rz_tel) || "".equals(rz_name)) {
                            Toast.makeText(this, "姓名、身份证号码、联系方式必填", Toast.LENGTH_LONG).show();
                        } else {
                            //校验数据
                            if (!SettingUtil.isLegalId(rz_no)) {
                                Toast.makeText(this, "身份证号码不符合规则", Toast.LENGTH_LONG).show();
                            } else if (!SettingUtil.isLegalName(rz_name)) {
                                Toast.makeText(this, "姓名不符合规则", Toast.LENGTH_LONG).show();
                            } else if (!SettingUtil.isMobile(rz_tel)) {
                                Toast.makeText(this, "联系方式不符合规则", Toast.LENGTH_LONG).show();
                            } else {
                                collect();
                            }
                        }
                    } else {
                        Toast.makeText(this, "亲,令牌失效,请重新登录", Toast.LENGTH_SHORT).show();
                        Intent it = new Intent(this, LoginActivity.class);
                        startActivity(it);
                    }
                }
                break;
        }
    }

    /**
     * Releases the face SDK initialised in onCreate and dismisses a progress dialog that is still
     * showing, since a dialog left open when the activity is destroyed leaks its window.
     */
    @Override
    protected void onDestroy() {
        //反初始化人脸识别
        AEFacePack.getInstance().AEYE_Destory(this);
        // 消除进度动画
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called from the handler's case 10 after collect answers. The SDK gets this activity as its
     * listener before the parameters are set and recognition begins, so the result reaches
     * onFinish.
     */
    private void startRecog() {
        // The required amount is 200 * 1024 * 1024 = 209,715,200 bytes; if AEYE_EnvCheck rejects
        // it, the user is asked to free memory and recognition is not started.
        if (!AEFacePack.getInstance().AEYE_EnvCheck(this, 200 * 1024 * 1024)) {
            Toast.makeText(this, "运存不够，请清理下手机内存再运行", Toast.LENGTH_LONG).show();
        } else {
            Bundle paras = new Bundle();
            // "ShowBackButton" set to 1 and the "toptitle" text configure the SDK's capture
            // screen; the title is the self-certification title in both modes.
            paras.putInt("ShowBackButton", 1);
            paras.putString("toptitle", "待遇认证");
            AEFacePack.getInstance().AEYE_SetListener(this);
            AEFacePack.getInstance().AEYE_SetParameter(paras);
            AEFacePack.getInstance().AEYE_BeginRecog(this);
        }
    }

    /**
     * Start, prompt and progress events from the SDK are ignored; only onFinish acts.
     */
    @Override
    public void onStart(int i, String s) {

    }

    @Override
    public void onPrompt(int i, String s) {

    }

    @Override
    public void onProcess(int i, String s) {

    }

    /**
     * Back closes the activity directly, skipping the default handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * An empty or "null" result passes the SDK's own code to onFaceSDKFailed, which shows nothing
     * for any code except -1. Any other result is read as JSON with a "picnum" count and an
     * "images" object keyed by index strings.
     */
    @Override
    public void onFinish(int code, String result) {
        if (TextUtils.isEmpty(result) || "null".equals(result)) {
            onFaceSDKFailed(code);
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int picnum = json.getInt("picnum"); //比对图像数量
                JSONObject jsonRecogList = json.getJSONObject("images"); //比对图像列表
                ArrayList<String> recogList = new ArrayList<String>();
                // With picnum 2 the loop reads keys "0" and "1"; a missing key throws and ends in
                // onFaceSDKFailed(-1), as does any other parse error.
                for (int k = 0; k < picnum; k++) {
                    recogList.add(jsonRecogList.getString("" + k));
                }
                boolean isRecogSuccess = recogList != null & recogList.size() > 0;
                // A picnum of 0 or less leaves the list empty, and that case is treated as a
                // failed recognition.
                if (isRecogSuccess) {
                    onFaceSDKSuccess(recogList);
                } else {
                    onFaceSDKFailed(-1);
                }
            } catch (Exception e) {
                onFaceSDKFailed(-1);
            }
        }
    }

    /**
     * Shows the checking dialog and hands only the first captured image to the handler under
     * "recogList", tagged with what 5, the handler case that starts parseJson.
     */
    private void onFaceSDKSuccess(ArrayList<String> recogList) {
        //开启检测中动画
        mProgress = ProgressDialog.show(this, null,
                "检测中...");
        // ProgressDialog.show with three arguments creates a non-cancelable dialog, so this
        // listener is what lets Back dismiss it on key release; returning false leaves the event
        // unconsumed.
        mProgress.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i,
                                 KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    mProgress.dismiss();
                }
                return false;
            }
        });

        Message m = new Message();
        Bundle b = new Bundle();
        // The list holds at least one entry here, because onFinish calls this only when the list
        // is non-empty.
        b.putString("recogList", recogList.get(0));
        m.setData(b);
        handler.sendMessage(m);
        m.what = 5;
    }

    /**
     * Only -1, which onFinish uses for parse failures and empty image lists, shows a failure
     * toast; other SDK codes are dropped without feedback.
     */
    private void onFaceSDKFailed(int errCode) {
        switch (errCode) {
            case -1:
                Toast.makeText(this, "认证失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Created without a Looper while the activity is being built, so it handles messages on the
     * main thread; each network reply is routed through it by msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 5://脸部识别
                    String recogList = msg.getData().getString("recogList");
                    // Both modes call parseJson with the captured image; only the first argument
                    // differs.
                    if (ht.equals("1")) {//个人
                        String json = msg.getData().getString("json");
                        parseJson(json, recogList);

                    } else {//代人
                        parseJson(null, recogList);
                    }
                    break;
                case 8://判断用户签名
                    String json = msg.getData().getString("json");
                    try {
                        // The sign reply must be a JSON object with a string under "1"; an empty
                        // value, a missing key or unparsable text all leave isSign at "0".
                        String sign = new JSONObject(json).getString("1");
                        if (TextUtils.isEmpty(sign)) {
                            isSign = "0";
                        } else {
                            isSign = "1";
                            // In self mode the user's own ID number and name are fetched only
                            // after the sign is confirmed, so that fetch depends on this check
                            // succeeding first.
                            if (ht.equals("1")) {
                                findSelfUser();
                            }
                        }
                    } catch (Exception e) {
                        isSign = "0";
                    }

                    break;
                case 10://提交认证信息
                    String json1 = msg.getData().getString("json");
                    try {
                        // Whatever text the server puts under "1" is shown, and recognition then
                        // starts; only a missing key or bad JSON stops it, with the generic error
                        // toast.
                        String msg1 = new JSONObject(json1).getString("1");
                        Toast.makeText(HT2Ativity.this, msg1, Toast.LENGTH_SHORT).show();
                        startRecog();
                    } catch (Exception e) {
                        Toast.makeText(HT2Ativity.this, "系统发生异常！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 12://个人认证，获取基础信息
                    String json2 = msg.getData().getString("json");
                    try {
                        // Expects an object under "1" whose "aac002" and "aac003" strings become
                        // rz_no and rz_name; any parse failure shows the generic error toast.
                        JSONObject result = new JSONObject(json2).getJSONObject("1");
                        rz_no = result.getString("aac002");
                        rz_name = result.getString("aac003");
                    } catch (Exception e) {
                        Toast.makeText(HT2Ativity.this, "系统发生异常！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs five requests to the same service, each started from the previous one's success
     * callback: createUserLogin, createGetBaseInfo, createIfCanIdentify, createBackendRecognize
     * and completeIdentify. Each step continues only when respCode is 0; any other code shows the
     * server's respMsg, a transport error shows the exception message, and each ending dismisses
     * mProgress.
     */
    private void parseJson(String json, String recogList) {
        //传基础数据验证身份证号码和姓名
        try {
            // rz_no is uppercased here and again for createGetBaseInfo, so both requests carry the
            // same form of the ID number.
            String createUserLogin = SettingUtil.createUserLogin(rz_no.toUpperCase(), rz_name);
            Log.d("FaceAuth", "createUserLogin");
            OkGo.post("https://203.0.113.10:7003/ws/services/MainServlet?wsdl")
                    .upJson(createUserLogin)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(final String s, Call call, Response response) {
                            Log.d("FaceAuth", "createUserLogin返回");
                            Result result = com.alibaba.fastjson.JSONObject.parseObject(s, Result.class);
                            int respCode = result.getData().getRespCode();
                            if (0 == respCode) {
                                // The sysNo, the sessionId and the first entry of sysList from the
                                // login reply are captured as finals and reused by the last three
                                // requests.
                                final long sysNo = result.getData().getRespData().getSysNo();
                                final String sessionId = result.getData().getRespData().getSessionId();
                                final int sysCode = result.getData().getRespData().getSysList().get(0);
                                //获取基础信息
                                final String createGetBaseInfo = SettingUtil.createGetBaseInfo(rz_no.toUpperCase(), rz_name);
                                Log.d("FaceAuth", "createGetBaseInfo");
                                OkGo.post("https://203.0.113.10:7003/ws/services/MainServlet?wsdl")
                                        .upJson(createGetBaseInfo)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Log.d("FaceAuth", "createGetBaseInfo");
                                                Result result = com.alibaba.fastjson.JSONObject.parseObject(s, Result.class);
                                                int respCode = result.getData().getRespCode();
                                                if (0 == respCode) {
                                                    // "CGRZ" is passed as it stands; the batchId in the
                                                    // reply then ties the recognize and complete steps
                                                    // to the same batch.
                                                    final String createIfCanIdentify = SettingUtil.createIfCanIdentify("CGRZ", sysNo, sessionId, sysCode);
                                                    Log.d("FaceAuth", "createIfCanIdentify");
                                                    OkGo.post("https://203.0.113.10:7003/ws/services/MainServlet?wsdl")
                                                            .upJson(createIfCanIdentify)
                                                            .execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(String s, Call call, Response response) {
                                                                    Log.d("FaceAuth", "createIfCanIdentify返回");
                                                                    Result result = com.alibaba.fastjson.JSONObject.parseObject(s, Result.class);
                                                                    int respCode = result.getData().getRespCode();
                                                                    if (0 == respCode) {
                                                                        long batchId = result.getData().getRespData().getBatchId();
                                                                        //传照片数据验证
                                                                        final String createBackendRecognize = SettingUtil.createBackendRecognize(batchId, recogList, sysNo, sessionId, sysCode);
                                                                        Log.d("FaceAuth", "createBackendRecognize");
                                                                        OkGo.post("https://203.0.113.10:7003/ws/services/MainServlet?wsdl")
                                                                                .upJson(createBackendRecognize)
                                                                                .execute(new StringCallback() {
                                                                                    @Override
                                                                                    public void onSuccess(String s, Call call, Response response) {
                                                                                        Log.d("FaceAuth", "createBackendRecognize返回");
                                                                                        Result result = com.alibaba.fastjson.JSONObject.parseObject(s, Result.class);
                                                                                        int respCode = result.getData().getRespCode();
                                                                                        if (0 == respCode) {
                                                                                            int res = result.getData().getRespData().getResult();
                                                                                            //提交比对结果，完成认证
                                                                                            final String completeIdentify = SettingUtil.completeIdentify(batchId, res, sysNo, sessionId, sysCode);
                                                                                            Log.d("FaceAuth", "completeIdentify");
                                                                                            OkGo.post("https://203.0.113.10:7003/ws/services/MainServlet?wsdl")
                                                                                                    .upJson(completeIdentify)
                                                                                                    .execute(new StringCallback() {
                                                                                                        @Override
                                                                                                        public void onSuccess(String s, Call call, Response response) {
                                                                                                            Log.d("FaceAuth", "completeIdentify返回");
                                                                                                            Result result = com.alibaba.fastjson.JSONObject.parseObject(s, Result.class);
                                                                                                            int respCode = result.getData().getRespCode();
                                                                                                            if (0 == respCode) {
                                                                                                                int identifyResult = result.getData().getRespData().getIdentifyResult();
                                                                                                                // Only an identifyResult of 1 counts as success and
                                                                                                                // shows the server's identifyMsg; any other value
                                                                                                                // shows the generic failure toast.
                                                                                                                if (1 == identifyResult) {
                                                                                                                    Toast.makeText(HT2Ativity.this, result.getData().getRespData().getIdentifyMsg(), Toast.LENGTH_SHORT).show();
                                                                                                                    mProgress.dismiss();
                                                                                                                } else {
                                                                                                                    Toast.makeText(HT2Ativity.this, "认证失败", Toast.LENGTH_SHORT).show();
                                                                                                                    mProgress.dismiss();
                                                                                                                }
                                                                                                            } else {
                                                                                                                Toast.makeText(HT2Ativity.this, result.getData().getRespMsg(), Toast.LENGTH_SHORT).show();
                                                                                                                mProgress.dismiss();
                                                                                                            }
                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onError(Call call, Response response, Exception e) {
                                                                                                            super.onError(call, response, e);
                                                                                                            Toast.makeText(HT2Ativity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                                            mProgress.dismiss();
                                                                                                        }
                                                                                                    });
                                                                                        } else {
                                                                                            Toast.makeText(HT2Ativity.this, result.getData().getRespMsg(), Toast.LENGTH_SHORT).show();
                                                                                            mProgress.dismiss();
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onError(Call call, Response response, Exception e) {
                                                                                        super.onError(call, response, e);
                                                                                        Toast.makeText(HT2Ativity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                        mProgress.dismiss();
                                                                                    }
                                                                                });
                                                                    } else {
                                                                        Toast.makeText(HT2Ativity.this, result.getData().getRespMsg(), Toast.LENGTH_SHORT).show();
                                                                        mProgress.dismiss();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Call call, Response response, Exception e) {
                                                                    super.onError(call, response, e);
                                                                    Toast.makeText(HT2Ativity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    mProgress.dismiss();
                                                                }
                                                            });
                                                } else {
                                                    Toast.makeText(HT2Ativity.this, result.getData().getRespMsg(), Toast.LENGTH_SHORT).show();
                                                    mProgress.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                Toast.makeText(HT2Ativity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                mProgress.dismiss();
                                            }
                                        });
                            } else {
                                Toast.makeText(HT2Ativity.this, result.getData().getRespMsg(), Toast.LENGTH_SHORT).show();
                                mProgress.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Toast.makeText(HT2Ativity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            mProgress.dismiss();
                        }
                    });

        } catch (Exception e) {
            // The try covers only building and sending the first request, for example a null
            // rz_no; the callbacks run later, outside it.
            Toast.makeText(HT2Ativity.this, "系统发生异常！", Toast.LENGTH_SHORT).show();
        }
    }
}
