/*
 * Fills an insurance_list_item row for each InsuranceDetailBean in the list, copying eleven bean
 * values into eleven text views. The holder's field names follow the insurance_textN ids they are
 * bound to, so the numbers run 3 to 11 and then 16 and 17. Rows are recycled: a new row is
 * inflated and its views looked up once, and later calls reuse the ViewHolder kept as the row's
 * tag.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.InsuranceDetailBean;

import java.util.List;

public class InsuanceAdapter extends BaseAdapter {
	private Context context;
	private List<InsuranceDetailBean> list;
	private LayoutInflater inflater;

	/**
	 * The list is kept by reference, so it must stay non-null, and any later change to it needs
	 * notifyDataSetChanged before the list view shows it.
	 */
	public InsuanceAdapter(List<InsuranceDetailBean> list, Context context) {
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
		// Returns the bean itself typed as Object, so it needs a cast to InsuranceDetailBean to be
		// used as one.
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
			convertView = inflater.inflate(R.layout.insurance_list_item, parent, false);
			holder = new ViewHolder();
			holder.text3 = (TextView) convertView.findViewById(R.id.insurance_text3);
			holder.text4 = (TextView) convertView.findViewById(R.id.insurance_text4);
			holder.text5 = (TextView) convertView.findViewById(R.id.insurance_text5);
			holder.text6 = (TextView) convertView.findViewById(R.id.insurance_text6);
			holder.text7 = (TextView) convertView.findViewById(R.id.insurance_text7);
			holder.text8 = (TextView) convertView.findViewById(R.id.insurance_text8);
			holder.text9 = (TextView) convertView.findViewById(R.id.insurance_text9);
			holder.text10 = (TextView) convertView.findViewById(R.id.insurance_text10);
			holder.text11 = (TextView) convertView.findViewById(R.id.insurance_text11);
			holder.text16 = (TextView) convertView.findViewById(R.id.insurance_text16);
			holder.text17 = (TextView) convertView.findViewById(R.id.insurance_text17);
		
			convertView.setTag(holder);
		} else {
			// A recycled row carries the ViewHolder set when it was inflated; the cast holds
			// because this adapter has a single row type and builds every row it is offered.
			holder = (ViewHolder) convertView.getTag();
		}
		InsuranceDetailBean fb = list.get(position);
		// Each bean value goes to one view in turn, e.g. getCalculate to text3, getPayment to
		// text16 and getIntoAccount to text17; if getAge returns the text "null", text6 is cleared
		// rather than showing that word.
		if ("null".equals(fb.getCalculate())) {
			holder.text3.setText("");
		} else {
			holder.text3.setText(fb.getCalculate());
		}
		if ("null".equals(fb.getStart())) {
			holder.text4.setText("");
		} else {
			holder.text4.setText(fb.getStart());
		}
		if ("null".equals(fb.getEnd())) {
			holder.text5.setText("");
		} else {
			holder.text5.setText(fb.getEnd());
		}
		if ("null".equals(fb.getAge())) {
			holder.text6.setText("");
		} else {
			holder.text6.setText(fb.getAge());
		}
		if ("null".equals(fb.getLogo())) {
			holder.text7.setText("");
		} else {
			holder.text7.setText(fb.getLogo());
		}
		if ("null".equals(fb.getStandard())) {
			holder.text8.setText("");
		} else {
			holder.text8.setText(fb.getStandard());
		}
		if ("null".equals(fb.getAmount())) {
			holder.text9.setText("");
		} else {
			holder.text9.setText(fb.getAmount());
		}
		if ("null".equals(fb.getPersonal())) {
			holder.text10.setText("");
		} else {
			holder.text10.setText(fb.getPersonal());
		}
		if ("null".equals(fb.getCounty())) {
			holder.text11.setText("");
		} else {
			holder.text11.setText(fb.getCounty());
		}
		if ("null".equals(fb.getPayment())) {
			holder.text16.setText("");
		} else {
			holder.text16.setText(fb.getPayment());
		}
		if ("null".equals(fb.getIntoAccount())) {
			holder.text17.setText("");
		} else {
			holder.text17.setText(fb.getIntoAccount());
		}
		
		return convertView;
	}

	class ViewHolder {
		TextView text3;
		TextView text4;
		TextView text5;
		TextView text6;
		TextView text7;
		TextView text8;
		TextView text9;
		TextView text10;
		TextView text11;
		TextView text16;
		TextView text17;
	}

}
