/*
 * Extends the base chain config with a list of category configs.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * 链配置信息
 */
public class ChainConfigInfo extends BaseChainConfigInfo {
    public ArrayList<CategoryConfigInfo> categories;
}
