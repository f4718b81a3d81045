package ai.ave.platform;

public final class R {

  public static final class mipmap {

    public static int all_market_icon = 0x7f0e0000;

    public static int arrow_down_black = 0x7f0e0001;

    public static int arrow_down_black_grey = 0x7f0e0002;

    public static int arrow_down_grey = 0x7f0e0003;

    public static int arrow_down_white = 0x7f0e0004;

    public static int dapp_more = 0x7f0e0005;

    public static int home_unusual_action_hot_bg = 0x7f0e0006;

    public static int ic_64x64_48_chain_bsc = 0x7f0e0007;

    public static int ic_64x64_48_chain_solana = 0x7f0e0008;

    public static int ic_64x64_48_dollar = 0x7f0e0009;

    public static int ic_add_icon = 0x7f0e000a;

    public static int ic_add_key_enable_icon = 0x7f0e000b;

    public static int ic_add_key_icon = 0x7f0e000c;

    public static int ic_add_normal = 0x7f0e000d;

    public static int ic_add_wallet_icon = 0x7f0e000e;

    public static int ic_address_flag_big_wallet = 0x7f0e000f;

    public static int ic_address_flag_cleared = 0x7f0e0010;

    public static int ic_address_flag_new_account = 0x7f0e0011;

    public static int ic_address_scan = 0x7f0e0012;

    public static int ic_address_tag_lianzhi = 0x7f0e0013;

    public static int ic_address_top = 0x7f0e0014;

    public static int ic_ai = 0x7f0e0015;

    public static int ic_ai_bot = 0x7f0e0016;

    public static int ic_ai_bot_gray = 0x7f0e0017;

    public static int ic_alert_delete = 0x7f0e0018;

    public static int ic_alert_exchange = 0x7f0e0019;

    public static int ic_alert_help = 0x7f0e001a;

    public static int ic_all_chains = 0x7f0e001b;

    public static int ic_all_chains_circle = 0x7f0e001c;

    public static int ic_app = 0x7f0e001d;

    public static int ic_app_launcher = 0x7f0e001e;

    public static int ic_app_update = 0x7f0e001f;

    public static int ic_arrow_down = 0x7f0e0020;

    public static int ic_arrow_down_gray = 0x7f0e0021;

    public static int ic_arrow_down_normal = 0x7f0e0022;

    public static int ic_arrow_right_959a9f = 0x7f0e0023;

    public static int ic_arrow_right_f6465d = 0x7f0e0024;

    public static int ic_arrow_up = 0x7f0e0025;

    public static int ic_arrow_up_gray = 0x7f0e0026;

    public static int ic_ave_ai_black = 0x7f0e0027;

    public static int ic_ave_ai_white = 0x7f0e0028;

    public static int ic_ave_logo = 0x7f0e0029;

    public static int ic_ave_logo_circle = 0x7f0e002a;

    public static int ic_ave_splash_line = 0x7f0e002b;

    public static int ic_ave_splash_logo = 0x7f0e002c;

    public static int ic_ave_swap_settings = 0x7f0e002d;

    public static int ic_aveswap_h5 = 0x7f0e002e;

    public static int ic_aveswap_history_black = 0x7f0e002f;

    public static int ic_aveswap_history_white = 0x7f0e0030;

    public static int ic_aveswap_native = 0x7f0e0031;

    public static int ic_aveswap_order_expire_time = 0x7f0e0032;

    public static int ic_aveswap_order_loading = 0x7f0e0033;

    public static int ic_back = 0x7f0e0034;

    public static int ic_bian = 0x7f0e0035;

    public static int ic_black_hole = 0x7f0e0036;

    public static int ic_block_im = 0x7f0e0037;

    public static int ic_block_wallet = 0x7f0e0038;

    public static int ic_bot_auth_arrow_right = 0x7f0e0039;

    public static int ic_bot_auth_email = 0x7f0e003a;

    public static int ic_bot_auth_google = 0x7f0e003b;

    public static int ic_bot_kline_swap_auto_sell = 0x7f0e003c;

