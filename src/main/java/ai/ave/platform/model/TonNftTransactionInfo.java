/*
 * Plain containers for an NFT transaction event: an id, a timestamp and a list of actions. Each
 * action may carry a preview and an item transfer, and sender, recipient and accounts reuse
 * TonNftItemInfo.TonOwnerData.
 */
package ai.ave.platform.model;

import java.util.List;

public class TonNftTransactionInfo {
    public String event_id;
    public long timestamp;
    public List<NftTransferAction> actions;

    public static class NftTransferAction {
        public String type;
        public String status;
        public NftTransferPreviewInfo simple_preview;
        /**
         * The capitalized field name is kept exactly as written; renaming it changes the name seen
         * by any name-based mapping.
         */
        public NftTransferItemInfo NftItemTransfer;
    }

    public static class NftTransferPreviewInfo {
        public String name;
        public String description;
        public String value;
        public List<TonNftItemInfo.TonOwnerData> accounts;
    }

    public static class NftTransferItemInfo {
        public String nft;
        public TonNftItemInfo.TonOwnerData sender;
        public TonNftItemInfo.TonOwnerData recipient;
    }
}
