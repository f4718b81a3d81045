/*
 * Carries a DApp id, its favourite state and the toggle outcome.
 */
package ai.ave.platform.model;

public class DAppOpInfo {
    public long dapp_id;
    public boolean is_fav;

    public boolean op_result; // 添加收藏或取消收藏的操作结果
}