    public static int ic_bot_kline_swap_auto_sell_checked = 0x7f0e003d;

    public static int ic_bot_kline_swap_auto_sell_normal = 0x7f0e003e;

    public static int ic_bot_kline_swap_gas = 0x7f0e003f;

    public static int ic_bot_kline_swap_mev = 0x7f0e0040;

    public static int ic_bot_kline_swap_refresh = 0x7f0e0041;

    public static int ic_bot_kline_swap_slippage = 0x7f0e0042;

    public static int ic_bot_pnl_share = 0x7f0e0043;

    public static int ic_bot_pnl_share_by_history_bg_cn_lose = 0x7f0e0044;

    public static int ic_bot_pnl_share_by_history_bg_cn_win = 0x7f0e0045;
  }

  public static final class layout {
    private layout() {}

    public static int item_treasure_filter_item_content = 0x7f0c022c;

    public static int item_ts_history = 0x7f0c022d;

    public static int item_user_token_detail_history = 0x7f0c022e;

    public static int item_wallet_chain_network_detail_info = 0x7f0c022f;

    public static int item_wallet_deployed_token = 0x7f0c0230;

    public static int item_wallet_detail_activity_token = 0x7f0c0231;

    public static int item_wallet_detail_tab_activity = 0x7f0c0232;

    public static int item_wallet_detail_tab_deployed_token = 0x7f0c0233;

    public static int item_wallet_detail_tab_holding = 0x7f0c0234;

    public static int item_wallet_detail_tracking_address_management = 0x7f0c0235;

    public static int item_wallet_evm_chain_type = 0x7f0c0236;

    public static int item_wallet_evm_chain_type_v2 = 0x7f0c0237;

    public static int item_wallet_group_manager = 0x7f0c0238;

    public static int item_wallet_group_separate = 0x7f0c0239;

    public static int item_wallet_list = 0x7f0c023a;

    public static int item_wallet_manager = 0x7f0c023b;

    public static int item_wallet_transfer_evm_chain_list_item = 0x7f0c023c;

    public static int item_whale_tracking_list = 0x7f0c023d;

    public static int item_whale_tracking_pool = 0x7f0c023e;

    public static int item_whale_tracking_transaction_detail = 0x7f0c023f;

    public static int item_whale_tracking_transfer_record = 0x7f0c0240;

    public static int layout__signal_follow_item = 0x7f0c0241;

    public static int layout__signal_token_item = 0x7f0c0242;

    public static int layout_add_wallet_item = 0x7f0c0243;

    public static int layout_all_chains_tab_item_custom_view = 0x7f0c0244;

    public static int layout_bot_market_txs_item = 0x7f0c0245;

    public static int layout_bot_my_positions_item = 0x7f0c0246;

    public static int layout_bot_swap_info = 0x7f0c0247;

    public static int layout_bot_trading_entrust_item = 0x7f0c0248;

    public static int layout_bot_trading_transaction_item = 0x7f0c0249;

    public static int layout_choose_btc_address_type_item = 0x7f0c024a;

    public static int layout_choose_multisig_chain_item = 0x7f0c024b;

    public static int layout_choose_multisig_type_item = 0x7f0c024c;

    public static int layout_choose_public_chain_item = 0x7f0c024d;

    public static int layout_choose_wallet_item = 0x7f0c024e;

    public static int layout_coin_info_item = 0x7f0c024f;

    public static int layout_coin_info_url = 0x7f0c0250;

    public static int layout_coin_kline = 0x7f0c0251;

    public static int layout_coin_node_detail_item = 0x7f0c0252;

    public static int layout_coin_node_item = 0x7f0c0253;

    public static int layout_colorful_bar = 0x7f0c0254;

    public static int layout_common_header = 0x7f0c0255;

    public static int layout_create_multisig_wallet_guid_item = 0x7f0c0256;

    public static int layout_create_multisig_wallet_item = 0x7f0c0257;

    public static int layout_currency_unit_item = 0x7f0c0258;

    public static int layout_custom_notification = 0x7f0c0259;

