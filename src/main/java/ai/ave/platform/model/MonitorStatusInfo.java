package ai.ave.platform.model;

//监控状态数据展示
public class MonitorStatusInfo {
    public boolean hasMonitored;    //是否有监控的地址数据
    public int monitoredCount;      //添加的监控内容的总数量
}
