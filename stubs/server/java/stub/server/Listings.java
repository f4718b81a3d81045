// Stand-in server for the app's servers: lists and pages computed from the State. Inscriptions, runes and BRC-20
// (tokens of the "inscription"/"rune" categories: lists, holders, pools, mints, the user's trades), NFT collections
// (page, candles, sales, holders, favourites, a wallet's NFTs), Discover (chain TVL from the pools, protocols, launches,
// exchange listings, tool regions, Pump screener, zones), subscriptions by category (paysub), push channels, invites,
// DeBank-style wallet history/NFT/protocol lists, notices, the RPC relay, token filters.
package stub.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.server.AppApi.ApiError;
import stub.server.AppApi.Handler;
import stub.server.State.Token;
import stub.server.State.Wallet;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class Listings {
    private final AppApi api;
    private final State state;

    Listings(AppApi api) {
        this.api = api;
        this.state = api.state;
        inscriptions();
        nfts();
        discover();
        subscriptions();
        misc();
        chat();
    }

    static String s(double v) {
        return WalletPages.s(v);
    }

    // ---------------------------------------------------------------------------------------------
    // inscriptions, runes, BRC-20

    List<Token> ofCategory(String category, String chain) {
        List<Token> out = new ArrayList<>();
        for (Token t : state.tokens.values()) {
            if (t.categories.contains(category) && (chain == null || chain.isEmpty() || t.chain.equalsIgnoreCase(chain))) out.add(t);
        }
        return out;
    }

    /** Minted share (0…1) of an inscription, as the seed gives it. */
    double minted(Token t) {
        return Math.min(1, t.seed.getDoubleValue("minted"));
    }

    /** Mint transactions in the last period: an open mint runs at a rate fixed by the token (none once minted out). */
    long mints(Token t, long sinceSec) {
        if (t.seed.getDoubleValue("minted") >= 1) return 0;
        double perMinute = 1 + 30 * State.unit(t.id() + "mint rate");
        return (long) ((System.currentTimeMillis() / 1000 - sinceSec) / 60.0 * perMinute);
    }

    JSONObject trending(Token t, int sort) {
        Token main = state.nativeToken(t.chain.equals("brc20") || t.chain.equals("runes") ? "btc" : t.chain);
        double minted = minted(t);
        JSONObject o = new JSONObject();
        o.put("token", t.token);
        o.put("symbol", t.symbol);
        o.put("chain", t.chain);
        o.put("logo_url", t.logo());
        o.put("current_price_usd", t.price);
        o.put("current_price_eth", main == null || main.price <= 0 ? 0 : t.price / main.price);
        o.put("price_change", api.change24(t));
        o.put("price_change_v2", api.change24(t));
        o.put("market_cap", t.marketCap());
        o.put("holders", t.holders);
        o.put("tx_count_24h", api.txCount24(t));
        o.put("tx_count_1h", api.txCount24(t) / 24);
        o.put("tx_volume_u_24h", api.volume24(t));
        o.put("tx_volume_eth_24h", main == null || main.price <= 0 ? 0 : api.volume24(t) / main.price);
        o.put("volume_u_4h", api.volume24(t) / 6);
        o.put("limit", t.seed.getDoubleValue("mint_limit"));
        o.put("max", t.supply);
        o.put("total", t.supply);
        o.put("confirmed_minted", t.supply * minted);
        o.put("total_minted", t.supply * minted);
        o.put("confirmed_minted_rate", minted);
        o.put("created_at", AppApi.isoTime(t.createdAt(state.startMillis) * 1000));
        o.put("premine", t.seed.getDoubleValue("premine"));
        o.put("amm", t.chain);
        o.put("sort", sort);
        long hour = System.currentTimeMillis() / 1000 - 3600, day = hour - 23 * 3600;
        o.put("mint_times_1h", mints(t, hour));
        o.put("mint_times_24h", mints(t, day));
        o.put("confirmed_minted_1h", mints(t, hour) * t.seed.getDoubleValue("mint_limit"));
        o.put("confirmed_minted_24h", mints(t, day) * t.seed.getDoubleValue("mint_limit"));
        return o;
    }

    /** Tokens of a category (and chain), minting (open mints) or trading, sorted and paged: {data,total,pageNO,pageSize,chain}. */
    JSONObject page(String category, Request r, boolean minting) {
        String chain = r.param("chain");
        List<Token> ts = ofCategory(category, chain);
        ts.removeIf(t -> minting == (t.seed.getDoubleValue("minted") >= 1));
        api.sortTokens(ts, r.param("sort").isEmpty() ? "tx_volume" : r.param("sort"), r.param("sort_dir"));
        int page = r.intParam("page", 1), size = r.intParam("page_size", 20);
        JSONArray data = new JSONArray();
        List<Token> pg = State.page(ts, page, size);
        for (int i = 0; i < pg.size(); i++) data.add(trending(pg.get(i), (page - 1) * size + i + 1));
        return JSONObject.of("data", data, "total", ts.size(), "pageNO", page, "pageSize", size, "chain", chain);
    }

    JSONArray holders(Token t) {
        JSONArray out = new JSONArray();
        int rank = 1;
        for (JSONObject h : state.holders(t, 100)) {
            out.add(JSONObject.of("rank", rank++, "address", h.getString("address"), "ratio", h.getDoubleValue("ratio"),
                    "token", t.token, "chain", t.chain, "quantity", (long) h.getDoubleValue("amount")));
        }
        return out;
    }

    JSONObject introduction(Token t) {
        return JSONObject.of("Token", t.token, "symbol", t.symbol, "chain", t.chain, "logo_url", t.logo(), "decimal", t.decimals,
                "created_at", AppApi.isoTime(t.createdAt(state.startMillis) * 1000), "limit", s(t.seed.getDoubleValue("mint_limit")),
                "creator", State.fakeAddress("btc", "deployer " + t.id()), "txid", State.hex(State.sha256("deploy " + t.id())),
                "inscription_number", String.valueOf(t.seed.getLongValue("inscription_number")), "appendix", "");
    }

    /** A wallet's trades in an inscription/rune with its balance and PnL (Brc20MyTxsInfo); a trade's time in milliseconds, as the app reads it. */
    JSONObject myTxs(Token t, String address) {
        WalletPages.Pos p = api.walletPages.new Pos(address, t, 0);
        JSONArray tx = new JSONArray();
        for (JSONObject tr : p.trades) {
            boolean buy = "buy".equals(tr.getString("type"));
            tx.add(JSONObject.of("id", tr.getString("id"), "to", buy ? address : tr.getString("pair_address"), "sender", buy ? tr.getString("pair_address") : address,
                    "symbol", t.symbol, "op_type", buy ? 1 : 2, "amount_usd", tr.getDoubleValue("amount_usd"), "amount_eth", tr.getDoubleValue("amount_eth"),
                    "current_price_usd", t.price, "chain", t.chain, "amm", t.chain, "time", tr.getLongValue("time") * 1000, "transaction", tr.getString("transaction"),
                    "to_amount", tr.getDoubleValue(buy ? "to_amount" : "from_amount"), "pair_address", tr.getString("pair_address"), "token", t.token,
                    "inscription_number", t.seed.getLongValue("inscription_number")));
        }
        return JSONObject.of("tx", tx, "current_price_usd", t.price, "balance", p.balance, "balance_value", p.balance * t.price,
                "total_buy", p.boughtUsd, "total_sell", p.soldUsd, "profit", p.profit(), "profit_rate", p.ratio());
    }

    private void inscriptions() {
        String ins = "/v4/inscription_tokens/", rune = "/v1/rune_tokens/", brc = "/v4/brc_tokens/";
        api.on(ins + "latest_records", r -> {
            // the open mints of the last ten minutes, one record per token and minute
            JSONArray data = new JSONArray();
            long now = System.currentTimeMillis() / 1000;
            for (Token t : ofCategory("inscription", null)) {
                if (t.seed.getDoubleValue("minted") >= 1) continue;
                JSONObject c = state.chain(t.chain);
                for (long m = now / 60; m > now / 60 - 10; m--) {
                    long txs = mints(t, now - 60) + (long) (5 * State.unit(t.id() + "live" + m));
                    data.add(JSONObject.of("tick", t.symbol, "p", t.seed.getString("protocol"), "op", "mint", "chain", t.chain,
                            "block_num", m * 60 / 12, "txs", txs, "senders", Math.max(1, txs * 7 / 10),
                            "amount", (long) (txs * t.seed.getDoubleValue("mint_limit")), "gas", c == null ? 0 : c.getDoubleValue("gas_gwei"),
                            "created_at", AppApi.isoTime(m * 60_000)));
                }
            }
            data.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("block_num")));
            return JSONObject.of("data", data, "total", data.size(), "pageNO", 1, "pageSize", data.size());
        });
        api.on(ins + "hot_inscriptions", r -> page("inscription", r, false).getJSONArray("data"));
        api.on(ins + "hot", r -> page("inscription", r, false));
        api.on(ins + "minting_inscriptions", r -> page("inscription", r, true));
        api.on(ins + "minting", r -> page("inscription", r, true));
        api.on(rune + "hot", r -> page("rune", r, false));
        api.on(rune + "minting", r -> page("rune", r, true));
        for (String base : new String[]{ins, rune}) {
            api.on(base + "holders", r -> holders(api.token(r.param("tokenId"))));
            api.on(base + "introduction", r -> introduction(api.token(r.param("tokenId"))));
            api.on(base + "platform", r -> JSONArray.of(api.pair(api.token(r.param("tokenId")))));
        }
        api.on(rune + "platform/records", r -> {
            // the pool's latest trades: op_type 1 a buy (the pool sends to the buyer), 2 a sell (the seller sends to the pool)
            Token t = api.token(r.param("pairId"));
            JSONArray out = new JSONArray();
            for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 50)) {
                boolean buy = "buy".equals(tr.getString("type"));
                String wallet = tr.getString("wallet_address"), pool = tr.getString("pair_address");
                out.add(JSONObject.of("id", tr.getString("id"), "chain", t.chain, "transaction", tr.getString("transaction"), "time", tr.getLongValue("time"),
                        "symbol", t.symbol, "token", t.token, "amount", tr.getDoubleValue(buy ? "to_amount" : "from_amount"),
                        "amm", t.chain, "sender", buy ? pool : wallet, "to", buy ? wallet : pool, "wallet_address", wallet,
                        "volume", tr.getDoubleValue("amount_usd"), "op_type", buy ? 1 : 2));
            }
            return out;
        });
        api.on(rune + "userTxs", r -> myTxs(api.token(r.param("tokenId")), r.param("user_address")));
        api.on(brc + "userTxs", r -> myTxs(api.token(r.param("tokenId")), r.param("user_address")));
        api.on(brc + "banners", r -> {
            // the home banners that point at BRC-20 pages, else all of them
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("banners")) if (((JSONObject) o).getString("render_link").contains("brc20")) out.add(o);
            return out.isEmpty() ? state.seed.getJSONArray("banners") : out;
        });
        api.on(brc + "info", r -> {
            List<Token> ts = ofCategory("inscription", "brc20");
            double vol = 0, amount = 0;
            long txs = 0, fresh = 0;
            for (Token t : ts) {
                vol += api.volume24(t);
                amount += api.volume24(t) / Math.max(t.price, 1e-18);
                txs += api.txCount24(t);
                if (t.createdDays <= 7) fresh++;
            }
            return JSONObject.of("volume_24h", vol, "aomunt_24h", amount, "tx_count_24h", txs, "all_tokens", ts.size(), "new_tokens", fresh);
        });
        Handler brcList = r -> {
            boolean minting = r.path.endsWith("/minting");
            r.params.put("chain", "brc20");
            JSONObject p = page("inscription", r, minting);
            for (Object o : p.getJSONArray("data")) {
                JSONObject x = (JSONObject) o;
                if (minting) x.put("created_at", state.token(x.getString("token") + "-brc20").createdAt(state.startMillis));
            }
            return p;
        };
        api.on(brc + "hot", brcList);
        api.on(brc + "minting", brcList);
        api.on(brc + "history", r -> {
            // transfers of the tick to and from the address, as an indexer lists them
            Token t = api.token(r.param("tick") + "-brc20");
            String address = r.param("address");
            JSONArray data = new JSONArray();
            for (JSONObject tf : state.list("transfers", State.key(t.chain, address))) {
                if (!tf.getString("token_id").equals(t.id())) continue;
                boolean in = tf.getString("to").equalsIgnoreCase(address);
                data.add(JSONObject.of("type", in ? "receive" : "send", "from", tf.getString("from"), "to", tf.getString("to"), "ticker", t.symbol,
                        "amount", s(tf.getDoubleValue("amount")), "txid", tf.getString("hash"), "blocktime", tf.getLongValue("time"),
                        "blockhash", State.hex(State.sha256("block" + tf.getLongValue("time") / 600))));
            }
            return JSONObject.of("data", data);
        });
    }

    // ---------------------------------------------------------------------------------------------
    // NFT collections: priced by their floor (a State token of their own), sales are the token's trades

    Token collection(String idOrContract) {
        for (Token c : state.collections.values()) {
            if (c.token.equalsIgnoreCase(idOrContract) || String.valueOf(c.seed.getLongValue("id")).equals(idOrContract)) return c;
        }
        throw new ApiError(0, "no NFT collection " + idOrContract);
    }

    /** A sale of a collection (NftMarketResponse.TxData) from one of its trades. */
    static JSONObject sale(State state, Token c, JSONObject trade) {
        Token main = state.nativeToken(c.chain);
        double usd = c.priceAt((long) (trade.getDoubleValue("time") * 1000), state.startMillis) * (0.95 + 0.2 * State.unit(trade.getString("id")));
        long tokenId = (long) (State.unit(trade.getString("id") + "nft") * c.supply);
        boolean buy = "buy".equals(trade.getString("type"));
        return JSONObject.of("tx_hash", trade.getString("transaction"), "chain", c.chain, "price_u", usd, "price_m", main == null ? 0 : usd / main.price,
                "from", buy ? trade.getString("pair_address") : trade.getString("wallet_address"), "to", buy ? trade.getString("wallet_address") : trade.getString("pair_address"),
                "token_id", String.valueOf(tokenId), "image", "nft/" + c.symbol.toLowerCase(Locale.ROOT) + "/" + tokenId + ".png", "event", "sale",
                "quantity", 1, "pay_symbol", main == null ? "" : main.symbol, "pay_token", main == null ? "" : main.token,
                "pay_price", main == null ? 0 : usd / main.price, "market", c.amm, "name", c.name + " #" + tokenId, "token", c.token,
                "time", trade.getLongValue("time"));
    }

    /** NFTs a wallet holds (contract → token ids), as the seed and later transfers left them. */
    Map<Token, List<String>> owned(String address) {
        Map<Token, List<String>> out = new LinkedHashMap<>();
        synchronized (state) {
            for (Map.Entry<String, Map<String, String>> c : state.nftOwners.entrySet()) {
                for (Map.Entry<String, String> e : c.getValue().entrySet()) {
                    if (e.getValue().equalsIgnoreCase(address)) out.computeIfAbsent(collection(c.getKey()), k -> new ArrayList<>()).add(e.getKey());
                }
            }
        }
        return out;
    }

    JSONObject collectionView(Token c) {
        Token main = state.nativeToken(c.chain);
        double m = main == null ? 1 : main.price, vol = api.volume24(c), ch = api.change24(c);
        JSONObject o = new JSONObject();
        o.put("id", c.seed.getLongValue("id"));
        o.put("_id", String.valueOf(c.seed.getLongValue("id")));
        o.put("collection_id", c.seed.getLongValue("id"));
        o.put("slug", c.seed.getString("slug"));
        o.put("chain", c.chain);
        o.put("token", c.token);
        o.put("name", c.name);
        o.put("symbol", c.symbol);
        o.put("token_symbol", main == null ? "" : main.symbol);
        o.put("logo", "nft/" + c.symbol.toLowerCase(Locale.ROOT) + ".png");
        o.put("banner", "nft/" + c.symbol.toLowerCase(Locale.ROOT) + "_banner.png");
        o.put("desc", c.name + " on " + c.chain);
        o.put("contracts", JSONArray.of(c.token));
        o.put("contractUrls", JSONArray.of(state.chain(c.chain).getString("token_url") + c.token));
        o.put("erc", c.seed.getString("erc"));
        o.put("creator_address", c.seed.getString("creator"));
        o.put("total_supply", (long) c.supply);
        o.put("holder", c.holders);
        o.put("price_u", c.price);
        o.put("price_m", c.price / m);
        o.put("floor_price_u", c.price);
        o.put("floor_price_m", c.price / m);
        o.put("price_change", ch);
        o.put("floor_price_change", ch);
        o.put("market_cap_u", c.marketCap());
        o.put("market_cap_m", c.marketCap() / m);
        o.put("market_cap_change", ch);
        o.put("volume_u_24h", vol);
        o.put("volume_m_24h", vol / m);
        o.put("nft_quantity_24h", Math.round(vol / Math.max(c.price, 1)));
        o.put("total_volume_u", vol * c.createdDays);
        o.put("total_volume_m", vol * c.createdDays / m);
        o.put("created_at", c.createdAt(state.startMillis));
        o.put("updated_at", System.currentTimeMillis() / 1000);
        double hi = 0, lo = Double.MAX_VALUE;
        for (int h = 0; h <= 24; h++) {
            double p = c.priceAt(System.currentTimeMillis() - h * 3_600_000L, state.startMillis) / m;
            hi = Math.max(hi, p);
            lo = Math.min(lo, p);
        }
        o.put("nft_high_m_24h", hi);
        o.put("nft_low_m_24h", lo);
        return o;
    }

    private void nfts() {
        api.on("/v3/avenfts/{id}", r -> collectionView(collection(r.param("id"))));
        api.on("/v3/avenfts/{id}/kline", r -> {
            Token c = collection(r.param("id"));
            Token main = state.nativeToken(c.chain);
            int interval = Math.max(60, r.intParam("interval", 1440)), count = Math.min(r.intParam("count", 400), 1000);
            long now = System.currentTimeMillis(), step = interval * 60L, created = c.createdAt(state.startMillis);
            JSONArray out = new JSONArray();
            for (long s = now / 1000 / step * step - (count - 1) * step; s <= now / 1000; s += step) {
                if (s + step <= created) continue;
                JSONObject k = c.candle(s, interval, state.startMillis, now);
                double m = main == null ? 1 : main.price;
                out.add(JSONObject.of("time", s, "open", k.getDoubleValue("open") / m, "close", k.getDoubleValue("close") / m,
                        "high", k.getDoubleValue("high") / m, "low", k.getDoubleValue("low") / m, "volume", k.getDoubleValue("volume") / m));
            }
            return out;
        });
        api.on("/v3/avenfts/{id}/contract", r -> {
            Token c = collection(r.param("id"));
            JSONObject o = collectionView(c);
            JSONArray tx = new JSONArray();
            for (JSONObject tr : state.trades(c, System.currentTimeMillis() + 1, 50)) tx.add(sale(state, c, tr));
            o.put("tx", tx);
            return o;
        });
        api.on("/v3/avenfts/{id}/topHolders", r -> {
            Token c = collection(r.param("id"));
            JSONArray out = new JSONArray();
            int rank = 1;
            for (JSONObject h : state.holders(c, 50)) {
                long q = Math.max(1, Math.round(h.getDoubleValue("amount")));
                out.add(JSONObject.of("address", h.getString("address"), "quantity", q, "ratio", q / c.supply, "rank", rank++,
                        "tx_count", 1 + (long) (20 * State.unit(h.getString("address") + c.id()))));
            }
            return out;
        });
        Handler favList = r -> {
            JSONArray out = new JSONArray();
            String group = r.param("group");
            for (JSONObject f : state.list("favNfts", r.param("address"))) {
                if (!group.isEmpty() && !group.equals("0") && !group.equals(f.getString("group"))) continue;
                Token c = collection(f.getString("id"));
                JSONObject o = api.coin(c);
                o.putAll(collectionView(c));
                o.put("is_favorite", true);
                out.add(o);
            }
            return out;
        };
        api.on("/v3/avenfts/favorite", favList);
        api.on("/v3/avenfts/favorite/add", r -> {
            JSONObject b = r.json();
            String user = AppApi.need(b, "address");
            Token c = collection(AppApi.need(b, "object_id"));
            String id = String.valueOf(c.seed.getLongValue("id"));
            if (state.find("favNfts", user, f -> f.getString("id").equals(id)) == null) {
                state.list("favNfts", user).add(JSONObject.of("id", id, "group", b.getIntValue("group"), "remark", b.getString("remark") == null ? "" : b.getString("remark")));
            }
            return "ok";
        });
        api.on("/v3/avenfts/favorite/delete", r -> {
            JSONObject b = r.json();
            Token c = collection(AppApi.need(b, "object_id"));
            String id = String.valueOf(c.seed.getLongValue("id"));
            if (!state.remove("favNfts", AppApi.need(b, "address"), f -> f.getString("id").equals(id))) throw new ApiError(0, "not a favourite");
            return "ok";
        });
        api.on("/v3/avenfts/favorite/group/add", r -> {
            JSONObject b = r.json();
            String user = AppApi.need(b, "address");
            state.list("favGroups", user).add(JSONObject.of("group_id", (int) state.nextId(), "name", AppApi.need(b, "name"),
                    "show_index", state.list("favGroups", user).size(), "address", user, "type", "nft", "fav_count", 0));
            return "ok";
        });
        api.on("/v3/avenfts/nftCollections", r -> {
            // the wallet's NFTs grouped by collection (DebankNftInfo with nftList)
            JSONObject b = r.json();
            JSONArray out = new JSONArray();
            if (b.containsKey("contract_ids")) {
                // the balance pages send the contracts of the NFTs they hold and file the NFTs under the collections themselves
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (Object id : b.getJSONArray("contract_ids")) {
                    if (!seen.add(id.toString().toLowerCase(Locale.ROOT))) continue;
                    Token c = collection(id.toString());
                    JSONObject g = nftGroup(c, List.of());
                    g.put("banner", "nft/" + c.symbol.toLowerCase(Locale.ROOT) + "/banner.png");
                    out.add(g);
                }
                return out;
            }
            String address = b.getString("address") != null ? b.getString("address") : AppApi.need(b, "id");
            for (Map.Entry<Token, List<String>> e : owned(address).entrySet()) out.add(nftGroup(e.getKey(), e.getValue()));
            return out;
        });
    }

    JSONObject nftItem(Token c, String tokenId) {
        Token main = state.nativeToken(c.chain);
        String img = "nft/" + c.symbol.toLowerCase(Locale.ROOT) + "/" + tokenId + ".png";
        return JSONObject.of("id", c.token + "_" + tokenId, "inner_id", tokenId, "contract_id", c.token, "contract_name", c.name,
                "name", c.name + " #" + tokenId, "content", img, "thumbnail_url", img, "logo", "nft/" + c.symbol.toLowerCase(Locale.ROOT) + ".png",
                "token", c.token, "detail_url", state.chain(c.chain).getString("token_url") + c.token + "?a=" + tokenId,
                "pay_token", JSONObject.of("amount", main == null ? 0 : c.price / main.price, "symbol", main == null ? "" : main.symbol));
    }

    JSONObject nftGroup(Token c, List<String> ids) {
        JSONObject g = nftItem(c, ids.isEmpty() ? "" : ids.get(0));
        // a collection's id is the one its page asks /v3/avenfts/{id} for
        g.put("id", String.valueOf(c.seed.getLongValue("id")));
        g.put("name", c.name);
        JSONArray list = new JSONArray();
        for (String id : ids) list.add(nftItem(c, id));
        g.put("nftList", list);
        return g;
    }

    // ---------------------------------------------------------------------------------------------
    // Discover

    /** A chain's TVL at a time: the liquidity of its pools at that time's prices. */
    double tvl(String chain, long millis) {
        double v = 0;
        for (Token t : state.tokens.values()) {
            if (t.chain.equalsIgnoreCase(chain) && !t.isNative && !t.stable) v += t.liquidityUsd() * t.priceAt(millis, state.startMillis) / Math.max(t.price, 1e-18);
        }
        return v;
    }

    JSONObject tvlSeries(java.util.function.LongToDoubleFunction f) {
        JSONArray data = new JSONArray(), time = new JSONArray();
        long now = System.currentTimeMillis();
        for (int d = 30; d >= 0; d--) {
            long at = now - d * 86_400_000L;
            data.add(s(f.applyAsDouble(at)));
            time.add(String.valueOf(at / 1000));
        }
        return JSONObject.of("tvl_data", data, "tvl_time", time);
    }

    JSONObject protocolRow(String name, String symbol, String logo, java.util.function.LongToDoubleFunction f, double mcap, int sort, long protocols) {
        long now = System.currentTimeMillis();
        double tvl = f.applyAsDouble(now), d = f.applyAsDouble(now - 86_400_000L), w = f.applyAsDouble(now - 7 * 86_400_000L), m = f.applyAsDouble(now - 30 * 86_400_000L);
        return JSONObject.of("name", name, "symbol", symbol, "logo", logo, "tvl", tvl, "mcap", mcap, "mcaptvl", tvl > 0 ? mcap / tvl : 0,
                "tvlPrevDay", d, "tvlPrevWeek", w, "tvlPrevMonth", m, "change_1d", d > 0 ? (tvl - d) / d * 100 : 0,
                "change_7d", w > 0 ? (tvl - w) / w * 100 : 0, "change_1m", m > 0 ? (tvl - m) / m * 100 : 0, "sort", sort, "protocols", protocols);
    }

    private void discover() {
        api.on("/v2/discover/chains_summary", r -> {
            JSONArray chains = new JSONArray();
            int i = 1;
            for (JSONObject c : state.chains) {
                String net = c.getString("net_name");
                Token main = state.nativeToken(net);
                long protocols = 1 + state.seed.getJSONArray("dapps").stream().filter(d -> ((JSONObject) d).getJSONArray("chain_ids").contains(net)).count();
                chains.add(protocolRow(c.getString("name"), main == null ? "" : main.symbol, "chain/" + net + ".png", at -> tvl(net, at),
                        main == null ? 0 : main.marketCap(), i++, protocols));
            }
            JSONObject o = tvlSeries(at -> state.chains.stream().mapToDouble(c -> tvl(c.getString("net_name"), at)).sum());
            o.put("chainTvls", chains);
            return o;
        });
        api.on("/v2/discover/chains_protocol", r -> {
            // a chain's protocols: its AMM (holding the pools) and the DApps listed on it
            JSONObject c = null;
            for (JSONObject x : state.chains) if (x.getString("name").equalsIgnoreCase(r.param("chain")) || x.getString("net_name").equalsIgnoreCase(r.param("chain"))) c = x;
            if (c == null) throw new ApiError(0, "unknown chain " + r.param("chain"));
            String net = c.getString("net_name");
            JSONArray protocols = new JSONArray();
            // a protocol here has no token of its own: its symbol (what the app lists it by) is its name
            protocols.add(protocolRow(c.getString("amm_name"), c.getString("amm_name"), "amm/" + c.getString("amm") + ".png", at -> tvl(net, at), 0, 1, 1));
            int i = 2;
            for (Object o : state.seed.getJSONArray("dapps")) {
                JSONObject d = (JSONObject) o;
                if (!d.getJSONArray("chain_ids").contains(net)) continue;
                long visits = state.list("dappAccess", String.valueOf(d.getLongValue("id"))).size();
                protocols.add(protocolRow(d.getString("name"), d.getString("name"), "dapp/" + d.getLongValue("id") + ".png", at -> 0, 0, i++, visits));
            }
            JSONObject out = tvlSeries(at -> tvl(net, at));
            out.put("filteredProtocols", protocols);
            return out;
        });
        api.on("/v2/discover/ido", r -> {
            // launches: tokens still on their launchpad curve
            JSONArray out = new JSONArray();
            for (Token t : state.tokens.values()) {
                if (t.launchpad.isEmpty() || t.progress >= 100) continue;
                long start = t.createdAt(state.startMillis);
                out.add(JSONObject.of("_id", t.id(), "id", Math.abs((long) t.id().hashCode()), "address", t.token, "chain", t.chain, "name", t.name,
                        "symbol", t.symbol, "logo", t.logo(), "platform", t.launchpad, "data_source", t.launchpad, "description", t.name + " on " + t.launchpad,
                        "start_at", start, "end_at", start + 7 * 86400, "website", "", "white_paper", ""));
            }
            return out;
        });
        api.on("/v2/cex/token_list_notify", r -> {
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("cexListings")) {
                JSONObject l = (JSONObject) o;
                Token t = api.token(l.getString("token_id"));
                out.add(JSONObject.of("chain", t.chain, "contract", t.token, "cex", l.getString("cex"), "pair", t.symbol + "/" + l.getString("quote"),
                        "link", "", "region", l.getString("region"), "list_at", state.startMillis / 1000 - (long) (l.getDoubleValue("days_ago") * 86400),
                        "name", t.name, "title_en", l.getString("cex") + " lists " + t.symbol, "title_zh", l.getString("cex") + " 上线 " + t.symbol));
            }
            out.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("list_at")));
            return out;
        });
        api.on("/v2/discover/regions", r -> {
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("tools")) {
                JSONObject t = (JSONObject) o;
                if (!r.param("category").equals(t.getString("category"))) continue;
                out.add(JSONObject.of("link", t.getString("url"), "logo", t.getString("logo_url"), "category", t.getString("category"),
                        "name_en", t.getString("name_en"), "name_zh", t.getString("name"), "description_en", t.getString("name_en"), "description_zh", t.getString("name")));
            }
            return out;
        });
        api.on("/v2/discover/token_list_v5", r -> {
            // the Pump screener: launchpad tokens inside (pump_in) or past (pump_out) their curve
            boolean inside = r.param("category").startsWith("pump_in");
            List<Token> ts = new ArrayList<>();
            for (Token t : state.tokens.values()) {
                if (t.launchpad.isEmpty() || (!r.param("chain").isEmpty() && !t.chain.equalsIgnoreCase(r.param("chain")))) continue;
                if (inside != (t.progress < 100)) continue;
                if (t.holders < r.doubleParam("holder_min", 0) || (r.doubleParam("holder_max", 0) > 0 && t.holders > r.doubleParam("holder_max", 0))) continue;
                if (inside && (t.progress < r.doubleParam("progress_min", 0) || (r.doubleParam("progress_max", 0) > 0 && t.progress > r.doubleParam("progress_max", 0)))) continue;
                ts.add(t);
            }
            ts.sort(Comparator.comparingDouble(t -> t.createdDays));
            JSONArray out = new JSONArray();
            for (Token t : State.page(ts, r.intParam("pageNO", 1), r.intParam("pageSize", 100))) out.add(api.ranking(t));
            return out;
        });
        String[][] sections = {{"hot", "Hot"}, {"meme", "Meme"}, {"defi", "DeFi"}, {"new", "New"}};
        api.on("/v2/tokens/plates4Tokens", r -> {
            JSONArray chains = new JSONArray(), secs = new JSONArray();
            int i = 1;
            for (JSONObject c : state.chains) {
                chains.add(JSONObject.of("id", i, "chain", c.getString("net_name"), "chain_id", c.getString("chain_id"), "name", c.getString("name"),
                        "show_name", c.getString("name"), "is_hot", c.getIntValue("is_hot"), "show_index", i++, "is_delete", false));
            }
            for (int k = 0; k < sections.length; k++) {
                secs.add(JSONObject.of("id", k + 1, "name", sections[k][1], "show_index", String.valueOf(k + 1), "view_id", k + 1, "is_delete", false));
            }
            return JSONObject.of("User_Chain", chains, "User_Section", secs);
        });
        api.on("/v2/tokens/plates4Tokens/{section}/{chain}", r -> {
            int k = Integer.parseInt(r.param("section")) - 1;
            if (k < 0 || k >= sections.length) throw new ApiError(0, "no section " + r.param("section"));
            JSONArray out = new JSONArray();
            List<Token> ts = api.category(sections[k][0]);
            // the app's "All" tab sends the chain "all"
            String chain = r.param("chain").equalsIgnoreCase("all") ? "" : r.param("chain");
            if (ts != null) for (Token t : ts) if (chain.isEmpty() || t.chain.equalsIgnoreCase(chain)) out.add(api.coin(t));
            return out;
        });
    }

    // ---------------------------------------------------------------------------------------------
    // subscriptions by category (paysub) and push channels

    private void subscriptions() {
        api.on("/v3/paysub/data/getcategory", r -> {
            JSONArray out = new JSONArray();
            String user = state.accessTokens.getOrDefault(r.headers.getOrDefault("x-auth", ""), "");
            for (Object o : state.seed.getJSONArray("paysubCategories")) {
                JSONObject c = new JSONObject((JSONObject) o);
                c.put("is_subscribe", subscribed(user, c.getString("paysub_type")) ? 1 : 0);
                out.add(c);
            }
            return out;
        });
        api.on("/v3/paysub/data/getusersub", r -> {
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("paysubCategories")) {
                JSONObject c = new JSONObject((JSONObject) o);
                if (!subscribed(r.param("user_address"), c.getString("paysub_type"))) continue;
                c.put("is_subscribe", 1);
                out.add(c);
            }
            return out;
        });
        api.on("/v3/paysub/data/addcategory", r -> {
            JSONObject b = r.json();
            String user = AppApi.need(b, "user_address"), type = category(AppApi.need(b, "paysub_type"));
            if (!subscribed(user, type)) state.list("paysubCategories", user).add(JSONObject.of("paysub_type", type));
            return "ok";
        });
        api.on("/v3/paysub/data/delcategory", r -> {
            JSONObject b = r.json();
            String user = AppApi.need(b, "user_address"), type = AppApi.need(b, "paysub_type");
            state.remove("paysubCategories", user, c -> c.getString("paysub_type").equals(type));
            state.remove("paysubTokens", user, c -> c.getString("paysub_type").equals(type));
            return "ok";
        });
        api.on("/v3/paysub/data/addsub", r -> {
            JSONObject b = r.json();
            String user = AppApi.need(b, "user_address"), type = category(AppApi.need(b, "paysub_type"));
            JSONArray tokens = b.getJSONArray("tokens");
            if (tokens == null || tokens.isEmpty()) throw new ApiError(0, "tokens is required");
            for (Object o : tokens) {
                JSONObject x = (JSONObject) o;
                Token t = api.token(x.getString("token") + "-" + x.getString("chain"));
                if (state.find("paysubTokens", user, c -> c.getString("paysub_type").equals(type) && c.getString("token").equalsIgnoreCase(t.token)) != null) continue;
                state.list("paysubTokens", user).add(JSONObject.of("id", (int) state.nextId(), "user_address", user, "chain", t.chain, "token", t.token,
                        "token_name", t.symbol, "logo_url", t.logo(), "created_time", System.currentTimeMillis() / 1000, "paysub_type", type,
                        "price", s(t.price), "sort", state.list("paysubTokens", user).size()));
            }
            if (!subscribed(user, type)) state.list("paysubCategories", user).add(JSONObject.of("paysub_type", type));
            return "ok";
        });
        api.on("/v3/paysub/data/getsub", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : state.list("paysubTokens", r.param("user_address"))) {
                if (!r.param("paysub_type").isEmpty() && !r.param("paysub_type").equals(c.getString("paysub_type"))) continue;
                JSONObject o = new JSONObject(c);
                Token t = state.token(c.getString("token"), c.getString("chain"));
                if (t != null) o.put("price", s(t.price));
                out.add(o);
            }
            return out;
        });
        api.on("/v3/paysub/data/delsub", r -> {
            JSONObject b = r.json();
            int id = b.getIntValue("id");
            if (!state.remove("paysubTokens", AppApi.need(b, "user_address"), c -> c.getIntValue("id") == id)) throw new ApiError(0, "no subscription " + id);
            return "ok";
        });
        api.on("/v3/paysub/data/getmsg", r -> {
            String user = r.param("user_address"), type = r.param("paysub_type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sub : state.list("paysubTokens", user)) {
                if (!type.isEmpty() && !type.equals(sub.getString("paysub_type"))) continue;
                Token t = state.token(sub.getString("token"), sub.getString("chain"));
                if (t == null) continue;
                if (sub.getString("paysub_type").equals("deposit_withdraw")) {
                    for (Wallet ex : exchanges(t.chain)) {
                        for (JSONObject tf : state.list("transfers", State.key(t.chain, ex.address))) {
                            if (tf.getString("token_id").equals(t.id())) out.add(paysubMsg(user, "deposit_withdraw", t, tf, ex));
                        }
                    }
                } else {
                    for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 200)) {
                        JSONObject m = paysubMsg(user, sub.getString("paysub_type"), t, tr);
                        if (m != null) out.add(m);
                    }
                }
            }
            out.sort(Comparator.comparingLong(o -> -o.getLongValue("time")));
            return new JSONArray(State.page(out, r.intParam("page", 1), r.intParam("page_size", 10)));
        });
        // push channels and switches
        api.on("/v3/users/pushMsgConfig", r -> pushConfig(WalletPages.need(r, "address")));
        api.on("/v3/users/pushMsgConfig/set", r -> {
            JSONObject b = r.json();
            String sw = AppApi.need(b, "switch");
            String field = sw.equals("contractmonitor") || sw.equals("addressmonitor") ? "is_" + sw + "_concerned" : "is_" + sw;
            JSONObject cfg = pushConfig(AppApi.need(b, "address"));
            if (!cfg.containsKey(field)) throw new ApiError(0, "unknown switch " + sw);
            cfg.put(field, b.getIntValue("is_enabled"));
            return "ok";
        });
        api.on("/v3/users/pushMsgConfig/channel/add", r -> {
            JSONObject b = r.json();
            String address = AppApi.need(b, "address"), type = AppApi.need(b, "notification_type");
            // an e-mail channel names its address; a Telegram channel starts unbound, with the token the user sends the bot
            String bind = type.equals("email") ? AppApi.need(b, "bind_id") : b.getString("bind_id") == null ? "" : b.getString("bind_id");
            if (type.equals("email") && !bind.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(0, "not an e-mail address: " + bind);
            JSONObject cfg = pushConfig(address);
            int id = (int) state.nextId();
            String token = type.equals("email") ? "" : State.hex(State.sha256(address + "|" + type + "|" + id)).substring(0, 16);
            JSONObject ch = JSONObject.of("id", id, "address", address, "notification_type", type, "bind_id", bind, "name", bind,
                    "notification_token", token, "lang", r.headers.getOrDefault("lang", "en"), "created_time", System.currentTimeMillis() / 1000);
            cfg.getJSONArray("channel_list").add(ch);
            cfg.put(type.equals("email") ? "is_email_push" : "is_tg_push", 1);
            return ch;
        });
        api.on("/v3/users/pushMsgConfig/channel/delete", r -> {
            JSONObject b = r.json();
            int id = b.getIntValue("id");
            JSONObject cfg = pushConfig(AppApi.need(b, "address"));
            if (!cfg.getJSONArray("channel_list").removeIf(c -> ((JSONObject) c).getIntValue("id") == id)) throw new ApiError(0, "no channel " + id);
            return "ok";
        });
    }

    private boolean subscribed(String user, String type) {
        return user != null && !user.isEmpty() && state.find("paysubCategories", user, c -> c.getString("paysub_type").equals(type)) != null;
    }

    private String category(String type) {
        for (Object o : state.seed.getJSONArray("paysubCategories")) if (((JSONObject) o).getString("paysub_type").equals(type)) return type;
        throw new ApiError(0, "unknown paysub_type " + type);
    }

    List<Wallet> exchanges(String chain) {
        List<Wallet> out = new ArrayList<>();
        for (Wallet w : state.allWallets()) if (w.seed.getString("exchange") != null && w.chain.equalsIgnoreCase(chain)) out.add(w);
        return out;
    }

    /** A subscription message of a trade: a sell above 10,000 USD ("dump") or a KOL/smart-money trade ("smart_address"); null otherwise. */
    JSONObject paysubMsg(String user, String type, Token t, JSONObject tr) {
        boolean dump = type.equals("dump") && "sell".equals(tr.getString("type")) && tr.getDoubleValue("amount_usd") >= 10_000;
        boolean smart = type.equals("smart_address") && !tr.getString("wallet_tag").isEmpty();
        if (!dump && !smart) return null;
        return JSONObject.of("type", "buy".equals(tr.getString("type")) ? 1 : 2, "volumn", s(tr.getDoubleValue("amount_usd")),
                "amount", s(tr.getDoubleValue("buy".equals(tr.getString("type")) ? "to_amount" : "from_amount")), "chain", t.chain,
                "time", tr.getLongValue("time"), "logo_url", t.logo(), "token", t.token, "token_name", t.symbol, "user_address", tr.getString("wallet_address"),
                "client_address", user, "exchange", "", "category", type);
    }

    /** A transfer into (type 1, deposit) or out of (type 2, withdrawal) an exchange wallet. */
    JSONObject paysubMsg(String user, String type, Token t, JSONObject tf, Wallet ex) {
        boolean deposit = tf.getString("to").equalsIgnoreCase(ex.address);
        return JSONObject.of("type", deposit ? 1 : 2, "volumn", s(tf.getDoubleValue("amount") * tf.getDoubleValue("price")), "amount", s(tf.getDoubleValue("amount")),
                "chain", t.chain, "time", tf.getLongValue("time"), "logo_url", t.logo(), "token", t.token, "token_name", t.symbol,
                "user_address", deposit ? tf.getString("from") : tf.getString("to"), "client_address", user, "exchange", ex.seed.getString("exchange"),
                "category", type);
    }

    /** Users subscribed to a token in a category (paysub pushes go to them). */
    List<String> subscribers(Token t, String type) {
        List<String> out = new ArrayList<>();
        for (String owner : state.owners("paysubTokens")) {
            if (state.find("paysubTokens", owner, c -> c.getString("paysub_type").equals(type) && c.getString("token").equalsIgnoreCase(t.token)
                    && c.getString("chain").equalsIgnoreCase(t.chain)) != null) out.add(owner);
        }
        return out;
    }

    JSONObject pushConfig(String address) {
        List<JSONObject> l = state.list("pushConfig", address);
        if (l.isEmpty()) {
            l.add(JSONObject.of("address", address, "is_app_push", 1, "is_email_push", 0, "is_tg_push", 0, "is_trace_push", 1,
                    "is_contractmonitor_concerned", 1, "is_addressmonitor_concerned", 1, "is_depositwithdraw_push", 1,
                    "channel_list", new JSONArray(), "created_time", System.currentTimeMillis() / 1000));
        }
        return l.get(0);
    }

    // ---------------------------------------------------------------------------------------------
    // invites, DeBank-style wallet lists, notices, RPC relay, token filters

    private void misc() {
        // a share code per wallet; a wallet that activated with it (first_activated reg_code) is its invitee
        api.on("/v2/users/getShareCode/{address}", r -> shareCode(r.param("address")));
        api.on("/v2/users/listShare/{code}", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : invitees(r.param("code"))) {
                // an activation names its device; one that names no wallet is listed by that device
                String who = a.getString("address") != null ? a.getString("address") : a.getString("device_id");
                out.add(JSONObject.of("address", who, "device_id", a.getString("device_id"), "time", a.getLongValue("time"), "point", 100));
            }
            return out;
        });
        api.on("/v2/users/sumPoint/{code}", r -> invitees(r.param("code")).size() * 100);
        api.on("/v3/users/rebateDetail", r -> {
            // rebates: 20% of a 0.3% fee on the swaps the invitees made through the swap service (today's: since 00:00 UTC)
            double volume = 0, today = 0;
            long dayStart = System.currentTimeMillis() / 1000 / 86400 * 86400;
            List<JSONObject> inv = invitees(r.param("shareCode"));
            for (JSONObject a : inv) for (JSONObject o : state.list("swapOrders", a.getString("address"))) {
                if (!"confirmed".equals(o.getString("status"))) continue;
                double v = o.getDoubleValue("inAmount") / Math.pow(10, o.getIntValue("inDecimals")) * o.getDoubleValue("inPrice");
                volume += v;
                if (o.getLongValue("blockTime") >= dayStart) today += v;
            }
            JSONObject d = JSONObject.of("share_code", r.param("shareCode"), "invite_count", inv.size(), "trade_volume", s(volume),
                    "rebate_usd", s(volume * 0.003 * 0.2), "today_rebate", s(today * 0.003 * 0.2), "rebate_rate", "0.2");
            return d;
        });
        api.on("/debank/v1/user/complex_protocol_list", r -> {
            // DeFi positions: the State keeps no lending or liquidity positions, so a wallet has none
            WalletPages.need(r, "id");
            return new JSONArray();
        });
        api.on("/debank/v1/user/history_list", r -> {
            String address = WalletPages.need(r, "id"), chain = r.param("chain_id");
            long start = (long) r.doubleParam("start_time", 0);
            JSONArray list = new JSONArray();
            JSONObject dict = new JSONObject();
            for (JSONObject e : api.walletPages.events(address, chain, null)) {
                if (start > 0 && e.getLongValue("block_time") >= start) continue;
                Token t = state.token(e.getString("token"), chain);
                if (t == null || (!r.param("token_id").isEmpty() && !r.param("token_id").equalsIgnoreCase(t.token))) continue;
                // a sent entry names the counterparty in to_addr, a received one in from_addr (the row takes its sign from from_addr)
                boolean in = e.getIntValue("flow_type") == 0;
                JSONObject mine = JSONObject.of("amount", e.getDoubleValue("amount"), "price", e.getDoubleValue("token_price_u"), "token_id", t.token,
                        "token_contract_id", t.token, "token_symbol", t.symbol, "token_name", t.name, "token_logo_url", t.logo(),
                        in ? "from_addr" : "to_addr", e.getString("opponent_address"));
                JSONObject h = JSONObject.of("id", e.getString("tx_hash"), "chain", chain, "time_at", e.getLongValue("block_time"),
                        "other_addr", e.getString("opponent_address"), "op_name", e.getString("event_type").toLowerCase(Locale.ROOT),
                        "op_name_cn", e.getString("event_type").toLowerCase(Locale.ROOT), "is_scam", false, "usd_gas_fee", 0, "eth_gas_fee", 0,
                        "sends", in ? new JSONArray() : JSONArray.of(mine), "receives", in ? JSONArray.of(mine) : new JSONArray());
                if (e.containsKey("token1")) {
                    Token q = state.token(e.getString("token1"), chain);
                    JSONObject other = JSONObject.of("amount", e.getDoubleValue("token1_amount"), "price", q == null ? 0 : q.price, "token_id", e.getString("token1"),
                            "token_symbol", e.getString("token1_symbol"), "token_logo_url", e.getString("token1_logo_url"), in ? "to_addr" : "from_addr", e.getString("opponent_address"));
                    h.getJSONArray(in ? "sends" : "receives").add(other);
                    if (q != null) dict.put(q.token, JSONObject.of("contract_id", q.token, "logo_url", q.logo(), "name", q.name, "symbol", q.symbol, "chain", chain, "price", q.price));
                }
                dict.put(t.token, JSONObject.of("contract_id", t.token, "logo_url", t.logo(), "name", t.name, "symbol", t.symbol, "chain", chain, "price", t.price));
                list.add(h);
                if (list.size() >= r.intParam("page_count", 20)) break;
            }
            return JSONObject.of("history_list", list, "token_dict", dict);
        });
        api.on("/debank/v1/user/nft_list", r -> {
            JSONArray out = new JSONArray();
            for (Map.Entry<Token, List<String>> e : owned(WalletPages.need(r, "id")).entrySet()) {
                if (!r.param("chain_id").isEmpty() && !r.param("chain_id").equalsIgnoreCase(e.getKey().chain)) continue;
                for (String id : e.getValue()) out.add(nftItem(e.getKey(), id));
            }
            return out;
        });
        api.on("/v1/announces", r -> {
            JSONObject a = new JSONObject(state.seed.getJSONObject("announcement"));
            a.put("time", state.startMillis / 1000 - a.getLongValue("age_minutes") * 60);
            a.remove("age_minutes");
            return JSONArray.of(a);
        });
        api.on("/v2/rpc/{chain}", r -> {
            // the app's own node relay: the access token comes in the query (the web3 client sends no signature)
            if (!state.accessTokens.containsKey(r.param("ave_token"))) return Response.json(403, AppApi.error(10001, "ave_token unknown"));
            JSONObject c = state.chain(r.param("chain"));
            if (c == null || !State.isEvm(c)) throw new ApiError(0, "no relay for " + r.param("chain"));
            return api.nodes.evmRpc(c, r);
        });
        api.on("/v2/tokens/contract", r -> {
            // the contract check: holders, tax, owner, the top holders of the token and its pool
            Token t = api.token(WalletPages.need(r, "token_id"));
            JSONObject c = new JSONObject();
            c.put("token", t.token);
            c.put("chain", t.chain);
            c.put("name", t.name);
            c.put("symbol", t.symbol);
            c.put("decimal", t.decimals);
            c.put("total", BigDecimal.valueOf(t.supply).toPlainString());
            c.put("c_supply", BigDecimal.valueOf(t.supply).toPlainString());
            c.put("holders", t.holders);
            c.put("pair", t.pair);
            c.put("pair_decimal", 18);
            c.put("pair_holders", Math.max(1, t.holders / 200));
            c.put("reserve", t.liquidityUsd());
            c.put("uprice", t.price);
            c.put("last_uprice", t.priceAt(System.currentTimeMillis() - 86_400_000L, state.startMillis));
            Token main = state.nativeToken(t.chain);
            c.put("mprice", main == null ? 0 : t.price / main.price);
            c.put("change", api.change24(t));
            c.put("volume_24_u", api.volume24(t));
            String dev = t.seed.getString("deployer") != null ? t.seed.getString("deployer") : "0x0000000000000000000000000000000000000000";
            c.put("creator", dev);
            c.put("owner", t.isNative || t.stable ? dev : "0x0000000000000000000000000000000000000000");
            c.put("owner_type", t.isNative || t.stable ? "address" : "renounced");
            c.put("time", t.createdAt(state.startMillis));
            c.put("create_tx", "0x" + State.hex(State.sha256("deploy " + t.id())));
            c.put("has_code", t.isNative ? 0 : 1);
            c.put("is_honeypot", 0);
            c.put("buy_tax", 0);
            c.put("sell_tax", 0);
            c.put("has_mint_method", t.stable ? 1 : 0);
            c.put("has_black_method", t.stable ? 1 : 0);
            c.put("has_white_method", 0);
            c.put("has_burn_method", 0);
            c.put("has_lock_method", 0);
            c.put("website", "");
            JSONArray holders = new JSONArray();
            for (JSONObject h : state.holders(t, 10)) holders.add(JSONObject.of("address", h.getString("address"), "quantity", s(h.getDoubleValue("amount")), "mark", h.getString("remark"), "lock", "0"));
            c.put("token_holders_rank", holders);
            c.put("pair_holders_rank", JSONArray.of(JSONObject.of("address", "0x000000000000000000000000000000000000dead", "quantity", s(t.liquidityUsd()), "mark", "burned", "lock", "1")));
            return c;
        });
        api.on("/v2api/pump/v1/config", r -> {
            Map<String, JSONArray> byChain = new LinkedHashMap<>();
            for (Token t : state.tokens.values()) {
                if (t.launchpad.isEmpty()) continue;
                JSONArray ps = byChain.computeIfAbsent(t.chain, k -> new JSONArray());
                if (ps.stream().noneMatch(p -> ((JSONObject) p).getString("platform").equals(t.launchpad))) {
                    ps.add(JSONObject.of("platform", t.launchpad, "platform_show", t.launchpad, "platform_icon", "platform/" + t.launchpad + ".png"));
                }
            }
            JSONArray out = new JSONArray();
            for (Map.Entry<String, JSONArray> e : byChain.entrySet()) {
                JSONObject c = state.chain(e.getKey());
                out.add(JSONObject.of("chain", e.getKey(), "chain_show", c == null ? e.getKey() : c.getString("name"), "platforms", e.getValue()));
            }
            return out;
        });
        // the wallet tab's token list: "whitelist" adds a token the wallet shows, "blacklist" hides one (/v3/users/balance/token)
        for (String op : new String[]{"add", "delete"}) {
            api.on("/v3/users/balance/tokenfilter/" + op, r -> {
                JSONObject b = r.json();
                String address = AppApi.need(b, "address"), id = AppApi.need(b, "token") + "-" + AppApi.need(b, "chain");
                state.remove("tokenFilters", address, f -> f.getString("token_id").equalsIgnoreCase(id));
                if (op.equals("add")) state.list("tokenFilters", address).add(JSONObject.of("token_id", id, "type", b.getString("type")));
                return "ok";
            });
        }
        api.on("/v3/users/balance/token/update", r -> {
            // balances the app read from the chain itself, kept beside the State's as reported
            JSONObject b = r.json();
            String address = AppApi.need(b, "address");
            JSONArray tokens = b.getJSONArray("tokens");
            for (Object o : tokens == null ? new JSONArray() : tokens) {
                JSONObject x = (JSONObject) o;
                state.remove("reportedBalances", address, f -> f.getString("token").equalsIgnoreCase(x.getString("token")) && f.getString("chain").equals(x.getString("chain")));
                state.list("reportedBalances", address).add(x);
            }
            return "ok";
        });
    }

    /** Chat (sharing a DApp to a group): a token for a wallet that signs "address-chain", its groups, messages to a group. */
    private void chat() {
        api.on("/avechat/v1/user/loginWithSignature", r -> {
            JSONObject b = r.json();
            String address = AppApi.need(b, "user_address"), chain = AppApi.need(b, "user_chain");
            String signed = (address + "-" + chain).toLowerCase(Locale.ROOT);
            String signer;
            try {
                signer = "0x" + org.web3j.crypto.Keys.getAddress(org.web3j.crypto.Sign.signedPrefixedMessageToKey(signed.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                        Swaps.sigData(AppApi.need(b, "signature"))));
            } catch (Exception e) {
                throw new ApiError(0, "signature does not recover");
            }
            if (!signer.equalsIgnoreCase(address)) throw new ApiError(0, "signed by " + signer + ", not " + address);
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            state.list("chatTokens", token).add(JSONObject.of("address", address));
            return token;
        });
        Handler groups = r -> {
            String a = r.headers.getOrDefault("authorization", "");
            List<JSONObject> t = state.list("chatTokens", a.length() > 7 ? a.substring(7) : "");
            if (t.isEmpty()) return Response.json(401, AppApi.error(401, "chat token not known"));
            String address = t.get(0).getString("address");
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("chatGroups")) {
                JSONObject g = (JSONObject) o;
                if (g.getJSONArray("members").stream().noneMatch(m -> m.toString().equalsIgnoreCase(address))) continue;
                if (r.path.endsWith("/sendwithdapp")) {
                    JSONObject b = r.json();
                    if (!g.getString("id").equals(b.getString("group_id"))) continue;
                    b.remove("Authorization");
                    b.put("from", address);
                    b.put("time", System.currentTimeMillis() / 1000);
                    state.list("chatMessages", g.getString("id")).add(b);
                }
                out.add(JSONObject.of("id", g.getString("id"), "name", g.getString("name"), "nickname", g.getString("name"),
                        "total_members", g.getJSONArray("members").size()));
            }
            if (r.path.endsWith("/sendwithdapp") && out.isEmpty()) throw new ApiError(0, "not a member of group " + r.json().getString("group_id"));
            return JSONObject.of("groups", out, "total", out.size());
        };
        api.on("/avechat/v1/group/grouplist", groups);
        api.on("/avechat/v1/group/msg/sendwithdapp", groups);
    }

    String shareCode(String address) {
        if (address == null || address.isEmpty()) throw new ApiError(0, "address is required");
        return State.hex(State.sha256("share " + address.toLowerCase(Locale.ROOT))).substring(0, 8).toUpperCase(Locale.ROOT);
    }

    /** Activations whose registration code is the share code of some wallet. */
    List<JSONObject> invitees(String code) {
        List<JSONObject> out = new ArrayList<>();
        for (String device : state.owners("activations")) {
            for (JSONObject a : state.list("activations", device)) {
                // the app reports the code it was invited with as "code" (first_activated)
                if (code.equalsIgnoreCase(a.getString("reg_code")) || code.equalsIgnoreCase(a.getString("code"))) {
                    JSONObject x = new JSONObject(a);
                    x.putIfAbsent("time", state.startMillis / 1000);
                    out.add(x);
                }
            }
        }
        return out;
    }
}
