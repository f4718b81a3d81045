/*
 * Sends a follow-up transaction for a pending transfer. onConfirm matches the chosen transfer
 * record to its pending entry and builds an EvmTransferManager fixed to that entry's nonce. It
 * then shows a loading dialog and hands the send to TransferRunnable on a new thread, whose
 * callback later closes that dialog.
 */
package ai.ave.platform.ui;

import ai.ave.platform.model.TransferRecord;
import ai.ave.platform.ui.wallet.AveTransferInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.wallet.EvmTransferManager;

import android.app.Dialog;
import android.text.TextUtils;

import java.math.BigInteger;

class TransferConfirmListener extends AveDialogUtils.OnConfirmListener {
    public final WhaleTrackingActivity activity;
    public final int index;
    public final boolean useWalletAddress;
    public final AveWalletInfo walletInfo;

    public TransferConfirmListener(WhaleTrackingActivity activity, int index, boolean useWalletAddress, AveWalletInfo walletInfo) {
        this.activity = activity;
        this.index = index;
        this.useWalletAddress = useWalletAddress;
        this.walletInfo = walletInfo;
    }

    @Override
    public void onConfirm() {
        TransferRecord record = activity.transferRecords.get(index);
        AveTransferInfo pendingTransfer = null;
        // The loop never breaks, so if several hashes match the record's transaction (ignoring
        // case), the last one in the list is used.
        for (AveTransferInfo info : activity.pendingTransfers) {
            if (info.transactionHash.equalsIgnoreCase(record.transaction)) {
                pendingTransfer = info;
            }
        }
        // Without a matching pending entry or a stored nonce there is nothing to reuse, so the
        // confirm is dropped with no dialog and no message.
        if (pendingTransfer == null || TextUtils.isEmpty(pendingTransfer.nonce)) {
            return;
        }

        // In wallet mode the send goes to the wallet's own address with amount zero; otherwise the
        // record's recipient and amount are sent again.
        String toAddress = useWalletAddress ? walletInfo.getAddress() : record.to_address;
        double amount = useWalletAddress ? 0L : record.amount;
        EvmTransferManager manager = new EvmTransferManager(activity.activity, AveAppUtils.getAppWalletInfo(activity.activity));
        // The stored nonce is parsed as a decimal integer, so the new transaction carries the
        // pending one's nonce.
        manager.setNonce(new BigInteger(pendingTransfer.nonce));
        Dialog transferDialog = AveDialogUtils.showAveLoadingDialog(activity.activity);
        new Thread(new TransferRunnable(this, manager, toAddress, amount, transferDialog)).start();
    }
}
