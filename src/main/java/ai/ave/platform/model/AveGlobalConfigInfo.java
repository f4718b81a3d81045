/*
 * Holds global app configuration as public fields, mostly strings: URLs, logos and names for swap,
 * liquidity and bridge features, plus per-feature chain lists. Three fields list supported chains
 * as string lists, and one maps string keys to lists of DataAnalysisInfo. Most switch-like values,
 * such as aveswap_switch, are stored as strings, so callers compare text; bsc20_hot_switch is the
 * exception as an int.
 */
package ai.ave.platform.model;

import java.util.ArrayList;
import java.util.HashMap;

public class AveGlobalConfigInfo {
    public String business_contact;
    public String risk_control_mode;
    public String marketdata_url;
    public String evm_inscribe_url;
    public String ave_app_marketrefresh_switch;
    public String inviter_url;
    public String aveswap_switch;
    public String swap_name;
    public String lp_name;
    public String bridge_name;
    public String swap_logo;
    public String lp_logo;
    public String bridge_logo;
    public String lp_url;
    public String bridge_url;

    public String swap_url;
    public String lp_chains;
    public String swap_chains;
    public String bridge_chains;
    public String no_nodes_interval;
    public String no_nodes_chains;
    public String token_logo_url;
    public String avedexsource;
    public String avedexsource_apidomain;
    public String h5_insideapp_url;
    public String token_chat;
    public ArrayList<String> chains_support_data_analysis;
    public ArrayList<String> chains_support_monitor;
    public ArrayList<String> chains_support_contract_checker;
    public String bot_swap_url;
    public String brc20_inscribe_url_v2;
    public String brc20_receive_url;
    public String brc20_swap_logo;
    public String brc20_swap_url_v2;
    public String brc20_swap_title;
    public String brc20_transfer_url_v2;
    public String ave_nft_market_url;
    public String groupchat_normal;
    public String groupchat_watch;
    public int bsc20_hot_switch;
    public String inviter_url_v2;
    /**
     * The nested generic map has no initializer, so it stays null until something assigns it.
     */
    public HashMap<String, ArrayList<DataAnalysisInfo>> chains_support_data_analysis_insider_sniper_V3;
    public String rebate_url_v2;
    /**
     * The explicit 0 is the value held whenever nothing else is assigned.
     */
    public int token_costrange_latest_day=0; // 上线时间大于0天的token，支持查看哪个投资组合地址买了多少
}
