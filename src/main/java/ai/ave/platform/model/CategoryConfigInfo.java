package ai.ave.platform.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so sub_category entries must be serializable too; compare is_pump with TYPE_PUMP
 * (1) to find pump chains.
 */
public class CategoryConfigInfo implements Serializable {
    /**
     * 热门链为 1 。其他链为 0，一级分类 is_pump为1 表示该链为 1 。
     */
    public int is_pump = 0;

    /**
     * pump 图标
     * 1声明为pump链
     */
    public static final int TYPE_PUMP = 1;

    /**
     * token数据展开
     */
    public ArrayList<SubCategoryConfigInfo> sub_category;

    /**
     * //为一级分类 1，为二级分类0
     */
    public String category;//name_en;//分类简写

    /**
     * 中文名
     *
     */
    public String name_zh_ch;
    /**
     * 中文繁体名
     *
     */
    public String name_zh_tw;
    /**
     * 如果是二级分类则是所属一级分类，如果强势则是以言值进行区分 例如sol bsc…
     */
    public String name_en;

    /**
     * 1表示为热门链 ，0则不是
     */
    public int is_hot;
}
