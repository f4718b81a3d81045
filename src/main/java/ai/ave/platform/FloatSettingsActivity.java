/*
 * Shows the coins saved for the floating window in a drag-sortable list, with a header switch that
 * turns the window on or off. The list lives in coinList, read from preferences in init. Every
 * edit (drag drop, delete, move to top) writes coinList back to preferences, refreshes the adapter
 * and, when one is registered, asks the application's HomeActivity to reload its list. The add
 * button opens FloatSearchActivity, and onActivityResult re-reads the list when that screen
 * returns RESULT_OK. The switch stores its state under "coin_float_showed" and sends the user to
 * the overlay-permission screen when drawing over other apps is not yet allowed.
 */
package ai.ave.platform;

import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

public class FloatSettingsActivity extends BaseActivity {

    /**
     * Request codes telling onActivityResult whether it is returning from the overlay-permission
     * screen or from the coin picker.
     */
    private static final int REQUEST_SHOW_FLOAT_ACTIVITY = 1;
    private static final int REQUEST_CHOOSE_FLOAT_COIN = 2;
    public ArrayList<CoinInfo> coinList = new ArrayList<>();
    public DragSortListView listView;
    public CoinListAdapter adapter;
    /**
     * Taken from the application at the end of init and may be null; every call on it is guarded.
     */
    public HomeActivity homeActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.floating_window);

        coinList = SharedPreferenceUtils.getInstance(this).getFloatCoinList();

        listView = findViewById(R.id.lv_coin);
        adapter = new CoinListAdapter();
        listView.setAdapter(adapter);

        // 头部内容
        View listHeader = getLayoutInflater().inflate(R.layout.header_float_settings, null);

        Switch btnShow = listHeader.findViewById(R.id.btn_show);

        // Shown on only when the overlay permission is granted and the saved flag is true. The
        // state is set before the listener is attached, so this initial value is not written back
        // to preferences.
        btnShow.setChecked(Settings.canDrawOverlays(this)&&SharedPreferenceUtils.getInstance(this).getBoolean("coin_float_showed"));

        btnShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved even while the permission is still missing; onActivityResult
                // then shows the window if the user granted it on the settings screen.
                SharedPreferenceUtils.getInstance(FloatSettingsActivity.this).saveBoolean("coin_float_showed", isChecked);
                if (isChecked) {
                    // 申请悬浮窗权限
                    if (!Settings.canDrawOverlays(FloatSettingsActivity.this)) {
                        // The package URI opens the overlay-permission screen on this app's own
                        // entry.
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_SHOW_FLOAT_ACTIVITY);
                        return;
                    }
                    if (homeActivity != null) homeActivity.showDesktop();
                } else {
                    if (homeActivity != null) homeActivity.hideDesktop();
                }
            }
        });

        listView.addHeaderView(listHeader);

        // Drops reorder the list through moveCoin, which also persists the new order.
        listView.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                moveCoin(from, to);
            }
        });

        homeActivity = ((AveDexApplication) getApplication()).homeActivity;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_FLOAT_COIN) {
            // 从选择器返回
            coinList = SharedPreferenceUtils.getInstance(this).getFloatCoinList();
            adapter.notifyDataSetChanged();

            if (homeActivity != null) homeActivity.reloadLocalCoinList();
        }

        // The result code is not checked here; whether the permission was granted is read from
        // Settings.canDrawOverlays instead.
        if (requestCode == REQUEST_SHOW_FLOAT_ACTIVITY && Settings.canDrawOverlays(this)) {
            if (homeActivity != null) homeActivity.showDesktop();
        }
    }


    public void onClickAdd(View view) {
        Intent intent = new Intent(this, FloatSearchActivity.class);
        intent.putExtra("address", AveAppUtils.getWalletAddress(this));
        startActivityForResult(intent, REQUEST_CHOOSE_FLOAT_COIN);
    }


    /**
     * Moves the dragged entry and shifts the ones between them, as the list shows the drop:
     * [A,B,C,D] with from 0 and to 2 becomes [B,C,A,D].
     */
    public final void moveCoin(int fromPosition, int toPosition) {

        // remove shifts the later entries left before add inserts at toPosition, which gives the
        // shifted order shown above.
        CoinInfo fromCoin = coinList.remove(fromPosition);
        coinList.add(toPosition, fromCoin);

        SharedPreferenceUtils.getInstance(this).saveFloatCoinList(coinList);
        adapter.notifyDataSetChanged();

        if (homeActivity != null) homeActivity.reloadLocalCoinList();
    }


    public class CoinListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return coinList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0L;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row is inflated on each call; the recycled view passed in is not reused.
            View coinItemView = LayoutInflater.from(FloatSettingsActivity.this).inflate(R.layout.item_float_settings, viewGroup, false);
            TextView nameText = coinItemView.findViewById(R.id.tv_coin_name);
            ImageView iconDelete = coinItemView.findViewById(R.id.iv_delete);
            ImageView tokenIcon = coinItemView.findViewById(R.id.iv_coin_token);
            ImageView chainIcon = coinItemView.findViewById(R.id.iv_coin_chain);
            CoinInfo coinInfo = coinList.get(i);

            AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, tokenIcon, null, -1, -1);
            AveAppUtils.loadChainIconByServer(activity, coinInfo.chain, chainIcon);

            iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the position this row was built for; notifyDataSetChanged rebuilds
                    // every row, so the captured positions match coinList after each change.
                    coinList.remove(i);
                    SharedPreferenceUtils.getInstance(FloatSettingsActivity.this).saveFloatCoinList(coinList);
                    adapter.notifyDataSetChanged();
                    if (homeActivity != null) homeActivity.reloadLocalCoinList();
                }
            });

            ImageView iconMoveTop = coinItemView.findViewById(R.id.iv_top);
            iconMoveTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the entry out and reinserts it first: tapping C in [A,B,C] gives
                    // [C,A,B].
                    CoinInfo target = coinList.remove(i);
                    coinList.add(0, target);
                    SharedPreferenceUtils.getInstance(FloatSettingsActivity.this).saveFloatCoinList(coinList);
                    adapter.notifyDataSetChanged();
                    if (homeActivity != null) homeActivity.reloadLocalCoinList();
                }
            });

            nameText.setText(coinList.get(i).symbol);

            return coinItemView;
        }
    }
}