    public static int layout_custom_notification_wallet_dynamic = 0x7f0c025a;

    public static int layout_dapp_jump_grid_item = 0x7f0c025b;

    public static int layout_dapp_mine_recent = 0x7f0c025c;

    public static int layout_dapp_mine_recomend = 0x7f0c025d;

    public static int layout_dapp_recent_empty_data = 0x7f0c025e;

    public static int layout_dapp_switch_wallet_item = 0x7f0c025f;

    public static int layout_dapp_tab = 0x7f0c0260;

    public static int layout_day_volume = 0x7f0c0261;

    public static int layout_deployed_token_header = 0x7f0c0263;

    public static int layout_desktop = 0x7f0c0264;

    public static int layout_dicovery_news = 0x7f0c0265;

    public static int layout_dicovery_news_item = 0x7f0c0266;

    public static int layout_empty_data = 0x7f0c0267;

    public static int layout_empty_data_dark = 0x7f0c0268;

    public static int layout_eye_address = 0x7f0c0269;

    public static int layout_eye_contract = 0x7f0c026a;

    public static int layout_eye_item = 0x7f0c026b;

    public static int layout_eye_market = 0x7f0c026c;

    public static int layout_eye_monitor = 0x7f0c026d;

    public static int layout_eye_monitor_item = 0x7f0c026e;

    public static int layout_eye_wallet = 0x7f0c026f;

    public static int layout_favourite_group_tab = 0x7f0c0270;

    public static int layout_favourite_recommend_bot_item = 0x7f0c0271;

    public static int layout_favourite_recommend_item = 0x7f0c0272;

    public static int layout_favourite_tab_item = 0x7f0c0273;

    public static int layout_follow_page_tab = 0x7f0c0274;

    public static int layout_fragment_wallet_detail_history_info = 0x7f0c0275;

    public static int layout_home_brc20_list_item = 0x7f0c0276;

    public static int layout_home_center_btn = 0x7f0c0277;

    public static int layout_home_hot_token_filter_tab = 0x7f0c0278;

    public static int layout_home_hot_use = 0x7f0c0279;

    public static int layout_home_list_brc20_head = 0x7f0c027a;

    public static int layout_home_list_head = 0x7f0c027b;

    public static int layout_home_market_bottom = 0x7f0c027c;

    public static int layout_home_market_brc20_bottom = 0x7f0c027d;

    public static int layout_home_market_brc20_content = 0x7f0c027e;

    public static int layout_home_market_brc20_order = 0x7f0c027f;

    public static int layout_home_market_brc20_token = 0x7f0c0280;

    public static int layout_home_market_content = 0x7f0c0281;

    public static int layout_home_market_head = 0x7f0c0282;

    public static int layout_home_market_token = 0x7f0c0283;

    public static int layout_home_tab = 0x7f0c0284;

    public static int layout_home_top_search = 0x7f0c0285;

    public static int layout_home_unusual_action_item = 0x7f0c0286;

    public static int layout_index_favourite_coin = 0x7f0c0287;

    public static int layout_index_info_item = 0x7f0c0288;

    public static int layout_index_recommend_item = 0x7f0c0289;

    public static int layout_index_subscribe_tab_view = 0x7f0c028a;

    public static int layout_inscription_live_filter_dialog = 0x7f0c028b;

    public static int layout_inscription_live_filter_item = 0x7f0c028c;

    public static int layout_inscription_live_list = 0x7f0c028d;

    public static int layout_inscription_live_list_item = 0x7f0c028e;

    public static int layout_inscription_minting_list = 0x7f0c028f;

    public static int layout_inscription_minting_list_item = 0x7f0c0290;

    public static int layout_inscription_search_list_item = 0x7f0c0291;

    public static int layout_inscription_trending_list = 0x7f0c0292;

    public static int layout_inscription_trending_list_item = 0x7f0c0293;

    public static int layout_insider_dynamic_filter_dialog = 0x7f0c0294;

    public static int layout_insider_filter_item = 0x7f0c0295;

