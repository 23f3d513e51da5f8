/*
 * Shows WorkInjuryBean records in an AdapterView, one seven-column row per record, from the
 * workinjury_list_item layout. A row is inflated, and TextViews t1_v to t7_v cached in a
 * ViewHolder tag, only when no recycled row is offered. Each bind writes getPayment, getFees,
 * getGrade, getCare, getAllowance, getNursing_care and getAmount into text1 through text7 in that
 * order. Any value equal to "null" is blanked.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.WorkInjuryBean;

import java.util.List;

public class WorkInjuryAdapter extends BaseAdapter {
    /**
     * Shared with the caller, not copied; getCount and getView read its current contents on every
     * pass.
     */
    private List<WorkInjuryBean> list;
    private Context context;
    private LayoutInflater inflater;

    public WorkInjuryAdapter(List<WorkInjuryBean> list, Context context) {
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
        // Ids equal positions, so with three records the ids are 0, 1 and 2, and they shift on
        // insert or removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView ==null){
            // Passing parent with false borrows its layout params without attaching; the
            // AdapterView adds the row itself.
            convertView = inflater.inflate(R.layout.workinjury_list_item,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.text1= convertView.findViewById(R.id.t1_v);
            viewHolder.text2 = convertView.findViewById(R.id.t2_v);
            viewHolder.text3 = convertView.findViewById(R.id.t3_v);
            viewHolder.text4 = convertView.findViewById(R.id.t4_v);
            viewHolder.text5 = convertView.findViewById(R.id.t5_v);
            viewHolder.text6 = convertView.findViewById(R.id.t6_v);
            viewHolder.text7 = convertView.findViewById(R.id.t7_v);
            // The tag carries the holder into later calls, so a recycled row skips all seven
            // findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        WorkInjuryBean workInjuryBean = list.get(position);
        // Every field is written in both branches, so a recycled row never shows text from the
        // record it held before. The match is exact, so only "null" is blanked and "NULL" is shown
        // as is.
        if("null".equals(workInjuryBean.getPayment())){
            viewHolder.text1.setText("");
        }else{
            viewHolder.text1.setText(workInjuryBean.getPayment());
        }
        if("null".equals(workInjuryBean.getFees())){
            viewHolder.text2.setText("");
        }else{
            viewHolder.text2.setText(workInjuryBean.getFees());
        }
        if("null".equals(workInjuryBean.getGrade())){
            viewHolder.text3.setText("");
        }else{
            viewHolder.text3.setText(workInjuryBean.getGrade());
        }
        if("null".equals(workInjuryBean.getCare())){
            viewHolder.text4.setText("");
        }else{
            viewHolder.text4.setText(workInjuryBean.getCare());
        }
        if("null".equals(workInjuryBean.getAllowance())){
            viewHolder.text5.setText("");
        }else{
            viewHolder.text5.setText(workInjuryBean.getAllowance());
        }
        if("null".equals(workInjuryBean.getNursing_care())){
            viewHolder.text6.setText("");
        }else{
            viewHolder.text6.setText(workInjuryBean.getNursing_care());
        }
        if("null".equals(workInjuryBean.getAmount())){
            viewHolder.text7.setText("");
        }else{
            viewHolder.text7.setText(workInjuryBean.getAmount());
        }
        return convertView;
    }

    class ViewHolder{
        TextView text1,text2,text3,text4,text5,text6,text7;
    }
}
