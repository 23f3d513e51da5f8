/*
 * Shows the fields of one PayFeesBean picked from a list handed in by the launching screen.
 * onCreate reads the "position" index and the parcelable "list" from the intent extras. It then
 * runs initView before initData, an order initData relies on because it writes into the twelve
 * text view fields that initView binds.
 */
package com.calvatro.wisdom.RisksActivityDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PayFeesBean;

import java.util.ArrayList;

public class PayFeesMax extends AppCompatActivity {

    private TextView text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13;
    private int position;
    private ArrayList<PayFeesBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fees_max2);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a Bundle holding both keys. getInt falls back to 0 when "position" is missing.
        position = bundle.getInt("position");
        list = bundle.getParcelableArrayList("list");
        initView();
        initData();
    }

    private void initData() {
        // The bean written is always list.get(position), so position must lie in 0..size-1 or get
        // throws IndexOutOfBoundsException. With an empty list the loop never runs and the views
        // keep their layout text.
        for (int i = 0; i < list.size(); i++) {
            PayFeesBean payFeesBean = list.get(position);
            text2.setText(payFeesBean.getLogo());
            text3.setText(payFeesBean.getCome());
            text4.setText(payFeesBean.getType());
            text5.setText(payFeesBean.getBase());
            text6.setText(payFeesBean.getPerson());
            text7.setText(payFeesBean.getUnit());
            text8.setText(payFeesBean.getUnit_amount());
            text9.setText(payFeesBean.getCoordination());
            text10.setText(payFeesBean.getProportion());
            text11.setText(payFeesBean.getUnit_proportion());
            text12.setText(payFeesBean.getPer_date());
            text13.setText(payFeesBean.getUnit_date());
        }
    }

    private void initView() {
        // Field numbers do not match view id names: text2 binds user_sex_v, text3 binds
        // user_id_no_v, and so on down to text13 on user_hkvv1. Check this mapping before moving a
        // value to another row.
        text2 = (TextView) findViewById(R.id.user_sex_v);
        text3 = (TextView) findViewById(R.id.user_id_no_v);
        text4 = (TextView) findViewById(R.id.user_card_pwd_v);
        text5 = (TextView) findViewById(R.id.user_shkh_v);
        text6 = (TextView) findViewById(R.id.user_mz_v);
        text7 = (TextView) findViewById(R.id.user_fkd_v);
        text8 = (TextView) findViewById(R.id.user_hkxz_v);
        text9 = (TextView) findViewById(R.id.user_hkxwz_v);
        text10 = (TextView) findViewById(R.id.user_hkxvwz_v);
        text11 = (TextView) findViewById(R.id.user_hkxvwz_vv);
        text12 = (TextView) findViewById(R.id.user_hkvv);
        text13 = (TextView) findViewById(R.id.user_hkvv1);
    }
}