    public static int layout_insider_history_list_item = 0x7f0c0296;

    public static int layout_item_wallet_detail_activities_info_bar = 0x7f0c0297;

    public static int layout_k_empty_data = 0x7f0c0298;

    public static int layout_k_item = 0x7f0c0299;

    public static int layout_k_line_attention = 0x7f0c029a;

    public static int layout_k_pool_info = 0x7f0c029b;

    public static int layout_k_whale_tracking_liquidity = 0x7f0c029c;

    public static int layout_kline_header_data = 0x7f0c029d;

    public static int layout_list_empty_data = 0x7f0c029e;

    public static int layout_list_empty_data_k_line = 0x7f0c029f;

    public static int layout_list_with_empty_data = 0x7f0c02a0;

    public static int layout_list_with_empty_data_for_chain = 0x7f0c02a1;

    public static int layout_live_push_msg_notification_setting_dlg = 0x7f0c02a2;

    public static int layout_load_more = 0x7f0c02a3;

    public static int layout_loading_view = 0x7f0c02a4;

    public static int layout_main_chip_address_list_item = 0x7f0c02a5;

    public static int layout_main_chip_address_list_title = 0x7f0c02a6;

    public static int layout_main_chip_detail = 0x7f0c02a7;

    public static int layout_main_chip_holder_list_item = 0x7f0c02a8;

    public static int layout_main_chip_info_list_item = 0x7f0c02a9;

    public static int layout_main_chip_info_list_title = 0x7f0c02aa;

    public static int layout_marker_tag = 0x7f0c02ab;

    public static int layout_market_basic_expand = 0x7f0c02ac;

    public static int layout_market_brc20_basic_expand = 0x7f0c02ad;

    public static int layout_market_brc20_coin_info = 0x7f0c02ae;

    public static int layout_market_check_tab_item = 0x7f0c02af;

    public static int layout_market_coin_info = 0x7f0c02b0;

    public static int layout_market_holder_tab_item = 0x7f0c02b1;

    public static int layout_market_nft_expand = 0x7f0c02b2;

    public static int layout_market_nft_info = 0x7f0c02b3;

    public static int layout_market_pool_tab_item = 0x7f0c02b4;

    public static int layout_market_rank_item = 0x7f0c02b5;

    public static int layout_monitor_filter = 0x7f0c02b6;

    public static int layout_monitor_price_custom_item = 0x7f0c02b7;

    public static int layout_monitor_price_item = 0x7f0c02b8;

    public static int layout_monitor_tab = 0x7f0c02b9;

    public static int layout_monitor_type = 0x7f0c02ba;

    public static int layout_monitor_type_content = 0x7f0c02bb;

    public static int layout_monitor_type_tab = 0x7f0c02bc;

    public static int layout_msg_item = 0x7f0c02bd;

    public static int layout_multisig_transfer_address_detail = 0x7f0c02be;

    public static int layout_multisig_transfer_detail = 0x7f0c02bf;

    public static int layout_multisig_transfer_manage = 0x7f0c02c0;

    public static int layout_multisig_transfer_manage_item = 0x7f0c02c1;

    public static int layout_multisig_tx_item = 0x7f0c02c2;

    public static int layout_multisign_toolbar = 0x7f0c02c3;

    public static int layout_new_market_head = 0x7f0c02c4;

    public static int layout_nft_event_item = 0x7f0c02c5;

    public static int layout_notification_assets_item = 0x7f0c02c6;

    public static int layout_notification_push_id = 0x7f0c02c7;

    public static int layout_notification_system_item = 0x7f0c02c8;

    public static int layout_notification_wallet_item = 0x7f0c02c9;

    public static int layout_pop_top_50_info = 0x7f0c02ca;

    public static int layout_position_detail_tip_dlg = 0x7f0c02cb;

    public static int layout_pump_bonding_time_info_popup = 0x7f0c02cc;

    public static int layout_pump_filter_dialog = 0x7f0c02cd;

    public static int layout_pump_filter_item = 0x7f0c02ce;

