package ai.ave.platform;

public final class R {
  public static final class drawable {
    public static int shape_white_bottom_dialog_background_for_kline = 0x7f0802ad;

    public static int shape_white_center_dialog_background = 0x7f0802ae;

    public static int shape_white_center_dialog_background_for_kline = 0x7f0802af;

    public static int shape_white_left_circle_corner = 0x7f0802b0;

    public static int shape_white_light_round_corner = 0x7f0802b1;

    public static int shape_white_round_corner = 0x7f0802b2;

    public static int shape_white_round_corner_middle = 0x7f0802b3;

    public static int shape_white_round_middle_corner = 0x7f0802b4;

    public static int white_option_button_bg = 0x7f0802b8;

    public static int white_parameter_bg_shape = 0x7f0802b9;

    public static int white_popup_bg = 0x7f0802ba;

    public static int white_selector_arrow_bg = 0x7f0802bb;

    public static int white_shape_popup_chart_pull_bg = 0x7f0802bc;

    public static int white_shape_type_selection_bg = 0x7f0802bd;

    public static int white_top_round_bg = 0x7f0802be;

    private drawable() {
    }
  }

  public static final class id {
    public static int aaa = 0x7f090022;

    public static int abc = 0x7f090023;

    public static int abnormal_list = 0x7f090024;

    public static int add_pool_fluidity = 0x7f09005c;

    public static int bar_1 = 0x7f090072;

    public static int bar_2 = 0x7f090073;

    public static int bar_3 = 0x7f090074;

    public static int bar_4 = 0x7f090075;

    public static int bar_5 = 0x7f090076;

    public static int bar_chart = 0x7f090077;

    public static int barcode_scanner = 0x7f090078;

    public static int below_section_mark = 0x7f09007d;

    public static int blurView = 0x7f09007f;

    public static int bot_app_bar = 0x7f090080;

    public static int bot_swap_root = 0x7f090081;

    public static int bot_trading_token_fragment = 0x7f090082;

    public static int bot_trading_transaction_fragment = 0x7f090083;

    public static int bot_txs_view = 0x7f090084;

    public static int bottom_sides = 0x7f090087;

    public static int bottom_vg = 0x7f090088;

    public static int brc20_appbar = 0x7f09008a;

    public static int bt_accept = 0x7f09008b;

    public static int bt_coin_node_recommend = 0x7f09008c;

    public static int bt_market_buy = 0x7f09008d;

    public static int bt_market_sell = 0x7f09008e;

    public static int bt_sure = 0x7f09008f;

    public static int bt_transfer = 0x7f090090;

    public static int btn_accelerate = 0x7f090091;

    public static int btn_add = 0x7f090092;

    public static int btn_add_network = 0x7f090093;

    public static int btn_add_to_favourite = 0x7f090094;

    public static int btn_add_wallet = 0x7f090095;

    public static int btn_approve = 0x7f090096;

    public static int btn_attention = 0x7f090097;

    public static int btn_batch_delete = 0x7f090098;

    public static int btn_cancel = 0x7f090099;

    public static int btn_confirm = 0x7f09009a;

    public static int btn_container = 0x7f09009b;

    public static int btn_contract_check = 0x7f09009c;

    public static int btn_copy = 0x7f09009d;

    public static int btn_custom_network = 0x7f09009e;

    public static int btn_default = 0x7f09009f;

    public static int btn_delete = 0x7f0900a0;

    public static int btn_detail = 0x7f0900a1;

    public static int btn_details = 0x7f0900a2;

    public static int btn_disconnect = 0x7f0900a3;

    public static int btn_import = 0x7f0900a4;

    public static int btn_kline_detail = 0x7f0900a5;

    public static int btn_manual_addition = 0x7f0900a6;

    public static int btn_monitor = 0x7f0900a7;

    public static int btn_next_step = 0x7f0900a8;

    public static int btn_pool_detail = 0x7f0900a9;

