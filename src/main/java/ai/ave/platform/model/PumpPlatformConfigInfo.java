/*
 * Lists the launch platforms available on one chain, each with an internal name, an icon and a
 * display name.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class PumpPlatformConfigInfo
{
    public String chain;
    public String chain_show;
    public ArrayList<PumpPlatformInfo> platforms;

    public static class PumpPlatformInfo
    {
        public String platform;
        public String platform_icon;
        public String platform_show;
    }
}