    public static int layout_pump_list_item = 0x7f0c02cf;

    public static int layout_pump_platform_popup = 0x7f0c02d0;

    public static int layout_pump_tag_item = 0x7f0c02d1;

    public static int layout_pumper_display_manner_item = 0x7f0c02d2;

    public static int layout_rune_minting_list = 0x7f0c02d3;

    public static int layout_rune_minting_list_item = 0x7f0c02d4;

    public static int layout_rune_search_list_item = 0x7f0c02d5;

    public static int layout_rune_trending_list = 0x7f0c02d6;

    public static int layout_rune_trending_list_item = 0x7f0c02d7;

    public static int layout_search_dapp_item = 0x7f0c02d8;

    public static int layout_search_token_chain_selection_dlg = 0x7f0c02d9;

    public static int layout_search_token_chain_selection_popup = 0x7f0c02da;

    public static int layout_search_token_filter_group = 0x7f0c02db;

    public static int layout_search_token_filter_popup = 0x7f0c02dc;

    public static int layout_search_type_tab = 0x7f0c02dd;

    public static int layout_signal_chain_item = 0x7f0c02df;

    public static int layout_signal_influence_item = 0x7f0c02e0;

    public static int layout_signal_item_detail = 0x7f0c02e1;

    public static int layout_signal_item_funds = 0x7f0c02e2;

    public static int layout_signal_item_funds_item = 0x7f0c02e3;

    public static int layout_signal_item_overview = 0x7f0c02e4;

    public static int layout_signal_private_item = 0x7f0c02e5;

    public static int layout_signal_public_item = 0x7f0c02e6;

    public static int layout_signal_push_toast = 0x7f0c02e7;

    public static int layout_signal_setting_item = 0x7f0c02e8;

    public static int layout_signal_tab = 0x7f0c02e9;

    public static int layout_signal_tag_item = 0x7f0c02ea;

    public static int layout_skeleton_bot_hot_list_item = 0x7f0c02eb;

    public static int layout_skeleton_discovery_feed = 0x7f0c02ec;

    public static int layout_skeleton_home_banking_list_header = 0x7f0c02ed;

    public static int layout_skeleton_home_banking_list_item = 0x7f0c02ee;

    public static int layout_skeleton_home_banner = 0x7f0c02ef;

    public static int layout_skeleton_home_center_btn = 0x7f0c02f0;

    public static int layout_skeleton_home_hot_tab = 0x7f0c02f1;

    public static int layout_skeleton_home_hot_tokens = 0x7f0c02f2;

    public static int layout_skeleton_home_kol = 0x7f0c02f3;

    public static int layout_skeleton_home_notice = 0x7f0c02f4;

    public static int layout_skeleton_home_public_chain = 0x7f0c02f5;

    public static int layout_skeleton_inscription_live_list_item = 0x7f0c02f6;

    public static int layout_skeleton_inscription_minting_list_item = 0x7f0c02f7;

    public static int layout_skeleton_inscription_trending_list_item = 0x7f0c02f8;

    public static int layout_skeleton_main_chip_list_item = 0x7f0c02f9;

    public static int layout_skeleton_market_public_chain_list_item = 0x7f0c02fa;

    public static int layout_skeleton_market_top_list_tab = 0x7f0c02fb;

    public static int layout_skeleton_rune_minting_list_item = 0x7f0c02fc;

    public static int layout_skeleton_smart_money_chains_tab = 0x7f0c02fd;

    public static int layout_skeleton_smart_money_list_item = 0x7f0c02fe;

    public static int layout_skeleton_trade_dapp_normal = 0x7f0c02ff;

    public static int layout_skeleton_trade_favourite_list_item = 0x7f0c0300;

    public static int layout_skeleton_trade_swap_web_view_evm = 0x7f0c0301;

    public static int layout_skeleton_trade_swap_web_view_evm_1 = 0x7f0c0302;

    public static int layout_skeleton_trade_swap_web_view_evm_2 = 0x7f0c0303;

    public static int layout_skeleton_trade_swap_web_view_tron = 0x7f0c0304;

