/*
 * Shows three tappable entries, each an image plus a layout row, and each opens
 * PayFeesDetailActivity. The activity is its own click listener: initView registers all six views
 * with it, and onClick tells them apart by view id, sending a different "aae140" code and title in
 * the extras for each pair.
 */
package com.calvatro.wisdom.RisksActivityDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PayFeesDetailActivity;

public class PayFeesActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fees);
        initView();
    }

    /**
     * findViewById returns null for an id that is not in activity_pay_fees, and the
     * setOnClickListener calls below would then throw. Every id looked up here must therefore
     * exist in that layout.
     */
    private void initView() {
        ImageView img1 = (ImageView) findViewById(R.id.medical_person);
        ImageView img2 = (ImageView) findViewById(R.id.medical_person1);
        ImageView img4 = (ImageView) findViewById(R.id.medical_person2);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img4.setOnClickListener(this);

        LinearLayout jiao1 = (LinearLayout) findViewById(R.id.jiao1);
        LinearLayout jiao2 = (LinearLayout) findViewById(R.id.jiao2);
        LinearLayout jiao4 = (LinearLayout) findViewById(R.id.jiao4);
        jiao1.setOnClickListener(this);
        jiao2.setOnClickListener(this);
        jiao4.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Ids fall through in pairs: medical_person or jiao1 sends "01", medical_person1 or jiao2
        // sends "02", and medical_person2 or jiao4 sends "04". Any other id does nothing.
        switch (v.getId()) {
            case R.id.medical_person:
            case R.id.jiao1:
                // The code and title travel in a Bundle under the keys "aae140" and "title".
                // Renaming a key here changes what the started screen finds in its extras.
                Intent intent = new Intent(this, PayFeesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aae140", "01");
                bundle.putString("title", "基本养老保险");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.medical_person1:
            case R.id.jiao2:
                Intent intent1 = new Intent(this, PayFeesDetailActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("aae140", "02");
                bundle1.putString("title", "职工失业保险");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.medical_person2:
            case R.id.jiao4:
                Intent intent2 = new Intent(this, PayFeesDetailActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("aae140", "04");
                bundle2.putString("title", "职工工伤保险");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }
}
