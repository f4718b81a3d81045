/*
 * Holds one section entry with its id, name, display index, view id and deleted flag.
 */
package ai.ave.platform.model;

public class SectionFilter {
    public int id;
    public boolean is_delete;
    public String name;
    public String show_index;
    public int view_id;
}
