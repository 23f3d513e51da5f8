/*
 * Binds a list of AmountBean objects to an Android list view, one amount_item row per bean, with
 * time, status, payment and whether shown in four text views. getView inflates a row only when the
 * list view has none to recycle. It keeps the looked-up views in a ViewHolder stored as the row's
 * tag, so reused rows skip findViewById.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.AmountBean;

import java.util.List;

public class AmountAdapter extends BaseAdapter {
	private Context context;
	private List<AmountBean> list;
	private LayoutInflater inflater;

	public AmountAdapter(List<AmountBean> list, Context context) {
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
		// convertView is null only for a row the list view has not built yet; otherwise it is a
		// scrolled-off row whose tag already holds its ViewHolder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.amount_item, parent, false);
			holder = new ViewHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.t1_v);
			holder.text2 = (TextView) convertView.findViewById(R.id.t2_v);
			holder.text3 = (TextView) convertView.findViewById(R.id.t3_v);
			holder.text4 = (TextView) convertView.findViewById(R.id.t4_v);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AmountBean bean = list.get(position);
		// Every field is set on each call, blank included, because a recycled row still shows the
		// previous bean's text.
		if ("null".equals(bean.getTime())) {
			holder.text1.setText("");
		} else {
			holder.text1.setText(bean.getTime());
		}
		if ("null".equals(bean.getStatus())) {
			holder.text2.setText("");
		} else {
			holder.text2.setText(bean.getStatus());
		}
		if ("null".equals(bean.getPayment())) {
			holder.text3.setText("");
		} else {
			holder.text3.setText(bean.getPayment());
		}
		if ("null".equals(bean.getWhether())) {
			holder.text4.setText("");
		} else {
			holder.text4.setText(bean.getWhether());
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
