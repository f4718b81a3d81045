/*
 * In and out totals for transfers; the counts are stored as doubles like the amounts.
 */
package ai.ave.platform.model;

public class TransferState {
    public double transfer_in_amount_cur;
    public double transfer_in_count_cur;
    public double transfer_in_volume_cur;
    public double transfer_out_amount_cur;
    public double transfer_out_count_cur;
    public double transfer_out_volume_cur;
}
