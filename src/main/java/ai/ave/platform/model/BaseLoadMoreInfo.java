/*
 * Base for list rows, tagging each as an empty, item or load row.
 */
package ai.ave.platform.model;

public class BaseLoadMoreInfo {

    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_LOAD = 3;

    public int loadType = TYPE_ITEM;
}
