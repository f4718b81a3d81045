/*
 * Builds the rows of the tracked-address list from WalletDetailActivity's trackingAddresses,
 * inflating a new row for each entry. Each row shows an avatar, the note name, the last four
 * characters of the address and a horizontal tag list. Its copy, rename and delete buttons go to
 * small listener classes that call back into the activity. The row whose whale id matches the
 * activity's current address and chain is highlighted and flagged, and its name is also pushed to
 * the activity's header name view.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.model.WhaleTrackingAddressInfo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class WalletTrackingListAdapter extends BaseAdapter {
    public final WalletDetailActivity walletActivity;
    public final ListView listView;

    public WalletTrackingListAdapter(WalletDetailActivity activity, ListView listView) {
        this.walletActivity = activity;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        // The count comes from the activity's list, so any change to that list needs
        // notifyDataSetChanged.
        return walletActivity.trackingAddresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WhaleTrackingAddressInfo info =
                walletActivity.trackingAddresses.get(position);
        View item = LayoutInflater.from(walletActivity.activity)
                .inflate(R.layout.item_wallet_detail_tracking_address_management, null);
        // whale ids have the form "<address>-<chain>"
        String current_whale_id = walletActivity.walletInfo.address
                + "-" + walletActivity.coinInfo.chain;
        // For example, address "0xabc" on chain "eth" gives "0xabc-eth", and only the entry with
        // that exact whale_id counts as current.
        boolean isCurrentAddress = info.whale_id.equals(current_whale_id);

        ImageView avatarView = item.findViewById(R.id.iv_wallet_detail_tracking_list_item_container_wallet_avatar);
        walletActivity.loadAvatar(avatarView, info.getWhaleAddress());

        TextView walletNoteNameView = item.findViewById(R.id.tv_wallet_detail_tracking_list_item_wallet_note_name);
        walletActivity.setWalletNameText(walletNoteNameView, info.name);
        // The header name is refreshed each time the current row is bound.
        if (isCurrentAddress) {
            walletActivity.setWalletNameText(walletActivity.walletNameView, info.name);
        }
        TextView walletAddressView = item.findViewById(R.id.tv_wallet_detail_tracking_list_item_wallet_address);
        // Shows "*" plus the last four characters, e.g. "0x12345678" becomes "*5678"; the address
        // must have at least four characters.
        walletAddressView.setText("*" + info.getWhaleAddress().substring(info.getWhaleAddress().length() - 4));
        LinearLayout addressCopyButton = item.findViewById(R.id.ll_wallet_detail_tracking_list_item_address_copy);
        addressCopyButton.setOnClickListener(new WalletTrackingCopyListener(this, info));

        RecyclerView tagRecyclers = item.findViewById(R.id.rv_wallet_detail_tracking_list_item_tag);
        tagRecyclers.setLayoutManager(new LinearLayoutManager(
                walletActivity.getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Each row gets its own tag adapter built on the application context.
        WalletDetailActivity.WalletTagAdapter tagAdapter =
                new WalletDetailActivity.WalletTagAdapter(walletActivity.getApplicationContext());
        tagRecyclers.setAdapter(tagAdapter);
        tagAdapter.setDataList(info.newTags);

        LinearLayout modifyWalletNoteNameButton = item.findViewById(
                R.id.ll_wallet_detail_tracking_list_item_modify);
        // The listener holds this row's position and info, so a rename targets this entry.
        modifyWalletNoteNameButton.setOnClickListener(
                new WalletTrackingModifyListener(this, position, info));

        TextView currentFlag = item.findViewById(R.id.tv_wallet_detail_tracking_list_item_current_flag);
        currentFlag.setVisibility(isCurrentAddress ? View.VISIBLE : View.GONE);

        LinearLayout container = item.findViewById(R.id.ll_wallet_detail_tracking_list_item_container);
        // The current row gets the blue-bordered shape; every other row gets the plain one.
        container.setBackground(isCurrentAddress
                ? walletActivity.getDrawable(R.drawable.shape_round_border_3f80f7_and_fill_f8f8f8)
                : walletActivity.getDrawable(R.drawable.shape_round_border_f8f8f8_and_fill_f8f8f8));

        View deleteButton = item.findViewById(R.id.ll_wallet_detail_tracking_list_item_delete);
        deleteButton.setOnClickListener(new WalletTrackingDeleteListener(this, position));
        return item;
    }
}
