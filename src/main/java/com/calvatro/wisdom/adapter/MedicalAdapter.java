/*
 * Displays MedicalExBean entries using the medical_item layout, filling five text views per row
 * from time, reason, amount, reamount and name. The list view drives it through getCount and
 * getView, and getView reuses scrolled-off rows with their ViewHolder instead of inflating and
 * searching views again.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.MedicalExBean;

import java.util.List;

public class MedicalAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Not copied and not checked for null; a null list fails on the first getCount.
	 */
	private List<MedicalExBean> list;
	private LayoutInflater inflater;

	public MedicalAdapter(List<MedicalExBean> list, Context context) {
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
		// Set on both branches below: a new holder for a fresh row, or the tag of a recycled one.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.medical_item, parent, false);
			holder = new ViewHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.t1_v);
			holder.text2 = (TextView) convertView.findViewById(R.id.t2_v);
			holder.text3 = (TextView) convertView.findViewById(R.id.t3_v);
			holder.text4 = (TextView) convertView.findViewById(R.id.t4_v);
			holder.text5 = (TextView) convertView.findViewById(R.id.t5_v);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MedicalExBean bean = list.get(position);
		if ("null".equals(bean.getTime())) {
			holder.text1.setText("");
		} else {
			holder.text1.setText(bean.getTime());
		}
		// Values that are the literal text "null" become blank cells, e.g. a bean whose reason is
		// "null" leaves t2_v empty.
		if ("null".equals(bean.getReason())) {
			holder.text2.setText("");
		} else {
			holder.text2.setText(bean.getReason());
		}
		
		if ("null".equals(bean.getAmount())) {
			holder.text3.setText("");
		} else {
			holder.text3.setText(bean.getAmount());
		}
		
		if ("null".equals(bean.getReamount())) {
			holder.text4.setText("");
		} else {
			holder.text4.setText(bean.getReamount());
		}
		if ("null".equals(bean.getName())) {
			holder.text5.setText("");
		} else {
			holder.text5.setText(bean.getName());
		}
		
		return convertView;
	}

	class ViewHolder {
		TextView text1;
		TextView text2;
		TextView text3;
		TextView text4;
		TextView text5;
	}

}
