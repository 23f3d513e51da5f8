/*
 * Shows a static insured-person screen whose back image closes the activity.
 */
package com.calvatro.wisdom.StaffActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.calvatro.wisdom.R;

public class PersonInsuredActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_insured);
        ImageView back = findViewById(R.id.insured_back);
        // Finishing pops this screen and returns to the previous activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
