/*
 * Supplies list rows for DeductionInfo entries, one row per entry, each built from a layout and
 * from view IDs looked up by name through MResource. Rows are recycled: a new view gets a
 * ViewHolder stored as its tag, and a reused view gets its holder back. Every row then has all of
 * its texts and its selected state rewritten.
 */
package com.valnonor.sdk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonor.sdk.domain.DeductionInfo;
import com.valnonor.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

public class DeductionAdapter extends BaseAdapter {
	private List<DeductionInfo> deductions = new ArrayList<DeductionInfo>();
	private Context context;

	public DeductionAdapter(Context mContext, List<DeductionInfo> deductions) {
		// The list reference is kept as passed, so later changes made through the caller's
		// reference appear when the list is redrawn.
		this.deductions = deductions;
		this.context = mContext;
	}

	@Override
	public int getCount() {
		return deductions.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					MResource.getIdByName(context, "layout", "valnonor_deduction_layout"), null);
			holder = new ViewHolder();
			holder.gameName = convertView.findViewById(MResource.getIdByName(context, "id", "deduction_gamename"));
			holder.money = convertView.findViewById(MResource.getIdByName(context, "id", "deduction_money"));
			holder.conditions = convertView.findViewById(MResource.getIdByName(context, "id", "deduction_conditions"));
			holder.time = convertView.findViewById(MResource.getIdByName(context, "id", "deduction_time"));
			holder.use =  convertView.findViewById(MResource.getIdByName(context, "id", "deduction_use"));
			holder.leftLayout = convertView.findViewById(MResource.getIdByName(context, "id", "valnonor_deduction_left"));
			// The tag holds the holder, so recycled rows skip the by-name lookups and findViewById
			// calls.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.gameName.setText("游戏名称："+deductions.get(position).getGamename());
		holder.money.setText(deductions.get(position).getCoupon_money());
		// For example, a pay money of "100" is shown as "使用条件：满100元可用".
		holder.conditions.setText("使用条件：满"+deductions.get(position).getPay_money()+"元可用");
		holder.time.setText("有效期："+deductions.get(position).getAv_time());
		// Only the exact string "1" marks a coupon as usable; null or any other value shows it as
		// unusable. Both branches set the text and the selection, so a recycled row never keeps
		// the previous row's state.
		if ("1".equals(deductions.get(position).getAv())) {
			holder.leftLayout.setSelected(true);
			holder.use.setText("可用");
		}else {
			holder.use.setText("不可用");
			holder.leftLayout.setSelected(false);
		}
		return convertView;
	}

	class ViewHolder {
		private LinearLayout leftLayout;
		private TextView gameName, money, conditions, time, use;
	}
}