    public static int btn_pool_detail_parent = 0x7f0900aa;

    public static int btn_price_down = 0x7f0900ab;

    public static int btn_price_up = 0x7f0900ac;

    public static int btn_receive = 0x7f0900ad;

    public static int btn_reject = 0x7f0900ae;

    public static int btn_save = 0x7f0900af;

    public static int btn_scan = 0x7f0900b0;

    public static int btn_sell = 0x7f0900b1;

    public static int btn_show = 0x7f0900b2;

    public static int btn_sign = 0x7f0900b3;

    public static int btn_swap = 0x7f0900b4;

    public static int btn_switch = 0x7f0900b5;

    public static int btn_track = 0x7f0900b6;

    public static int btn_trade_mode = 0x7f0900b7;

    public static int btn_transfer = 0x7f0900b8;

    public static int btn_tx = 0x7f0900b9;

    public static int btn_unfollow = 0x7f0900ba;

    public static int btn_view = 0x7f0900bb;

    public static int btn_wallet_evm_chain_add_network = 0x7f0900bc;

    public static int cb_agreement = 0x7f0900c2;

    public static int cb_auto_sell = 0x7f0900c3;

    public static int cb_buy = 0x7f0900c4;

    public static int cb_check_import_wallet_address = 0x7f0900c5;

    public static int cb_current_token = 0x7f0900c6;

    public static int cb_current_token_filter = 0x7f0900c7;

    public static int cb_dialog_auto_slippage = 0x7f0900c8;

    public static int cb_double_sell = 0x7f0900c9;

    public static int cb_hide_small_assets = 0x7f0900ca;

    public static int cb_light = 0x7f0900cb;

    public static int cb_live_filter_chain = 0x7f0900cc;

    public static int cb_monitor_channel_app = 0x7f0900cd;

    public static int cb_monitor_channel_web = 0x7f0900ce;

    public static int cb_monitor_type_buy = 0x7f0900cf;

    public static int cb_monitor_type_sell = 0x7f0900d0;

    public static int cb_monitor_type_transfer = 0x7f0900d1;

    public static int cb_night = 0x7f0900d2;

    public static int cb_no_remind_again = 0x7f0900d3;

    public static int cb_not_remind = 0x7f0900d4;

    public static int cb_push_channel_telegram = 0x7f0900d5;

    public static int cb_sell = 0x7f0900d6;

    public static int cb_sell_loss = 0x7f0900d7;

    public static int cb_sell_profit = 0x7f0900d8;

    public static int cb_state_1 = 0x7f0900d9;

    public static int cb_state_2 = 0x7f0900da;

    public static int cb_state_3 = 0x7f0900db;

    public static int cb_status = 0x7f0900dc;

    public static int cb_swap_remember = 0x7f0900dd;

    public static int cb_system = 0x7f0900de;

    public static int cb_token_monitor_address_top_10 = 0x7f0900df;

    public static int cb_token_monitor_address_top_20 = 0x7f0900e0;

    public static int cb_token_monitor_address_top_50 = 0x7f0900e1;

    public static int cb_token_monitor_address_top_all = 0x7f0900e2;

    public static int cb_token_monitor_liq = 0x7f0900e3;

    public static int cb_token_monitor_volume_1 = 0x7f0900e4;

    public static int cb_token_monitor_volume_2 = 0x7f0900e5;

    public static int cb_token_monitor_volume_3 = 0x7f0900e6;

    public static int cb_user_agreement = 0x7f0900e7;

    public static int cb_user_monitor_volume_1 = 0x7f0900e8;

    public static int cb_user_monitor_volume_2 = 0x7f0900e9;

    public static int cb_user_monitor_volume_3 = 0x7f0900ea;

    public static int cb_wallet_detail_history_filter_item_state = 0x7f0900eb;

    public static int cd_root = 0x7f0900ec;

    public static int chart_cost_position = 0x7f0900f5;

    public static int chart_day_volume = 0x7f0900f6;

