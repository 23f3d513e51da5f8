/*
 * Renders each PayFeesBean in the list as a payfoo_list_item row of eleven text views, filled from
 * number, logo, come, type, base, person, unit, proportion, unit_proportion, per_date and
 * unit_date. Holder fields are numbered after the t*_v ids they are bound to, so the numbers skip
 * 2, 9 and 10. Lookups run for newly inflated rows only, and reused rows get their ViewHolder back
 * from the tag.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.PayFeesBean;

import java.util.List;

public class PayFeesAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Read on every getCount, getItem and getView call, so it must stay non-null for as long as
	 * the adapter is attached.
	 */
	private List<PayFeesBean> list;
	private LayoutInflater inflater;

	public PayFeesAdapter(List<PayFeesBean> list, Context context) {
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
			// Inflated against parent without attaching, which gives the row the parent's layout
			// parameters while leaving the list view to add it.
			convertView = inflater.inflate(R.layout.payfoo_list_item, parent, false);
			holder = new ViewHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.t1_v);
			holder.text3 = (TextView) convertView.findViewById(R.id.t3_v);
			holder.text4 = (TextView) convertView.findViewById(R.id.t4_v);
			holder.text5 = (TextView) convertView.findViewById(R.id.t5_v);
			holder.text6 = (TextView) convertView.findViewById(R.id.t6_v);
			holder.text7 = (TextView) convertView.findViewById(R.id.t7_v);
			holder.text8 = (TextView) convertView.findViewById(R.id.t8_v);
			holder.text11 = (TextView) convertView.findViewById(R.id.t11_v);
			holder.text12 = (TextView) convertView.findViewById(R.id.t12_v);
			holder.text13 = (TextView) convertView.findViewById(R.id.t13_v);
			holder.text14 = (TextView) convertView.findViewById(R.id.t14_v);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PayFeesBean fb = list.get(position);
		// Number goes to text1 and logo to text3; the value "null" as text is written as an empty
		// string.
		if ("null".equals(fb.getNumber())) {
			holder.text1.setText("");
		} else {
			holder.text1.setText(fb.getNumber());
		}
		if ("null".equals(fb.getLogo())) {
			holder.text3.setText("");
		} else {
			holder.text3.setText(fb.getLogo());
		}
		if ("null".equals(fb.getCome())) {
			holder.text4.setText("");
		} else {
			holder.text4.setText(fb.getCome());
		}
		if ("null".equals(fb.getType())) {
			holder.text5.setText("");
		} else {
			holder.text5.setText(fb.getType());
		}
		if ("null".equals(fb.getBase())) {
			holder.text6.setText("");
		} else {
			holder.text6.setText(fb.getBase());
		}
		if ("null".equals(fb.getPerson())) {
			holder.text7.setText("");
		} else {
			holder.text7.setText(fb.getPerson());
		}
		if ("null".equals(fb.getUnit())) {
			holder.text8.setText("");
		} else {
			holder.text8.setText(fb.getUnit());
		}
		// The two proportion values and the two date values go to text11 to text14; like the
		// earlier fields, each is rewritten on every call, so a recycled row never keeps another
		// bean's text.
		if ("null".equals(fb.getProportion())) {
			holder.text11.setText("");
		} else {
			holder.text11.setText(fb.getProportion());
		}
		if ("null".equals(fb.getUnit_proportion())) {
			holder.text12.setText("");
		} else {
			holder.text12.setText(fb.getUnit_proportion());
		}
		if ("null".equals(fb.getPer_date())) {
			holder.text13.setText("");
		} else {
			holder.text13.setText(fb.getPer_date());
		}
		if ("null".equals(fb.getUnit_date())) {
			holder.text14.setText("");
		} else {
			holder.text14.setText(fb.getUnit_date());
		}
		return convertView;
	}

	class ViewHolder {
		TextView text1;
		TextView text3;
		TextView text4;
		TextView text5;
		TextView text6;
		TextView text7;
		TextView text8;
		TextView text11;
		TextView text12;
		TextView text13;
		TextView text14;
	}

}
