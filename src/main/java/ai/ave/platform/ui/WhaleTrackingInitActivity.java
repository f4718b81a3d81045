/*
 * Screen that sets up one tracking pair: a contract address and a monitored wallet address, each
 * entered with a chain in a bottom dialog. Tapping an address row opens showInputAddressDialog,
 * whose chain row opens showWalletChainDialog. The chain picked there is held in pickedChain
 * through updateChainDisplay, and on confirm it is copied into the contract or monitor fields.
 * refreshContractView and refreshMonitorView redraw the rows from those fields or clear them. The
 * monitor button posts both pairs to the server only once both addresses are set, then opens the
 * tracking list.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.HardwareUtils;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class WhaleTrackingInitActivity extends BaseActivity {

    /**
     * The first three are rows on the page. chainNameView, like chainIconView below, points into
     * the most recently opened address dialog and is rebound each time one opens.
     */
    public TextView contractAddressView, monitorAddressView, monitorNameView, chainNameView;
    public ImageView contractDeleteIcon, monitorDeleteIcon, chainIconView;

    /**
     * Set together by the contract dialog's confirm and reset to empty strings by
     * refreshContractView(true); contractChain holds the chain key taken from pickedChain.
     */
    public String contractAddress, contractChain;
    /**
     * Set together by the monitor dialog's confirm, where monitorName must be non-empty, and reset
     * to empty strings by refreshMonitorView(true).
     */
    public String monitorAddress, monitorChain, monitorName;
    /**
     * The chain picked in the open address dialog, as its net name ("bsc"); the label shows its
     * display name.
     */
    public String pickedChain;


    @Override
    public int getLayoutId() {
        return R.layout.activity_whale_tracking_init;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.whale_tracking_init_title);
        dividerView.setVisibility(View.GONE);
        ((ViewGroup) titleView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Icon-only toolbar action with no text; tapping it simply closes this screen.
        initRightOperation("", R.mipmap.ic_toolbar_whale_tracking_manager, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        contractAddressView = findViewById(R.id.tv_contract_address);
        contractAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputAddressDialog(true);
            }
        });
        contractDeleteIcon = findViewById(R.id.iv_contract_address_delete);
        contractDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshContractView(true);
            }
        });
        monitorAddressView = findViewById(R.id.tv_monitor_address);
        monitorAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputAddressDialog(false);
            }
        });
        monitorNameView = findViewById(R.id.tv_monitor_address_name);
        monitorDeleteIcon = findViewById(R.id.iv_monitor_address_delete);
        monitorDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMonitorView(true);
            }
        });

        findViewById(R.id.btn_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both addresses are required; otherwise the tap is ignored without any message.
                if(TextUtils.isEmpty(contractAddress) || TextUtils.isEmpty(monitorAddress)){//需要完成以上配置
                    return;
                }
                //提交信息
                submitMonitor();

            }
        });
    }

    /**
     * Builds a new bottom dialog on every call. isContractMode decides whether the name row is
     * shown and required, which label the address gets, and which pair of fields confirm writes.
     */
    public void showInputAddressDialog(boolean isContractMode) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_add_whale_tracking_address, null);

        if(isContractMode){
            view.findViewById(R.id.ll_wallet_name).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.ll_wallet_name).setVisibility(View.VISIBLE);
        }
        //钱包网络选择
        chainNameView = view.findViewById(R.id.tv_wallet_chain);
        // Rebinds the shared chain views to this dialog, so updateChainDisplay below and later
        // picks in the chain list draw into it.
        chainIconView = view.findViewById(R.id.iv_monitor_chain);
        // Each dialog starts on "bsc" until a chain is picked.
        updateChainDisplay("bsc");

        //钱包地址标题
        TextView addressLabel = view.findViewById(R.id.tv_address_label);
        if(isContractMode){
            addressLabel.setText(R.string.contract_address);
        }else {
            addressLabel.setText(R.string.monitor_address);
        }

        final EditText addressEditText = view.findViewById(R.id.edt_address);
        final EditText nameEditText = view.findViewById(R.id.edt_name);

        // Created before the listeners so that close and confirm can dismiss it.
        final AlertDialog alertDialog = new AlertDialog.Builder(WhaleTrackingInitActivity.this).create();

        view.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_wallet_chain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择网络
                showWalletChainDialog();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressEditText.getText().toString();
                // The chain comes from pickedChain, not from any text field, so it is whatever the
                // chain list last set, or "bsc" if nothing was picked in this dialog.
                String chain = pickedChain;
                String name = nameEditText.getText().toString();

                // On an empty address a toast is shown and the dialog stays open with its input
                // kept.
                if(TextUtils.isEmpty(address)){
                    Toast.makeText(WhaleTrackingInitActivity.this.activity, "Please Enter Address", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name is checked only in monitor mode; in contract mode its row is hidden and
                // its text is ignored.
                if(!isContractMode && TextUtils.isEmpty(name)){
                    Toast.makeText(WhaleTrackingInitActivity.this.activity, "Please Enter name", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(isContractMode){
                    contractAddress = address;
                    contractChain = chain;

                    refreshContractView(false);
                }else {
                    monitorAddress = address;
                    monitorChain = chain;
                    monitorName = name;

                    refreshMonitorView(false);
                }

                alertDialog.dismiss();
            }
        });

        // Tapping outside dismisses the dialog without saving anything.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(view);

        Window window;
        window = alertDialog.getWindow();
        // Removes the decor padding, pins the dialog to the bottom at full screen width and gives
        // it a transparent background, so only the inflated layout is visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Index 0 of HardwareUtils.getScreenSize is used as the width.
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        alertDialog.show();
    }

    /**
     * Shows nothing when the global config is not cached, because the chain list is read from
     * AveCacheData.globalConfig.
     */
    public void showWalletChainDialog(){
        if(!AveCacheData.containConfigInfo(activity)) return;
        LayoutInflater inflater = LayoutInflater.from(WhaleTrackingInitActivity.this);
        View view = inflater.inflate(R.layout.dialog_wallet_chain, null);

        final androidx.appcompat.app.AlertDialog alertDialog = new AlertDialog.Builder(WhaleTrackingInitActivity.this).create();
        //钱包网络列表弹框
        ListView chainListView = view.findViewById(R.id.lv_wallet_chain);

        chainListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One row per entry in chains_support_monitor; the click listener reads the same
                // list by position.
                return AveCacheData.globalConfig.chains_support_monitor.size();
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId return placeholders; nothing here reads them.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new row on every call, and the full-name text is left blank.
                View view = LayoutInflater.from(WhaleTrackingInitActivity.this.activity).inflate(R.layout.item_dialog_wallet_chain, null);

                AveAppUtils.loadServerChainIcon(WhaleTrackingInitActivity.this.activity, AveCacheData.globalConfig.chains_support_monitor.get(position), (ImageView) view.findViewById(R.id.iv_chain_icon));
                ((TextView) view.findViewById(R.id.tv_chain_name_brief)).setText(AveCacheData.globalConfig.chains_support_monitor.get(position));
                ((TextView) view.findViewById(R.id.tv_chain_name_full)).setText("");
                return view;
            }
        });
        chainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chain key and redraws the label and icon in the open address dialog,
                // then closes this list.
                updateChainDisplay(AveCacheData.globalConfig.chains_support_monitor.get(position));
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        // Unlike the address dialog, this one is shown before its window attributes are set;
        // setAttributes then updates the window that is already showing.
        alertDialog.show();

        Window window;
        window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(this)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
    }

    /**
     * Keeps the raw chain key for submission while the label shows AveAppUtils.walletChainToName
     * of it. chainNameView and chainIconView must already be bound, which showInputAddressDialog
     * does before its first call.
     */
    private void updateChainDisplay(String chainName) {
        pickedChain = chainName;
        chainNameView.setText(AveAppUtils.walletChainToName(chainName));
        AveAppUtils.loadServerChainIcon(activity, chainName, chainIconView);
    }

    //刷新合约地址展示
    public final void refreshContractView(boolean reset){
        // Reset empties both fields, so the row then shows no address, no delete icon and no chain
        // icon.
        if(reset){
            contractAddress = contractChain = "";
        }

        contractDeleteIcon.setVisibility(TextUtils.isEmpty(contractAddress)?View.GONE:View.VISIBLE);
        contractAddressView.setText(AveAppUtils.formatTokenAddress(contractAddress));
        // A local icon resource is looked up for the chain; it stays null when the chain is empty,
        // which clears the left drawable below.
        Drawable chainIcon = TextUtils.isEmpty(contractChain)?null:getResources().getDrawable(AveAppUtils.getLocalChainIconRes(activity, contractChain));
        // setCompoundDrawables draws a drawable only within bounds that are already set, so the
        // intrinsic size is applied here.
        if (chainIcon != null) chainIcon.setBounds(0, 0, chainIcon.getIntrinsicWidth(), chainIcon.getIntrinsicHeight());
        contractAddressView.setCompoundDrawables(chainIcon, null, null, null);

    }

    //刷新监听地址展示
    public final void refreshMonitorView(boolean reset){
        if(reset){
            monitorAddress = monitorChain = monitorName = "";
        }

        // Both the name and the delete icon depend on the address alone, not on the name.
        monitorNameView.setVisibility(TextUtils.isEmpty(monitorAddress)?View.GONE:View.VISIBLE);
        monitorDeleteIcon.setVisibility(TextUtils.isEmpty(monitorAddress)?View.GONE:View.VISIBLE);
        monitorAddressView.setText(AveAppUtils.formatTokenAddress(monitorAddress));
        monitorNameView.setText(monitorName);
        Drawable chainIcon = TextUtils.isEmpty(monitorChain)?null:getResources().getDrawable(AveAppUtils.getLocalChainIconRes(activity, monitorChain));
        if (chainIcon != null) chainIcon.setBounds(0, 0, chainIcon.getIntrinsicWidth(), chainIcon.getIntrinsicHeight());
        monitorAddressView.setCompoundDrawables(chainIcon, null, null, null);
    }

    /**
     * Joins each address to its chain with "-". For example, monitor address 0xabc on chain bsc
     * gives whale_id "0xabc-bsc". The list screen splits these strings back apart.
     */
    public final void submitMonitor(){
        HashMap<String, String> params = new HashMap<>();
        // Identifies the owner by the user's own wallet address from AveAppUtils.getWalletAddress.
        params.put("address", AveAppUtils.getWalletAddress(activity));
        params.put("whale_id", monitorAddress+"-"+monitorChain);
        params.put("token_id", contractAddress+"-"+contractChain);
        params.put("name", monitorName);
        params.put("remark", "");

        OkHttpClientManager.getInstance().requestByPost(this, "/v2/whale/monitor/add", params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Opens the list on top of this screen without finishing it, so the entered values
                // remain here on back.
                startActivity(new Intent(activity, WhaleTrackingListActivity.class));
            }

            @Override
            public void onError(int code, String error) {
                // On failure the fields are kept, so the user can tap the button again.
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