    public static int chart_detail_capital_flow = 0x7f0900f7;

    public static int chart_detail_holders_cost_distribution = 0x7f0900f8;

    public static int chart_detail_holders_token_detail = 0x7f0900f9;

    public static int chart_net_inflow = 0x7f0900fa;

    public static int chart_tvl = 0x7f0900fb;

    public static int chart_view = 0x7f0900fc;

    public static int cl_best_token = 0x7f090102;

    public static int cl_hot_coin_root = 0x7f090103;

    public static int cl_info = 0x7f090104;

    public static int cl_name = 0x7f090105;

    public static int cl_top = 0x7f090106;

    public static int coin_chain_bsc_tv = 0x7f09010d;

    public static int coin_chain_eth_tv = 0x7f09010e;

    public static int coin_chain_rb = 0x7f09010f;

    public static int coin_classify_tv = 0x7f090110;

    public static int coin_token_ll = 0x7f090111;

    public static int combine_chart = 0x7f090115;

    public static int coordinator = 0x7f09011e;

    public static int cp_pool_lock_progress = 0x7f090121;

    public static int cp_progress = 0x7f090122;

    public static int ct_root = 0x7f090124;

    public static int ctl_holders_container = 0x7f090125;

    public static int ctl_k_line_container = 0x7f090126;

    public static int date_picker_vv = 0x7f09012d;

    public static int divider = 0x7f090140;

    public static int edt_address = 0x7f090150;

    public static int edt_amount = 0x7f090151;

    public static int edt_block_explorer = 0x7f090152;

    public static int edt_buy_amount = 0x7f090153;

    public static int edt_chain_id = 0x7f090154;

    public static int edt_chain_search = 0x7f090155;

    public static int edt_contact_wallet_address = 0x7f090156;

    public static int edt_contract_address = 0x7f090157;

    public static int edt_contract_chain_address = 0x7f090158;

    public static int edt_custom_gas_limit = 0x7f090159;

    public static int edt_custom_gas_price = 0x7f09015a;

    public static int edt_email_address = 0x7f09015b;

    public static int edt_email_code = 0x7f09015c;

    public static int edt_email_verification_code = 0x7f09015d;

    public static int edt_evm_wallet_count = 0x7f09015e;

    public static int edt_fast_trade_custom_four = 0x7f09015f;

    public static int edt_fast_trade_custom_one = 0x7f090160;

    public static int edt_fast_trade_custom_three = 0x7f090161;

    public static int edt_fast_trade_custom_two = 0x7f090162;

    public static int edt_followed_address = 0x7f090163;

    public static int edt_full_data_address = 0x7f090164;

    public static int edt_gas_fee_custom = 0x7f090165;

    public static int edt_google_code = 0x7f090166;

    public static int edt_group_name = 0x7f090167;

    public static int edt_highlight_transaction = 0x7f090168;

    public static int edt_home_top_search = 0x7f090169;

    public static int edt_input_address = 0x7f09016a;

    public static int edt_input_amount = 0x7f09016b;

    public static int edt_input_key = 0x7f09016c;

    public static int edt_invite_code = 0x7f09016d;

    public static int edt_keyword = 0x7f09016e;

    public static int edt_limit_change = 0x7f09016f;

    public static int edt_limit_price = 0x7f090170;

    public static int edt_max_volume = 0x7f090171;

    public static int edt_min_volume = 0x7f090172;

    public static int edt_mnemonic = 0x7f090173;

    public static int edt_name = 0x7f090174;

    public static int edt_network_name = 0x7f090175;

    public static int edt_password = 0x7f090176;

    public static int edt_password_current = 0x7f090177;

    public static int edt_password_init = 0x7f090178;

    public static int edt_password_new = 0x7f090179;

    public static int edt_password_repeat = 0x7f09017a;

    public static int edt_pool_search = 0x7f09017b;

    public static int edt_price_change = 0x7f09017c;

