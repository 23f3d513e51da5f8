/*
 * Shows TreatmentBean records in an AdapterView, one row per record, using the treatment_item
 * layout. getView reuses a recycled row when one is given; otherwise it inflates a row and caches
 * six TextViews in a ViewHolder tag. It then writes getTime, getTotal, getExpense, getRange,
 * getPayment and getMechanism into text1 through text6, replacing any value equal to "null" with
 * empty text.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.TreatmentBean;

import java.util.List;

public class TreatmentAdapter extends BaseAdapter {
    private List<TreatmentBean> list;
    private Context context;
    /**
     * Created once in the constructor from the given context and reused for every row inflated.
     */
    private LayoutInflater inflater;

    public TreatmentAdapter(List<TreatmentBean> list, Context context) {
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
        // Like List.get, this throws IndexOutOfBoundsException for a position outside 0 to
        // getCount() - 1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflated against parent but not attached, since an AdapterView attaches its rows
            // itself.
            convertView = inflater.inflate(R.layout.treatment_item,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.text1 = convertView.findViewById(R.id.t1_v);
            viewHolder.text2 = convertView.findViewById(R.id.t2_v);
            viewHolder.text3 = convertView.findViewById(R.id.t3_v);
            viewHolder.text4 = convertView.findViewById(R.id.t4_v);
            viewHolder.text5 = convertView.findViewById(R.id.t5_v);
            viewHolder.text6 = convertView.findViewById(R.id.t6_v);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        TreatmentBean bean = list.get(position);
        // Both branches set text, so a reused row never keeps the last record's value. For a
        // record with time "null" and total "12", text1 is cleared and text2 shows 12.
        if("null".equals(bean.getTime())){
            viewHolder.text1.setText("");
        }else{
            viewHolder.text1.setText(bean.getTime());
        }
        if("null".equals(bean.getTotal())){
            viewHolder.text2.setText("");
        }else{
            viewHolder.text2.setText(bean.getTotal());
        }
        if("null".equals(bean.getExpense())){
            viewHolder.text3.setText("");
        }else{
            viewHolder.text3.setText(bean.getExpense());
        }
        if("null".equals(bean.getRange())){
            viewHolder.text4.setText("");
        }else{
            viewHolder.text4.setText(bean.getRange());
        }
        if("null".equals(bean.getPayment())){
            viewHolder.text5.setText("");
        }else{
            viewHolder.text5.setText(bean.getPayment());
        }
        if("null".equals(bean.getMechanism())){
            viewHolder.text6.setText("");
        }else{
            viewHolder.text6.setText(bean.getMechanism());
        }
        return convertView;
    }
    class ViewHolder {
        TextView text1, text2, text3, text4, text5, text6;
    }
}
