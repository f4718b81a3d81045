package ai.ave.platform.util;

import ai.ave.platform.R;
import ai.ave.platform.adapter.WalletChainAdapter;
import ai.ave.platform.model.CustomChainInfo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom dialog picking one chain a wallet supports. The list holds firstList, then the chains of
 * the other groups of chainMap not already listed; with showDefault, defaultChainInfo heads it
 * and picking it reports null. The search field narrows the list by name.
 */
public class WalletChainDialogBuilder {

    public interface OnSelectWalletChainListener {
        void onSelected(CustomChainInfo customChainInfo);
    }

    private final Activity activity;
    private final List<CustomChainInfo> chains = new ArrayList<>();
    private final CustomChainInfo defaultChainInfo;
    private final boolean showDefault;
    private OnSelectWalletChainListener listener;

    /**
     * type is the caller's kind of picker; the list does not depend on it.
     */
    public WalletChainDialogBuilder(Activity activity, HashMap<String, List<CustomChainInfo>> chainMap,
                                    List<CustomChainInfo> firstList, CustomChainInfo defaultChainInfo,
                                    boolean showDefault, int type) {
        this.activity = activity;
        this.defaultChainInfo = defaultChainInfo;
        this.showDefault = showDefault;
        Map<String, CustomChainInfo> byNetName = new LinkedHashMap<>();
        if (showDefault) {
            byNetName.put(defaultChainInfo.net_name, defaultChainInfo);
        }
        for (CustomChainInfo info : firstList) {
            byNetName.putIfAbsent(info.net_name, info);
        }
        for (List<CustomChainInfo> group : chainMap.values()) {
            for (CustomChainInfo info : group) {
                byNetName.putIfAbsent(info.net_name, info);
            }
        }
        chains.addAll(byNetName.values());
    }

    public void setListener(OnSelectWalletChainListener listener) {
        this.listener = listener;
    }

    public void show() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_wallet_chain_list, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        ListView lvChain = contentView.findViewById(R.id.lv_wallet_chain);
        EditText edtSearch = contentView.findViewById(R.id.edt_search);
        ImageView ivDeleteSearch = contentView.findViewById(R.id.iv_search_delete);
        contentView.findViewById(R.id.btn_add_network).setVisibility(View.GONE);

        WalletChainAdapter adapter = new WalletChainAdapter(activity, new ArrayList<>(chains), false);
        adapter.setCurrentChain(defaultChainInfo.net_name);
        // The adapter reports the display name of the tapped row; it is matched back to its entry.
        adapter.setListener(chainName -> {
            alertDialog.dismiss();
            if (listener == null) {
                return;
            }
            for (CustomChainInfo info : chains) {
                if (AveAppUtils.netNameToChainName(info.net_name).equals(chainName)) {
                    listener.onSelected(showDefault && info == defaultChainInfo ? null : info);
                    return;
                }
            }
        });
        lvChain.setAdapter(adapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchWord = s.toString().toLowerCase();
                ivDeleteSearch.setVisibility(searchWord.isEmpty() ? View.GONE : View.VISIBLE);
                List<CustomChainInfo> found = new ArrayList<>();
                for (CustomChainInfo info : chains) {
                    String name = TextUtils.isEmpty(info.name) ? info.net_name : info.name;
                    if (name.toLowerCase().contains(searchWord)) {
                        found.add(info);
                    }
                }
                adapter.setData(found);
            }
        });
        ivDeleteSearch.setOnClickListener(v -> edtSearch.setText(""));

        alertDialog.setView(contentView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        lp.height = HardwareUtils.getScreenSize(activity)[1] / 5 * 4;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }
}
