/*
 * Serializable sub-category entry with a category key and three localized names, so it can pass
 * through Java serialization.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class SubCategoryConfigInfo implements Serializable {
    public String category;
    public String name_en;
    public String name_zh_ch;
    public String name_zh_tw;
}
