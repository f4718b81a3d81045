/*
 * Screen for adding or editing a "sky eye" monitor, either on a token contract or on a wallet
 * address. init reads the launching intent's extras: with "default_address" present it opens in
 * add mode, otherwise it fills the form from a serialized token or user monitor and locks the
 * monitor type. The shared fields name, address and chain hold the chosen target; the input dialog
 * and the chain picker write them, and updateAddressViews shows them. The submit and delete
 * methods POST these values plus the wallet address from AveAppUtils, and finish the activity on
 * success.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.SkyMonitorTokenInfo;
import ai.ave.platform.model.SkyMonitorUserInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.HardwareUtils;

import android.graphics.Color;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Add/modify monitor activity; the layout holds both a token section and a user section, and only
 * one is visible at a time.
 */
public class SkyEyeMonitorAddActivity extends BaseActivity {

    public RadioGroup monitorTypeGroup;
    public RadioGroup userLevelGroup;
    public RadioGroup tokenLevelGroup;
    public RadioGroup tokenRangeGroup;
    public ViewGroup tokenContent;
    public ViewGroup userContent;
    public TextView addressLabel;
    public TextView nameText;
    public TextView chainText;
    public TextView addressText;
    public ImageView deleteAddressIcon;

    /**
     * Current target shared by the dialogs, the display and the submit calls;
     * updateAddressViews(true) resets all three to empty strings.
     */
    public String name;
    public String address;
    public String chain;
    /**
     * Non-null only in modify mode, when passed in the extras; which one is set decides the delete
     * endpoint and which controls are locked.
     */
    public SkyMonitorTokenInfo tokenInfo;
    public SkyMonitorUserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skyeye_monitory_add;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        monitorTypeGroup = findViewById(R.id.rg_monitor_type);
        monitorTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_monitor_contract) {
                    addressLabel.setText(R.string.input_monitor_contract);
                    addressText.setHint(R.string.input_monitor_contract);
                    //reset address
                    updateAddressViews(true);
                    tokenContent.setVisibility(View.VISIBLE);
                    userContent.setVisibility(View.GONE);
                } else if (id == R.id.rb_monitor_address) {
                    addressLabel.setText(R.string.input_monitor_address);
                    addressText.setHint(R.string.input_monitor_address);
                    updateAddressViews(true);
                    tokenContent.setVisibility(View.GONE);
                    userContent.setVisibility(View.VISIBLE);
                }
            }
        });

        addressLabel = findViewById(R.id.tv_monitor_address_label);
        nameText = findViewById(R.id.tv_monitor_address_name);
        addressText = findViewById(R.id.tv_monitor_address);
        deleteAddressIcon = findViewById(R.id.iv_monitor_address_delete);
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built for the currently checked type, which decides whether the
                // name row is shown and required.
                boolean isContract = monitorTypeGroup.getCheckedRadioButtonId() == R.id.rb_monitor_contract;
                showInputAddressDialog(isContract);
            }
        });
        deleteAddressIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAddressViews(true);
            }
        });

        tokenRangeGroup = findViewById(R.id.rg_token_monitor_range);
        tokenLevelGroup = findViewById(R.id.rg_token_monitor_level);
        tokenContent = findViewById(R.id.ll_token_monitor_content);
        userContent = findViewById(R.id.ll_user_monitor_content);
        userLevelGroup = findViewById(R.id.rg_user_monitor_level);

        findViewById(R.id.btn_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until an address has been chosen; no message is shown in that
                // case.
                if (TextUtils.isEmpty(address)) return;
                if (monitorTypeGroup.getCheckedRadioButtonId() == R.id.rb_monitor_contract) {
                    submitTokenMonitor();
                } else {
                    submitUserMonitor();
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (null != bundle){

            // The presence of "default_address", whatever its value, means add mode; its absence
            // means modify mode.
            if (bundle.containsKey("default_address")){
                // check() fires the type listener, which resets the fields, so init_address and
                // init_chain must be assigned after it or they would be wiped.
                if (bundle.getBoolean("default_address")) {
                    monitorTypeGroup.check(R.id.rb_monitor_address);
                }
                if (bundle.containsKey("init_address")){
                    address = bundle.getString("init_address");
                    chain = bundle.getString("init_chain");
                    updateAddressViews(false);
                }
                titleView.setText(R.string.add_monitor);
            } else {
                // Modify mode: the button becomes Save and the delete icon is hidden so the
                // existing target cannot be cleared.
                TextView confirmButton = findViewById(R.id.tv_monitor);
                confirmButton.setText(R.string.save);
                titleView.setText(R.string.modify_monitor);
                deleteAddressIcon.setVisibility(View.GONE);

                if (bundle.containsKey("token_info")){

                    // An existing token monitor keeps its contract: the address cannot be reopened
                    // and the type cannot switch to wallet.
                    addressText.setClickable(false);
                    findViewById(R.id.rb_monitor_address).setEnabled(false);

                    // Checking first lets the listener reset the fields before the stored target
                    // is read back into them.
                    monitorTypeGroup.check(R.id.rb_monitor_contract);

                    tokenInfo = (SkyMonitorTokenInfo) bundle.getSerializable("token_info");
                    // monitor_id has the "address-chain" form that the submit methods build, split
                    // at a "-" from the tail: element 0 is used as the address and element 1 as
                    // the chain.
                    String[] tc = AveStringUtils.splitTokenAndChainFromTail(tokenInfo.monitor_id, "-");
                    address = tc[0];
                    chain = tc[1];
                    updateAddressViews(false);

                    //set monitor quota
                    switch (tokenInfo.holders_rank){
                        case -1:
                            tokenRangeGroup.check(R.id.cb_token_monitor_address_top_all);
                            break;
                        case 10:
                            tokenRangeGroup.check(R.id.cb_token_monitor_address_top_10);
                            break;
                        case 20:
                            tokenRangeGroup.check(R.id.cb_token_monitor_address_top_20);
                            break;
                        case 50:
                            tokenRangeGroup.check(R.id.cb_token_monitor_address_top_50);
                            break;
                    }
                    // Stored levels 1000, 5000 and 10000 map to the three volume options; other
                    // values leave the group unchanged.
                    switch (tokenInfo.level){
                        case 1000:
                            tokenLevelGroup.check(R.id.cb_token_monitor_volume_1);
                            break;
                        case 5000:
                            tokenLevelGroup.check(R.id.cb_token_monitor_volume_2);
                            break;
                        case 10000:
                            tokenLevelGroup.check(R.id.cb_token_monitor_volume_3);
                            break;
                    }
                }

                if (bundle.containsKey("user_info")){
                    // Same order as the token branch: check the type first so its reset runs
                    // before the stored values are assigned.
                    monitorTypeGroup.check(R.id.rb_monitor_address);
                    findViewById(R.id.rb_monitor_contract).setEnabled(false);

                    userInfo = (SkyMonitorUserInfo) bundle.getSerializable("user_info");
                    String[] tc = AveStringUtils.splitTokenAndChainFromTail(userInfo.monitor_id, "-");
                    address = tc[0];
                    chain = tc[1];
                    // A wallet monitor also carries a display name, so name is restored before
                    // refreshing the views.
                    name = userInfo.monitor_name;
                    updateAddressViews(false);

                    switch (userInfo.level){
                        case 1000:
                            userLevelGroup.check(R.id.cb_user_monitor_volume_1);
                            break;
                        case 5000:
                            userLevelGroup.check(R.id.cb_user_monitor_volume_2);
                            break;
                        case 10000:
                            userLevelGroup.check(R.id.cb_user_monitor_volume_3);
                            break;
                    }
                }

                // Delete is offered only in modify mode, where tokenInfo or userInfo can be set.
                initRightOperation(getString(R.string.delete), 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDeleteDialog();
                    }
                });
            }

        }

        // Swings the "limited free" badge between -15 and 15 degrees about its centre: 800 ms per
        // pass, repeat count 2 with REVERSE, so 3 passes or 2400 ms in all.
        Animation rotate = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(2);
        // This later setFillAfter(false) is the call in effect, so the badge returns to its normal
        // rotation when the animation ends.
        rotate.setFillAfter(false);
        findViewById(R.id.tv_limited_free).startAnimation(rotate);
    }

    /**
     * Confirmation dialog for removing the monitor being edited; confirming calls the delete
     * method for whichever of tokenInfo or userInfo is set, then dismisses.
     */
    public void showDeleteDialog(){
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_monitor, null);


        final AlertDialog dialog = new AlertDialog.Builder(this).create();


        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != tokenInfo){
                   deleteTokenMonitor();
                }
                if (null != userInfo){
                    deleteUserMonitor();
                }
                dialog.dismiss();
            }
        });

        dialog.setView(rootView);
        dialog.show();

        // Window attributes are changed after show(); the width is 85% of the screen width, for
        // example 1080 px gives 918 px, and ColorDrawable(0) makes the background transparent.
        Window window = dialog.getWindow();
        int screenWidth = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = screenWidth;

        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * Bottom-sheet dialog for entering the target; contract is true for a token monitor, which
     * hides the name row and makes the name optional.
     */
    public void showInputAddressDialog(boolean contract){
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_add_whale_tracking_address, null);

        String tip = String.format(getString(R.string.please_input_monitor_address),
                getString(contract ? R.string.contract : R.string.wallet).toLowerCase());
        ((TextView) rootView.findViewById(R.id.tv_dialog_title)).setText(tip);
        rootView.findViewById(R.id.ll_wallet_name).setVisibility(contract ? View.GONE : View.VISIBLE);

        // chainText is repointed at this dialog's chain view, so updateChainDisplay, including
        // calls from the chain picker, updates this dialog.
        chainText = rootView.findViewById(R.id.tv_wallet_chain);
        if (!TextUtils.isEmpty(chain)){
            updateChainDisplay(chain);
        }
        ((TextView) rootView.findViewById(R.id.tv_address_label)).setText(R.string.monitor_address);
        EditText addressEdt = rootView.findViewById(R.id.edt_address);
        addressEdt.setText(address);
        // Address and chain stay fixed for an existing wallet monitor; only the name can change.
        if (null != userInfo){ //user monitor is not allow to modify address
            addressEdt.setEnabled(false);
        }
        EditText nameEdt = rootView.findViewById(R.id.edt_name);
        nameEdt.setText(name);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        rootView.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The chain picker opens only when no user monitor is being edited.
        rootView.findViewById(R.id.ll_wallet_chain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == userInfo) {
                    showWalletChainDialog();
                }
            }
        });
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are overwritten before validation, so a rejected confirm still leaves
                // the typed values in address, chain and name.
                address = addressEdt.getText().toString();
                // The chain comes from the displayed text, lowercased, so a chain shown as "BSC"
                // is stored as "bsc".
                chain = chainText.getText().toString().toLowerCase();
                name = nameEdt.getText().toString();
                if (TextUtils.isEmpty(address)){
                    Toast.makeText(activity, "Please Enter Address", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A name is required only for wallet monitors; for a contract the hidden name
                // field may stay empty.
                if (!contract && TextUtils.isEmpty(name)){
                    Toast.makeText(activity, "Please Enter name", Toast.LENGTH_SHORT).show();
                    return;
                }
                updateAddressViews(false);
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(rootView);

        // Unlike the other dialogs, attributes are set before show(): full screen width, pinned to
        // the bottom, no decor padding and a transparent background.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * Lists the chains in the cached global config's chains_support_monitor; returns without
     * showing anything when no config is cached.
     */
    public void showWalletChainDialog(){

        if (!AveCacheData.containConfigInfo(activity)){
            return;
        }

        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_chain, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();


        ListView listView = rootView.findViewById(R.id.lv_wallet_chain);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count follows the cached list, and every row reads the same list by
                // position.
                return AveCacheData.globalConfig.chains_support_monitor.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                // A new row view is inflated on each call; the recycled view argument is not
                // reused.
                View chainItem = LayoutInflater.from(activity)
                        .inflate(R.layout.item_dialog_wallet_chain, null);
                ImageView iconView = chainItem.findViewById(R.id.iv_chain_icon);
                AveAppUtils.loadServerChainIcon(activity,
                        AveCacheData.globalConfig.chains_support_monitor.get(position), iconView);

                ((TextView) chainItem.findViewById(R.id.tv_chain_name_brief))
                        .setText(AveCacheData.globalConfig.chains_support_monitor.get(position));
                ((TextView) chainItem.findViewById(R.id.tv_chain_name_full))
                        .setText("");
                return chainItem;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking a chain only updates chainText in the input dialog; the chain field is
                // set when that dialog is confirmed.
                String chain = AveCacheData.globalConfig.chains_support_monitor.get(position);
                updateChainDisplay(chain);
                dialog.dismiss();
            }
        });

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setView(rootView);
        dialog.show();

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(this)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    /**
     * Shows the chain name with its local icon on the left and a down arrow on the right of the
     * text.
     */
    private void updateChainDisplay(String chain){
        chainText.setText(chain);
        int rid = AveAppUtils.getLocalChainIconRes(this, chain);
        Drawable icon = getResources().getDrawable(rid);
        // setCompoundDrawables draws only drawables that already have bounds, so each is sized to
        // its intrinsic size first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

        Drawable leftArrow = getResources().getDrawable(R.mipmap.ic_arrow_down_gray);
        leftArrow.setBounds(0, 0, leftArrow.getIntrinsicWidth(), leftArrow.getIntrinsicHeight());

        chainText.setCompoundDrawables(icon, null, leftArrow, null);
    }

    /**
     * Refreshes the name and address rows from the fields; with reset true it first clears name,
     * address and chain to empty strings.
     */
    public final void updateAddressViews(boolean reset){
        if (reset){
            name = "";
            address = "";
            chain = "";
        }
        nameText.setText(name);
        // The name row is hidden when the name is empty, as it is for contract targets.
        nameText.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);

        addressText.setText(AveAppUtils.formatTokenAddress(address));
        Drawable leftIcon = null;
        // The chain icon is looked up only for a non-empty chain; a null left drawable clears any
        // icon from a previous target.
        if (!TextUtils.isEmpty(chain)){
            int rid = AveAppUtils.getLocalChainIconRes(activity, chain);
            leftIcon = getResources().getDrawable(rid);
        }
        if (leftIcon != null){
            leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
        }
        addressText.setCompoundDrawables(leftIcon, null, null, null);
    }

    /**
     * Reads the token options and POSTs to "/v2/monitor/contract/add"; success finishes the
     * activity and failure shows a toast.
     */
    public final void submitTokenMonitor() {

        // With no range checked, holders_rank stays -1 (all holders).
        int holders_range = -1;
        switch (tokenRangeGroup.getCheckedRadioButtonId()){
            case R.id.cb_token_monitor_address_top_all:
                holders_range = -1;
                break;
            case R.id.cb_token_monitor_address_top_10:
                holders_range = 10;
                break;
            case R.id.cb_token_monitor_address_top_20:
                holders_range = 20;
                break;
            case R.id.cb_token_monitor_address_top_50:
                holders_range = 50;
                break;
        }
        // With no volume checked, level defaults to 1000; for example, top 20 with volume_2 sends
        // holders_rank 20 and level 5000.
        int quota = 1000;
        switch (tokenLevelGroup.getCheckedRadioButtonId()){
            case R.id.cb_token_monitor_volume_1:
                quota = 1000;
                break;
            case R.id.cb_token_monitor_volume_2:
                quota = 5000;
                break;
            case R.id.cb_token_monitor_volume_3:
                quota = 10000;
                break;
        }
        boolean liqCre = ((CheckBox)findViewById(R.id.cb_token_monitor_liq)).isChecked();

        Map<String, Object> param = new HashMap<>();
        param.put("address", AveAppUtils.getWalletAddress(activity));
        // monitor_id is "address-chain", the format that init splits again in modify mode.
        String token = address + "-" + chain;
        param.put("monitor_id", token);
        param.put("level", quota);
        param.put("holders_rank", holders_range);
        // The liquidity checkbox is sent as an integer: 1 if checked, else 0.
        param.put("is_monitor_liq", liqCre ? 1 : 0);
        OkHttpClientManager.getInstance().requestByPost(this, "/v2/monitor/contract/add", param,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        finish();
                    }
                });
    }

    /**
     * POSTs a wallet monitor to "/v2/monitor/address/add" with the name and level; without a
     * checked option the level stays 1000.
     */
    public final void submitUserMonitor() {
        int level = 1000;
        switch (userLevelGroup.getCheckedRadioButtonId()) {
            case R.id.cb_user_monitor_volume_1:
                level = 1000;
                break;
            case R.id.cb_user_monitor_volume_2:
                level = 5000;
                break;
            case R.id.cb_user_monitor_volume_3:
                level = 10000;
                break;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("address", AveAppUtils.getWalletAddress(activity));
        param.put("monitor_id", address + "-" + chain);
        param.put("monitor_name", name);
        param.put("level", level);

        OkHttpClientManager.getInstance().requestByPost(this, "/v2/monitor/address/add", param,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        finish();
                    }
                });
    }

    /**
     * Removes the edited wallet monitor using the monitor_id from userInfo rather than one rebuilt
     * from address and chain.
     */
    public final void deleteUserMonitor() {

        Map<String, Object> param = new HashMap<>();
        param.put("address", AveAppUtils.getWalletAddress(activity));
        param.put("monitor_id", userInfo.monitor_id);

        OkHttpClientManager.getInstance().requestByPost(this, "/v2/monitor/address/delete", param,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        finish();
                    }
                });
    }

    /**
     * Removes the edited token monitor by tokenInfo's stored monitor_id; success closes the screen
     * and failure shows a toast.
     */
    public final void deleteTokenMonitor() {
        Map<String, Object> param = new HashMap<>();
        param.put("address", AveAppUtils.getWalletAddress(activity));
        param.put("monitor_id", tokenInfo.monitor_id);

        OkHttpClientManager.getInstance().requestByPost(this, "/v2/monitor/contract/delete", param,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        finish();
                    }
                });
    }
}
