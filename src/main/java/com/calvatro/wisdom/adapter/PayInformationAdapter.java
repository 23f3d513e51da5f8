/*
 * Shows a list of PayInformmationBean records in an AdapterView such as a ListView, one row per
 * record. getView inflates payfees_list_item only when no recycled row is offered. It then caches
 * the row's six TextViews in a ViewHolder kept as the row's tag, and copies six string fields into
 * them in order, writing an empty string for any that equals "null". The list is held by
 * reference, so later changes to it show only after notifyDataSetChanged.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PayInformmationBean;

import java.util.List;

public class PayInformationAdapter extends BaseAdapter {
    private List<PayInformmationBean> list;
    private LayoutInflater inflater;
    private Context context;

    public PayInformationAdapter(List<PayInformmationBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty list gives 0, so the view draws no rows and getView is never called.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position is the id, so ids are not stable across inserts or removals; three records get
     * ids 0, 1 and 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with false borrows its layout params without attaching the row; the
            // AdapterView adds the row itself.
            convertView = inflater.inflate(R.layout.payfees_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.text1 = convertView.findViewById(R.id.t1_v);
            viewHolder.text2 = convertView.findViewById(R.id.t2_v);
            viewHolder.text3 = convertView.findViewById(R.id.t3_v);
            viewHolder.text4 = convertView.findViewById(R.id.t4_v);
            viewHolder.text5 = convertView.findViewById(R.id.t5_v);
            viewHolder.text6 = convertView.findViewById(R.id.t6_v);
            // The tag carries the holder into later calls, so a recycled row skips all six
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        PayInformmationBean bean = list.get(position);
        // Each field is set in both branches, so a recycled row never shows the previous record's
        // text. The match is exact, so "NULL" would be displayed as is.
        if ("null".equals(bean.getPeriod())) {
            viewHolder.text1.setText("");
        } else {
            viewHolder.text1.setText(bean.getPeriod());
        }
        if ("null".equals(bean.getYear())) {
            viewHolder.text2.setText("");
        } else {
            viewHolder.text2.setText(bean.getYear());
        }
        if ("null".equals(bean.getProject())) {
            viewHolder.text3.setText("");
        } else {
            viewHolder.text3.setText(bean.getProject());
        }
        if ("null".equals(bean.getGrade())) {
            viewHolder.text4.setText("");
        } else {
            viewHolder.text4.setText(bean.getGrade());
        }
        if ("null".equals(bean.getAmount())) {
            viewHolder.text5.setText("");
        } else {
            viewHolder.text5.setText(bean.getAmount());
        }
        if ("null".equals(bean.getWay())) {
            viewHolder.text6.setText("");
        } else {
            viewHolder.text6.setText(bean.getWay());
        }
        return convertView;
    }

    class ViewHolder {
        TextView text1, text2, text3, text4, text5, text6;
    }
}
