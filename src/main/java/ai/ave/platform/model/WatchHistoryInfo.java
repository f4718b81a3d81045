/*
 * Holds one monitoring history entry, with title and added flags for list display, and supports
 * copying through clone.
 */
package ai.ave.platform.model;

import androidx.annotation.NonNull;

public class WatchHistoryInfo extends BaseLoadMoreInfo implements Cloneable {


    public int rule_id;
    public String type;
    public String user_address;
    public String wallet_alias;
    public String token;
    public String chain;
    public String logo_url;
    public long time;
    public String token_name;
    public String parameter_1;
    public String parameter_2;
    public String parameter_3;
    public String parameter_4;
    public String parameter_5;
    public String wallet_tag;

    public boolean isTitle;
    public boolean isAdded = false;

    /**
     * Object.clone copies every field shallowly, including inherited ones; because the class
     * implements Cloneable the checked exception cannot occur, so it is rethrown unchecked.
     */
    @NonNull
    @Override
    public Object clone() {
        WatchHistoryInfo mMap = null;
        try {
            mMap = (WatchHistoryInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        return mMap;
    }
}
