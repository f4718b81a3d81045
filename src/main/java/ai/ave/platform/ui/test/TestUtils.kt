/*
 * Supplies one fixed signal push message as a raw JSON string, so code that parses these pushes
 * can be run without a live feed.
 */
package ai.ave.platform.ui.test

object TestUtils {

    /**
     * The triple-quoted raw string keeps the JSON's quotes unescaped. It holds an event name and a
     * "msg" object with token metrics and an "actions" array of two trade entries.
     */
    fun getSignalPush(): String {
        return """{"event":"signalsv2_public_monitor","msg":{"id":705254,"token":"4BB8Ev6ncjBYW8h8R5fDzDRAXDPQDmJAiETEjrTqbonk","chain":"solana","symbol":"WKC","issue_platform":"letsbonk.fun","amm":"raydiumcpmm","logo":"ipfs/bonk/4BB8Ev6ncjBYW8h8R5fDzDRAXDPQDmJAiETEjrTqbonk_147_20250714011633.webp","token_tag":"raydiumlaunchlab_king","token_create_time":1752454209,"top10_ratio":"21.1950286447318","dev_ratio":"0","insider_ratio":"0","max_price_change":"16.7641155712395236","day_high_price":"0.0032217","mc":"1209927.9228937054","mc_cur":"1209927.9228937054","holders_cur":2211,"first_signal_time":1752494968,"first_signal_price":"0.00018136","first_signal_mc":"467678.25519600605","history_count":9,"signal_time":1752495328,"action_wallet_type":"big_whale_trade","tag":"whale_buy","action_type":"buy","action_count":2,"actions":[{"id":265572,"wallet_address":"9arR1qnasFLLzgXzJmRE8LFYpM7niC1bnJnhNoHBBqab","wallet_alias":"","quote_token_amount":"17.20965","quote_token_symbol":"SOL","quote_token_address":"So11111111111111111111111111111111111111112","quote_token_volume":"2874.9517131795","action_time":1752494968,"action_type":"buy"},{"id":265573,"wallet_address":"8Hw9X9UwBso7Sp2CFnEEeUGW8pGDj9wghc78ccWFZWpU","wallet_alias":"","quote_token_amount":"16.41597","quote_token_symbol":"SOL","quote_token_address":"So11111111111111111111111111111111111111112","quote_token_volume":"2746.5782664192","action_time":1752495281,"action_type":"buy"}]}}"""
    }

}
