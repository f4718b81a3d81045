package ai.ave.platform.model;

/**
 * 排序实体类，所有排序字段都从-1,0,1
 */
public class MainChipSortInfoSmartMoney extends MainChipSortInfoBase {
}
