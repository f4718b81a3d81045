package ai.ave.platform.model;

/**
 * 链配置信息
 */
public class BaseChainConfigInfo {
    //1表示为热门链
    public int is_hot;
    //中文名 （import_type 为2时，表示这个类型的链）
    public String name;
    //暂时没做过多处理，表示英文名
    public String chain_id;
    //网络名称，非中文名
    public String net_name;

}