    public static int edt_price_number = 0x7f09017d;

    public static int edt_priority_fee_custom = 0x7f09017e;

    public static int edt_reason = 0x7f09017f;

    public static int edt_remark = 0x7f090180;

    public static int edt_rpc_address = 0x7f090181;

    public static int edt_search = 0x7f090182;

    public static int edt_search_token = 0x7f090183;

    public static int edt_search_wallet = 0x7f090184;

    public static int edt_sell_amount = 0x7f090185;

    public static int edt_sell_price = 0x7f090186;

    public static int edt_slippage_index_custom = 0x7f090187;

    public static int edt_small_transaction = 0x7f090188;

    public static int edt_smart_money_address_search = 0x7f090189;

    public static int edt_sol_custom_gas_limit = 0x7f09018a;

    public static int edt_sol_custom_gas_price = 0x7f09018b;

    public static int edt_to_address = 0x7f09018c;

    public static int edt_token_selection_dialog_search = 0x7f09018d;

    public static int edt_token_symbol = 0x7f09018e;

    public static int edt_transfer_amount = 0x7f09018f;

    public static int edt_transfer_remarks = 0x7f090190;

    public static int edt_wallet_address_remark_name = 0x7f090191;

    public static int edt_wallet_code = 0x7f090192;

    public static int edt_wallet_evm_chain_search = 0x7f090193;

    public static int edt_wallet_name = 0x7f090194;

    public static int edt_wallet_name_modification_dlg_name = 0x7f090195;

    public static int edt_wallet_note_name = 0x7f090196;

    public static int et_addr = 0x7f09019e;

    public static int et_address = 0x7f09019f;

    public static int et_coin_token = 0x7f0901a0;

    public static int et_email_address = 0x7f0901a1;

    public static int et_filter_min = 0x7f0901a2;

    public static int et_group_name = 0x7f0901a3;

    public static int et_highlight_max = 0x7f0901a4;

    public static int et_key = 0x7f0901a6;

    public static int et_max = 0x7f0901a7;

    public static int et_min = 0x7f0901a8;

    public static int et_money = 0x7f0901a9;

    public static int et_name = 0x7f0901aa;

    public static int et_price_setting_less = 0x7f0901ab;

    public static int et_price_setting_more = 0x7f0901ac;

    public static int et_pump_filter_dialog_max = 0x7f0901ad;

    public static int et_pump_filter_dialog_min = 0x7f0901ae;

    public static int et_quick_custom = 0x7f0901af;

    public static int et_rate = 0x7f0901b0;

    public static int et_remark_name = 0x7f0901b1;

    public static int et_script = 0x7f0901b2;

    public static int et_search = 0x7f0901b3;

    public static int et_slippage_custom = 0x7f0901b4;

    public static int et_sniper_filter_dialog_max = 0x7f0901b5;

    public static int et_sniper_filter_dialog_min = 0x7f0901b6;

    public static int et_sniper_smart_buy_max = 0x7f0901b7;

    public static int et_sniper_smart_buy_min = 0x7f0901b8;

    public static int et_sniper_smart_sell_max = 0x7f0901b9;

    public static int et_sniper_smart_sell_min = 0x7f0901ba;

    public static int et_token = 0x7f0901bb;

    public static int et_token_id = 0x7f0901bc;

    public static int et_transfer_chain_data = 0x7f0901bd;

    public static int et_treasure_max = 0x7f0901be;

    public static int et_treasure_min = 0x7f0901bf;

    public static int et_treasure_smart_buy_max = 0x7f0901c0;

    public static int et_treasure_smart_buy_min = 0x7f0901c1;

    public static int et_treasure_smart_sell_max = 0x7f0901c2;

    public static int et_treasure_smart_sell_min = 0x7f0901c3;

    public static int et_value = 0x7f0901c4;

    public static int et_wallet_detail_history_filter_max = 0x7f0901c5;

    public static int et_wallet_detail_history_filter_min = 0x7f0901c6;