    public static int layout_skeleton_wallet_balance = 0x7f0c0305;

    public static int layout_skeleton_wallet_balance_item = 0x7f0c0306;

    public static int layout_smart_money_address_list_item = 0x7f0c0307;

    public static int layout_smart_money_address_list_title = 0x7f0c0308;

    public static int layout_smart_money_filter_item = 0x7f0c0309;

    public static int layout_smart_money_list_item = 0x7f0c030a;

    public static int layout_smart_money_list_title = 0x7f0c030b;

    public static int layout_sniper_display_manner_item = 0x7f0c030c;

    public static int layout_sniper_filter_dialog = 0x7f0c030d;

    public static int layout_sol_filter_type_item = 0x7f0c030e;

    public static int layout_sol_market_txs_item = 0x7f0c030f;

    public static int layout_sol_my_positions_item = 0x7f0c0310;

    public static int layout_sol_swap_info = 0x7f0c0311;

    public static int layout_sol_trading_entrust_item = 0x7f0c0312;

    public static int layout_sol_wallet_recent_item = 0x7f0c0313;

    public static int layout_subscribe_manage_item = 0x7f0c0314;

    public static int layout_swap_ts_history_hash = 0x7f0c0315;

    public static int layout_token_search_result_empty_view = 0x7f0c0316;

    public static int layout_ton_nft_detail = 0x7f0c0317;

    public static int layout_ton_nft_history = 0x7f0c0318;

    public static int layout_ton_nft_history_item = 0x7f0c0319;

    public static int layout_ton_nft_info_item = 0x7f0c031a;

    public static int layout_ton_nft_property_item = 0x7f0c031b;

    public static int layout_toolbar = 0x7f0c031c;

    public static int layout_toolbar_contact_list = 0x7f0c031d;

    public static int layout_toolbar_dark = 0x7f0c031e;

    public static int layout_toolbar_dialog = 0x7f0c031f;

    public static int layout_toolbar_wallet_title = 0x7f0c0320;

    public static int layout_toolbar_wallet_title_v2 = 0x7f0c0321;

    public static int layout_toolbar_whale_tracking = 0x7f0c0322;

    public static int layout_toolbar_whale_tracking_v2 = 0x7f0c0323;

    public static int layout_transparent = 0x7f0c0324;

    public static int layout_treasure_display_manner_item = 0x7f0c0325;

    public static int layout_treasure_filter_dex_dialog = 0x7f0c0326;

    public static int layout_treasure_filter_dialog = 0x7f0c0327;

    public static int layout_treasure_filter_sort_time_group = 0x7f0c0328;

    public static int layout_tron_energy_bandwidth = 0x7f0c0329;

    public static int layout_user_token_info = 0x7f0c032a;

    public static int layout_user_token_lock_info = 0x7f0c032b;

    public static int layout_wallet_activity_filter = 0x7f0c032c;

    public static int layout_wallet_address_monitor_item = 0x7f0c032d;

    public static int layout_wallet_detail_activity_header = 0x7f0c032e;

    public static int layout_wallet_detail_activity_item = 0x7f0c032f;

    public static int layout_wallet_detail_best_token_empty_data = 0x7f0c0330;

    public static int layout_wallet_detail_chain_info = 0x7f0c0331;

    public static int layout_wallet_detail_chain_info_best_token_item = 0x7f0c0332;

    public static int layout_wallet_detail_chain_info_profit_item = 0x7f0c0333;

    public static int layout_wallet_detail_content = 0x7f0c0334;

    public static int layout_wallet_detail_deletion_confirm_dlg = 0x7f0c0335;

    public static int layout_wallet_detail_event_detail_left_title = 0x7f0c0336;

    public static int layout_wallet_detail_event_detail_popup_view = 0x7f0c0337;

    public static int layout_wallet_detail_event_detail_right_title = 0x7f0c0338;

    public static int layout_wallet_detail_history_filter_dialog = 0x7f0c0339;

    public static int layout_wallet_detail_history_info_item = 0x7f0c033a;

