/*
 * Shows PaymentsBean records in an AdapterView, one row per record, using the payments_item
 * layout. A new row is inflated, and its five TextViews cached in a ViewHolder tag, only when
 * convertView is null; otherwise the recycled row is reused. Each call then fills text1 through
 * text5 from getData, getType, getAmount, getDescription and getManager, showing values equal to
 * "null" as empty text.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PaymentsBean;

import java.util.List;

public class PaymentsAdapter extends BaseAdapter {
    private List<PaymentsBean> list;
    private Context context;
    private LayoutInflater inflater;

    public PaymentsAdapter(List<PaymentsBean> list, Context context) {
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
            // Inflated against parent but not attached to it, because an AdapterView does not
            // accept direct addView calls and attaches rows itself.
            convertView = inflater.inflate(R.layout.payments_item,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.text1= convertView.findViewById(R.id.t1_v);
            viewHolder.text2= convertView.findViewById(R.id.t2_v);
            viewHolder.text3= convertView.findViewById(R.id.t3_v);
            viewHolder.text4= convertView.findViewById(R.id.t4_v);
            viewHolder.text5= convertView.findViewById(R.id.t5_v);
            convertView.setTag(viewHolder);
        }else{
            // The cast holds because every row this adapter returns had its holder tag set in the
            // branch above.
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        PaymentsBean bean = list.get(position);
        // Every branch writes its TextView, so no text leaks from the record the row last showed.
        // For a record whose amount is "null", text3 becomes empty while the other four show their
        // values.
        if("null".equals(bean.getData())){
            viewHolder.text1.setText("");
        }else{
            viewHolder.text1.setText(bean.getData());
        }
        if("null".equals(bean.getType())){
            viewHolder.text2.setText("");
        }else{
            viewHolder.text2.setText(bean.getType());
        }
        if("null".equals(bean.getAmount())){
            viewHolder.text3.setText("");
        }else{
            viewHolder.text3.setText(bean.getAmount());
        }
        if("null".equals(bean.getDescription())){
            viewHolder.text4.setText("");
        }else{
            viewHolder.text4.setText(bean.getDescription());
        }
        if("null".equals(bean.getManager())){
            viewHolder.text5.setText("");
        }else{
            viewHolder.text5.setText(bean.getManager());
        }
        return convertView;
    }
    class ViewHolder {
        TextView text1, text2, text3, text4, text5;
    }
}