    public static int fab_add = 0x7f0901ca;

    public static int fb_parent = 0x7f0901cc;

    public static int fl_add_follow = 0x7f0901db;

    public static int fl_add_to_favourite = 0x7f0901dc;

    public static int fl_banner = 0x7f0901dd;

    public static int fl_bot_wallet = 0x7f0901de;

    public static int fl_brc20 = 0x7f0901df;

    public static int fl_code_wallet = 0x7f0901e0;

    public static int fl_coin_and_chain = 0x7f0901e1;

    public static int fl_coin_icon = 0x7f0901e2;

    public static int fl_coin_name = 0x7f0901e3;

    public static int fl_content = 0x7f0901e4;

    public static int fl_create_wallet = 0x7f0901e5;

    public static int fl_edit = 0x7f0901e6;

    public static int fl_edit_remark = 0x7f0901e7;

    public static int fl_favourite_content = 0x7f0901e8;

    public static int fl_filter_tab_container = 0x7f0901e9;

    public static int fl_icon = 0x7f0901ea;

    public static int fl_icon_container = 0x7f0901eb;

    public static int fl_import_favorite_code = 0x7f0901ec;

    public static int fl_import_wallet = 0x7f0901ed;

    public static int fl_input_clear = 0x7f0901ee;

    public static int fl_kol_follow = 0x7f0901ef;

    public static int fl_list_content = 0x7f0901f0;

    public static int fl_market_coin_exchange = 0x7f0901f1;

    public static int fl_mine_content = 0x7f0901f2;

    public static int fl_multisign_wallet = 0x7f0901f3;

    public static int fl_new_wallet = 0x7f0901f4;

    public static int fl_observe_wallet = 0x7f0901f5;

    public static int fl_observer_wallet = 0x7f0901f6;

    public static int fl_pair_lock = 0x7f0901f7;

    public static int fl_play_or_pause = 0x7f0901f8;

    public static int fl_pool_range_add = 0x7f0901f9;

    public static int fl_pool_range_reduce = 0x7f0901fa;

    public static int fl_price_reached_add = 0x7f0901fb;

    public static int fl_price_reached_reduce = 0x7f0901fc;

    public static int fl_quick_pay = 0x7f0901fd;

    public static int fl_receive_symbol = 0x7f0901fe;

    public static int fl_remark_input_clear = 0x7f0901ff;

    public static int fl_search = 0x7f090200;

    public static int fl_token = 0x7f090201;

    public static int fl_top_trades_follow = 0x7f090202;

    public static int fl_wallet_address = 0x7f090203;

    public static int fl_wallet_avatar_and_chain = 0x7f090204;

    public static int fl_wallet_detail_token_icon = 0x7f090205;

    public static int fl_word_wallet = 0x7f090206;

    public static int fm_attention = 0x7f09020c;

    public static int fm_collect = 0x7f09020d;

    public static int fm_container = 0x7f09020e;

    public static int fm_data_menu = 0x7f09020f;

    public static int fm_delete = 0x7f090210;

    public static int fm_deployed_time = 0x7f090211;

    public static int fm_dialog_close = 0x7f090212;

    public static int fm_drag = 0x7f090213;

    public static int fm_hint = 0x7f090214;

    public static int fm_icon = 0x7f090215;

    public static int fm_release_time = 0x7f090216;

    public static int fm_remark = 0x7f090217;

    public static int fm_root = 0x7f090218;

    public static int fm_separate = 0x7f090219;

    public static int fm_sol_trading_entrust_container = 0x7f09021a;

    public static int fm_time = 0x7f09021b;

    public static int fm_token_tag = 0x7f09021c;

    public static int fm_top = 0x7f09021d;

    public static int fm_trading_entrust_container = 0x7f09021e;

    public static int fragment_container = 0x7f090220;

    public static int fragment_wallet_detail_basic_info = 0x7f090222;

    public static int fragment_wallet_detail_chain_info = 0x7f090223;

