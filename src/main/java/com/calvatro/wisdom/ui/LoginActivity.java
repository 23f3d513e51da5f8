/*
 * Login screen: fills in saved credentials when asked to remember them, posts the username and
 * password with a fixed district code, and on a reply parses the JSON to store a token and open
 * HomeActivity or to show a message. One SharedPreferences file and one shared editor hold the
 * token, username, password and remember flag; every write goes through that editor and is saved
 * by commit.
 */
package com.calvatro.wisdom.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvatro.wisdom.R;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private SharedPreferences preferences;
    private SharedPreferences.Editor edit;
    private EditText editname;
    private EditText editpass;
    private Button login;
    private CheckBox remember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        editname = (EditText) findViewById(R.id.editName);
        editpass = (EditText) findViewById(R.id.editPass);
        login = (Button) findViewById(R.id.login);
        remember = (CheckBox) findViewById(R.id.remember);

        preferences = getSharedPreferences("token", MODE_PRIVATE);
        edit = preferences.edit();
        boolean isRemember = preferences.getBoolean("remember_password",false);
        if(isRemember){
            String username = preferences.getString("username", "");
            String password = preferences.getString("password", "");
            editname.setText(username);
            editpass.setText(password);
            remember.setChecked(true);
        }
        // Limits further entry in the password field to 6 characters; it is set after the restored
        // text is filled in.
        InputFilter[] fArray={new InputFilter.LengthFilter(6)};
        editpass.setFilters(fArray);
        login.setOnClickListener(this);
    }

    /**
     * Message code 1 is the only one acted on: it shows the login-failure toast; any other code is
     * ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Toast.makeText(LoginActivity.this,"登录失败，请确认口令！",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
    private void parseJson(String response){

        // The first character of the response's first key: "1" or "2" means success
        String substring = response.substring(2, 3);
        // Needs at least 3 characters. For {"1":"abc"} the character at index 2 is 1, so the token
        // abc is saved and HomeActivity opens; for {"2":"x"} the check passes, getString("1")
        // throws, and the failure toast is sent through the handler.
        if("1".equals(substring)||"2".equals(substring)){
            try {
                String result = new JSONObject(response).getString("1");
                edit.putString("token", result);
                edit.commit();
                Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                handler.sendEmptyMessage(1);
            }
        }else {
            try {
                // Any other reply shows the value under key 0; if that key is absent or the text
                // is not JSON, a fixed error text is shown instead.
                String result = new JSONObject(response).getString("0");
                Toast.makeText(this, "" + result, Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                Toast.makeText(this,"登录口令错误",Toast.LENGTH_SHORT).show();

            }
        }

    }


    @Override
    public void onClick(View v) {
        String username;
        String password;
        switch (v.getId()) {
            case R.id.login:
                username = editname.getText().toString();
                // Stored whether or not remember is checked.
                edit.putString("username", username);
                password = editpass.getText().toString();
                if (remember.isChecked()) {
                    edit.putBoolean("remember_password", true);
                    edit.putString("username",username);
                    edit.putString("password",password);
                } else {
                    // Editor clear is applied before the puts at commit, so the username from
                    // above survives while the token, password and remember flag are removed.
                    edit.clear();
                }
                edit.commit();
                // The request is tagged with this activity; onSuccess hands the body to parseJson
                // and onError raises handler message 1.
                OkGo.post("https://login.example/auth/login").
                        tag(this).
                        params("district", "0600").
                        params("username", username).
                        params("password", password).
                        execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                parseJson(result);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception exception) {
                                handler.sendEmptyMessage(1);
                            }
                        });

                break;
        }
    }

}
