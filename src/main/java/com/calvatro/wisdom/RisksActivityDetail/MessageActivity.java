/*
 * Menu of three insurance types, each reachable from an icon and from a row, that opens
 * MessageDeActivity. Each click puts an insurance code under "aae140" and a heading under "title"
 * in the intent extras for the detail screen to read.
 */
package com.calvatro.wisdom.RisksActivityDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvatro.wisdom.InformationList.MessageDeActivity;
import com.calvatro.wisdom.R;

public class MessageActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
    }

    /**
     * The icon and row of each type share this activity as listener; onClick tells them apart by
     * view id.
     */
    private void initView() {
        //基本养老
        ImageView img1 = (ImageView) findViewById(R.id.medical_person);
        //失业
        ImageView img2 = (ImageView) findViewById(R.id.medical_person1);
        //工伤
        ImageView img4 = (ImageView) findViewById(R.id.medical_person2);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img4.setOnClickListener(this);

        //基本养老
        LinearLayout can1 = (LinearLayout) findViewById(R.id.can1);
        //失业保险
        LinearLayout can2 = (LinearLayout) findViewById(R.id.can2);
        //工伤保险
        LinearLayout can4 = (LinearLayout) findViewById(R.id.can4);

        can1.setOnClickListener(this);
        can2.setOnClickListener(this);
        can4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle per click, so extras from an earlier click never carry over.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Icon and row ids fall through to the same branch. The codes sent are "01" for basic
            // pension, "02" for unemployment and "04" for work injury, each paired with its title.
            case R.id.medical_person:
            case R.id.can1:
                // 跳转到基本养老保险页面
                Intent intent1 = new Intent(this, MessageDeActivity.class);
                bundle.putString("aae140", "01");
                bundle.putString("title", "基本养老保险");
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.medical_person1:
            case R.id.can2:
                // 跳转到失业保险页面
                Intent intent2 = new Intent(this, MessageDeActivity.class);
                bundle.putString("aae140", "02");
                bundle.putString("title", "职工失业保险");
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case R.id.medical_person2:
            case R.id.can4:
                // 跳转到工伤保险页面
                Intent intent3 = new Intent(this, MessageDeActivity.class);
                bundle.putString("aae140", "04");
                bundle.putString("title", "职工工伤保险");
                intent3.putExtras(bundle);
                startActivity(intent3);
                break;
            // Clicks from any other view start nothing.
            default:
                break;
        }
    }
}
