/*
 * Holds a base currency code and its list of conversion rates, where each UnitInfo gives a code, a
 * rate and a name.
 */
package ai.ave.platform.model;

import java.util.List;

public class CurrencyUnitInfo {

    public String base_code;
    public List<UnitInfo> conversion_rates;

    public static class UnitInfo {
        // {"EUR": 0.852323, "ETH": 0.000435, "CNY": 7.136279}
        public String code_chart;
        public double code_rate;
        public String code_name;
    }

}
