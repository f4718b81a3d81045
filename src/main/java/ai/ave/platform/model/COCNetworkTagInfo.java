package ai.ave.platform.model;

/**
 * 交易网络标签信息
 */
public class COCNetworkTagInfo {
    //标签名称
    public String tag_name;
    //标签展示名称
    public String tag_show;
}
