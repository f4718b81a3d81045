/*
 * Dismisses the held AlertDialog on click; the dialog field must be assigned first.
 */
package ai.ave.platform.ui.wallet.bot;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class BotTradeFragment$7 implements View.OnClickListener {
    public AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
