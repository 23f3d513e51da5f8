/*
 * Lists PayInformmationBean rows in the jgbpayfees_list_item layout, showing each bean's project,
 * amount, period and year in t1_v to t4_v and a fixed label in t5_v. Views are found once per
 * inflated row and reused from the ViewHolder stored in the row's tag.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PayInformmationBean;

import java.util.List;

public class JGBPayInformationAdapter extends BaseAdapter {
	private Context context;
	private List<PayInformmationBean> list;
	private LayoutInflater inflater;

	public JGBPayInformationAdapter(List<PayInformmationBean> list, Context context) {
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
		// Ids equal positions, so an id names a slot in the list rather than a particular bean.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jgbpayfees_list_item, parent, false);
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
		PayInformmationBean bean = list.get(position);
		// A value of the literal text "null" becomes an empty string; a getter returning a real
		// null reference does not match this test.
		if ("null".equals(bean.getProject())) {
			holder.text1.setText("");
		} else {
			holder.text1.setText(bean.getProject());
		}
		if ("null".equals(bean.getAmount())) {
			holder.text2.setText("");
		} else {
			holder.text2.setText(bean.getAmount());
		}
		if ("null".equals(bean.getPeriod())) {
			holder.text3.setText("");
		} else {
			holder.text3.setText(bean.getPeriod());
		}
		if ("null".equals(bean.getYear())) {
			holder.text4.setText("");
		} else {
			holder.text4.setText(bean.getYear());
		}
		// The fifth cell takes the same constant text on every row, whatever the bean holds.
		holder.text5.setText("已缴费");
		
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
