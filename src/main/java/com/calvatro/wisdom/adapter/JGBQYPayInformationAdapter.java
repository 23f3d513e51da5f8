/*
 * Turns a list of JGBQYPayInformmationBean objects into rows of the jgbqypayfees_list_item layout,
 * each row holding fifteen text views t1_v to t15_v. getView binds the bean's values in a fixed
 * order: AAE001 first, then four SN values, then eight BN values, then SP and LL. A recycled row's
 * views come from the ViewHolder stored in its tag, and only freshly inflated rows call
 * findViewById.
 */
package com.calvatro.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.wisdom.R;
import com.calvatro.wisdom.data.JGBQYPayInformmationBean;

import java.util.List;

public class JGBQYPayInformationAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept as the caller's list; getCount reports its current size on each call, so removing beans
	 * without notifyDataSetChanged can leave the list view asking for positions that no longer
	 * exist.
	 */
	private List<JGBQYPayInformmationBean> list;
	private LayoutInflater inflater;

	public JGBQYPayInformationAdapter(List<JGBQYPayInformmationBean> list, Context context) {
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
		// Positions come from the list view and lie in 0 to getCount minus one; list.get throws
		// for any other value.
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
			// A row is inflated only when no view is offered for reuse; the fifteen lookups below
			// then run once and are cached in the holder.
			convertView = inflater.inflate(R.layout.jgbqypayfees_list_item, parent, false);
			holder = new ViewHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.t1_v);
			holder.text2 = (TextView) convertView.findViewById(R.id.t2_v);
			holder.text3 = (TextView) convertView.findViewById(R.id.t3_v);
			holder.text4 = (TextView) convertView.findViewById(R.id.t4_v);
			holder.text5 = (TextView) convertView.findViewById(R.id.t5_v);
			holder.text6 = (TextView) convertView.findViewById(R.id.t6_v);
			holder.text7 = (TextView) convertView.findViewById(R.id.t7_v);
			holder.text8 = (TextView) convertView.findViewById(R.id.t8_v);
			holder.text9 = (TextView) convertView.findViewById(R.id.t9_v);
			holder.text10 = (TextView) convertView.findViewById(R.id.t10_v);
			holder.text11 = (TextView) convertView.findViewById(R.id.t11_v);
			holder.text12 = (TextView) convertView.findViewById(R.id.t12_v);
			holder.text13 = (TextView) convertView.findViewById(R.id.t13_v);
			holder.text14 = (TextView) convertView.findViewById(R.id.t14_v);
			holder.text15 = (TextView) convertView.findViewById(R.id.t15_v);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JGBQYPayInformmationBean fb = list.get(position);
		// AAE001 goes to t1_v; a bean value equal to the string "null" is written as empty text.
		if ("null".equals(fb.getAAE001())) {
			holder.text1.setText("");
		} else {
			holder.text1.setText(fb.getAAE001());
		}
		if ("null".equals(fb.getSNDWBJ())) {
			holder.text2.setText("");
		} else {
			holder.text2.setText(fb.getSNDWBJ());
		}
		if ("null".equals(fb.getSNGRBJ())) {
			holder.text3.setText("");
		} else {
			holder.text3.setText(fb.getSNGRBJ());
		}
		if ("null".equals(fb.getSNDWLX())) {
			holder.text4.setText("");
		} else {
			holder.text4.setText(fb.getSNDWLX());
		}
		if ("null".equals(fb.getSNGRLX())) {
			holder.text5.setText("");
		} else {
			holder.text5.setText(fb.getSNGRLX());
		}
		
		
		// The eight BN getters fill text6 to text13 in order, e.g. BNJFYS to text10 and BNDWLJCC
		// to text13.
		if ("null".equals(fb.getBNDWBJ())) {
			holder.text6.setText("");
		} else {
			holder.text6.setText(fb.getBNDWBJ());
		}
		if ("null".equals(fb.getBNGRBJ())) {
			holder.text7.setText("");
		} else {
			holder.text7.setText(fb.getBNGRBJ());
		}
		if ("null".equals(fb.getBNDWLX())) {
			holder.text8.setText("");
		} else {
			holder.text8.setText(fb.getBNDWLX());
		}
		if ("null".equals(fb.getBNGRLX())) {
			holder.text9.setText("");
		} else {
			holder.text9.setText(fb.getBNGRLX());
		}
		if ("null".equals(fb.getBNJFYS())) {
			holder.text10.setText("");
		} else {
			holder.text10.setText(fb.getBNJFYS());
		}
		if ("null".equals(fb.getBNJFJS())) {
			holder.text11.setText("");
		} else {
			holder.text11.setText(fb.getBNJFJS());
		}
		if ("null".equals(fb.getBNGRLJCC())) {
			holder.text12.setText("");
		} else {
			holder.text12.setText(fb.getBNGRLJCC());
		}
		if ("null".equals(fb.getBNDWLJCC())) {
			holder.text13.setText("");
		} else {
			holder.text13.setText(fb.getBNDWLJCC());
		}
		// SP and LL close the row in text14 and text15; every view is written on each call, so no
		// text is left from the bean a recycled row last showed.
		if ("null".equals(fb.getSP())) {
			holder.text14.setText("");
		} else {
			holder.text14.setText(fb.getSP());
		}
		if ("null".equals(fb.getLL())) {
			holder.text15.setText("");
		} else {
			holder.text15.setText(fb.getLL());
		}
		return convertView;
	}

	class ViewHolder {
		TextView text1;
		TextView text2;
		TextView text3;
		TextView text4;
		TextView text5;
		TextView text6;
		TextView text7;
		TextView text8;
		TextView text9;
		TextView text10;
		TextView text11;
		TextView text12;
		TextView text13;
		TextView text14;
		TextView text15;
	}

}
