/*
 * Holds a pump-list filter: per-key min and max ranges kept as strings, plus platform and dev-sale
 * settings.
 */
package ai.ave.platform.model;

import java.util.List;

public class PumpFilterInfo
{
    public List<PumpFilterItemInfo> items;

    /**
     * Defaults to a comma-separated list of three platforms.
     */
    public String platforms = "pump,moonshot,raydium";
    public String platforms_icon_name = "";
    public int dev_sale_out = 0;

    public static class PumpFilterItemInfo
    {
        public String mQueryKey;
        public String editMin;
        public String editMax;
        public String min;
        public String max;
    }
}
