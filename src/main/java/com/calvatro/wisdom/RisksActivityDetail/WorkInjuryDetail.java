/*
 * Shows the fields of one WorkInjuryBean chosen from a list sent by the caller, with a back image
 * that closes the screen. onCreate wires the back button, then takes "position" and "list" from
 * the intent extras. It runs initView before initData so the eight text view fields are bound by
 * the time data is written into them.
 */
package com.calvatro.wisdom.RisksActivityDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.WorkInjuryBean;

import java.util.ArrayList;

public class WorkInjuryDetail extends AppCompatActivity {

    private TextView number, payment, fees, grade, care, allowance, nursing_care, amount;
    private int position;
    private ArrayList<WorkInjuryBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_injury);

        // Tapping the back image calls finish(), which closes only this activity and sets no
        // result.
        ImageView back = (ImageView) findViewById(R.id.workinjury_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkInjuryDetail.this.finish();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras must be present with both keys: getExtras yields null when there are none, and
        // getInt yields 0 for a missing "position".
        position = bundle.getInt("position");
        list = bundle.getParcelableArrayList("list");
        initView();
        initData();
    }

    private void initData() {
        // Each pass writes list.get(position), so position must be a valid index. An empty list
        // skips the loop, and the text views keep their layout text.
        for (int i = 0; i < list.size(); i++) {
            WorkInjuryBean workInjuryBean = list.get(position);
            // A field holding the four-letter text "null" is shown as an empty string instead of
            // that word. Putting the constant first means a real null makes equals return false
            // rather than throw. The same check repeats for all eight fields.
            if ("null".equals(workInjuryBean.getNumber())) {
                number.setText("");
            } else {
                number.setText(workInjuryBean.getNumber());
            }
            if ("null".equals(workInjuryBean.getPayment())) {
                payment.setText("");
            } else {
                payment.setText(workInjuryBean.getPayment());
            }
            if ("null".equals(workInjuryBean.getFees())) {
                fees.setText("");
            } else {
                fees.setText(workInjuryBean.getFees());
            }
            if ("null".equals(workInjuryBean.getGrade())) {
                grade.setText("");
            } else {
                grade.setText(workInjuryBean.getGrade());
            }
            if ("null".equals(workInjuryBean.getCare())) {
                care.setText("");
            } else {
                care.setText(workInjuryBean.getCare());
            }
            if ("null".equals(workInjuryBean.getAllowance())) {
                allowance.setText("");
            } else {
                allowance.setText(workInjuryBean.getAllowance());
            }
            if ("null".equals(workInjuryBean.getNursing_care())) {
                nursing_care.setText("");
            } else {
                nursing_care.setText(workInjuryBean.getNursing_care());
            }
            if ("null".equals(workInjuryBean.getAmount())) {
                amount.setText("");
            } else {
                amount.setText(workInjuryBean.getAmount());
            }
        }
    }

    private void initView() {
        // The fields are bound in the same order initData fills them, from number down to amount,
        // each to an id in activity_work_injury.
        number = (TextView) findViewById(R.id.user_id_no_v);
        payment = (TextView) findViewById(R.id.user_card_pwd_v);
        fees = (TextView) findViewById(R.id.user_shkh_v);
        grade = (TextView) findViewById(R.id.user_mz_v);
        care = (TextView) findViewById(R.id.user_fkd_v);
        allowance = (TextView) findViewById(R.id.user_hkxz_v);
        nursing_care = (TextView) findViewById(R.id.user_hkxzv);
        amount = (TextView) findViewById(R.id.user_hkxsdzv);

    }

}
