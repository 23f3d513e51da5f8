/*
 * Shows PensionBean records in an AdapterView, one row per record, from the persion_list_item
 * layout. getView reuses a recycled row when one is given; otherwise it inflates a row and caches
 * six TextViews in a ViewHolder stored as the tag. It then writes getAge, getMonth, getBase,
 * getUnit, getInterest and getPayment into text1 through text6, replacing any value equal to
 * "null" with an empty string.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PensionBean;

import java.util.List;

public class PensionAdapter extends BaseAdapter {
    /**
     * Held by reference; the adapter never changes it, and edits made by the caller appear only
     * after notifyDataSetChanged.
     */
    private List<PensionBean> list;
    private Context context;
    private LayoutInflater inflater;

    public PensionAdapter(List<PensionBean> list, Context context){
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
        // Ids equal positions, so a record's id changes if earlier records are removed; the record
        // at position 4 moves to id 3 when position 0 is dropped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.persion_list_item,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.text1= convertView.findViewById(R.id.t1_v);
            viewHolder.text2= convertView.findViewById(R.id.t2_v);
            viewHolder.text3= convertView.findViewById(R.id.t3_v);
            viewHolder.text4= convertView.findViewById(R.id.t4_v);
            viewHolder.text5= convertView.findViewById(R.id.t5_v);
            viewHolder.text6= convertView.findViewById(R.id.t6_v);
            // Storing the holder as the tag is what lets the else branch avoid six findViewById
            // calls on each bind.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        PensionBean bean = list.get(position);
        // Only the exact string "null" is blanked; an empty string passes through unchanged and
        // also shows nothing.
        if("null".equals(bean.getAge())){
            viewHolder.text1.setText("");
        }else{
            viewHolder.text1.setText(bean.getAge());
        }
        if("null".equals(bean.getMonth())){
            viewHolder.text2.setText("");
        }else{
            viewHolder.text2.setText(bean.getMonth());
        }
        if("null".equals(bean.getBase())){
            viewHolder.text3.setText("");
        }else{
            viewHolder.text3.setText(bean.getBase());
        }
        if("null".equals(bean.getUnit())){
            viewHolder.text4.setText("");
        }else{
            viewHolder.text4.setText(bean.getUnit());
        }
        if("null".equals(bean.getInterest())){
            viewHolder.text5.setText("");
        }else{
            viewHolder.text5.setText(bean.getInterest());
        }
        if("null".equals(bean.getPayment())){
            viewHolder.text6.setText("");
        }else{
            viewHolder.text6.setText(bean.getPayment());
        }
        return convertView;
    }
    class ViewHolder{
        TextView text1,text2,text3,text4,text5,text6;
    }
}
