/*
 * Runs a transfer on the thread it is started on. run passes the tracking activity's coin info,
 * the destination and the amount to EvmTransferManager, with a TransferResultCallback that closes
 * the stored dialog when the transfer ends.
 */
package ai.ave.platform.ui;

import ai.ave.platform.wallet.EvmTransferManager;

import android.app.Dialog;

import java.math.BigDecimal;

class TransferRunnable implements Runnable {
    public final TransferConfirmListener outer;
    public final EvmTransferManager manager;
    public final String toAddress;
    public final double amount;
    public final Dialog dialog;

    public TransferRunnable(TransferConfirmListener outer,EvmTransferManager manager, String toAddress, double amount, Dialog dialog) {
        this.outer = outer;
        this.manager = manager;
        this.toAddress = toAddress;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // BigDecimal.valueOf goes through Double.toString, so an amount of 0.1 becomes exactly 0.1
        // rather than its longer binary expansion.
        manager.transfer(outer.activity.coinInfo, toAddress, BigDecimal.valueOf(amount), new TransferResultCallback(this));
    }
}
