/*
 * Shows one item of a list handed over in the launching intent: onCreate reads the position and
 * the parcelable list from the extras, finds the nine text views, then copies that item's nine
 * fields into them. A field holding the text "null" is shown as empty.
 */
package com.calvatro.wisdom.Pension;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PayInformmationBean;

import java.util.ArrayList;

/**
 * 功能描述：缴费明细
 * */
public class PayInformationDeatil extends AppCompatActivity {
    private ArrayList<PayInformmationBean> list;
    private int position;

    private TextView period;
    private TextView year;
    private TextView project;
    private TextView grade;
    private TextView amount;
    private TextView way;
    private TextView type;
    private TextView logo;
    private TextView month;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_information_deatil);
        /*获取传递的List和位置*/
        Bundle bundle = PayInformationDeatil.this.getIntent().getExtras();
        // A missing "position" key gives 0, the first item.
        position = bundle.getInt("position");
        PayInformationDeatil.this.list = bundle.getParcelableArrayList("list");
        initView();
        initData();
    }
    /*控件*/
    private void initView() {
        // Each view receives one field in initData, so this must run before initData.
        period = (TextView) findViewById(R.id.user_shkh_v);
        year = (TextView) findViewById(R.id.user_mz_v);
        project = (TextView) findViewById(R.id.user_fkd_v);
        grade = (TextView) findViewById(R.id.user_hkxz_v);
        amount = (TextView) findViewById(R.id.user_hkx);
        way = (TextView) findViewById(R.id.user_hkxc);
        type = (TextView) findViewById(R.id.user_hkxca);
        logo = (TextView) findViewById(R.id.user_hkxwca);
        month = (TextView) findViewById(R.id.user_ha);
    }

    private void initData() {
        // The body always reads index position, so every pass writes the same values: a three-item
        // list sets each view three times to one item. An empty list skips the body and leaves the
        // views blank; a position outside the list throws IndexOutOfBoundsException.
        for (int i = 0;i < list.size();i++){
            PayInformmationBean item = list.get(position);
            // Compared with the literal text "null", so a field holding that word is blanked; any
            // other value is shown as it is.
            if ("null".equals(item.getPeriod())){
                period.setText("");
            } else {
                period.setText(item.getPeriod());
            }
            if ("null".equals(item.getYear())){
                year.setText("");
            } else {
                year.setText(item.getYear());
            }
            if ("null".equals(item.getProject())){
                project.setText("");
            } else {
                project.setText(item.getProject());
            }
            if ("null".equals(item.getGrade())){
                grade.setText("");
            } else {
                grade.setText(item.getGrade());
            }
            if ("null".equals(item.getAmount())){
                amount.setText("");
            } else {
                amount.setText(item.getAmount());
            }
            if ("null".equals(item.getWay())){
                way.setText("");
            } else {
                way.setText(item.getWay());
            }
           if ("null".equals(item.getType())){
                type.setText("");
            } else {
                type.setText(item.getType());
            }
            if ("null".equals(item.getLogo())){
                logo.setText("");
            } else {
                logo.setText(item.getLogo());
            }
            if ("null".equals(item.getMonth())){
                month.setText("");
            } else {
                month.setText(item.getMonth());
            }

        }
    }
}