    public static int layout_wallet_detail_holding_token_info_item = 0x7f0c033b;

    public static int layout_wallet_detail_holding_token_info_title = 0x7f0c033c;

    public static int layout_wallet_detail_info = 0x7f0c033d;

    public static int layout_wallet_detail_info_v2 = 0x7f0c033e;

    public static int layout_wallet_detail_token_icon_item = 0x7f0c033f;

    public static int layout_wallet_detail_token_icon_title = 0x7f0c0340;

    public static int layout_wallet_detail_token_info_item = 0x7f0c0341;

    public static int layout_wallet_detail_token_info_title = 0x7f0c0342;

    public static int layout_wallet_detail_wallet_name_modification_dlg = 0x7f0c0343;

    public static int layout_wallet_detail_wallet_tag_item = 0x7f0c0344;

    public static int layout_wallet_event_address_list_item = 0x7f0c0345;

    public static int layout_wallet_event_info_list_item = 0x7f0c0346;

    public static int layout_wallet_group_manager_head = 0x7f0c0347;

    public static int layout_wallet_group_tab = 0x7f0c0348;

    public static int layout_wallet_manager_head = 0x7f0c0349;

    public static int layout_wallet_network_tag_tab = 0x7f0c034a;

    public static int layout_wallet_overview = 0x7f0c034b;

    public static int layout_wallet_recent_item = 0x7f0c034c;

    public static int layout_wallet_recent_item_child = 0x7f0c034d;

    public static int layout_whale_tracking_liquidity = 0x7f0c034e;

    public static int layout_whale_tracking_transfer_record = 0x7f0c034f;

    public static int layout_whale_tracking_transfer_record_v2 = 0x7f0c0350;

    public static int layout_whale_tracking_translation_history = 0x7f0c0351;

    public static int layout_zone_recommend = 0x7f0c0352;

    public static int list_title_run_info = 0x7f0c0353;

    public static int market_brc20_holders_info = 0x7f0c0359;

    public static int market_detail_capital_flow = 0x7f0c035a;

    public static int market_detail_capital_tab_item = 0x7f0c035b;

    public static int market_detail_holders_info = 0x7f0c035c;

    public static int market_home_coin_list = 0x7f0c035d;

    public static int net_stock_chart = 0x7f0c038c;

    public static int pop_common_check_list = 0x7f0c039e;

    public static int pop_common_edit = 0x7f0c039f;

    public static int pop_common_msg = 0x7f0c03a0;

    public static int pop_delete_view = 0x7f0c03a1;

    public static int pop_home_switch_chain = 0x7f0c03a2;

    public static int pop_k_input = 0x7f0c03a3;

    public static int pop_k_txs_filter = 0x7f0c03a4;

    public static int pop_kol_filter = 0x7f0c03a5;

    public static int pop_quick_follow = 0x7f0c03a6;

    public static int pop_ranking_select_dex = 0x7f0c03a7;

    public static int pop_rug_history = 0x7f0c03a8;

    public static int pop_run_info = 0x7f0c03a9;

    public static int pop_token_bubble = 0x7f0c03aa;

    public static int pop_ts_history = 0x7f0c03ab;

    public static int pop_ts_remark = 0x7f0c03ac;

    public static int pop_wallet_separate = 0x7f0c03ad;

    public static int popup_chart_selection = 0x7f0c03ae;

    public static int sort_header_other = 0x7f0c03b2;

    public static int sort_header_sniper = 0x7f0c03b3;

    public static int sort_header_treasure = 0x7f0c03b4;

    public static int sort_k_attention = 0x7f0c03b5;

    public static int tab_item_k_line_time = 0x7f0c03b7;

    public static int view_create_wallet_chain_type = 0x7f0c03b8;

    public static int view_create_wallet_chain_type_v2 = 0x7f0c03b9;

    public static int view_list_base = 0x7f0c03ba;

    public static int view_load_more_loading = 0x7f0c03bb;

    public static int view_market_alpha_head = 0x7f0c03bc;
  }
}
