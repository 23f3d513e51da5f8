/*
 * Shows TreatmentPaidBean records in an AdapterView, one eight-column row per record, from the
 * treatmentpaid_list_item layout. A row is inflated, and its TextViews t1_v to t8_v cached in a
 * ViewHolder tag, only when convertView is null. Each bind writes getStatus, getYear, getPen_gold,
 * getCategory, getNumber, getAmount, getMonth and getEnd into text1 through text8. A value equal
 * to "null" becomes an empty string.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.TreatmentPaidBean;

import java.util.List;

public class TreanmentPaidAdapter extends BaseAdapter {
    /**
     * Referenced, not copied; changes made by the caller appear after notifyDataSetChanged.
     */
    private List<TreatmentPaidBean> list;
    private LayoutInflater inflater;
    private Context context;

    public TreanmentPaidAdapter(List<TreatmentPaidBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so for five records the ids are 0 through 4 and shift
        // when one is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with false borrows its layout params without attaching; the
            // AdapterView adds the row itself.
            convertView = inflater.inflate(R.layout.treatmentpaid_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.text1 = convertView.findViewById(R.id.t1_v);
            viewHolder.text2 = convertView.findViewById(R.id.t2_v);
            viewHolder.text3 = convertView.findViewById(R.id.t3_v);
            viewHolder.text4 = convertView.findViewById(R.id.t4_v);
            viewHolder.text5 = convertView.findViewById(R.id.t5_v);
            viewHolder.text6 = convertView.findViewById(R.id.t6_v);
            viewHolder.text7 = convertView.findViewById(R.id.t7_v);
            viewHolder.text8 = convertView.findViewById(R.id.t8_v);
            // The tag carries the holder to later calls, so a recycled row skips the eight
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        TreatmentPaidBean bean = list.get(position);
        // Each field is written in both branches, so a recycled row is fully overwritten. A status
        // of "null" gives an empty text1, while "NULL" would be shown as is because the match is
        // exact.
        if ("null".equals(bean.getStatus())) {
            viewHolder.text1.setText("");
        } else {
            viewHolder.text1.setText(bean.getStatus());
        }
        if ("null".equals(bean.getYear())) {
            viewHolder.text2.setText("");
        } else {
            viewHolder.text2.setText(bean.getYear());
        }
        if ("null".equals(bean.getPen_gold())) {
            viewHolder.text3.setText("");
        } else {
            viewHolder.text3.setText(bean.getPen_gold());
        }
        if ("null".equals(bean.getCategory())) {
            viewHolder.text4.setText("");
        } else {
            viewHolder.text4.setText(bean.getCategory());
        }
        if ("null".equals(bean.getNumber())) {
            viewHolder.text5.setText("");
        } else {
            viewHolder.text5.setText(bean.getNumber());
        }
        if ("null".equals(bean.getAmount())) {
            viewHolder.text6.setText("");
        } else {
            viewHolder.text6.setText(bean.getAmount());
        }
        if ("null".equals(bean.getMonth())) {
            viewHolder.text7.setText("");
        } else {
            viewHolder.text7.setText(bean.getMonth());
        }
        if ("null".equals(bean.getEnd())) {
            viewHolder.text8.setText("");
        } else {
            viewHolder.text8.setText(bean.getEnd());
        }
        return convertView;
    }

    class ViewHolder {
        /**
         * The fields are package-private and written only in getView, which fills all eight before
         * the first bind.
         */
        TextView text1, text2, text3, text4, text5, text6, text7, text8;
    }
}
