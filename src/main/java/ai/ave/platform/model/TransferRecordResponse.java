/*
 * Pairs the list of transfer rows with the aggregate stats that belong to them.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class TransferRecordResponse {
    public ArrayList<TransferRecord> transfers;
    public TransferState stats;
}
