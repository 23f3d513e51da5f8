/*
 * Feeds a list of DetailWorkBean records to a list widget through BaseAdapter and fills eight text
 * cells per row from the workost_list_item layout. The widget calls getCount, then getView for
 * each visible row. getView inflates a row only when no recycled one is offered, and it keeps that
 * row's TextViews in a ViewHolder stored as the view's tag. On later calls it rewrites only their
 * text. The list is kept by reference, not copied.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.DetailWorkBean;

import java.util.List;

public class WorkostAdapter extends BaseAdapter {
    /**
     * Must not be null: getCount, getItem and getView all dereference it.
     */
    private List<DetailWorkBean> list;
    private Context context;
    private LayoutInflater inflater;

    public WorkostAdapter(List<DetailWorkBean> list, Context context) {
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
        // The row index doubles as the id, so an id keeps pointing at the same bean only while the
        // list order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the widget has no recycled row to offer, so one is inflated.
        // Passing attachToRoot as false leaves attaching the row to the parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.workost_list_item, parent, false);
            holder = new ViewHolder();
            holder.text1 = (TextView) convertView.findViewById(R.id.t1_v);
            holder.text2 = (TextView) convertView.findViewById(R.id.t2_v);
            holder.text3 = (TextView) convertView.findViewById(R.id.t3_v);
            holder.text4 = (TextView) convertView.findViewById(R.id.t4_v);
            holder.text5 = (TextView) convertView.findViewById(R.id.t5_v);
            holder.text6 = (TextView) convertView.findViewById(R.id.t6_v);
            holder.text7 = (TextView) convertView.findViewById(R.id.t7_v);
            holder.text8 = (TextView) convertView.findViewById(R.id.t8_v);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was inflated, so scrolling
            // repeats no findViewById lookups.
            holder = (ViewHolder) convertView.getTag();
        }
        DetailWorkBean bean = list.get(position);
        // For each cell, the literal text "null" shows as an empty cell, while a real Java null is
        // not matched and goes to setText as it is. Every branch sets text, which clears whatever
        // a recycled row showed for an earlier position.
        if ("null".equals(bean.getFees())){
            holder.text1.setText("");
        }else {
            holder.text1.setText(bean.getFees());
        }
        if ("null".equals(bean.getTotal())){
            holder.text2.setText("");
        }else {
            holder.text2.setText(bean.getTotal());
        }
        if ("null".equals(bean.getFund())){
            holder.text3.setText("");
        }else {
            holder.text3.setText(bean.getFund());
        }
        if ("null".equals(bean.getLogo())){
            holder.text4.setText("");
        }else {
            holder.text4.setText(bean.getLogo());
        }
        if ("null".equals(bean.getSubsidy())){
            holder.text5.setText("");
        }else {
            holder.text5.setText(bean.getSubsidy());
        }
        if ("null".equals(bean.getTraffic())){
            holder.text6.setText("");
        }else {
            holder.text6.setText(bean.getTraffic());
        }
        if ("null".equals(bean.getAccommodation())){
            holder.text7.setText("");
        }else {
            holder.text7.setText(bean.getAccommodation());
        }
        if ("null".equals(bean.getMechanism())){
            holder.text8.setText("");
        }else {
            holder.text8.setText(bean.getMechanism());
        }
        return convertView;
    }

    /**
     * text1 to text8 hold t1_v to t8_v. getView fills them from fees, total, fund, logo, subsidy,
     * traffic, accommodation and mechanism, in that order.
     */
    class ViewHolder{
        TextView text1,text2,text3,text4,text5,text6,text7,text8;
    }
}
