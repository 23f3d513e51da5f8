/*
 * Shows QueryBean records in an AdapterView, one ten-column row each, from the qurey_item layout.
 * getView reuses a recycled row when one is offered; otherwise it inflates a row and caches
 * TextViews text1_v to text10_v in a ViewHolder tag. It then maps getIdentity, getCategory,
 * getOffice, getFirst, getDate, getStatus, getMax, getStart, getEnd and getLast to text1 through
 * text10 in that order. Any value equal to "null" is shown as empty text.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.QueryBean;

import java.util.List;

public class QueryAdapter extends BaseAdapter {
    private List<QueryBean> list;
    private Context context;
    private LayoutInflater inflater;

    public QueryAdapter(List<QueryBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Zero for an empty list, in which case the view draws no rows and getView is not called.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a record when the list is reordered or
        // shortened.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflated against parent for its layout params but not attached, since the
            // AdapterView attaches rows itself.
            convertView = inflater.inflate(R.layout.qurey_item,parent,false);
            viewHolder = new ViewHolder();
            // These ids use the text*_v form, unlike the t*_v ids the other adapters look up, so
            // they must match those in qurey_item.
            viewHolder.text1= convertView.findViewById(R.id.text1_v);
            viewHolder.text2= convertView.findViewById(R.id.text2_v);
            viewHolder.text3= convertView.findViewById(R.id.text3_v);
            viewHolder.text4= convertView.findViewById(R.id.text4_v);
            viewHolder.text5= convertView.findViewById(R.id.text5_v);
            viewHolder.text6= convertView.findViewById(R.id.text6_v);
            viewHolder.text7= convertView.findViewById(R.id.text7_v);
            viewHolder.text8= convertView.findViewById(R.id.text8_v);
            viewHolder.text9= convertView.findViewById(R.id.text9_v);
            viewHolder.text10= convertView.findViewById(R.id.text10_v);
            convertView.setTag(viewHolder);
        }else{
            // The cast relies on every recycled row carrying the tag set in the branch above.
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The server sends the literal string "null" for missing values
        QueryBean bean = list.get(position);
        // All ten fields are rewritten on every call, so a reused row never keeps an older
        // record's text. The match is case-sensitive, so "Null" is displayed as is.
        if("null".equals(bean.getIdentity())){
            viewHolder.text1.setText("");
        }else{
            viewHolder.text1.setText(bean.getIdentity());
        }
        if("null".equals(bean.getCategory())){
            viewHolder.text2.setText("");
        }else{
            viewHolder.text2.setText(bean.getCategory());
        }
        if("null".equals(bean.getOffice())){
            viewHolder.text3.setText("");
        }else{
            viewHolder.text3.setText(bean.getOffice());
        }
        if("null".equals(bean.getFirst())){
            viewHolder.text4.setText("");
        }else{
            viewHolder.text4.setText(bean.getFirst());
        }
        if("null".equals(bean.getDate())){
            viewHolder.text5.setText("");
        }else{
            viewHolder.text5.setText(bean.getDate());
        }
        if("null".equals(bean.getStatus())){
            viewHolder.text6.setText("");
        }else{
            viewHolder.text6.setText(bean.getStatus());
        }
        if("null".equals(bean.getMax())){
            viewHolder.text7.setText("");
        }else{
            viewHolder.text7.setText(bean.getMax());
        }
        if("null".equals(bean.getStart())){
            viewHolder.text8.setText("");
        }else{
            viewHolder.text8.setText(bean.getStart());
        }
        if("null".equals(bean.getEnd())){
            viewHolder.text9.setText("");
        }else{
            viewHolder.text9.setText(bean.getEnd());
        }
        if("null".equals(bean.getLast())){
            viewHolder.text10.setText("");
        }else{
            viewHolder.text10.setText(bean.getLast());
        }
        return convertView;
    }
    class ViewHolder {
        /**
         * One field per column; the holder lives as long as its row view and is reused with it.
         */
        TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10;
    }
}
