/*
 * Static notice screen: onCreate inflates activity_sw and wires the back image to finish. It reads
 * no extras and keeps no state.
 */
package com.calvatro.wisdom.StaffActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.calvatro.wisdom.R;

/**
 * 税务城乡居民缴费: tells the user that resident contributions are paid through the tax office.
 */
public class SWActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sw);
        ImageView back = (ImageView) findViewById(R.id.qurryList_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action, which returns to the caller.
                finish();
            }
        });
    }
}
