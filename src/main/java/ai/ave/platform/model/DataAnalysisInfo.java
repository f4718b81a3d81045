package ai.ave.platform.model;

/**
 * 数据分析信息实体类
 * 包含不同语言版本的文本内容以及类型信息
 */
public class DataAnalysisInfo {
    /**
     * 中文文本内容
     */
    public String cn;
    
    /**
     * 英文文本内容
     */
    public String en;
    
    /**
     * 繁体中文文本内容
     */
    public String tw;
    
    /**
     * 类型标识
     */
    public String type;
}