    public static int gv_chain_tools = 0x7f09022f;

    public static int gv_fee_rate = 0x7f090230;

    public static int gv_input_mnemonic = 0x7f090231;

    public static int gv_market_rise_fall_change = 0x7f090232;

    public static int gv_mnemonic_content = 0x7f090233;

    public static int gv_mnemonic_input = 0x7f090234;

    public static int gv_nft_list = 0x7f090235;

    public static int gv_pump_filter_items = 0x7f090236;

    public static int gv_recommend_tool = 0x7f090237;

    public static int gv_sniper_filter_items = 0x7f090238;

    public static int gv_tool_list = 0x7f090239;

    public static int gv_top_50_position = 0x7f09023a;

    public static int gv_treasure_filter_items = 0x7f09023b;

    public static int headerLayout = 0x7f09023c;

    public static int history_record_empty_view = 0x7f090241;

    public static int home_hot_token_empty_view = 0x7f090244;

    public static int hsv_activity_bars = 0x7f090247;

    public static int hsv_horizontal_scroll_view = 0x7f090248;

    public static int ic_close = 0x7f090249;

    public static int ic_dialog_close = 0x7f09024a;

    public static int id_sniper_pool_display_manner = 0x7f09024e;

    public static int include_id_title_area = 0x7f090253;

    public static int include_id_wallet_detail_title = 0x7f090254;

    public static int included_view_empty_view = 0x7f090255;

    public static int indicator = 0x7f090257;

    public static int inscription_empty_view = 0x7f09025a;

    public static int iv = 0x7f090261;

    public static int iv_24h_change_sort = 0x7f090262;

    public static int iv_action_label = 0x7f090263;

    public static int iv_add = 0x7f090264;

    public static int iv_address_copy = 0x7f090265;

    public static int iv_address_filter = 0x7f090266;

    public static int iv_address_status = 0x7f090267;

    public static int iv_advertisement = 0x7f090268;

    public static int iv_amm = 0x7f090269;

    public static int iv_amount_icon = 0x7f09026a;

    public static int iv_app_name = 0x7f09026b;

    public static int iv_arrow = 0x7f09026c;

    public static int iv_asc = 0x7f09026d;

    public static int iv_ave_splash_line = 0x7f09026e;

    public static int iv_ave_swap_logo = 0x7f09026f;

    public static int iv_ave_swap_status = 0x7f090270;

    public static int iv_back = 0x7f090271;

    public static int iv_balance_detail = 0x7f090272;

    public static int iv_bot_add_favourite_close = 0x7f090273;

    public static int iv_bot_transaction_history_record_current_coin_only = 0x7f090274;

    public static int iv_bot_txs_filter = 0x7f090275;

    public static int iv_browser_icon = 0x7f090276;

    public static int iv_browser_status = 0x7f090277;

    public static int iv_btc_chain_flag = 0x7f090278;

    public static int iv_btc_chain_icon = 0x7f090279;

    public static int iv_buy_wallet_chain = 0x7f09027a;

    public static int iv_chain = 0x7f09027b;

    public static int iv_chain_add_or_remove = 0x7f09027c;

    public static int iv_chain_delete = 0x7f09027d;

    public static int iv_chain_filter = 0x7f09027e;

    public static int iv_chain_icon = 0x7f09027f;

    public static int iv_chain_img = 0x7f090280;

    public static int iv_chain_market_bg = 0x7f090281;

    public static int iv_chain_network_addition_icon = 0x7f090282;

    public static int iv_chain_of_concerns_icon = 0x7f090283;

    public static int iv_change = 0x7f090284;

    public static int iv_change_filter = 0x7f090285;

    public static int iv_change_sort = 0x7f090286;

    public static int iv_chart_indicator_point_cost = 0x7f090287;

    public static int iv_chart_indicator_text_cost = 0x7f090288;

    public static int iv_chat_group_icon = 0x7f090289;

