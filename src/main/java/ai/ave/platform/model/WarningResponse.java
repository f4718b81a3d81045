/*
 * Wraps the list of price-alert entries found under price_notify.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class WarningResponse {
    public ArrayList<WarningInfo> price_notify;
}
