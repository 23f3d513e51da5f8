/*
 * Feeds a list of JGBean records to a list widget through BaseAdapter and fills seven text cells
 * per row from the ydjg_item layout. The widget asks getCount for the row total and calls getView
 * per visible row. getView inflates a row only when the widget passes no recycled view, and it
 * caches that row's TextViews in a ViewHolder kept as the view's tag. On reuse it only replaces
 * their text. The list is held by reference.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.JGBean;

import java.util.List;

public class YdjgAdapter extends BaseAdapter {
    /**
     * Must not be null: getCount, getItem and getView all dereference it.
     */
    private List<JGBean> list;
    private Context context;
    private LayoutInflater inflater;

    public YdjgAdapter(List<JGBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // The position is the id, so an id follows its bean only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row to reuse, a new one is inflated without attaching it to the parent,
        // because the widget attaches it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ydjg_item, parent, false);
            holder = new ViewHolder();
            holder.text1 = (TextView) convertView.findViewById(R.id.t1_v);
            holder.text2 = (TextView) convertView.findViewById(R.id.t2_v);
            holder.text3 = (TextView) convertView.findViewById(R.id.t3_v);
            holder.text4 = (TextView) convertView.findViewById(R.id.t4_v);
            holder.text5 = (TextView) convertView.findViewById(R.id.t5_v);
            holder.text6 = (TextView) convertView.findViewById(R.id.t6_v);
            holder.text7 = (TextView) convertView.findViewById(R.id.t7_v);
            convertView.setTag(holder);
        } else {
            // A reused row brings back its holder, which skips seven findViewById lookups per
            // call.
            holder = (ViewHolder) convertView.getTag();
        }
        JGBean bean = list.get(position);

        // The literal text "null" is blanked, while a Java null is not caught here and reaches
        // setText unchanged. Each of the seven branches writes a value, so nothing from a recycled
        // row's earlier position remains.
        if ("null".equals(bean.getAkb020())) {
            holder.text1.setText("");
        } else {
            holder.text1.setText(bean.getAkb020());
        }

        if ("null".equals(bean.getAkb021())) {
            holder.text2.setText("");
        } else {
            holder.text2.setText(bean.getAkb021());
        }

        if ("null".equals(bean.getAab299())) {
            holder.text3.setText("");
        } else {
            holder.text3.setText(bean.getAab299());
        }

        if ("null".equals(bean.getAka101())) {
            holder.text4.setText("");
        } else {
            holder.text4.setText(bean.getAka101());
        }

        if ("null".equals(bean.getAkb023())) {
            holder.text5.setText("");
        } else {
            holder.text5.setText(bean.getAkb023());
        }

        if ("null".equals(bean.getAae005())) {
            holder.text6.setText("");
        } else {
            holder.text6.setText(bean.getAae005());
        }

        if ("null".equals(bean.getAae006())) {
            holder.text7.setText("");
        } else {
            holder.text7.setText(bean.getAae006());
        }

        return convertView;
    }

    /**
     * text1 to text7 are t1_v to t7_v. They are filled from Akb020, Akb021, Aab299, Aka101,
     * Akb023, Aae005 and Aae006, in that order.
     */
    class ViewHolder {
        TextView text1, text2, text3, text4, text5, text6, text7;
    }
}