    public static int iv_check = 0x7f09028a;

    public static int iv_check_img = 0x7f09028b;

    public static int iv_checked = 0x7f09028c;

    public static int iv_classify_sort = 0x7f09028d;

    public static int iv_clear = 0x7f09028e;

    public static int iv_clearance_already = 0x7f09028f;

    public static int iv_close = 0x7f090290;

    public static int iv_code = 0x7f090291;

    public static int iv_coin = 0x7f090292;

    public static int iv_coin_address_copy = 0x7f090293;

    public static int iv_coin_chain = 0x7f090294;

    public static int iv_coin_chain_img = 0x7f090295;

    public static int iv_coin_create_copy = 0x7f090296;

    public static int iv_coin_delete = 0x7f090297;

    public static int iv_coin_icon = 0x7f090298;

    public static int iv_coin_img = 0x7f090299;

    public static int iv_coin_info_chain_icon = 0x7f09029a;

    public static int iv_coin_info_icon = 0x7f09029b;

    public static int iv_coin_info_icon222 = 0x7f09029c;

    public static int iv_coin_name_copy = 0x7f09029d;

    public static int iv_coin_token = 0x7f09029e;

    public static int iv_collect = 0x7f09029f;

    public static int iv_collect_icon = 0x7f0902a0;

    public static int iv_contact = 0x7f0902a1;

    public static int iv_contact_add_selected_chain_icon = 0x7f0902a2;

    public static int iv_contact_address_copy = 0x7f0902a3;

    public static int iv_contract_address_delete = 0x7f0902a4;

    public static int iv_contract_chain_icon = 0x7f0902a5;

    public static int iv_copy = 0x7f0902a6;

    public static int iv_copy_legacy_address = 0x7f0902a7;

    public static int iv_copy_segwit_native_address = 0x7f0902a8;

    public static int iv_copy_segwit_nested_address = 0x7f0902a9;

    public static int iv_copy_taproot_address = 0x7f0902aa;

    public static int iv_copy_wallet_address = 0x7f0902ab;

    public static int iv_cosmos_chain_flag = 0x7f0902ac;

    public static int iv_cosmos_chain_icon = 0x7f0902ad;

    public static int iv_current_address_flag = 0x7f0902ae;

    public static int iv_current_chain = 0x7f0902af;

    public static int iv_current_flag = 0x7f0902b0;

    public static int iv_dapp_chain_icon = 0x7f0902b1;

    public static int iv_dapp_collect = 0x7f0902b2;

    public static int iv_dapp_icon = 0x7f0902b3;

    public static int iv_dapp_icon_one = 0x7f0902b4;

    public static int iv_dapp_icon_three = 0x7f0902b5;

    public static int iv_dapp_icon_two = 0x7f0902b6;

    public static int iv_default_chain_market = 0x7f0902b7;

    public static int iv_defi_logo = 0x7f0902b8;

    public static int iv_delete = 0x7f0902b9;

    public static int iv_desc = 0x7f0902ba;

    public static int iv_double_sell_tips = 0x7f0902bb;

    public static int iv_drag_flag = 0x7f0902bc;

    public static int iv_dynamics_main_icon = 0x7f0902bd;

    public static int iv_dynamics_sub_icon = 0x7f0902be;

    public static int iv_edit = 0x7f0902bf;

    public static int iv_edit_followed_address = 0x7f0902c0;

    public static int iv_edit_wallet_address = 0x7f0902c1;

    public static int iv_event_type = 0x7f0902c2;

    public static int iv_evm_chain_icon = 0x7f0902c3;

    public static int iv_evm_chain_item_checked = 0x7f0902c4;

    public static int iv_evm_chain_selection_close = 0x7f0902c5;

    public static int iv_evm_multi_chain_flag = 0x7f0902c6;

    public static int iv_expand_or_collapse = 0x7f0902c7;

    public static int iv_expand_sub_wallet = 0x7f0902c8;
  }
}
