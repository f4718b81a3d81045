package ai.ave.platform.model;

/**
 * One chart point. Absent numbers read as 0, and collection may be null.
 */
public class NftKlineData {
    public long time; //时间
    public String collection; //合约地址
    public double volume; //交易量
    public double floorPrice; //floor_price
}
