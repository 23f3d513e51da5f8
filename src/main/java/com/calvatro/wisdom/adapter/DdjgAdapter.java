/*
 * Binds a list of JGBean objects to a list view using the ddjg_item layout, putting Akb020,
 * Akb021, Aae005 and Aae006 into the t1_v to t4_v text views of each row, with recycled rows
 * reused through a ViewHolder kept in the view tag.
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

public class DdjgAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference from the constructor; it must not be null, since getCount calls size on it
	 * directly.
	 */
	private List<JGBean> list;
	private LayoutInflater inflater;

	public DdjgAdapter(List<JGBean> list, Context context) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Passing parent with attachToRoot false gives the row the parent's layout parameters
			// without adding it to the list view, which adds rows itself.
			convertView = inflater.inflate(R.layout.ddjg_item, parent, false);
			holder = new ViewHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.t1_v);
			holder.text2 = (TextView) convertView.findViewById(R.id.t2_v);
			holder.text3 = (TextView) convertView.findViewById(R.id.t3_v);
			holder.text4 = (TextView) convertView.findViewById(R.id.t4_v);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JGBean bean = list.get(position);
		// A getter that returns the text "null" yields an empty cell, e.g. Akb021 of "null" blanks
		// t2_v while the other cells show their values.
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
			if ("null".equals(bean.getAae005())) {
				holder.text3.setText("");
			} else {
				holder.text3.setText(bean.getAae005());
			}
			
			if ("null".equals(bean.getAae006())) {
				holder.text4.setText("");
			} else {
				holder.text4.setText(bean.getAae006());
			}
		
		return convertView;
	}

	class ViewHolder {
		TextView text1;
		TextView text2;
		TextView text3;
		TextView text4;
	}

}
