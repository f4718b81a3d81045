/*
 * Carries a user's balance total, main coin and review state; it is built either empty or from all
 * four values.
 */
package ai.ave.platform.model;

/**
 * COC余额信息
 */
public class COCBalanceInfo {
    public String user_id;
    //余额
    public double total;
    //主币
    public String main_coin;

    /**
     * 客户审核状态
     * 0：已冻结
     * 1：已审核
     * 2：未审核
     */
    public int remained;

    /**
     * Sets remained to -1, outside the documented 0 to 2 states, rather than the int default 0,
     * which means frozen.
     */
    public COCBalanceInfo() {
        remained = -1;
    }

    public COCBalanceInfo(String userId, double total, String mainCoin, int remained) {
        user_id = userId;
        this.total = total;
        main_coin = mainCoin;
        this.remained = remained;
    }
}
