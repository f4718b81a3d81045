/*
 * Describes one transfer action and picks the text to show for it. getShowName maps a
 * smart-contract execution to a fixed label, otherwise it prefers the preview name and falls back
 * to the raw type.
 */
package ai.ave.platform.model;

import android.text.TextUtils;

import java.util.List;

public class TonNftTransferInfo {
    public static final String TYPE_SHOW_CALLED_CONTRACT = "Called contract";
    public static final String TYPE_SMART_CONTRACT = "SmartContractExec";
    /**
     * Value expected in status when an action succeeded.
     */
    public static final String TYPE_STATUS_OK = "ok";
    public String actions;
    public long timestamp;
    public NftTransferActionInfo action;

    public static class NftTransferActionInfo {
        public String type;
        public String status; // "ok"
        public long amount;
        public boolean isIn;
        public List<String> base_transactions;
        public NftSimplePreviewInfo simple_preview;

        /**
         * Example: type "smartcontractexec" matches without regard to case and returns "Called
         * contract". A null preview or an empty name returns type, which may itself be null.
         */
        public String getShowName() {
            if (TYPE_SMART_CONTRACT.equalsIgnoreCase(this.type)) {
                return TYPE_SHOW_CALLED_CONTRACT;
            }
            // TextUtils.isEmpty treats both null and "" as empty.
            if (null == this.simple_preview || TextUtils.isEmpty(this.simple_preview.name)) {
                return this.type;
            }
            return this.simple_preview.name;
        }
    }

    public static class NftSimplePreviewInfo {
        public String name;
        public String value;
    }
}
