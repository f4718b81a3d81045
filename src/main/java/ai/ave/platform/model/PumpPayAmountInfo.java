/*
 * Holds three amount strings, one each for the new, soon and graduated lists.
 */
package ai.ave.platform.model;

public class PumpPayAmountInfo
{
    public String mAmountNew;
    public String mAmountSoon;
    public String mAmountGraduated;
}
