package ai.ave.platform.model;

/**
 * One ranked holder entry in pair_holders_rank or token_holders_rank.
 */
public class ContractCheckItem {

    //地址：标记名称 {"0xfef1c11c73aa3d1691b626bdda95b5296d4abb1f": "Uniswap-v2 LP Uni-V2 (UNI-V2)"
    public String mark;
    public String quantity;
    public String address;
    public String lock;

}
