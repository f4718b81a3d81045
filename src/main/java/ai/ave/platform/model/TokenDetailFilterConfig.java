/*
 * Trade-history filter settings: an amount range kept as strings and a list of named type filters,
 * each with a checked flag. isDefault reports true only when both bounds are blank and every
 * filter is checked.
 */
package ai.ave.platform.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 交易详情筛选项
 */
public class TokenDetailFilterConfig {
	public String amount_min = "";
	public String amount_max = "";
	public ArrayList<HistoryFilterItem> filters;

	public static class HistoryFilterItem {
		public String name = "";
		public String type = "";
		public boolean isChecked = false;

		public HistoryFilterItem() {
		}

		public HistoryFilterItem(String name, String type, boolean isChecked) {
			this.name = name;
			this.type = type;
			this.isChecked = isChecked;
		}
	}

	// 金额范围为空且所有筛选项都选中时为默认
	public boolean isDefault() {
		// Any non-empty bound returns false at once; only with both bounds null or empty is
		// filters read, so it must be non-null then, and an empty list counts as default.
		if (TextUtils.isEmpty(amount_min) && TextUtils.isEmpty(amount_max)) {
			for (HistoryFilterItem item : filters) {
				if (!item.isChecked) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}
}
