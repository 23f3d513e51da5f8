/*
 * Shows PensionInsuranceBean records in an AdapterView, one seven-column row each, from the
 * pensionins_item layout. When no recycled row is offered, getView inflates a row and caches
 * TextViews t1_v to t7_v in a ViewHolder set as the row's tag. Each bind writes getUnit,
 * getFirsttime, getTime, getStatus, getBase, getWage and getMax into text1 through text7 in that
 * order, and blanks any value equal to "null".
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PensionInsuranceBean;

import java.util.List;

public class PensionInsAdapter extends BaseAdapter {
    /**
     * Shared with the caller rather than copied; getCount reads its current size on every call.
     */
    private List<PensionInsuranceBean> list;
    private LayoutInflater inflater;
    private Context context;

    public PensionInsAdapter(List<PensionInsuranceBean> list, Context context){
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
        // Position serves as the id, so with four records the ids run from 0 to 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Passing parent with false supplies its layout params without attaching; the
            // AdapterView attaches the row itself.
            convertView = inflater.inflate(R.layout.pensionins_item,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.text1 = convertView.findViewById(R.id.t1_v);
            viewHolder.text2 = convertView.findViewById(R.id.t2_v);
            viewHolder.text3 = convertView.findViewById(R.id.t3_v);
            viewHolder.text4 = convertView.findViewById(R.id.t4_v);
            viewHolder.text5 = convertView.findViewById(R.id.t5_v);
            viewHolder.text6 = convertView.findViewById(R.id.t6_v);
            viewHolder.text7 = convertView.findViewById(R.id.t7_v);
            convertView.setTag(viewHolder);
        }else{
            // Valid only because every row this adapter inflates gets its holder tag before it is
            // returned.
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        PensionInsuranceBean bean=list.get(position);
        // Both branches set text, so a recycled row that last showed another record is fully
        // overwritten; a unit of "null" yields an empty text1.
        if("null".equals(bean.getUnit())){
            viewHolder.text1.setText("");
        }else{
            viewHolder.text1.setText(bean.getUnit());
        }
        if("null".equals(bean.getFirsttime())){
            viewHolder.text2.setText("");
        }else{
            viewHolder.text2.setText(bean.getFirsttime());
        }
        if("null".equals(bean.getTime())){
            viewHolder.text3.setText("");
        }else{
            viewHolder.text3.setText(bean.getTime());
        }
        if("null".equals(bean.getStatus())){
            viewHolder.text4.setText("");
        }else{
            viewHolder.text4.setText(bean.getStatus());
        }
        if("null".equals(bean.getBase())){
            viewHolder.text5.setText("");
        }else{
            viewHolder.text5.setText(bean.getBase());
        }
        if("null".equals(bean.getWage())){
            viewHolder.text6.setText("");
        }else{
            viewHolder.text6.setText(bean.getWage());
        }
        if("null".equals(bean.getMax())){
            viewHolder.text7.setText("");
        }else{
            viewHolder.text7.setText(bean.getMax());
        }
        return convertView;
    }
    class ViewHolder{
        TextView text1,text2,text3,text4,text5,text6,text7;
    }
}
