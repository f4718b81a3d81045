/*
 * Holds the user's chain filters and section filters, read from the User_Chain and User_Section
 * keys.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class ZonesResponse {

    public ArrayList<ChainFilter> User_Chain;
    public ArrayList<SectionFilter> User_Section;
}
