/*
 * Holds one pushed price update. Its chain and token start as empty strings rather than null.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class PushPriceInfo implements Serializable {
    public String direction;
    public double price;
    public String chain = "";
    public String token = "";
    public double price_change;
    public double uprice;
    public double price_change_v2;
    public String token_id;
}
