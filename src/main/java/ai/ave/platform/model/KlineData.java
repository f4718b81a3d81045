package ai.ave.platform.model;

import ai.ave.platform.kline.AveKPointEntity;

import java.util.List;

/**
 * K线数据实体类
 * 存储交易对的K线图数据，包括价格、成交量、时间戳等信息
 */
public class KlineData {
    /**
     * 开盘价
     */
    public String open;                 // 开盘价
    
    /**
     * 开始时间
     */
    public long time;                   // 开始时间
    
    /**
     * 结束时间
     */
    public long endTime;                // 结束时间
    
    /**
     * 收盘价
     */
    public String close;                // 收盘价
    
    /**
     * 最高价
     */
    public String high;                 // 最高价
    
    /**
     * 最低价
     */
    public String low;                  // 最低价

    /**
     * 平均价格
     */
    public String avg;                  // 平均价格
    
    /**
     * 成交量
     */
    public String volume;               // 成交量
    
    /**
     * 数据点数量
     */
    public int count;                   // 数量
    
    /**
     * 涨跌金额
     */
    public double change;               // 涨跌金额
    
    /**
     * 价格变化百分比
     */
    public double price_change;         // 价格变化百分比
    
    /**
     * 24小时数量
     */
    public int quantity_24h;            // 24小时数量
    
    /**
     * 24小时成交额
     */
    public double volume_24h;           // 24小时成交额
    
    /**
     * 24小时金额
     */
    public double amount_24h;           // 24小时金额
    
    /**
     * 24小时最高价
     */
    public String high_24h;             // 24小时最高价
    
    /**
     * 24小时最低价
     */
    public String low_24h;              // 24小时最低价
    
    /**
     * 24小时数据点数量
     */
    public int count_24h;               // 24小时数据点数量

    /**
     * K线点数据列表
     */
    public List<AveKPointEntity> pointEntityList;
}
