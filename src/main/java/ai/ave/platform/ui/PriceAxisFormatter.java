package ai.ave.platform.ui;

import ai.ave.platform.util.PriceUtil2;

import com.alibaba.fastjson.JSONArray;
import com.github.mikephil.charting.formatter.ValueFormatter;

class PriceAxisFormatter extends ValueFormatter {
    public MarketFragment fragment;


    @Override
    public String getFormattedValue(float value) {
        // The axis value is truncated to an index into the "price" array. A missing array or an
        // out-of-range index gives an empty label.
        int index = (int)value;

        if (MarketFragment.getExtraJson(fragment).containsKey("price")) {
            JSONArray jsonArray = MarketFragment.getExtraJson(fragment).getJSONArray("price");
            if(index >= 0 && index < jsonArray.size()){
                double price = Double.parseDouble(String.valueOf(jsonArray.get(index)));
                return PriceUtil2.formatPrice(price);
            }
        }

        return "";
    }
}
