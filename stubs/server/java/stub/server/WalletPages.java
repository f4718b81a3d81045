// Stand-in server for the app's servers: pages about one wallet, computed from the State's trades (the generated
// history and the live swaps) and transfers. Wallet detail (/v2api/walletinfo/…: profile, holdings with PnL, events,
// trade/balance/activity analyses, deployed tokens, remarks), a wallet in one token (/v2/stats/whale…,
// /v2api/token/v1/user/…), tracked whales (/v2/whale/monitor…), followed wallets in a token (/v3/users/fav/users…),
// monitoring of followed wallets (/v2api/fav_users/v1/user/…Monitor…), KOL batch follow, signal rankings, rug-pull stats.
package stub.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stub.server.AppApi.ApiError;
import stub.server.AppApi.Handler;
import stub.server.State.Token;
import stub.server.State.Wallet;

final class WalletPages {
    private final AppApi api;
    private final State state;

    WalletPages(AppApi api) {
        this.api = api;
        this.state = api.state;
        walletDetail();
        walletInToken();
        followed();
        signalsAndKols();
    }

    // ---------------------------------------------------------------------------------------------
    // a wallet's trades and positions

    /** A wallet's trades in a token, newest first (of the latest 400 trades of the token). */
    List<JSONObject> trades(String wallet, Token t) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 400)) {
            if (tr.getString("wallet_address").equalsIgnoreCase(wallet)) out.add(tr);
        }
        return out;
    }

    /** One wallet's position in one token: bought and sold amounts and values, average prices, realized and unrealized PnL. */
    final class Pos {
        final Token t;
        final List<JSONObject> trades;
        double boughtUnits, boughtUsd, soldUnits, soldUsd, maxBuyUsd, maxSellUsd;
        int buys, sells;
        long first, last;
        final double balance;

        Pos(String wallet, Token t, long sinceSec) {
            this(wallet, t, sinceSec, null);
        }

        /** From the token's trades already read (many wallets of one token). */
        Pos(String wallet, Token t, long sinceSec, List<JSONObject> tokenTrades) {
            this.t = t;
            if (tokenTrades == null) {
                trades = trades(wallet, t);
            } else {
                trades = new ArrayList<>();
                for (JSONObject tr : tokenTrades) if (tr.getString("wallet_address").equalsIgnoreCase(wallet)) trades.add(tr);
            }
            trades.removeIf(tr -> tr.getLongValue("time") < sinceSec);
            for (JSONObject tr : trades) {
                boolean buy = "buy".equals(tr.getString("type"));
                double units = tr.getDoubleValue(buy ? "to_amount" : "from_amount"), usd = tr.getDoubleValue("amount_usd");
                if (buy) {
                    boughtUnits += units;
                    boughtUsd += usd;
                    buys++;
                    maxBuyUsd = Math.max(maxBuyUsd, usd);
                } else {
                    soldUnits += units;
                    soldUsd += usd;
                    sells++;
                    maxSellUsd = Math.max(maxSellUsd, usd);
                }
                long time = tr.getLongValue("time");
                first = first == 0 ? time : Math.min(first, time);
                last = Math.max(last, time);
            }
            balance = state.balance(t.chain, wallet, t).doubleValue();
        }

        double avgBuy() {
            return boughtUnits > 0 ? boughtUsd / boughtUnits : 0;
        }

        double avgSell() {
            return soldUnits > 0 ? soldUsd / soldUnits : 0;
        }

        double realized() {
            return avgBuy() > 0 ? soldUnits * (avgSell() - avgBuy()) : 0;
        }

        /** On what is still held of what was bought (the rest of a balance has no known cost). */
        double unrealized() {
            return avgBuy() > 0 ? Math.max(0, Math.min(balance, boughtUnits - soldUnits)) * (t.price - avgBuy()) : 0;
        }

        double profit() {
            return realized() + unrealized();
        }

        double ratio() {
            return boughtUsd > 0 ? profit() / boughtUsd * 100 : 0;
        }
    }

    /** Positions of a wallet on a chain: every token it holds or traded (since the time given). */
    List<Pos> positions(String wallet, String chain, long sinceSec) {
        List<Pos> out = new ArrayList<>();
        Wallet w = state.findWallet(chain, wallet);
        for (Token t : state.tokens.values()) {
            if (!t.chain.equalsIgnoreCase(chain)) continue;
            Pos p = new Pos(wallet, t, sinceSec);
            if (!p.trades.isEmpty() || (w != null && w.balances.getOrDefault(t.id(), BigDecimal.ZERO).signum() > 0)) out.add(p);
        }
        return out;
    }

    static long since(String interval) {
        long now = System.currentTimeMillis() / 1000;
        switch (interval.toUpperCase(Locale.ROOT)) {
            case "24H": case "1D": return now - 86400;
            case "7D": return now - 7 * 86400;
            case "30D": return now - 30 * 86400;
            default: return 0;
        }
    }

    static String s(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** Tags of a wallet as the app shows them (WalletTagInfo). */
    JSONArray tags(String address) {
        return state.tags(address);
    }

    /** The remark a user gave a wallet (followed-wallet remark first), or the wallet's label. */
    String remark(String self, String address) {
        JSONObject f = self == null || self.isEmpty() ? null : state.find("favUsers", self, x -> x.getString("user_address").equalsIgnoreCase(address));
        if (f != null && !f.getString("remark").isEmpty()) return f.getString("remark");
        JSONObject r = self == null || self.isEmpty() ? null : state.find("walletRemarks", self, x -> x.getString("address").equalsIgnoreCase(address));
        if (r != null) return r.getString("remark");
        List<Wallet> ws = state.walletsOf(address);
        return ws.isEmpty() ? "" : ws.get(0).label();
    }

    /** The wallet's first activity: its earliest trade, else the seed's first funding (the server start). */
    long firstSeen(String address, String chain) {
        long first = state.startMillis / 1000;
        for (Pos p : positions(address, chain, 0)) if (p.first > 0) first = Math.min(first, p.first);
        return first;
    }

    /** Events of a wallet (WalletDetailHistoryInfo / SolHistoryInfo / UserTokenHistoryInfo): swaps from trades, transfers from the State. */
    List<JSONObject> events(String address, String chain, Token only) {
        List<JSONObject> out = new ArrayList<>();
        Token main = state.nativeToken(chain);
        for (Token t : state.tokens.values()) {
            if (!t.chain.equalsIgnoreCase(chain) || (only != null && only != t)) continue;
            for (JSONObject tr : trades(address, t)) {
                boolean buy = "buy".equals(tr.getString("type"));
                Token q = state.quoteOf(t);
                long time = tr.getLongValue("time");
                JSONObject e = event(t, time, time * 1_000_000 + Math.abs(tr.getString("transaction").hashCode() % 1_000_000), "SWAP", buy ? 0 : 1, tr.getString("transaction"),
                        tr.getDoubleValue(buy ? "to_amount" : "from_amount"), tr.getDoubleValue("amount_usd"), tr.getString("pair_address"));
                e.put("token1", q.token);
                e.put("token1_symbol", q.symbol);
                e.put("token1_logo_url", q.logo());
                e.put("token1_amount", s(tr.getDoubleValue(buy ? "from_amount" : "to_amount")));
                e.put("token1_volume", s(tr.getDoubleValue("amount_usd")));
                e.put("main_token_symbol", main == null ? "" : main.symbol);
                e.put("main_token_price", main == null ? "0" : s(main.price));
                out.add(e);
            }
        }
        for (JSONObject tf : state.list("transfers", State.key(chain, address))) {
            Token t = state.token(tf.getString("token_id"));
            if (t == null || (only != null && only != t)) continue;
            boolean in = tf.getString("to").equalsIgnoreCase(address);
            JSONObject e = event(t, tf.getLongValue("time"), tf.getLongValue("seq"), "TRANSFER", in ? 0 : 1, tf.getString("hash"), tf.getDoubleValue("amount"),
                    tf.getDoubleValue("amount") * tf.getDoubleValue("price"), in ? tf.getString("from") : tf.getString("to"));
            out.add(e);
        }
        out.sort(Comparator.comparingLong((JSONObject e) -> -e.getLongValue("block_number")).thenComparingLong(e -> -e.getLongValue("event_id")));
        return out;
    }

    /**
     * An event; its id orders the events of a block newest first (the pages' cursor is a block and an id): a transfer's
     * seq (the millisecond it came in, then a count), a trade's second and a part of its hash.
     */
    private JSONObject event(Token t, long time, long id, String type, int flow, String hash, double amount, double usd, String opponent) {
        JSONObject e = new JSONObject();
        e.put("event_id", id);
        e.put("tx_hash", hash);
        // blocks advance 12 s on the EVM chains the seed names; the same clock orders the other chains' events
        e.put("block_number", time / 12);
        e.put("block_time", time);
        e.put("event_type", type);
        e.put("flow_type", flow);
        e.put("is_target", true);
        e.put("token", t.token);
        e.put("symbol", t.symbol);
        e.put("logo_url", t.logo());
        e.put("chain", t.chain);
        e.put("amount", s(amount));
        e.put("volume", s(usd));
        e.put("token_price_u", s(amount > 0 ? usd / amount : t.price));
        e.put("opponent_address", opponent);
        e.put("risk_level", t.categories.contains("new") ? 1 : 0);
        e.put("risk_score", t.categories.contains("new") ? 45 : 10);
        return e;
    }

    /** Events filtered by type list and volume range, after a (block, event) cursor, one page. */
    List<JSONObject> eventPage(List<JSONObject> all, StubServer.Request r) {
        String types = r.param("event_type");
        double min = r.doubleParam("volume_min", 0), max = r.doubleParam("volume_max", 0);
        long maxBlock = (long) r.doubleParam("max_block_number", 0), maxEvent = (long) r.doubleParam("max_event_id", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : all) {
            if (!types.isEmpty() && !types.equalsIgnoreCase("ALL") && !List.of(types.split(",")).contains(e.getString("event_type"))) continue;
            double v = e.getDoubleValue("volume");
            if ((min > 0 && v < min) || (max > 0 && v > max)) continue;
            if (maxBlock > 0 && (e.getLongValue("block_number") > maxBlock
                    || (e.getLongValue("block_number") == maxBlock && e.getLongValue("event_id") >= maxEvent))) continue;
            out.add(e);
        }
        int size = r.intParam("pageSize", 20);
        return maxBlock > 0 ? out.subList(0, Math.min(size, out.size())) : State.page(out, r.intParam("pageNO", 1), size);
    }

    // ---------------------------------------------------------------------------------------------
    // wallet detail

    private void walletDetail() {
        api.on("/v2api/walletinfo/v1/info", r -> {
            String address = need(r, "user_address"), chain = need(r, "chain");
            JSONArray chains = new JSONArray();
            double purchase = 0, sold = 0, profit = 0, balance = 0;
            int wins = 0, total = 0;
            for (Wallet w : state.walletsOf(address)) {
                JSONObject c = chainStats(address, w.chain, 0);
                chains.add(c);
                if (!w.chain.equalsIgnoreCase(chain) && !chain.isEmpty()) continue;
                purchase += c.getDoubleValue("total_purchase");
                sold += c.getDoubleValue("total_sold");
                profit += c.getDoubleValue("total_profit");
                balance += c.getDoubleValue("total_balance");
                wins += c.getIntValue("wins");
                total += c.getIntValue("tokens");
            }
            return JSONObject.of("remark", remark(r.param("self_address"), address), "newTags", tags(address),
                    "wallet_age", String.valueOf(firstSeen(address, chain)), "total_win_ratio", s(total > 0 ? wins * 100.0 / total : 0),
                    "total_balance", s(balance), "total_purchase", s(purchase), "total_sold", s(sold), "total_profit", s(profit),
                    "wallet_chain_info", chains);
        });
        api.on("/v2api/walletinfo/v2/info", r -> {
            String address = need(r, "user_address"), chain = r.param("user_chain"), self = r.param("self_address");
            List<Wallet> ws = state.walletsOf(address);
            Wallet w = ws.isEmpty() ? null : ws.get(0);
            long last = 0;
            for (Pos p : positions(address, chain, 0)) last = Math.max(last, p.last);
            JSONObject o = JSONObject.of("wallet_age", String.valueOf(firstSeen(address, chain)), "last_txn_time", last == 0 ? "--" : String.valueOf(last),
                    "remark", remark(self, address), "newTags", tags(address),
                    "is_wallet_address_fav", self.isEmpty() || state.find("favUsers", self, f -> f.getString("user_address").equalsIgnoreCase(address)) == null ? 0 : 1);
            if (w != null && w.seed.getString("twitter") != null) {
                o.put("x_name", w.seed.getString("twitter"));
                o.put("x_url", "https://x.com/" + w.seed.getString("twitter"));
                o.put("x_logo", "address_portrait/" + address.substring(address.length() - 4) + ".png");
                o.put("x_followers", w.seed.getIntValue("followers"));
            }
            return o;
        });
        api.on("/v2api/walletinfo/v1/tokens", r -> {
            String address = need(r, "user_address"), chain = need(r, "chain");
            List<JSONObject> rows = new ArrayList<>();
            double small = r.doubleParam("hide_small", 0);
            for (Pos p : positions(address, chain, 0)) {
                if ("1".equals(r.param("hide_sold")) && p.balance <= 0) continue;
                if ("1".equals(r.param("hide_risk")) && p.t.categories.contains("new")) continue;
                if ("1".equals(r.param("hide_noswap")) && p.trades.isEmpty()) continue;
                if (small > 0 && p.balance * p.t.price < small) continue;
                rows.add(tokenRow(p));
            }
            String sort = r.param("sort").isEmpty() ? "balance_usd" : r.param("sort");
            Comparator<JSONObject> c = Comparator.comparingDouble(o -> o.getString(sort) == null || o.getString(sort).equals("--") ? 0 : o.getDoubleValue(sort));
            rows.sort("asc".equalsIgnoreCase(r.param("sort_dir")) ? c : c.reversed());
            return new JSONArray(State.page(rows, r.intParam("pageNO", 1), r.intParam("pageSize", 20)));
        });
        Handler events = r -> new JSONArray(eventPage(events(need(r, "user_address"), r.param("chain").isEmpty() ? "solana" : r.param("chain"), null), r));
        api.on("/v2api/walletinfo/v1/events", events);
        api.on("/v2api/walletinfo/v1/wallet_events", events);
        api.on("/v2api/walletinfo/v2/tx_analysis", r -> {
            String address = need(r, "user_address"), chain = need(r, "user_chain");
            long since = since(r.param("interval"));
            Token main = state.nativeToken(chain);
            double realized = 0, unrealized = 0, bought = 0, soldUsd = 0, boughtUnits = 0, soldUnits = 0;
            int wins = 0, n = 0;
            int[] range = new int[5];
            List<Pos> ps = positions(address, chain, since);
            for (Pos p : ps) {
                if (p.trades.isEmpty()) continue;
                realized += p.realized();
                unrealized += p.unrealized();
                bought += p.boughtUsd;
                soldUsd += p.soldUsd;
                boughtUnits += p.buys;
                soldUnits += p.sells;
                n++;
                if (p.profit() > 0) wins++;
                double ratio = p.ratio();
                range[ratio < -50 ? 0 : ratio < 0 ? 1 : ratio < 200 ? 2 : ratio < 500 ? 3 : 4]++;
            }
            ps.sort(Comparator.comparingDouble(p -> -p.profit()));
            JSONArray best = new JSONArray();
            for (Pos p : ps.subList(0, Math.min(3, ps.size()))) {
                if (p.trades.isEmpty()) continue;
                best.add(JSONObject.of("token", p.t.token, "symbol", p.t.symbol, "chain", p.t.chain, "logo_url", p.t.logo(),
                        "total_profit", s(p.profit()), "total_profit_ratio", s(p.ratio())));
            }
            double profit = realized + unrealized, ratio = bought > 0 ? profit / bought * 100 : 0, win = n > 0 ? wins * 100.0 / n : 0;
            JSONObject o = new JSONObject();
            o.put("main_token_symbol", main == null ? "" : main.symbol);
            o.put("main_token_price", main == null ? "0" : s(main.price));
            o.put("realized_profit", s(realized));
            o.put("unrealized_profit", s(unrealized));
            o.put("profit", s(profit));
            o.put("total_profit", s(profit));
            o.put("profit_ratio", s(ratio));
            o.put("total_profit_ratio", s(ratio));
            o.put("win_rate", s(win));
            o.put("total_win_rate", s(win));
            o.put("purchase", s(boughtUnits));
            o.put("sold", s(soldUnits));
            o.put("purchase_usd", s(bought));
            o.put("sold_usd", s(soldUsd));
            o.put("profit_range", JSONObject.of("total_count", n, "profit_neg100_neg50_percent", range[0], "profit_neg50_0_percent", range[1],
                    "profit_0_200_percent", range[2], "profit_200_500_percent", range[3], "profit_above_500_percent", range[4]));
            o.put("best_token", best);
            return o;
        });
        api.on("/v2api/walletinfo/v2/events_analysis", r -> {
            // activity per day: swaps and transfers, with the tokens they touched
            String address = need(r, "user_address"), chain = need(r, "user_chain");
            long since = Math.max(since(r.param("interval").isEmpty() ? "30D" : r.param("interval")), System.currentTimeMillis() / 1000 - 30 * 86400);
            Map<Long, JSONObject> days = new LinkedHashMap<>();
            for (JSONObject e : events(address, chain, null)) {
                if (e.getLongValue("block_time") < since) continue;
                long day = e.getLongValue("block_time") / 86400 * 86400;
                JSONObject d = days.computeIfAbsent(day, k -> JSONObject.of("time", String.valueOf(k), "txns", 0, "volume", 0.0, "tokens", new JSONArray()));
                d.put("txns", d.getIntValue("txns") + 1);
                d.put("volume", d.getDoubleValue("volume") + e.getDoubleValue("volume"));
                JSONArray ts = d.getJSONArray("tokens");
                JSONObject tok = null;
                for (Object o : ts) if (((JSONObject) o).getString("token").equals(e.getString("token"))) tok = (JSONObject) o;
                if (tok == null) {
                    tok = JSONObject.of("chain", chain, "symbol", e.getString("symbol"), "token", e.getString("token"), "logo_url", e.getString("logo_url"),
                            "is_show", true, "dimension_txns", 0, "dimension_volume", 0.0);
                    ts.add(tok);
                }
                tok.put("dimension_txns", tok.getIntValue("dimension_txns") + 1);
                tok.put("dimension_volume", tok.getDoubleValue("dimension_volume") + e.getDoubleValue("volume"));
            }
            List<JSONObject> out = new ArrayList<>(days.values());
            out.sort(Comparator.comparingLong(d -> d.getLongValue("time")));
            return new JSONArray(out);
        });
        api.on("/v2api/walletinfo/v2/events_analysis_detail", r -> {
            String address = need(r, "user_address"), chain = need(r, "user_chain");
            long from = (long) r.doubleParam("start_time", 0), to = (long) r.doubleParam("end_time", Long.MAX_VALUE);
            JSONArray list = new JSONArray();
            double volume = 0;
            for (JSONObject e : events(address, chain, null)) {
                long t = e.getLongValue("block_time");
                if (t < from || t > to) continue;
                e.put("date", AppApi.isoTime(t * 1000).substring(0, 10));
                list.add(e);
                volume += e.getDoubleValue("volume");
            }
            return JSONObject.of("events", list, "volume", volume, "start_time", from, "end_time", to, "txns", list.size());
        });
        api.on("/v2api/walletinfo/v2/balance_analysis", r -> {
            // the holdings valued at each day's close over the interval (today's balances, the day's prices)
            String address = need(r, "user_address"), chain = need(r, "user_chain");
            int days = r.param("interval").equalsIgnoreCase("24H") ? 1 : r.param("interval").equalsIgnoreCase("7D") ? 7 : 30;
            Wallet w = state.findWallet(chain, address);
            Token main = state.nativeToken(chain);
            JSONArray profit = new JSONArray();
            long now = System.currentTimeMillis();
            int points = days == 1 ? 24 : days;
            long step = days == 1 ? 3_600_000L : 86_400_000L;
            double first = -1;
            for (int i = points; i >= 0; i--) {
                long at = now - i * step;
                double v = 0;
                if (w != null) for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                    Token t = state.token(b.getKey());
                    if (t != null) v += b.getValue().doubleValue() * t.priceAt(at, state.startMillis);
                }
                if (first < 0) first = v;
                profit.add(JSONObject.of("time", String.valueOf(at / 1000), "value", s(v), "ratio", s(first > 0 ? (v - first) / first * 100 : 0)));
            }
            double total = 0, safe = 0;
            if (w != null) for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                Token t = state.token(b.getKey());
                if (t == null) continue;
                total += b.getValue().doubleValue() * t.price;
                if (!t.categories.contains("new")) safe += b.getValue().doubleValue() * t.price;
            }
            double mainBal = main == null ? 0 : state.balance(chain, address, main).doubleValue();
            return JSONObject.of("profit", profit, "total_balance", s(total), "total_balance_without_risk", s(safe),
                    "total_balance_ratio", s(total > 0 && main != null ? mainBal * main.price / total * 100 : 0),
                    "main_token_symbol", main == null ? "" : main.symbol, "main_token_price", main == null ? "0" : s(main.price),
                    "main_token_balance", s(mainBal));
        });
        api.on("/v2api/walletinfo/v2/deployed_tokens", r -> {
            String address = need(r, "user_address");
            JSONArray out = new JSONArray();
            for (Token t : state.tokens.values()) {
                if (!address.equalsIgnoreCase(t.seed.getString("deployer"))) continue;
                double ath = ath(t);
                boolean rugged = ath > 0 && t.price < ath * 0.1;
                Pos p = new Pos(address, t, 0);
                out.add(JSONObject.of("token", t.token, "chain", t.chain, "symbol", t.symbol, "logo_url", t.logo(), "holders", t.holders,
                        "market_cap", t.marketCap(), "all_time_high", ath * t.supply, "amm", t.amm, "progress", s(t.progress),
                        "migrated", t.progress >= 100 || t.launchpad.isEmpty() ? "1" : "0", "total_profit", s(p.profit()), "total_profit_ratio", s(p.ratio()),
                        "run_away_type", rugged ? "rug" : "", "dev_deploy_time", AppApi.localTime(t.createdAt(state.startMillis) * 1000),
                        "dev_run_away_time", rugged ? AppApi.localTime(System.currentTimeMillis()) : ""));
            }
            return out;
        });
        api.on("/v2api/walletinfo/v1/remark", r -> {
            JSONObject b = r.json();
            String self = AppApi.need(b, "self_address"), who = AppApi.need(b, "user_address"), remark = b.getString("remark") == null ? "" : b.getString("remark");
            state.remove("walletRemarks", self, x -> x.getString("address").equalsIgnoreCase(who));
            state.list("walletRemarks", self).add(JSONObject.of("address", who, "chain", b.getString("user_chain"), "remark", remark));
            JSONObject f = state.find("favUsers", self, x -> x.getString("user_address").equalsIgnoreCase(who));
            if (f != null) f.put("remark", remark);
            return "ok";
        });
    }

    /** The highest daily close of a token over 30 days. */
    double ath(Token t) {
        double hi = t.price;
        long now = System.currentTimeMillis();
        for (int d = 0; d <= 30; d++) hi = Math.max(hi, t.priceAt(now - d * 86_400_000L, state.startMillis));
        return hi;
    }

    JSONObject chainStats(String address, String chain, long since) {
        double purchase = 0, sold = 0, realized = 0, unrealized = 0, balance = 0, inUsd = 0, outUsd = 0;
        int wins = 0, n = 0, buys = 0, sells = 0, ins = 0, outs = 0;
        for (Pos p : positions(address, chain, since)) {
            purchase += p.boughtUsd;
            sold += p.soldUsd;
            buys += p.buys;
            sells += p.sells;
            realized += p.realized();
            unrealized += p.unrealized();
            balance += p.balance * p.t.price;
            if (!p.trades.isEmpty()) {
                n++;
                if (p.profit() > 0) wins++;
            }
        }
        for (JSONObject tf : state.list("transfers", State.key(chain, address))) {
            double v = tf.getDoubleValue("amount") * tf.getDoubleValue("price");
            if (tf.getString("to").equalsIgnoreCase(address)) { inUsd += v; ins++; }
            else { outUsd += v; outs++; }
        }
        Token main = state.nativeToken(chain);
        JSONObject c = new JSONObject();
        c.put("chain", chain);
        c.put("main_token_symbol", main == null ? "" : main.symbol);
        c.put("main_token_price", main == null ? "0" : s(main.price));
        c.put("main_token_balance_amount", main == null ? "0" : state.balance(chain, address, main).toPlainString());
        c.put("total_win_ratio", s(n > 0 ? wins * 100.0 / n : 0));
        c.put("total_balance", s(balance));
        // total_purchase/total_sold and total_transfer_in/out are counts (the app shows them as txs), the _usd ones values
        c.put("total_purchase", String.valueOf(buys));
        c.put("total_sold", String.valueOf(sells));
        c.put("total_purchase_usd", s(purchase));
        c.put("total_sold_usd", s(sold));
        c.put("total_transfer_in", String.valueOf(ins));
        c.put("total_transfer_out", String.valueOf(outs));
        c.put("total_transfer_in_usd", s(inUsd));
        c.put("total_transfer_out_usd", s(outUsd));
        c.put("total_realized_profit", s(realized));
        c.put("total_unrealized_profit", s(unrealized));
        c.put("total_profit", s(realized + unrealized));
        c.put("total_profit_ratio", s(purchase > 0 ? (realized + unrealized) / purchase * 100 : 0));
        c.put("wins", wins);
        c.put("tokens", n);
        return c;
    }

    JSONObject tokenRow(Pos p) {
        Token main = state.nativeToken(p.t.chain);
        JSONObject o = new JSONObject();
        o.put("token", p.t.token);
        o.put("chain", p.t.chain);
        o.put("logo_url", p.t.logo());
        o.put("symbol", p.t.symbol);
        o.put("main_token_symbol", main == null ? "" : main.symbol);
        o.put("main_token_price", main == null ? "0" : s(main.price));
        o.put("average_purchase_price_usd", s(p.avgBuy()));
        o.put("average_sold_price_usd", s(p.avgSell()));
        o.put("balance_amount", s(p.balance));
        o.put("balance_usd", s(p.balance * p.t.price));
        o.put("total_purchase", s(p.boughtUnits));
        o.put("total_sold", s(p.soldUnits));
        o.put("total_purchase_usd", s(p.boughtUsd));
        o.put("total_sold_usd", s(p.soldUsd));
        o.put("total_transfer_in_amount", "0");
        o.put("total_transfer_out_amount", "0");
        o.put("realized_profit", s(p.realized()));
        o.put("unrealized_profit", s(p.unrealized()));
        o.put("total_profit", s(p.profit()));
        o.put("total_profit_ratio", s(p.ratio()));
        o.put("realized_profit_ratio", s(p.boughtUsd > 0 ? p.realized() / p.boughtUsd * 100 : 0));
        o.put("unrealized_profit_ratio", s(p.boughtUsd > 0 ? p.unrealized() / p.boughtUsd * 100 : 0));
        o.put("last_txn_time", p.last == 0 ? "--" : String.valueOf(p.last));
        o.put("risk_level", p.t.categories.contains("new") ? 1 : 0);
        o.put("risk_score", p.t.categories.contains("new") ? 45 : 10);
        return o;
    }

    static String need(StubServer.Request r, String name) {
        if (r.param(name).isEmpty()) throw new ApiError(0, name + " is required");
        return r.param(name);
    }

    // ---------------------------------------------------------------------------------------------
    // one wallet in one token

    private void walletInToken() {
        api.on("/v2/stats/whaledetail", r -> {
            Token t = api.token(need(r, "token_id"));
            String address = need(r, "address");
            Pos p = new Pos(address, t, 0), before = new Pos(address, t, 0);
            long three = System.currentTimeMillis() / 1000 - 3 * 86400;
            double buyDiff = 0, sellDiff = 0, buyVolDiff = 0, sellVolDiff = 0;
            for (JSONObject tr : p.trades) {
                if (tr.getLongValue("time") < three) continue;
                boolean buy = "buy".equals(tr.getString("type"));
                if (buy) {
                    buyDiff += tr.getDoubleValue("to_amount");
                    buyVolDiff += tr.getDoubleValue("amount_usd");
                } else {
                    sellDiff += tr.getDoubleValue("from_amount");
                    sellVolDiff += tr.getDoubleValue("amount_usd");
                }
            }
            JSONObject stats = new JSONObject();
            stats.put("address", address);
            stats.put("amount_cur", p.balance);
            stats.put("amount_diff_3days", buyDiff - sellDiff);
            stats.put("cost_cur", p.avgBuy());
            stats.put("cost_diff_3days", 0);
            stats.put("buy_amount_cur", p.boughtUnits);
            stats.put("buy_amount_diff_3days", buyDiff);
            stats.put("buy_volume_cur", p.boughtUsd);
            stats.put("buy_volume_diff_3days", buyVolDiff);
            stats.put("sell_amount_cur", p.soldUnits);
            stats.put("sell_amount_diff_3days", sellDiff);
            stats.put("sell_volume_cur", p.soldUsd);
            stats.put("sell_volume_diff_3days", sellVolDiff);
            stats.put("buy_tx_count_cur", p.buys);
            stats.put("sell_tx_count_cur", p.sells);
            stats.put("trade_first_at", p.first);
            stats.put("trade_last_at", p.last);
            state.putTagCodes(stats, address, state.holders(t, 25));
            JSONArray txs = new JSONArray();
            for (JSONObject tr : p.trades) txs.add(api.withFav(tr, r.param("self_address")));
            return JSONObject.of("cur_token_price", t.price, "stats", stats, "txs", txs);
        });
        api.on("/v2/stats/whaleinflow", r -> {
            Token t = api.token(need(r, "token_id"));
            String address = need(r, "address");
            int interval = Math.max(1, r.intParam("interval", 1440)), size = Math.min(Math.max(1, r.intParam("size", 7)), 400);
            long step = interval * 60L, now = System.currentTimeMillis() / 1000, start = (now / step - size + 1) * step;
            List<JSONObject> trades = trades(address, t);
            double held = state.balance(t.chain, address, t).doubleValue();
            JSONArray out = new JSONArray();
            // walks back from today's balance: each bucket's closing amount is the next one's less its net buys
            JSONObject[] buckets = new JSONObject[size];
            for (int i = 0; i < size; i++) {
                long from = start + i * step;
                double ba = 0, bv = 0, sa = 0, sv = 0;
                int bc = 0, sc = 0;
                for (JSONObject tr : trades) {
                    long time = tr.getLongValue("time");
                    if (time < from || time >= from + step) continue;
                    if ("buy".equals(tr.getString("type"))) {
                        ba += tr.getDoubleValue("to_amount");
                        bv += tr.getDoubleValue("amount_usd");
                        bc++;
                    } else {
                        sa += tr.getDoubleValue("from_amount");
                        sv += tr.getDoubleValue("amount_usd");
                        sc++;
                    }
                }
                buckets[i] = JSONObject.of("time", from, "cost", ba > 0 ? bv / ba : 0, "buy_amount", ba, "buy_tx_count", bc, "buy_volume", bv,
                        "sell_amount", sa, "sell_tx_count", sc, "sell_volume", sv, "net_inflow", bv - sv, "has_balance_data", true);
            }
            for (int i = size - 1; i >= 0; i--) {
                buckets[i].put("amount", Math.max(held, 0));
                held -= buckets[i].getDoubleValue("buy_amount") - buckets[i].getDoubleValue("sell_amount");
            }
            for (JSONObject b : buckets) out.add(b);
            return out;
        });
        // liquidity added or removed by the wallet: the State keeps no liquidity events, so there are none
        api.on("/v2/stats/userliq", r -> {
            api.token(need(r, "token_id"));
            need(r, "address");
            return new JSONArray();
        });
        api.on("/v2/stats/usertransfer", r -> {
            String id = need(r, "token_id");
            Token t = api.token(id);
            String address = need(r, "address");
            double filter = r.doubleParam("filter", 0);
            JSONArray list = new JSONArray();
            double[] st = new double[6];
            for (JSONObject tf : state.list("transfers", State.key(t.chain, address))) {
                if (!tf.getString("token_id").equals(t.id())) continue;
                double amount = tf.getDoubleValue("amount"), usd = amount * tf.getDoubleValue("price");
                if (usd < filter) continue;
                boolean in = tf.getString("to").equalsIgnoreCase(address);
                st[in ? 0 : 3] += amount;
                st[in ? 1 : 4]++;
                st[in ? 2 : 5] += usd;
                // the chain as the app named it (a BTC wallet's is "brc20"), which its transfer detail reads
                list.add(JSONObject.of("state", "", "time", tf.getLongValue("time"), "chain", id.substring(id.lastIndexOf('-') + 1), "wallet_address", address,
                        "from_address", tf.getString("from"), "to_address", tf.getString("to"), "block_number", tf.getLongValue("time") / 12,
                        "transaction", tf.getString("hash"), "nonce", tf.get("nonce"), "token_symbol", t.symbol, "token_address", t.token, "amount", amount,
                        "price_usd", tf.getDoubleValue("price")));
            }
            list.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("time")));
            return JSONObject.of("transfers", list, "stats", JSONObject.of("transfer_in_amount_cur", st[0], "transfer_in_count_cur", st[1],
                    "transfer_in_volume_cur", st[2], "transfer_out_amount_cur", st[3], "transfer_out_count_cur", st[4], "transfer_out_volume_cur", st[5]));
        });
        api.on("/v2api/token/v1/user/analysis", r -> {
            String address = need(r, "user_address"), chain = need(r, "chain");
            Token t = api.token(need(r, "token") + "-" + chain);
            Pos p = new Pos(address, t, 0);
            Token main = state.nativeToken(chain);
            double in = 0, out = 0, hiAmt = p.balance, loAmt = p.balance;
            for (JSONObject tf : state.list("transfers", State.key(chain, address))) {
                if (!tf.getString("token_id").equals(t.id())) continue;
                if (tf.getString("to").equalsIgnoreCase(address)) in += tf.getDoubleValue("amount");
                else out += tf.getDoubleValue("amount");
            }
            // the balance walked back through the trades gives its highest and lowest point
            double bal = p.balance;
            for (JSONObject tr : p.trades) {
                bal -= "buy".equals(tr.getString("type")) ? tr.getDoubleValue("to_amount") : -tr.getDoubleValue("from_amount");
                hiAmt = Math.max(hiAmt, bal);
                loAmt = Math.min(loAmt, Math.max(bal, 0));
            }
            String self = r.param("self_address");
            JSONObject o = new JSONObject();
            o.put("chain", chain);
            o.put("token_txns", String.valueOf(p.trades.size()));
            o.put("total_purchase", s(p.boughtUsd));
            o.put("total_purchase_amount", s(p.boughtUnits));
            o.put("total_purchase_usd", s(p.boughtUsd));
            o.put("average_purchase_price_usd", s(p.avgBuy()));
            o.put("current_price_usd", s(t.price));
            o.put("total_sold", s(p.soldUsd));
            o.put("total_sold_amount", s(p.soldUnits));
            o.put("total_sold_usd", s(p.soldUsd));
            o.put("average_sold_price_usd", s(p.avgSell()));
            o.put("realized_profit", s(p.realized()));
            o.put("unrealized_profit", s(p.unrealized()));
            o.put("profit", s(p.profit()));
            o.put("total_profit", s(p.profit()));
            o.put("profit_ratio", s(p.ratio()));
            o.put("total_profit_ratio", s(p.ratio()));
            o.put("win_ratio", s(p.profit() > 0 ? 100 : 0));
            o.put("balance_amount", s(p.balance));
            o.put("balance_usd", s(p.balance * t.price));
            o.put("main_token_symbol", main == null ? "" : main.symbol);
            o.put("main_token_balance_amount", main == null ? "0" : state.balance(chain, address, main).toPlainString());
            o.put("history_max_balance_amount", s(hiAmt));
            o.put("history_max_balance_usd", s(hiAmt * t.price));
            o.put("history_min_balance_amount", s(loAmt));
            o.put("history_min_balance_usd", s(loAmt * t.price));
            o.put("total_transfer_in", s(in));
            o.put("total_transfer_in_usd", s(in * t.price));
            o.put("total_transfer_out", s(out));
            o.put("total_transfer_out_usd", s(out * t.price));
            o.put("newTags", tags(address));
            o.put("Is_wallet_address_fav", self.isEmpty() || state.find("favUsers", self, f -> f.getString("user_address").equalsIgnoreCase(address)) == null ? 0 : 1);
            o.put("remark", remark(self, address));
            o.put("wallet_age", String.valueOf(firstSeen(address, chain)));
            return o;
        });
        api.on("/v2api/token/v1/user/activities", r -> {
            Token t = api.token(need(r, "token") + "-" + need(r, "chain"));
            JSONArray out = new JSONArray();
            for (JSONObject tr : trades(need(r, "user_address"), t)) {
                boolean buy = "buy".equals(tr.getString("type"));
                out.add(JSONObject.of("type", buy ? "BUY" : "SELL", "tag", tr.getString("wallet_tag"), "time", tr.getLongValue("time"),
                        "volume", tr.getDoubleValue("amount_usd"), "amount", tr.getDoubleValue(buy ? "to_amount" : "from_amount"),
                        "price_usd", tr.getDoubleValue(buy ? "to_price_usd" : "from_price_usd")));
            }
            return out;
        });
        api.on("/v2api/token/v1/user/events", r -> {
            Token t = api.token(need(r, "token") + "-" + need(r, "chain"));
            List<JSONObject> all = events(need(r, "user_address"), t.chain, t);
            for (JSONObject e : all) e.put("newTags", tags(need(r, "user_address")));
            return new JSONArray(eventPage(all, r));
        });
        api.on("/v2api/token/v1/user/{id}/kline_event_tags", r -> {
            // the wallet's buys and sells (event_type SWAP) or transfers in and out (TRANSFER) per candle of the chart;
            // the interval is the candle's length in seconds, as sub_kline's
            Token t = api.token(r.param("id"));
            String address = need(r, "user_address"), type = r.param("event_type");
            long step = Math.max(1, r.intParam("interval", 60)), from = (long) r.doubleParam("from", 0), to = (long) r.doubleParam("to", Long.MAX_VALUE);
            Map<Long, JSONObject> points = new HashMap<>();
            for (JSONObject e : events(address, t.chain, t)) {
                long time = e.getLongValue("block_time");
                if (time < from || time > to) continue;
                String kind = "SWAP".equals(e.getString("event_type")) ? (e.getIntValue("flow_type") == 0 ? "buy" : "sell")
                        : (e.getIntValue("flow_type") == 0 ? "transfer_in" : "transfer_out");
                if (!type.isEmpty() && !type.equalsIgnoreCase(e.getString("event_type"))) continue;
                JSONObject p = points.computeIfAbsent(time / step * step, k -> JSONObject.of("time", k));
                JSONObject k = p.getJSONObject(kind);
                if (k == null) p.put(kind, k = JSONObject.of("txns", 0, "amount", 0.0, "volume", 0.0));
                k.put("txns", k.getIntValue("txns") + 1);
                k.put("amount", k.getDoubleValue("amount") + e.getDoubleValue("amount"));
                k.put("volume", k.getDoubleValue("volume") + e.getDoubleValue("volume"));
            }
            List<JSONObject> out = new ArrayList<>(points.values());
            out.sort(Comparator.comparingLong(p -> p.getLongValue("time")));
            return new JSONArray(out);
        });
        api.on("/v3/stats/rugpullstats", r -> {
            // the token's deployer and the other tokens it deployed; "rugged" is a fall below a tenth of the 30-day high
            Token t = api.token(need(r, "token_id"));
            String dev = t.seed.getString("deployer") != null ? t.seed.getString("deployer") : "";
            List<JSONObject> rows = new ArrayList<>();
            int rugged = 0;
            for (Token o : state.tokens.values()) {
                if (dev.isEmpty() || !dev.equalsIgnoreCase(o.seed.getString("deployer"))) continue;
                boolean rug = o.price < ath(o) * 0.1;
                if (rug) rugged++;
                JSONObject row = new JSONObject();
                row.put("Symbol", o.symbol);
                row.put("Token", o.token);
                row.put("Chain", o.chain);
                row.put("Name", o.name);
                row.put("LogoURL", o.logo());
                row.put("Appendix", "");
                row.put("RunAwayType", rug ? "rug" : "");
                row.put("DevRunAwayTime", rug ? AppApi.isoTime(System.currentTimeMillis()) : "");
                row.put("PublishAt", AppApi.isoTime(o.createdAt(state.startMillis) * 1000));
                rows.add(row);
            }
            int total = rows.size();
            double rate = total > 0 ? rugged * 100.0 / total : 0;
            JSONObject title = JSONObject.of("En", "Rugged", "Cn", "跑路", "Tw", "跑路", "Es", "Rugged", "Pt", "Rugged");
            return JSONObject.of("dev", dev, "is_whitelist", t.isNative || t.stable ? 1 : 0,
                    "rates", JSONObject.of("rugged_rate", rate, "rugged", rugged, "total", total,
                            "rateList", JSONArray.of(JSONObject.of("rate", rate, "title", title, "icon", "rug/rugged.png"))),
                    "dev_stats", State.page(rows, r.intParam("pageNO", 1), r.intParam("pageSize", 20)));
        });
        // a token's holders by kind (the token page's holder tabs) and its top holders
        api.on("/v2/stats/tagholders", r -> {
            Token t = api.token(need(r, "token_id"));
            JSONArray out = new JSONArray();
            int i = 0;
            for (String a : tagged(t, r.param("tag_type"))) {
                Pos p = new Pos(a, t, 0);
                out.add(JSONObject.of("address", a, "balance", p.balance, "total_value", p.balance * t.price, "cumulative_purchase", p.boughtUsd,
                        "cumulative_sold", p.soldUsd, "balance_ratio", t.supply > 0 ? p.balance / t.supply : 0, "sort", i++,
                        "is_wallet_address_fav", false));
            }
            return out;
        });
        api.on("/v2/stats/tagstats", r -> {
            Token t = api.token(need(r, "token_id"));
            double balance = 0, buy = 0, sell = 0, profit = 0;
            long all = 0, open = 0;
            for (String a : tagged(t, r.param("tag_type"))) {
                Pos p = new Pos(a, t, 0);
                all++;
                if (p.balance > 0) open++;
                balance += p.balance;
                buy += p.boughtUsd;
                sell += p.soldUsd;
                profit += p.profit();
            }
            double ratio = t.supply > 0 ? balance / t.supply : 0;
            return JSONObject.of("date", AppApi.isoTime(System.currentTimeMillis()).substring(0, 10), "token", t.token, "balance", balance,
                    "balance_ratio_cur", ratio, "balance_ratio_max", ratio, "all_addresses", all, "unsettled_addresses", open,
                    "vol_buy", buy, "vol_sell", sell, "vol_profit", profit, "vol_profit_ratio", buy > 0 ? profit / buy * 100 : 0);
        });
        api.on("/v2/stats/taghistory", r -> {
            Token t = api.token(need(r, "token_id"));
            List<String> who = tagged(t, r.param("tag_type"));
            JSONArray out = new JSONArray();
            Token q = state.quoteOf(t);
            for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 400)) {
                if (who.stream().noneMatch(a -> a.equalsIgnoreCase(tr.getString("wallet_address")))) continue;
                boolean buy = "buy".equals(tr.getString("type"));
                out.add(JSONObject.of("type", tr.getString("type").toUpperCase(Locale.ROOT), "base_token_amount", tr.getDoubleValue(buy ? "to_amount" : "from_amount"),
                        "quote_token_amount", tr.getDoubleValue(buy ? "from_amount" : "to_amount"), "base_token_price_u", tr.getDoubleValue(buy ? "to_price_usd" : "from_price_usd"),
                        "quote_token_price_u", q.price, "base_token_symbol", t.symbol, "quote_token_symbol", q.symbol, "quote_token", q.token,
                        "txhash", tr.getString("transaction"), "time", AppApi.isoTime(tr.getLongValue("time") * 1000), "amm", t.amm,
                        "wallet_address", tr.getString("wallet_address"), "token", t.token, "pair", t.pair, "block_number", tr.getLongValue("time") / 12,
                        "instruction_index", 0));
            }
            return out;
        });
        api.on("/v2/stats/topholders", r -> {
            Token t = api.token(need(r, "token_id"));
            JSONArray out = new JSONArray();
            List<JSONObject> all = state.trades(t, System.currentTimeMillis() + 1, 400);
            List<JSONObject> holders = state.holders(t, 100);
            long three = System.currentTimeMillis() / 1000 - 3 * 86400;
            for (JSONObject h : holders) {
                Pos p = new Pos(h.getString("address"), t, 0, all), p3 = new Pos(h.getString("address"), t, three, all);
                JSONObject o = JSONObject.of("address", h.getString("address"), "amount_cur", h.getDoubleValue("amount"), "cost_cur", p.avgBuy(),
                        "buy_amount_cur", p.boughtUnits, "buy_volume_cur", p.boughtUsd, "sell_amount_cur", p.soldUnits, "sell_volume_cur", p.soldUsd,
                        "buy_tx_count_cur", p.buys, "sell_tx_count_cur", p.sells, "trade_first_at", p.first, "trade_last_at", p.last,
                        // what the holder bought and sold in the last three days (the Holders tab's 3-day change and PnL)
                        "amount_diff_3days", p3.boughtUnits - p3.soldUnits, "buy_amount_diff_3days", p3.boughtUnits, "buy_volume_diff_3days", p3.boughtUsd,
                        "sell_amount_diff_3days", p3.soldUnits, "sell_volume_diff_3days", p3.soldUsd);
                state.putTagCodes(o, h.getString("address"), holders);
                out.add(o);
            }
            return out;
        });
        api.on("/v2/stats/top50", r -> {
            // what each of the 50 largest holders did in three days: 1 opened, 2 added, 3 closed, 4 reduced (0 unchanged)
            Token t = api.token(need(r, "token_id"));
            long three = System.currentTimeMillis() / 1000 - 3 * 86400;
            JSONArray out = new JSONArray();
            List<JSONObject> all = state.trades(t, System.currentTimeMillis() + 1, 400);
            for (JSONObject h : state.holders(t, 50)) {
                Pos p = new Pos(h.getString("address"), t, three, all);
                double net = p.boughtUnits - p.soldUnits, before = h.getDoubleValue("amount") - net;
                int type = net == 0 ? 0 : before <= 0 ? 1 : h.getDoubleValue("amount") <= 0 ? 3 : net > 0 ? 2 : 4;
                JSONArray tags = tags(h.getString("address"));
                out.add(JSONObject.of("account_address", h.getString("address"), "tag", tags.isEmpty() ? "" : tags.getJSONObject(0).getString("type"),
                        "tag_type", type, "new_tags", tags));
            }
            return out;
        });
        api.on("/v2/stats/topposition", r -> {
            // shares of the supply held by the top 10/20/50/100 holders and by the tagged wallets, per day back from today's balances
            Token t = api.token(need(r, "token_id"));
            List<JSONObject> top = state.holders(t, 100);
            List<Pos> pos = new ArrayList<>();
            List<JSONObject> all = state.trades(t, System.currentTimeMillis() + 1, 400);
            for (JSONObject h : top) pos.add(new Pos(h.getString("address"), t, 0, all));
            JSONArray out = new JSONArray();
            long now = System.currentTimeMillis() / 1000;
            double supply = Math.max(t.supply, 1);
            double smart = share(t, "smart_money") / supply * 100, kol = share(t, "kol") / supply * 100, dev = share(t, "dev") / supply * 100,
                    insider = share(t, "insider") / supply * 100, sniper = share(t, "sniper") / supply * 100;
            for (int d = 6; d >= 0; d--) {
                long at = now - d * 86400L;
                double[] amounts = new double[pos.size()];
                for (int i = 0; i < pos.size(); i++) {
                    double a = top.get(i).getDoubleValue("amount");
                    for (JSONObject tr : pos.get(i).trades) {
                        if (tr.getLongValue("time") <= at) continue;
                        a -= "buy".equals(tr.getString("type")) ? tr.getDoubleValue("to_amount") : -tr.getDoubleValue("from_amount");
                    }
                    amounts[i] = Math.max(a, 0);
                }
                double[] sums = new double[4];
                int[] cut = {10, 20, 50, 100};
                for (int k = 0; k < 4; k++) for (int i = 0; i < Math.min(cut[k], amounts.length); i++) sums[k] += amounts[i];
                out.add(JSONObject.of("date", AppApi.isoTime(at * 1000).substring(0, 10), "token", t.token, "total_amount", t.supply,
                        "top10_amount", sums[0], "top20_amount", sums[1], "top50_amount", sums[2], "top100_amount", sums[3],
                        "smartmoney_balance_ratio", smart, "kol_balance_ratio", kol, "dev_balance_ratio", dev, "insider_balance_ratio", insider,
                        "sniper_balance_ratio", sniper));
            }
            return out;
        });
        // tracked whales of a token (per user)
        api.on("/v2/whale/monitor", r -> {
            String token = r.param("token_id");
            JSONArray out = new JSONArray();
            for (JSONObject m : state.list("whales", need(r, "address"))) {
                if (!token.isEmpty() && !token.equalsIgnoreCase(m.getString("token_id"))) continue;
                String[] ac = AppApi.splitId(m.getString("whale_id"));
                JSONObject o = new JSONObject(m);
                o.put("address", ac[0]);
                o.put("newTags", tags(ac[0]));
                o.put("logo_url", "address_portrait/" + ac[0].substring(Math.max(0, ac[0].length() - 4)) + ".png");
                out.add(o);
            }
            return out;
        });
        api.on("/v2/whale/monitor/add", r -> {
            JSONObject b = r.json();
            String user = AppApi.need(b, "address"), whale = AppApi.need(b, "whale_id"), token = AppApi.need(b, "token_id");
            api.token(token);
            state.remove("whales", user, m -> m.getString("whale_id").equalsIgnoreCase(whale) && m.getString("token_id").equalsIgnoreCase(token));
            state.list("whales", user).add(JSONObject.of("whale_id", whale, "token_id", token, "name", b.getString("name") == null ? "" : b.getString("name"),
                    "remark", b.getString("remark") == null ? "" : b.getString("remark")));
            return "ok";
        });
        api.on("/v2/whale/monitor/delete", r -> {
            JSONObject b = r.json();
            String whale = AppApi.need(b, "whale_id"), token = AppApi.need(b, "token_id");
            if (!state.remove("whales", AppApi.need(b, "address"), m -> m.getString("whale_id").equalsIgnoreCase(whale) && m.getString("token_id").equalsIgnoreCase(token))) {
                throw new ApiError(0, "not tracked: " + whale);
            }
            return "ok";
        });
        api.on("/v2/whale/monitor/updatename", r -> {
            JSONObject b = r.json();
            String whale = AppApi.need(b, "whale_id"), token = AppApi.need(b, "token_id");
            // the whale is named by its address alone here ("address-chain" when it was added)
            JSONObject m = state.find("whales", AppApi.need(b, "address"), x -> AppApi.splitId(x.getString("whale_id"))[0].equalsIgnoreCase(AppApi.splitId(whale)[0])
                    && x.getString("token_id").equalsIgnoreCase(token));
            if (m == null) throw new ApiError(0, "not tracked: " + whale);
            m.put("name", b.getString("name"));
            return "ok";
        });
        // followed wallets' positions in a token
        api.on("/v3/users/fav/users", r -> {
            Token t = api.token(need(r, "token_id"));
            JSONArray out = new JSONArray();
            for (JSONObject f : state.list("favUsers", need(r, "address"))) {
                Pos p = new Pos(f.getString("user_address"), t, 0);
                if (p.trades.isEmpty() && p.balance <= 0) continue;
                out.add(JSONObject.of("user_address", f.getString("user_address"), "remark", f.getString("remark"),
                        "current_position", s(p.balance), "position_value", s(p.balance * t.price), "position_price", p.avgBuy(),
                        "profit", p.profit(), "profit_rate", p.ratio(), "bug_amount", p.boughtUnits, "bug_count", p.buys,
                        "sell_count", p.sells, "sell_amount", p.soldUnits));
            }
            return out;
        });
        api.on("/v3/users/fav/usersv2", r -> {
            Token t = api.token(need(r, "token_id"));
            String self = r.param("self_address");
            JSONArray holders = new JSONArray();
            double profit = 0, bought = 0, balance = 0, largest = 0, buy = 0, sell = 0;
            long all = 0, soldAll = 0;
            for (JSONObject f : state.list("favUsers", self)) {
                String who = f.getString("user_address");
                Pos p = new Pos(who, t, 0);
                if (p.trades.isEmpty() && p.balance <= 0) continue;
                all++;
                if (p.balance <= 0) soldAll++;
                profit += p.profit();
                bought += p.boughtUsd;
                balance += p.balance;
                largest = Math.max(largest, p.balance);
                buy += p.boughtUsd;
                sell += p.soldUsd;
                holders.add(holderStats(p, who, f.getString("remark"), 1));
            }
            return JSONObject.of("aggregateStats", JSONObject.of("all", all, "soldAll", soldAll, "totalProfit", profit,
                    "totalProfit_ratio", bought > 0 ? profit / bought * 100 : 0, "balance", balance, "balance_usd", balance * t.price,
                    "largestPosition", largest, "largestPosition_usd", largest * t.price, "buy", buy, "sell", sell), "holderStats", holders);
        });
    }

    /**
     * Wallets of a kind in a token: "kol" and "smart_money" by their tags, "dev" its deployer, "sniper" those who bought in
     * its first hour, "insider" State wallets holding it without having bought it.
     */
    List<String> tagged(Token t, String type) {
        List<String> out = new ArrayList<>();
        switch (type) {
            case "kol":
            case "smart_money":
                for (Wallet w : state.allWallets()) {
                    if ((type.equals("kol") ? w.kol() : w.smart()) && w.chain.equalsIgnoreCase(t.chain) && !out.contains(w.address)
                            && (w.balances.containsKey(t.id()) || !trades(w.address, t).isEmpty())) out.add(w.address);
                }
                break;
            case "dev":
                if (t.seed.getString("deployer") != null) out.add(t.seed.getString("deployer"));
                break;
            case "sniper":
                long end = t.createdAt(state.startMillis) + 3600;
                for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 400)) {
                    if ("buy".equals(tr.getString("type")) && tr.getLongValue("time") <= end && !out.contains(tr.getString("wallet_address"))) out.add(tr.getString("wallet_address"));
                }
                break;
            case "insider":
                for (Wallet w : state.allWallets()) {
                    if (w.chain.equalsIgnoreCase(t.chain) && w.balances.getOrDefault(t.id(), BigDecimal.ZERO).signum() > 0
                            && trades(w.address, t).stream().noneMatch(tr -> "buy".equals(tr.getString("type")))) out.add(w.address);
                }
                break;
            default:
                break;
        }
        return out;
    }

    double share(Token t, String type) {
        double sum = 0;
        for (String a : tagged(t, type)) sum += state.balance(t.chain, a, t).doubleValue();
        return sum;
    }

    JSONObject holderStats(Pos p, String who, String remark, int fav) {
        Token t = p.t, main = state.nativeToken(t.chain);
        JSONObject h = new JSONObject();
        h.put("holder", who);
        h.put("chain", t.chain);
        h.put("balance", p.balance);
        h.put("balance_usd", p.balance * t.price);
        h.put("balance_ratio", t.supply > 0 ? p.balance / t.supply * 100 : 0);
        h.put("bought", p.boughtUnits);
        h.put("bought_usd", p.boughtUsd);
        h.put("total_bought", p.buys);
        h.put("sold", p.soldUnits);
        h.put("sold_usd", p.soldUsd);
        h.put("total_sold", p.sells);
        h.put("avg_purchase_price", p.avgBuy());
        h.put("avg_sale_price", p.avgSell());
        h.put("max_single_purchase_usd", p.maxBuyUsd);
        h.put("max_single_sold_usd", p.maxSellUsd);
        h.put("max_txn_usd", Math.max(p.maxBuyUsd, p.maxSellUsd));
        h.put("max_balance", Math.max(p.balance, p.boughtUnits - p.soldUnits));
        h.put("realized_profit", p.realized());
        h.put("realized_profit_ratio", p.boughtUsd > 0 ? p.realized() / p.boughtUsd * 100 : 0);
        h.put("unrealized_profit", p.unrealized());
        h.put("unrealized_profit_ratio", p.boughtUsd > 0 ? p.unrealized() / p.boughtUsd * 100 : 0);
        h.put("total_profit", p.profit());
        h.put("total_profit_ratio", p.ratio());
        h.put("main_coin_balance", main == null ? 0 : state.balance(t.chain, who, main).doubleValue());
        h.put("age", java.time.Instant.ofEpochSecond(firstSeen(who, t.chain)).toString());
        h.put("last_txn_time", String.valueOf(p.last));
        h.put("remark", remark);
        h.put("is_wallet_address_fav", fav);
        h.put("new_tags", tags(who));
        return h;
    }

    // ---------------------------------------------------------------------------------------------
    // monitoring of followed wallets (pushed to the "trace … trace_monitor_address_v2" subscription as "monitor")

    private void followed() {
        api.on("/v2api/fav_users/v1/user/addMonitor", r -> {
            JSONObject b = r.json();
            String self = AppApi.need(b, "user_address"), who = AppApi.need(b, "address");
            JSONObject m = state.find("walletMonitors", self, x -> x.getString("address").equalsIgnoreCase(who));
            if (m == null) {
                m = JSONObject.of("id", (int) state.nextId(), "guid", self, "address", who, "user_address", self, "create_time", System.currentTimeMillis() / 1000,
                        "show_index", state.list("walletMonitors", self).size());
                state.list("walletMonitors", self).add(m);
            }
            JSONArray types = new JSONArray(), push = new JSONArray();
            if (b.getIntValue("buy") == 1) types.add("buy");
            if (b.getIntValue("sell") == 1) types.add("sell");
            if (b.getIntValue("website") == 1) push.add("web");
            if (b.getIntValue("app") == 1) push.add("app");
            if (b.getIntValue("telegram") == 1) push.add("telegram");
            m.put("chain", b.getString("chain"));
            m.put("is_pause", b.getIntValue("is_pause"));
            m.put("monitor_types", types);
            m.put("push_to", push);
            m.put("remark", remark(self, who));
            m.put("update_time", System.currentTimeMillis() / 1000);
            JSONObject f = state.find("favUsers", self, x -> x.getString("user_address").equalsIgnoreCase(who));
            if (f != null) f.put("is_monitored", 1);
            return "ok";
        });
        for (String op : new String[]{"pauseMonitor", "resumeMonitor", "deleteMonitor"}) {
            api.on("/v2api/fav_users/v1/user/" + op, r -> {
                JSONObject b = r.json();
                String self = owner(r, b);
                int uid = b.getIntValue("uid");
                String who = b.getString("address");
                JSONObject m = state.find("walletMonitors", self, x -> x.getIntValue("id") == uid || (who != null && x.getString("address").equalsIgnoreCase(who)));
                if (m == null) throw new ApiError(0, "no monitor " + uid);
                if (op.equals("deleteMonitor")) {
                    state.list("walletMonitors", self).remove(m);
                    JSONObject f = state.find("favUsers", self, x -> x.getString("user_address").equalsIgnoreCase(m.getString("address")));
                    if (f != null) f.put("is_monitored", 0);
                } else {
                    m.put("is_pause", op.equals("pauseMonitor") ? 1 : 0);
                    m.put("update_time", System.currentTimeMillis() / 1000);
                }
                return "ok";
            });
        }
        api.on("/v2api/fav_users/v1/user/isMonitored", r -> {
            String self = need(r, "self_address"), who = need(r, "monitor_address");
            JSONObject m = null;
            for (JSONObject x : monitoring(self)) if (x.getString("address").equalsIgnoreCase(who)) m = x;
            return JSONObject.of("self_address", self, "monitor_address", who, "monitor_chain", r.param("monitor_chain"),
                    "is_monitored", m != null && m.getIntValue("is_pause") == 0, "id", m == null ? 0 : m.getIntValue("id"));
        });
        api.on("/v2api/fav_users/v1/user/historyMonitor", r -> {
            // trades of the wallets this user monitors (and has not paused), newest first
            String self = need(r, "self_address");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : monitoring(self)) {
                if (m.getIntValue("is_pause") == 1) continue;
                for (Wallet w : state.walletsOf(m.getString("address"))) {
                    for (Token t : state.tokens.values()) {
                        if (!t.chain.equals(w.chain)) continue;
                        // the token's trades read once: the wallet's rows and its position in the token both come from them
                        List<JSONObject> all = state.trades(t, System.currentTimeMillis() + 1, 400);
                        Map<String, Pos> positions = new HashMap<>();
                        for (JSONObject tr : all) {
                            if (!tr.getString("wallet_address").equalsIgnoreCase(w.address)) continue;
                            if (!m.getJSONArray("monitor_types").isEmpty() && !m.getJSONArray("monitor_types").contains(tr.getString("type"))) continue;
                            out.add(dynamic(self, m, t, tr, positions.computeIfAbsent(tr.getString("wallet_address"), a -> new Pos(a, t, 0, all))));
                        }
                    }
                }
            }
            out.sort(Comparator.comparingLong(o -> -o.getLongValue("created_time")));
            return new JSONArray(State.page(out, r.intParam("pageNo", 1), r.intParam("pageSize", 50)));
        });
        api.on("/v2api/fav_users/v1/user/moveIndex", r -> {
            JSONObject b = r.json();
            String self = AppApi.need(b, "address");
            JSONObject a = state.find("favUsers", self, x -> x.getString("user_address").equalsIgnoreCase(b.getString("user1_address")));
            JSONObject c = state.find("favUsers", self, x -> x.getString("user_address").equalsIgnoreCase(b.getString("user2_address")));
            if (a == null || c == null) throw new ApiError(0, "not followed");
            int i = a.getIntValue("user_index");
            a.put("user_index", c.getIntValue("user_index"));
            c.put("user_index", i);
            return "ok";
        });
        api.on("/v3/monitor/content/add", r -> {
            JSONObject b = r.json();
            String user = AppApi.need(b, "user_address");
            JSONObject m = new JSONObject(b);
            m.put("id", (int) state.nextId());
            m.put("content_only", true);
            m.put("created_time", System.currentTimeMillis() / 1000);
            if (state.find("monitors", user, x -> same(x, b)) == null) state.list("monitors", user).add(m);
            return "ok";
        });
        api.on("/v3/monitor/content/delete", r -> {
            JSONObject b = r.json();
            if (!state.remove("monitors", AppApi.need(b, "user_address"), x -> same(x, b))) throw new ApiError(0, "not monitored: " + b.getString("monitored_content"));
            return "ok";
        });
    }

    private static boolean same(JSONObject m, JSONObject b) {
        return m.getString("monitored_content").equalsIgnoreCase(b.getString("monitored_content"))
                && String.valueOf(m.getString("monitored_chain")).equalsIgnoreCase(String.valueOf(b.getString("monitored_chain")))
                && String.valueOf(m.getString("monitor_type")).equals(String.valueOf(b.getString("monitor_type")));
    }

    /** The user a monitor call is for: the body's user_address, else the wallet of the access token. */
    private String owner(StubServer.Request r, JSONObject b) {
        String self = b.getString("user_address");
        return self != null && !self.isEmpty() ? self : state.accessTokens.getOrDefault(r.headers.getOrDefault("x-auth", ""), "");
    }

    /** A followed wallet's trade as the dynamics list and the "monitor" push carry it (WalletDynamicInfo / WalletDynamicPushInfo). */
    JSONObject dynamic(String self, JSONObject monitor, Token t, JSONObject tr, Pos p) {
        JSONObject msg = pushInfo(monitor, t, tr, p);
        return JSONObject.of("id", Math.abs(tr.getString("transaction").hashCode()), "guid", self, "msg_content", msg.toJSONString(),
                "created_time", tr.getLongValue("time"), "is_read", 0);
    }

    JSONObject pushInfo(JSONObject monitor, Token t, JSONObject tr) {
        return pushInfo(monitor, t, tr, new Pos(tr.getString("wallet_address"), t, 0));
    }

    /** The same with the trader's position in the token already worked out (p). */
    JSONObject pushInfo(JSONObject monitor, Token t, JSONObject tr, Pos p) {
        boolean buy = "buy".equals(tr.getString("type"));
        Token from = state.token(tr.getString("from_address"), t.chain), to = state.token(tr.getString("to_address"), t.chain);
        JSONObject m = new JSONObject();
        m.put("id", tr.getString("id"));
        m.put("amm", tr.getString("amm"));
        m.put("chain", t.chain);
        m.put("pair_address", tr.getString("pair_address"));
        m.put("transaction", tr.getString("transaction"));
        m.put("time", tr.getLongValue("time"));
        m.put("tx_type", buy ? 0 : 1); // WalletDynamicPushInfo: 0 bought, 1 sold
        for (String side : new String[]{"from", "to"}) {
            Token x = side.equals("from") ? from : to;
            m.put(side + "_address", tr.getString(side + "_address"));
            m.put(side + "_symbol", tr.getString(side + "_symbol"));
            m.put(side + "_amount", s(tr.getDoubleValue(side + "_amount")));
            m.put(side + "_price_usd", s(tr.getDoubleValue(side + "_price_usd")));
            m.put(side + "_logo", x == null ? "" : x.logo());
        }
        m.put("target_address", t.token);
        m.put("maker_address", tr.getString("wallet_address"));
        m.put("maker_alias", monitor == null ? tr.getString("remark") : monitor.getString("remark"));
        m.put("maker_logo", "address_portrait/" + tr.getString("wallet_address").substring(tr.getString("wallet_address").length() - 4) + ".png");
        m.put("avg_price_usd", s(p.avgBuy()));
        m.put("pnl_usd", s(p.profit()));
        m.put("position_usd", s(p.balance * t.price));
        m.put("position_type", p.balance <= 0 ? 2 : p.buys == 1 && buy ? 0 : 1);
        m.put("target_mcap", s(t.marketCap()));
        return m;
    }

    /**
     * The wallets a user monitors: the records of user/addMonitor, and the address monitors with the "every trade" rule
     * (98) that the follow dialog adds through /v4/monitor/items/add (their id is that item's, which the dialog deletes by).
     */
    List<JSONObject> monitoring(String self) {
        List<JSONObject> out = new ArrayList<>(state.list("walletMonitors", self));
        for (JSONObject m : state.list("monitors", self)) {
            if (!"address_monitor".equals(m.getString("monitor_type")) || m.getIntValue("rule_id") != 98) continue;
            String who = m.getString("monitored_content");
            if (out.stream().anyMatch(x -> x.getString("address").equalsIgnoreCase(who))) continue;
            out.add(JSONObject.of("id", m.getIntValue("id"), "address", who, "chain", m.getString("monitored_chain"), "is_pause", 0,
                    "monitor_types", new JSONArray(), "remark", remark(self, who)));
        }
        return out;
    }

    /** The monitor records of users who monitor this wallet (unpaused, the trade's side chosen). */
    List<JSONObject[]> monitorsOf(String wallet, String type) {
        List<JSONObject[]> out = new ArrayList<>();
        Set<String> owners = new LinkedHashSet<>(state.owners("walletMonitors"));
        owners.addAll(state.owners("monitors"));
        for (String owner : owners) {
            for (JSONObject m : monitoring(owner)) {
                if (m.getIntValue("is_pause") == 1 || !m.getString("address").equalsIgnoreCase(wallet)) continue;
                if (!m.getJSONArray("monitor_types").isEmpty() && !m.getJSONArray("monitor_types").contains(type)) continue;
                out.add(new JSONObject[]{JSONObject.of("owner", owner), m});
            }
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // signal rankings and KOL batch follow

    private void signalsAndKols() {
        api.on("/v2api/signals/v1/topTokens", r -> {
            // tokens most traded by KOL and smart-money wallets in the last day (duration 1) or week
            long since = System.currentTimeMillis() / 1000 - (r.intParam("duration", 1) == 1 ? 86400 : 7 * 86400);
            List<JSONObject> out = new ArrayList<>();
            for (Token t : state.tokens.values()) {
                if (t.isNative || t.stable) continue;
                int buys = 0, sells = 0;
                double value = 0;
                for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 400)) {
                    if (tr.getLongValue("time") < since || tr.getString("wallet_tag").isEmpty()) continue;
                    if ("buy".equals(tr.getString("type"))) buys++;
                    else sells++;
                    value += tr.getDoubleValue("amount_usd");
                }
                if (buys + sells == 0) continue;
                JSONObject o = signalInfo(t);
                o.put("buyTxCount", buys);
                o.put("sellTxCount", sells);
                o.put("txCount", buys + sells);
                o.put("signalsCount", buys + sells);
                o.put("txValue", s(value));
                out.add(o);
            }
            out.sort(Comparator.comparingLong(o -> -o.getLongValue("signalsCount")));
            for (int i = 0; i < out.size(); i++) out.get(i).put("defaultIndex", i);
            return new JSONArray(out);
        });
        api.on("/v2api/signals/v1/topWallets", r -> {
            long since = System.currentTimeMillis() / 1000 - (r.intParam("duration", 1) == 1 ? 86400 : 7 * 86400);
            List<JSONObject> out = new ArrayList<>();
            for (Wallet w : api.kols(null)) {
                String chain = w.seed.getString("chain");
                int buys = 0, sells = 0, wins = 0, n = 0;
                for (Pos p : positions(w.address, chain, since)) {
                    for (JSONObject tr : p.trades) if ("buy".equals(tr.getString("type"))) buys++; else sells++;
                    if (!p.trades.isEmpty()) {
                        n++;
                        if (p.profit() > 0) wins++;
                    }
                }
                if (buys + sells == 0) continue;
                JSONObject o = new JSONObject();
                o.put("id", Math.abs((long) w.address.hashCode()));
                o.put("walletAddress", w.address);
                o.put("chain", chain);
                o.put("name", w.label());
                o.put("type", w.kol() ? "kol" : "smarter");
                o.put("buyTxCount", buys);
                o.put("sellTxCount", sells);
                o.put("txCount", buys + sells);
                o.put("signalsCount", buys + sells);
                o.put("winRate", s(n > 0 ? wins * 100.0 / n : 0));
                out.add(o);
            }
            out.sort(Comparator.comparingLong(o -> -o.getLongValue("signalsCount")));
            for (int i = 0; i < out.size(); i++) out.get(i).put("defaultIndex", i);
            return new JSONArray(out);
        });
        Handler batch = r -> {
            // follows every wallet of the list the user sees (same chain and keyword filters)
            String self = need(r, "self_address"), kw = r.param("keyword").toLowerCase(Locale.ROOT);
            int added = 0;
            for (Wallet w : api.kols(r.param("chain"))) {
                if (!kw.isEmpty() && !w.label().toLowerCase(Locale.ROOT).contains(kw) && !w.address.toLowerCase(Locale.ROOT).contains(kw)) continue;
                if (state.find("favUsers", self, f -> f.getString("user_address").equalsIgnoreCase(w.address)) != null) continue;
                JSONObject f = JSONObject.of("user_address", w.address, "user_chain", w.seed.getString("chain"), "remark", w.label(), "group", 0,
                        "is_monitored", 0, "top", 0, "created", System.currentTimeMillis() / 1000);
                f.put("user_index", state.list("favUsers", self).size());
                state.list("favUsers", self).add(f);
                added++;
            }
            return added;
        };
        api.on("/v2api/smart_wallet/v1/app/kol/list/batch_import", batch);
        api.on("/v2api/smart_wallet/v1/app/smart_wallet/list/batch_import", batch);
    }

    JSONObject signalInfo(Token t) {
        JSONObject o = new JSONObject();
        double ch = api.change24(t);
        o.put("id", Math.abs((long) t.id().hashCode()));
        o.put("token", t.token);
        o.put("chain", t.chain);
        o.put("logoUrl", t.logo());
        o.put("mainPair", t.pair);
        o.put("symbol", t.symbol);
        o.put("name", t.name);
        o.put("status", t.price < ath(t) * 0.1 ? "rugged" : "active");
        o.put("priceChange", s(ch));
        o.put("priceChange24h", s(ch));
        o.put("currentPriceUsd", s(t.price));
        o.put("category", String.join(",", t.categories));
        o.put("dynamicTag", new JSONArray(t.categories));
        o.put("createTime", AppApi.isoTime(t.createdAt(state.startMillis) * 1000));
        o.put("updateTime", AppApi.isoTime(System.currentTimeMillis()));
        return o;
    }
}
