/*
 * Shows a fixed about screen: onCreate inflates the layout, puts a set Chinese description of the
 * app into one text view, and wires the back image so that a tap finishes the activity and returns
 * to the previous screen.
 */
package com.calvatro.wisdom.InsuredActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.wisdom.R;

/**
 * 功能描述：关于
 */
public class AboutActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView aboutText= (TextView) findViewById(R.id.aboutText2);
        ImageView backView= (ImageView) findViewById(R.id.qurryList_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
        // The two leading full-width spaces indent the first line of the paragraph, as in Chinese
        // text.
        aboutText.setText("　　铜仁社保通是一款服务于铜仁地区个人社会保险的社保APP软件，目前可以办理、查询个人居民医疗、居民养老、职工五险、机关事业养老保险等险种的社保业务，后续功能正在开发中。");
    }
}
