package ai.ave.platform.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing the fields alters the default stream
 * identity.
 */
public class PutOnSupermarketInfo implements Serializable
{
    public String chain;
    public String contract;
    public String cex;
    public String pair;// 交易对
    public String link;//外链
    public String region;// 行政区域
    public long list_at;//上币的时间戳
    public String name;// 中文 title
    public String title_en;// 英文 title
    public String title_zh;// 中文 title
}
