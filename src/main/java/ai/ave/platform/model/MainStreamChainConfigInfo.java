/*
 * Names one chain by its identifier and the category it belongs to.
 */
package ai.ave.platform.model;

public class MainStreamChainConfigInfo {

    public String name;                                       // 链的英文标识
    public String category;                                   // 链的分类
}
