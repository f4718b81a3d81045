package ai.ave.platform.chart.util;

/**
 * Periods of the chart indicators. Each master/secondary list with more than one period draws one
 * line per period, so no list is longer than ResourceUtils.getParameterLineColors().
 */
public final class Arguments {
    /** MA periods. */
    public static final int[] KINDS_MASTER_MA = {5, 10, 30};
    /** EMA periods. */
    public static final int[] KINDS_MASTER_EMA = {5, 10, 30};
    /** BOLL period and width in standard deviations. */
    public static final int[] KINDS_MASTER_BOLL = {20, 2};
    /** MACD short EMA, long EMA and DEA periods. */
    public static final int[] KINDS_SECONDARY_MACD = {12, 26, 9};
    /** KDJ RSV period, K smoothing and D smoothing. */
    public static final int[] KINDS_SECONDARY_KDJ = {9, 3, 3};
    /** Weight of the newest value in the K and D smoothing: K = ((M - w) * K' + w * RSV) / M. */
    public static final int KINDS_SECONDARY_KDJ_WEIGHT = 1;
    /** RSI periods. */
    public static final int[] KINDS_SECONDARY_RSI = {6, 12, 24};
    /** Weight of the newest change in the RSI smoothing; 1 is Wilder's smoothing. */
    public static final int KINDS_SECONDARY_RSI_WEIGHT = 1;

    private Arguments() {
    }
}
