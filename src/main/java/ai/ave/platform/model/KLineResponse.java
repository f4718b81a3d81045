package ai.ave.platform.model;

import ai.ave.platform.kline.AveKEntity;

import java.util.List;

/**
 * K线响应实体类
 * 包含K线数据和额外的市场详细信息
 */
public class KLineResponse {
    /**
     * K线数据列表
     */
    public List<AveKEntity> kline_data;
    
    /**
     * 额外的市场详细数据
     */
    public MarketExtraDetail extra_data;
}
