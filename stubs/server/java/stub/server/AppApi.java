// Stand-in server for the app's servers: the app's own API (api.example and the hosts that find it,
// /v1api…, /v2api…, /avechat…; /aveswap in Swaps, /botapi in BotApi, wallet pages in WalletPages, lists in
// Listings), the image storage hosts, and the IP check. Every answer is computed from the request and the State,
// in the app's envelope {"status":1,"msg":"","data":…}; requests must carry the app's signature (Authorization)
// or a Bearer token where the app sends one, and, past the launch calls, an access token it was given (X-Auth).
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToDoubleFunction;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class AppApi {
    interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** An answer with the app's error envelope: {"status":status,"msg":msg}. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Data that goes out as data_type 2: encode_data = Base64(URL-encoded JSON text), as BaseResponse.getData reads it. */
    static final class Encoded {
        final Object data;

        Encoded(Object data) {
            this.data = data;
        }
    }

    final State state;
    final ChainNodes nodes;
    private final Set<String> apiHosts = new HashSet<>();
    private final Set<String> fileHosts = new HashSet<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** calls answered without an access token: the launch finds a host, checks it and asks for the token */
    private static final String[] OPEN = {"/v2/settings/serverTime", "/v2/helper/avedexSource/", "/v1/captcha/app/requestToken",
            "/v2/settings/currencyexchangerate", "/v2/banners/openingAdv", "/ip/v1/helper/bannedIP"};

    /** told of every trade a swap makes (the WebSocket pushes it with the new price) */
    interface TradeListener {
        void traded(Token t, JSONObject trade);
    }

    TradeListener onTrade = (t, trade) -> { };

    AppApi(State state, ChainNodes nodes) {
        this.state = state;
        this.nodes = nodes;
        for (Object h : state.seed.getJSONObject("hosts").getJSONArray("api")) apiHosts.add(h.toString());
        for (Object h : state.seed.getJSONObject("hosts").getJSONArray("files")) fileHosts.add(h.toString());
        launch();
        home();
        tokenPage();
        searchAndRankings();
        favourites();
        wallets();
        monitorsAndSignals();
        walletTab();
        more();
        walletSetup();
        swaps = new Swaps(this);
        new BotApi(this);
        walletPages = new WalletPages(this);
        listings = new Listings(this);
    }

    final Swaps swaps;
    final WalletPages walletPages;
    final Listings listings;

    boolean servesHost(String host) {
        return apiHosts.contains(host);
    }

    static JSONObject error(int status, String msg) {
        JSONObject o = new JSONObject();
        o.put("status", status);
        o.put("msg", msg);
        o.put("data", null);
        return o;
    }

    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("status", 1);
        o.put("msg", "");
        if (data instanceof Encoded) {
            Object d = ((Encoded) data).data;
            String text = d instanceof String ? (String) d : JSON.toJSONString(d);
            o.put("data_type", 2);
            o.put("encode_data", Base64.getEncoder().encodeToString(URLEncoder.encode(text, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8)));
        } else {
            o.put("data_type", 1);
            // the app parses data as JSON (fastjson), where a bare word such as ok is no value: a write's "ok" goes as true
            o.put("data", "ok".equals(data) ? Boolean.TRUE : data);
        }
        return o;
    }

    Response handle(Request req) throws Exception {
        if (fileHosts.contains(req.host)) return image(req);
        if (!apiHosts.contains(req.host)) return null;
        String path = req.path.startsWith("/v1api/") ? req.path.substring(6) : req.path;
        Response refused = checkAuth(req, path);
        if (refused != null) return refused;
        Handler h = match(path, req);
        if (h == null) {
            StubServer.log("no handler: " + req + (req.body.length > 0 ? " body " + req.text() : ""));
            return Response.json(404, error(404, "stand-in server has no " + path));
        }
        try {
            Object out = h.handle(req);
            return out instanceof Response ? (Response) out : Response.json(ok(out));
        } catch (ApiError e) {
            return Response.json(error(e.status, e.getMessage()));
        }
    }

    private Handler match(String path, Request req) {
        Handler h = routes.get(path);
        if (h != null) return h;
        String[] parts = path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (!e.getKey().contains("{")) continue;
            String[] pat = e.getKey().split("/");
            if (pat.length != parts.length) continue;
            Map<String, String> caught = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 0; i < pat.length && same; i++) {
                // a path segment comes percent-encoded ("840000%3A3-runes"); "+" stays itself in a path
                if (pat[i].startsWith("{")) caught.put(pat[i].substring(1, pat[i].length() - 1),
                        java.net.URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8));
                else same = pat[i].equals(parts[i]);
            }
            if (same) {
                req.params.putAll(caught);
                return e.getValue();
            }
        }
        return null;
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------------------------------------
    // the app's signature and access token

    private Response checkAuth(Request req, String path) {
        if (req.host.equals("ip-service.example") || req.host.equals("openapi.debank.com")) return null;
        String auth = req.headers.getOrDefault("authorization", "");
        if (path.startsWith("/v2/rpc/")) return null;
        if (auth.equalsIgnoreCase("Bearer") || auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            // bot API, wallet-signature and chat calls: their routes check the tokens (BotApi, the chat routes)
            if (!path.startsWith("/botapi/") && !path.startsWith("/v2api/") && !path.startsWith("/avechat/")) {
                return Response.json(403, error(10002, "Bearer token on a signed path"));
            }
        } else if (!signed(auth, req, path)) {
            StubServer.log("bad signature: " + req + " Authorization=" + auth);
            return Response.json(403, error(10002, "signature does not match"));
        }
        for (String open : OPEN) if (path.startsWith(open)) return null;
        // the node relay is called by a web3 client: its access token comes as ave_token (checked by the route)
        if (path.startsWith("/v2/rpc/")) return null;
        String token = req.headers.getOrDefault("x-auth", "");
        if (!state.accessTokens.containsKey(token)) {
            StubServer.log("no access token: " + req);
            return Response.json(403, error(10001, "access token missing or unknown"));
        }
        return null;
    }

    /** Authorization = SHA-1 hex of (timestamp + signed path + secret) followed by the 13-digit timestamp. */
    private boolean signed(String auth, Request req, String path) {
        if (auth.length() != 53) return false;
        String ts = auth.substring(40);
        String[] candidates = {path, req.path, "https://" + req.host + req.path, "http://" + req.host + req.path};
        for (String c : candidates) if (auth.substring(0, 40).equals(sha1Hex(ts + c + state.authSecret))) return true;
        return false;
    }

    static String sha256Hex(String s) {
        return State.hex(State.sha256(s));
    }

    /** UTC time as the app's date helpers read it: 2024-05-01T12:00:00.123Z */
    static String isoTime(long millis) {
        return java.time.Instant.ofEpochMilli(millis).toString();
    }

    /** Local time as the app's date helpers read a plain date (in the phone's zone, this JVM's): 2024-05-01 20:00:00 */
    static String localTime(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    static String sha1Hex(String s) {
        try {
            return State.hex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decryptRequestId(String requestId) {
        try {
            byte[] key = state.tokenSecret.getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(c.doFinal(Base64.getDecoder().decode(requestId)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // launch: host discovery, server time, access token, exchange rates, opening advert

    private void launch() {
        JSONObject hosts = state.seed.getJSONObject("hosts");
        on("/v2/settings/serverTime", r -> System.currentTimeMillis() / 1000);
        // these three are read as Base64 text, handed over without JSON parsing
        on("/v2/helper/avedexSource/apidomain_v2", r -> new Encoded(b64(hosts.getString("first"))));
        on("/v2/helper/avedexSource/apidomainlist", r -> new Encoded(b64(JSON.toJSONString(hosts.getJSONArray("business")))));
        on("/v2/helper/avedexSource/apidomain_bakup", r -> new Encoded(b64(hosts.getString("backup"))));
        on("/v1/captcha/app/requestToken", r -> {
            JSONObject body = r.json();
            String plain = decryptRequestId(body.getString("request_id"));
            // ave_android_<address>_<uuid>_<seconds>_128
            String[] f = plain == null ? new String[0] : plain.split("_");
            if (f.length < 6 || !plain.startsWith("ave_android_") || !"CBC".equals(body.getString("mode"))) {
                throw new ApiError(10003, "request_id does not decrypt");
            }
            long seconds = Long.parseLong(f[f.length - 2]);
            if (Math.abs(System.currentTimeMillis() / 1000 - seconds) > 600) throw new ApiError(10004, "request_id expired");
            String token = UUID.randomUUID().toString().replace("-", "");
            state.accessTokens.put(token, f[2]);
            return JSONObject.of("id", token);
        });
        on("/v2/settings/currencyexchangerate", r -> JSONObject.of("base_code", "USD", "conversion_rates", state.seed.getJSONArray("currencies")));
        on("/v2/banners/openingAdv", r -> {
            JSONArray out = new JSONArray();
            if (state.seed.containsKey("advert")) out.add(state.seed.getJSONObject("advert"));
            return out;
        });
        on("/ip/v1/helper/bannedIP", r -> "false");
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------------
    // Home

    private void home() {
        on("/v2/banners", r -> state.seed.getJSONArray("banners"));
        on("/v2/settings/swapConfigs", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : state.chains) {
                out.add(chainConfig(c));
                // the app keeps a BTC wallet's chain as "brc20": the Bitcoin chain under that name
                if (c.getString("net_name").equals("btc")) out.add(chainConfig(c).fluentPut("net_name", "brc20").fluentPut("chain_id", "brc20"));
            }
            for (Object c : state.seed.getJSONArray("walletOnlyChains")) out.add(chainConfig((JSONObject) c));
            return out;
        });
        on("/v2/settings/globalConfig", r -> state.seed.getJSONObject("globalConfig"));
        on("/v2/users/bindaddress", r -> {
            state.list("boundDevices", r.param("address")).add(JSONObject.of("udid", r.headers.get("ave-udid")));
            return "ok";
        });
        on("/v2/users/first_activated", r -> {
            JSONObject b = r.json();
            state.list("activations", b.getString("device_id")).add(b);
            return "ok";
        });
        on("/v3/users/checkDecive", r -> {
            boolean known = !state.list("activations", r.param("device_id")).isEmpty();
            return JSONObject.of("is_deviceId_correct", known, "is_regCode_correct", !r.param("reg_code").isEmpty()
                    && !state.walletsOf(r.param("reg_code")).isEmpty(), "self_activated_reword_points", "100");
        });
        on("/v2/tokens/primary", r -> {
            JSONArray out = new JSONArray();
            for (Token t : state.tokens.values()) if (t.categories.contains("primary")) out.add(coin(t));
            return out;
        });
        on("/v2/tokens/homelistconfig", r -> {
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("homeLists")) {
                JSONObject c = new JSONObject((JSONObject) o);
                JSONArray chains = new JSONArray();
                for (Object ch : c.getJSONArray("chains")) {
                    JSONObject chain = state.chain(ch.toString());
                    chains.add(JSONObject.of("chain", ch.toString(), "chain_showname", chain == null ? ch.toString() : chain.getString("name")));
                }
                c.put("chains", chains);
                out.add(c);
            }
            return out;
        });
        on("/v2api/token/v1/homelist", r -> {
            String category = r.param("category");
            List<Token> ts = category(category);
            if (ts == null) throw new ApiError(0, "unknown category " + category);
            JSONArray out = new JSONArray();
            for (Token t : ts) out.add(hotCoin(t, r.param("self_address")));
            return out;
        });
        // the search screen's hot list: the app asks "/v1/tokens/hot", which it sends as /v2/tokens/hot
        on("/v2/tokens/hot", r -> {
            JSONArray out = new JSONArray();
            for (Token t : category("hot")) out.add(hotCoin(t, r.param("self_address")));
            return out;
        });
        on("/v2api/smart_wallet/v1/app/kol/top3", r -> {
            List<State.Wallet> kols = kols(null);
            JSONArray out = new JSONArray();
            for (State.Wallet w : kols.subList(0, Math.min(3, kols.size()))) out.add(kol(w, userOf(r)));
            return out;
        });
        on("/v2/announces/latest", r -> {
            JSONObject a = new JSONObject(state.seed.getJSONObject("announcement"));
            a.put("time", state.startMillis / 1000 - a.getLongValue("age_minutes") * 60);
            a.remove("age_minutes");
            return a;
        });
        on("/v3/monitor/systemmsg/unread", r -> {
            JSONArray out = new JSONArray();
            JSONArray addresses = r.json().getJSONArray("UserAddress");
            if (addresses != null) {
                for (Object a : addresses) {
                    systemMessages(a.toString());
                    Map<String, Integer> counts = new LinkedHashMap<>();
                    for (JSONObject m : state.list("messages", a.toString())) {
                        if (!m.getBooleanValue("read")) counts.merge(m.getString("msg_type"), 1, Integer::sum);
                    }
                    for (Map.Entry<String, Integer> e : counts.entrySet()) {
                        out.add(JSONObject.of("msg_type", e.getKey(), "count", e.getValue(), "user_address", a.toString()));
                    }
                }
            }
            return out;
        });
        on("/v2/discover/market_sentiment", r -> {
            JSONArray chains = new JSONArray();
            for (JSONObject c : state.chains) {
                int up = 0, down = 0;
                for (Token t : state.tokens.values()) {
                    if (!t.chain.equals(c.getString("net_name"))) continue;
                    if (change24(t) >= 0) up++;
                    else down++;
                }
                chains.add(JSONObject.of("chain", c.getString("net_name"), "url", "chain/" + c.getString("net_name") + ".png",
                        "up", up, "down", down, "is_hot", c.getIntValue("is_hot")));
            }
            // tokens by 24h change: rises above 60/40-60/20-40/0-20 %, unchanged, falls 0-20 … above 60 %
            int[] range = new int[9];
            int rise = 0, fall = 0;
            for (Token t : state.tokens.values()) {
                double ch = change24(t);
                int bucket = Math.min(3, (int) (Math.abs(ch) / 20));
                if (ch > 0) { rise++; range[3 - bucket]++; } else if (ch < 0) { fall++; range[5 + bucket]++; } else range[4]++;
            }
            // BTC's last day of trades: bought over sold value (long/short) and sells per buy (put/call)
            double buyUsd = 0, sellUsd = 0;
            int buys = 0, sells = 0;
            Token btc = state.token("BTC", "btc");
            for (JSONObject tr : state.trades(btc, System.currentTimeMillis(), 500)) {
                if (tr.getLongValue("time") < System.currentTimeMillis() / 1000 - 86400) break;
                if ("buy".equals(tr.getString("type"))) { buys++; buyUsd += tr.getDoubleValue("amount_usd"); }
                else { sells++; sellUsd += tr.getDoubleValue("amount_usd"); }
            }
            JSONArray upDown = new JSONArray();
            for (int n : range) upDown.add(n);
            // the next halving: 210,000 blocks of 600 s after the one of 2024-04-20
            return JSONObject.of("chains", chains, "up_down_range", upDown, "rise_count", String.valueOf(rise), "fall_count", String.valueOf(fall),
                    "fear_index", String.valueOf(Math.round(100.0 * rise / Math.max(1, rise + fall))),
                    "btc_hold_longshort", String.valueOf(sellUsd > 0 ? buyUsd / sellUsd : 1), "btc_options_pcr", String.valueOf(buys > 0 ? (double) sells / buys : 1),
                    "btc_halving_time", 1713571200L + 210_000L * 600);
        });
        on("/v2/tokens/alterationv2", r -> {
            List<Token> ts = new ArrayList<>(state.tokens.values());
            ts.removeIf(t -> t.stable || t.isNative);
            ts.sort(Comparator.comparingDouble((Token t) -> -Math.abs(change24(t))));
            JSONArray out = new JSONArray();
            for (Token t : ts.subList(0, Math.min(4, ts.size()))) {
                JSONObject a = new JSONObject();
                double ch = change24(t);
                // the app knows two kinds: "hot" (a rise) and "alert" (a fall)
                a.put("type", ch >= 0 ? "hot" : "alert");
                a.put("type_icon", "alteration/" + (ch >= 0 ? "hot" : "alert") + ".png");
                a.put("token", t.token);
                a.put("chain", t.chain);
                a.put("pair", t.pair);
                a.put("symbol", t.symbol);
                a.put("logo_url", t.logo());
                a.put("current_price_usd", t.price);
                a.put("price_change", ch);
                a.put("market_cap", t.marketCap());
                a.put("tx_volume_u_24h", volume24(t));
                a.put("tx_amount_24h", volume24(t) / Math.max(t.price, 1e-18));
                out.add(a);
            }
            return out;
        });
        on("/v2/discover/newsNotice", r -> {
            long last = (long) r.doubleParam("lastTime", 0);
            int size = r.intParam("pageSize", 3);
            JSONArray list = new JSONArray();
            JSONArray news = state.seed.getJSONArray("news");
            for (int i = 0; i < news.size() && list.size() < size; i++) {
                JSONObject n = news.getJSONObject(i);
                long created = state.startMillis / 1000 - (news.size() - i) * 600L;
                if (created <= last) continue;
                JSONObject legacy = JSONObject.of("title", n.getString("title"), "full_text", n.getString("text"));
                list.add(JSONObject.of("_id", "news" + i, "created_at", created,
                        "content", JSONObject.of("items", JSONArray.of(JSONObject.of("legacy", legacy)))));
            }
            return JSONObject.of("pageNO", 1, "pageSize", size, "total", list.size(), "list", list);
        });
        on("/v2api/fav_remarks/v1/remarks", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject f : state.list("favUsers", r.param("address"))) {
                if (!f.getString("remark").isEmpty()) {
                    out.add(JSONObject.of("user_address", r.param("address"), "user_chain", f.getString("user_chain"),
                            "address", f.getString("user_address"), "remark", f.getString("remark")));
                }
            }
            return out;
        });
        on("/v2/settings/tools", r -> state.seed.getJSONArray("tools"));
    }

    /** A device's favourite chains; an empty list stands for every chain (the state before the device first changes it). */
    List<JSONObject> favChains(String device) {
        List<JSONObject> favs = state.list("favChains", device);
        synchronized (favs) {
            if (favs.isEmpty()) {
                for (JSONObject c : state.chains) favs.add(JSONObject.of("chain_id", c.getString("chain_id"), "chain_name", c.getString("net_name")));
            }
        }
        return favs;
    }

    JSONObject chainConfig(JSONObject c) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"chain_id", "net_name", "name", "main_name", "wmain_name", "wmain_wrapper", "vm_type", "rpc_url",
                "tx_url", "address_url", "token_url", "block_explorer_url", "decimals", "sort_id"}) {
            o.put(k, c.get(k));
        }
        o.put("description", c.getString("name"));
        o.put("debank_chain_id", c.getString("net_name"));
        o.put("market_cap_id", c.getString("net_name"));
        // the network list groups chains by this tag (the app's FavouriteChainsManagementActivity tabs)
        o.put("tag", State.isEvm(c) ? "evm" : "");
        o.put("correct_balance", 0);
        JSONArray swaps = new JSONArray();
        if (!c.getString("amm").isEmpty()) {
            swaps.add(JSONObject.of("chain", c.getString("net_name"), "name", c.getString("amm"), "show_name", c.getString("amm_name"),
                    "router_address", c.getString("router"), "factory_address", c.getString("router"), "swap_url", "",
                    "is_swap_supported", 1, "sort_id", 1));
        }
        o.put("swaps", swaps);
        o.put("all_rpc_urls", JSONArray.of(JSONObject.of("chain", c.getString("net_name"), "name", "default",
                "rpc_url", c.getString("rpc_url"), "is_recommended", 1, "index", 0)));
        return o;
    }

    /** A custom network as /v1/chains/customized/add stored it, in the form of a chain's config (tag "customized"). */
    static JSONObject customChainConfig(JSONObject b) {
        String name = b.getString("chain_name"), symbol = b.getString("symbol");
        return JSONObject.of("chain_id", b.getString("chain_id"), "net_name", name, "name", name, "description", name, "main_name", symbol,
                "wmain_name", symbol, "vm_type", "evm", "rpc_url", b.getString("rpc_url"), "block_explorer_url", b.getString("block_explore_url"),
                "decimals", 18, "tag", "customized", "swaps", new JSONArray(), "all_rpc_urls", JSONArray.of(JSONObject.of("chain", name,
                        "name", "default", "rpc_url", b.getString("rpc_url"), "is_recommended", 1, "index", 0)));
    }

    // ---------------------------------------------------------------------------------------------
    // token views

    double change24(Token t) {
        double before = t.priceAt(System.currentTimeMillis() - 86_400_000L, state.startMillis);
        // in percent with two decimals, as the app shows it as sent (e.g. the search rows, the floating window)
        return before > 0 ? Math.round((t.price - before) / before * 10_000) / 100.0 : 0;
    }

    static double volume24(Token t) {
        return t.baseVolumePerMinute() * 1440 * (0.7 + 0.6 * State.unit(t.id() + "vol24"));
    }

    static int txCount24(Token t) {
        return (int) Math.max(1, volume24(t) / t.baseTradeUsd());
    }

    /** A token as the app's CoinInfo (and the many views that read the same names). */
    JSONObject coin(Token t) {
        Token q = state.quoteOf(t);
        double change = change24(t);
        JSONObject o = new JSONObject();
        o.put("id", t.id());
        o.put("token", t.token);
        o.put("chain", t.chain);
        o.put("symbol", t.symbol);
        o.put("name", t.name);
        o.put("decimals", t.decimals);
        o.put("logo_url", t.logo());
        o.put("current_price_usd", t.price);
        o.put("price", t.price);
        o.put("price_change", change);
        o.put("price_change_24h", change);
        o.put("holders", t.holders);
        o.put("market_cap", t.marketCap());
        o.put("marketcap", t.marketCap());
        o.put("fdv", t.marketCap());
        o.put("total", t.supply);
        o.put("tx_volume_u_24h", volume24(t));
        o.put("volume_u_24h", volume24(t));
        o.put("tx_amount_24h", volume24(t) / Math.max(t.price, 1e-18));
        o.put("tx_count_24h", txCount24(t));
        o.put("created_at", t.createdAt(state.startMillis));
        o.put("created_timestamp", t.createdAt(state.startMillis));
        o.put("opening_at", t.createdAt(state.startMillis));
        o.put("first_trade_timestamp", t.createdAt(state.startMillis));
        o.put("updated_at", System.currentTimeMillis() / 1000);
        o.put("pair", t.pair);
        o.put("amm", t.amm);
        o.put("launchpad", t.launchpad);
        o.put("issue_platform", t.launchpad);
        o.put("progress", t.progress);
        o.put("liquidity", t.liquidityUsd());
        o.put("tvl", t.liquidityUsd());
        o.put("pool_size", t.liquidityUsd());
        o.put("token0_address", t.token);
        o.put("token0_symbol", t.symbol);
        o.put("token0_logo_url", t.logo());
        o.put("token1_address", q.token);
        o.put("token1_symbol", q.symbol);
        o.put("token1_logo_url", q.logo());
        o.put("main_token_symbol", q.symbol);
        o.put("main_token_price", q.price);
        o.put("reserve0", t.liquidityUsd() / 2 / Math.max(t.price, 1e-18));
        o.put("reserve1", t.liquidityUsd() / 2 / Math.max(q.price, 1e-18));
        o.put("risk_score", t.categories.contains("new") ? 45 : 10);
        o.put("risk_level", t.categories.contains("new") ? 1 : 0);
        o.put("is_verified", t.isNative || t.stable);
        o.put("status", 1);
        o.put("tag", String.join(",", t.categories));
        o.put("intro_en", t.name + " on " + t.chain);
        o.put("intro_cn", t.name);
        return o;
    }

    JSONObject hotCoin(Token t, String user) {
        JSONObject o = coin(t);
        o.put("mcap", t.marketCap());
        o.put("headline", "");
        o.put("is_favorite", !user.isEmpty() && favourite(user, t) != null);
        return o;
    }

    /** Tokens of a ranking category, ordered as the category means. */
    List<Token> category(String category) {
        List<Token> ts = new ArrayList<>(state.tokens.values());
        switch (category) {
            case "gainer":
                ts.removeIf(t -> t.stable);
                ts.sort(Comparator.comparingDouble((Token t) -> -change24(t)));
                return ts;
            case "loser":
                ts.removeIf(t -> t.stable);
                ts.sort(Comparator.comparingDouble(this::change24));
                return ts;
            case "new":
                ts.removeIf(t -> !t.categories.contains("new"));
                ts.sort(Comparator.comparingDouble(t -> t.createdDays));
                return ts;
            case "volume":
                ts.sort(Comparator.comparingDouble((Token t) -> -volume24(t)));
                return ts;
            default:
                ts.removeIf(t -> !t.categories.contains(category));
                if (ts.isEmpty()) return null;
                ts.sort(Comparator.comparingDouble((Token t) -> -volume24(t)));
                return ts;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // token page

    private void tokenPage() {
        // the tokens whose contract is this address (the send screen warns before paying a token contract)
        on("/v3/tokens/checkincluded", r -> {
            JSONArray out = new JSONArray();
            String address = r.json().getString("token");
            for (Token t : state.tokens.values()) if (t.token.equalsIgnoreCase(address)) out.add(coin(t));
            return out;
        });
        on("/v3/tokens/{id}", r -> tokenDetail(token(r.param("id"))));
        // the app's "/v1/tokens/<id>" (the monitor rule page reads the token's market from it)
        on("/v2/tokens/{id}", r -> tokenDetail(token(r.param("id"))));
        on("/v2/tokens/{id}/extraDetail", r -> extraDetail(token(r.param("id"))));
        on("/v3/pairs/{id}/kline", r -> {
            Token t = token(r.param("id"));
            // the interval is in minutes; 0 is the one-second candles (the token page's "1s")
            int interval = Math.max(0, r.intParam("interval", 15));
            long now = System.currentTimeMillis();
            long step = interval == 0 ? 1 : interval * 60L;
            long to = r.params.containsKey("to") ? (long) r.doubleParam("to", now / 1000) : now / 1000;
            int limit = Math.min(r.intParam("limit", 300), 1000);
            long created = t.createdAt(state.startMillis);
            JSONArray candles = new JSONArray();
            for (long s = to / step * step - (limit - 1) * step; s <= to; s += step) {
                if (s + step <= created) continue;
                candles.add(t.candleOf(s, step, state.startMillis, now));
            }
            return JSONObject.of("kline_data", candles, "extra_data", extraDetail(t));
        });
        on("/v4/pairs/{id}/sub_kline", r -> {
            Token t = token(r.param("id"));
            // the interval is the candle's length in seconds (the whale screen asks 60, 300, 3600 or 14400)
            long now = System.currentTimeMillis(), step = Math.max(1, r.intParam("interval", 60));
            long from = (long) r.doubleParam("from", now / 1000 - 100 * step), to = (long) r.doubleParam("to", now / 1000);
            JSONArray candles = new JSONArray();
            for (long s = from / step * step; s <= to && candles.size() < 1000; s += step) candles.add(t.candleOf(s, step, state.startMillis, now));
            return candles;
        });
        on("/v3/pairs/{id}/txs", r -> {
            Token t = token(r.param("id"));
            // a rune pool asked with an address answers that wallet's trades (Brc20MyTxsInfo)
            if (t.categories.contains("rune") && r.params.containsKey("address")) return listings.myTxs(t, r.param("address"));
            JSONArray out = new JSONArray();
            List<JSONObject> top = state.holders(t, 25);
            Token q = state.quoteOf(t);
            for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, r.intParam("pageSize", 50))) {
                JSONObject o = withFav(tr, userOf(r));
                state.putTagCodes(o, tr.getString("wallet_address"), top);
                // sender: the token the trader sent (the BRC-20 trade row takes the pair's token as a sell); a buy's quote, none where the chain has no coin to quote in
                o.put("sender", "sell".equals(tr.getString("type")) ? t.token : q == t ? "" : q.token);
                out.add(o);
            }
            return out;
        });
        on("/v3/tokens/checkfavorite", r -> favourite(r.param("address"), token(r.param("token_id"))) != null);
        // every holder (or those whose address holds the keyword) with their trade figures, as MainChipInfo reads them
        on("/v3/stats/queryholder", r -> {
            Token t = token(r.param("token_id"));
            JSONArray out = new JSONArray();
            String kw = r.param("keyword").toLowerCase(Locale.ROOT), self = r.param("self_address");
            double balance = 0, largest = 0, buy = 0, sell = 0, profit = 0;
            long soldAll = 0;
            for (JSONObject h : state.holders(t, 100)) {
                String who = h.getString("address");
                if (!kw.isEmpty() && !who.toLowerCase(Locale.ROOT).contains(kw)) continue;
                WalletPages.Pos p = walletPages.new Pos(who, t, 0);
                int fav = !self.isEmpty() && state.find("favUsers", self, f -> f.getString("user_address").equalsIgnoreCase(who)) != null ? 1 : 0;
                JSONObject stats = walletPages.holderStats(p, who, h.getString("remark"), fav);
                // holders the supply is spread over have no wallet in the state: their held amount stands
                double amount = h.getDoubleValue("amount");
                stats.put("balance", amount);
                stats.put("balance_usd", amount * t.price);
                stats.put("balance_ratio", h.getDoubleValue("percent") / 100);
                out.add(stats);
                balance += amount;
                largest = Math.max(largest, amount);
                buy += p.boughtUsd;
                sell += p.soldUsd;
                profit += p.profit();
                if (amount <= 0) soldAll++;
            }
            return JSONObject.of("aggregateStats", JSONObject.of("all", out.size(), "soldAll", soldAll, "totalProfit", profit,
                    "totalProfit_ratio", buy > 0 ? profit / buy * 100 : 0, "balance", balance, "balance_usd", balance * t.price,
                    "largestPosition", largest, "largestPosition_usd", largest * t.price, "buy", buy, "sell", sell), "holderStats", out);
        });
        on("/v2/tokens/symbol", r -> {
            JSONObject out = new JSONObject();
            JSONArray ids = r.json().getJSONArray("token_ids");
            if (ids != null) for (Object id : ids) {
                Token t = state.token(id.toString());
                if (t != null) out.put(id.toString(), JSONObject.of("symbol", t.symbol, "decimals", t.decimals));
            }
            return Response.json(out);
        });
        Handler prices = r -> {
            JSONObject out = new JSONObject();
            JSONArray ids = r.json().getJSONArray("token_ids");
            if (ids != null) for (Object id : ids) {
                Token t = state.token(id.toString());
                if (t == null) continue;
                double ch = change24(t);
                out.put(t.token + "_" + t.chain, JSONObject.of("current_price_usd", t.price, "price_change", ch, "price_change_v2", ch,
                        "symbol", t.symbol, "decimals", t.decimals, "logo_url", t.logo()));
            }
            return Response.json(out);
        };
        on("/v2/tokens/price", prices);
        // the floating price window's poll (HomeActivity.requestTokenPrices)
        on("/v1/tokens/price", prices);
        // keyed by the id as the request names it ("token-chain"), with the token's decimals under "decimal"
        on("/v2/tokens/price4h5", r -> {
            JSONObject out = new JSONObject();
            JSONArray ids = r.json().getJSONArray("token_ids");
            if (ids != null) for (Object id : ids) {
                // a chain's wrapped main coin and the all-e placeholder are that chain's main coin (State.token)
                Token t = state.token(id.toString());
                if (t == null) continue;
                double ch = change24(t);
                out.put(id.toString(), JSONObject.of("current_price_usd", t.price, "price_change", ch, "symbol", t.symbol,
                        "decimal", t.decimals, "decimals", t.decimals, "logo_url", t.logo()));
            }
            return Response.json(out);
        });
        on("/v2/pairs/{id}", r -> pair(token(r.param("id"))));
        on("/v2/tokens/report/add", r -> {
            state.list("reports", r.json().getString("token_id")).add(r.json());
            return "ok";
        });
    }

    Token token(String id) {
        Token t = state.token(id);
        if (t == null) throw new ApiError(0, "token not found: " + id);
        return t;
    }

    JSONObject tokenDetail(Token t) {
        JSONObject o = new JSONObject();
        o.put("token", coin(t));
        o.put("pairs", JSONArray.of(pair(t)));
        JSONArray liq = new JSONArray(), vol = new JSONArray();
        long day = System.currentTimeMillis() / 86_400_000L;
        for (int i = 6; i >= 0; i--) {
            long time = (day - i) * 86400;
            liq.add(JSONObject.of("time", time, "amount", t.liquidityUsd() * (0.9 + 0.2 * State.unit(t.id() + "liq" + time))));
            vol.add(JSONObject.of("time", time, "volume", volume24(t) * (0.6 + 0.8 * State.unit(t.id() + "vol" + time))));
        }
        o.put("liquidities", liq);
        o.put("volumes", vol);
        o.put("is_audited", t.isNative || t.stable);
        return o;
    }

    JSONObject pair(Token t) {
        Token q = state.quoteOf(t);
        JSONObject chain = state.chain(t.chain);
        JSONObject p = new JSONObject();
        p.put("pair", t.pair);
        p.put("chain", t.chain);
        p.put("amm", t.amm);
        p.put("show_name", chain == null ? t.amm : chain.getString("amm_name"));
        p.put("target_token", t.token);
        p.put("token", t.token);
        p.put("token0_address", t.token);
        p.put("token0_symbol", t.symbol);
        p.put("token0_decimal", t.decimals);
        p.put("token0_price_usd", t.price);
        p.put("token1_address", q.token);
        p.put("token1_symbol", q.symbol);
        p.put("token1_decimal", q.decimals);
        p.put("token1_price_usd", q.price);
        p.put("reserve0", t.liquidityUsd() / 2 / Math.max(t.price, 1e-18));
        p.put("reserve1", t.liquidityUsd() / 2 / Math.max(q.price, 1e-18));
        p.put("price_change", change24(t));
        p.put("price_change_24h", change24(t));
        p.put("volume_u", volume24(t));
        p.put("created_at", t.createdAt(state.startMillis));
        p.put("progress", t.progress);
        p.put("is_swap_supported", 1);
        p.put("makers_24h", Math.min(txCount24(t), 5000));
        return p;
    }

    JSONObject extraDetail(Token t) {
        long now = System.currentTimeMillis();
        double hi = t.price, lo = t.price;
        for (int i = 0; i <= 24; i++) {
            double p = t.priceAt(now - i * 3_600_000L, state.startMillis);
            hi = Math.max(hi, p);
            lo = Math.min(lo, p);
        }
        JSONObject o = new JSONObject();
        o.put("amount_24", volume24(t) / Math.max(t.price, 1e-18));
        o.put("volume_24", volume24(t));
        o.put("exchangeTime_24", txCount24(t));
        o.put("highestPrice_24", hi);
        o.put("lowestPrice_24", lo);
        o.put("pair_holders", t.holders);
        o.put("pair_lock_percent", t.isNative || t.stable ? 0 : 0.95); // a share: the pool tab shows it times 100
        o.put("buy_tax", 0);
        o.put("sell_tax", 0);
        o.put("can_mintable", false);
        o.put("insiders_balance_ratio_cur", 0.01);
        return o;
    }

    JSONObject withFav(JSONObject trade, String user) {
        JSONObject o = new JSONObject(trade);
        o.put("is_wallet_address_fav", user.isEmpty() ? 0 : state.find("favUsers", user,
                f -> f.getString("user_address").equalsIgnoreCase(trade.getString("wallet_address"))) != null ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // search and rankings

    private void searchAndRankings() {
        on("/v2api/token/v1/query", r -> {
            String kw = r.param("keyword").trim();
            JSONArray tokens = new JSONArray(), wallets = new JSONArray(), dapps = new JSONArray();
            for (Token t : searchTokens(r)) tokens.add(hotCoin(t, userOf(r)));
            String k = kw.toLowerCase(Locale.ROOT);
            if (!k.isEmpty()) {
                Set<String> seen = new HashSet<>();
                for (State.Wallet w : state.allWallets()) {
                    if (!seen.add(w.address.toLowerCase(Locale.ROOT))) continue;
                    if (!w.address.toLowerCase(Locale.ROOT).equals(k) && !w.label().toLowerCase(Locale.ROOT).contains(k)) continue;
                    List<JSONObject> chains = new ArrayList<>();
                    for (State.Wallet cw : state.walletsOf(w.address)) {
                        Token main = state.nativeToken(cw.chain);
                        double[] p = profit(cw);
                        chains.add(JSONObject.of("chain", cw.chain, "main_token_symbol", main == null ? "" : main.symbol,
                                "main_token_balance_amount", main == null ? "0" : state.balance(cw.chain, w.address, main).toPlainString(),
                                "total_profit", p[0], "total_profit_ratio", p[1]));
                    }
                    String self = userOf(r);
                    wallets.add(JSONObject.of("wallet_address", w.address, "is_wallet_address_fav", !self.isEmpty()
                                    && state.find("favUsers", self, f -> f.getString("user_address").equalsIgnoreCase(w.address)) != null ? 1 : 0,
                            "remark", w.label(), "wallet_logo", walletLogo(w), "wallet_chain_info", chains));
                }
                for (Object o : state.seed.getJSONArray("dapps")) {
                    JSONObject d = (JSONObject) o;
                    if (d.getString("name").toLowerCase(Locale.ROOT).contains(k)) dapps.add(dapp(d, userOf(r)));
                }
            }
            boolean link = kw.startsWith("http://") || kw.startsWith("https://");
            return JSONObject.of("token_list", tokens, "wallet_list", wallets, "dapp_list", dapps, "is_correctLink", link,
                    "dapp_link", link ? kw : "", "is_risky", false);
        });
        on("/v2/tokens/query", r -> {
            JSONArray out = new JSONArray();
            for (Token t : searchTokens(r)) out.add(hotCoin(t, userOf(r)));
            return JSONObject.of("token_list", out);
        });
        on("/v2/tokens/query4balance", r -> {
            JSONArray out = new JSONArray();
            for (Token t : searchTokens(r)) {
                JSONObject c = coin(t);
                c.put("balance", state.balance(t.chain, r.param("self_address"), t).toPlainString());
                c.put("decimal", t.decimals);
                out.add(c);
            }
            return JSONObject.of("token_list", out);
        });
        on("/v2/tokens/mainTokens", r -> {
            JSONArray out = new JSONArray();
            for (Token t : searchTokens(r)) out.add(coin(t));
            return JSONObject.of("tokens", out);
        });
        on("/v2/tokens", r -> {
            JSONArray out = new JSONArray();
            for (Token t : searchTokens(r)) out.add(coin(t));
            return out;
        });
        on("/v4/tokens/smart_wallet/list", r -> {
            String kw = r.param("keyword").toLowerCase(Locale.ROOT);
            JSONArray out = new JSONArray();
            for (State.Wallet w : kols(r.param("chain"))) {
                if (kw.isEmpty() || w.address.toLowerCase(Locale.ROOT).contains(kw) || w.label().toLowerCase(Locale.ROOT).contains(kw)) {
                    out.add(searchWallet(w, r.param("self_address")));
                }
            }
            return out;
        });
        on("/v4/tokens/app/treasure/config", r -> {
            // "AllChains" (the Market tab opens on it) and then each chain, all with the same categories
            JSONArray out = new JSONArray();
            List<JSONObject> chains = new ArrayList<>();
            chains.add(JSONObject.of("chain_id", "", "net_name", "AllChains", "name", "All chains", "is_hot", 1));
            chains.addAll(state.chains);
            for (JSONObject c : chains) {
                JSONArray cats = new JSONArray();
                for (String[] cat : new String[][]{{"hot", "Hot"}, {"tao", "Screener"}, {"sniper", "Sniper"}, {"new", "New"}, {"gainer", "Gainers"},
                        {"loser", "Losers"}, {"meme", "Meme"}, {"pump", "Pump"}}) {
                    cats.add(JSONObject.of("category", cat[0], "name_en", cat[1], "name_zh_ch", cat[1], "name_zh_tw", cat[1],
                            "is_hot", cat[0].equals("hot") ? 1 : 0, "is_pump", cat[0].equals("pump") ? 1 : 0, "sub_category", new JSONArray()));
                }
                out.add(JSONObject.of("chain_id", c.getString("chain_id"), "net_name", c.getString("net_name"), "name", c.getString("name"),
                        "is_hot", c.getIntValue("is_hot"), "categories", cats));
            }
            return out;
        });
        Handler treasure = r -> {
            String category = r.param("category").isEmpty() ? "hot" : r.param("category");
            boolean screener = category.equals("tao") || category.equals("sniper");
            List<Token> ts = screener ? screened(r, category) : category(category);
            if (ts == null) ts = new ArrayList<>();
            String chain = r.param("chain");
            ts.removeIf(t -> !chain.isEmpty() && !t.chain.equalsIgnoreCase(chain));
            ts.removeIf(t -> t.holders < r.doubleParam("holder_min", 0) || (r.doubleParam("holder_max", 0) > 0 && t.holders > r.doubleParam("holder_max", 0)));
            ts.removeIf(t -> t.liquidityUsd() < r.doubleParam("liquid_min", 0) || (r.doubleParam("liquid_max", 0) > 0 && t.liquidityUsd() > r.doubleParam("liquid_max", 0)));
            if (!r.param("sort").isEmpty()) sortTokens(ts, r.param("sort"), r.param("sort_dir"));
            JSONArray out = new JSONArray();
            for (Token t : State.page(ts, r.intParam("pageNO", r.intParam("pageNo", 1)), r.intParam("pageSize", 20))) {
                JSONObject o = ranking(t);
                if (screener) o.put("rusher_tx_count", walletPages.tagged(t, "sniper").size());
                out.add(o);
            }
            return out;
        };
        on("/v4/tokens/app/treasure/list", treasure);
        on("/v4/tokens/app/treasure/listv2", treasure);
    }

    /**
     * The screener ("tao") and sniper lists: tokens trading in a pool of their own (no native, stable or inscription
     * tokens), newest first. The screener takes dexes (amm) and launchpads (issue_platform) as comma lists, creation time
     * (created_at_min/max, seconds), FDV, 24h volume (volum) and 24h trade count (amount); the sniper list takes tokens
     * created within created_interval minutes and bounds their rushers (wallets buying in the first hour, count_rush).
     * Holders and pool size are bounded by the caller.
     */
    List<Token> screened(Request r, String category) {
        long now = System.currentTimeMillis() / 1000;
        List<String> amms = commaList(r.param("amm")), platforms = commaList(r.param("issue_platform"));
        List<Token> ts = new ArrayList<>();
        for (Token t : state.tokens.values()) {
            if (t.isNative || t.stable || t.categories.contains("inscription") || t.categories.contains("rune")) continue;
            long created = t.createdAt(state.startMillis);
            if (category.equals("sniper")) {
                if (created < now - (long) (r.doubleParam("created_interval", 1440) * 60)) continue;
                if (!within(r, "count_rush", walletPages.tagged(t, "sniper").size())) continue;
            } else if (!within(r, "created_at", created) || !within(r, "fdv", t.marketCap()) || !within(r, "volum", volume24(t))
                    || !within(r, "amount", txCount24(t))) {
                continue;
            }
            if ((!amms.isEmpty() && !amms.contains(t.amm)) || (!platforms.isEmpty() && !platforms.contains(t.launchpad))) continue;
            ts.add(t);
        }
        ts.sort(Comparator.comparingDouble(t -> t.createdDays));
        return ts;
    }

    /** A launchpad token as the "pump" event carries it: its state on the curve and its pair. */
    JSONObject pumpPush(Token t) {
        Token q = state.quoteOf(t);
        JSONObject pair = JSONObject.of("pair", t.pair, "chain", t.chain, "amm", t.amm, "target_token", t.token, "token0_address", t.token,
                "token0_symbol", t.symbol, "token1_address", q.token, "token1_symbol", q.symbol, "current_price_usd", t.price);
        pair.put("token0_price_usd", t.price);
        pair.put("token1_price_usd", q.price);
        pair.put("market_cap", t.marketCap());
        pair.put("tvl", t.liquidityUsd());
        pair.put("total", t.supply);
        return JSONObject.of("state", t.progress >= 100 ? "graduated" : "new", "pump_pair_address", t.pair, "time", t.createdAt(state.startMillis),
                "chain", t.chain, "amm", t.amm, "pair", pair);
    }

    /** A token whose pool opened, as the "open_trade" event carries it: buys in its first hour (sniper txs) and their wallets (rushers). */
    JSONObject openTradeMsg(Token t) {
        long end = t.createdAt(state.startMillis) + 3600;
        int buys = 0;
        for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 400)) {
            if ("buy".equals(tr.getString("type")) && tr.getLongValue("time") <= end) buys++;
        }
        JSONObject o = JSONObject.of("chain", t.chain, "pair", t.pair, "token", t.token, "base", state.quoteOf(t).token, "symbol", t.symbol);
        o.put("holders", t.holders);
        o.put("liquidity", t.liquidityUsd());
        o.put("price_usd", t.price);
        o.put("price_change", change24(t));
        o.put("sniper_tx_count", buys);
        o.put("rusher_tx_count", walletPages.tagged(t, "sniper").size());
        o.put("open_at", String.valueOf(t.createdAt(state.startMillis)));
        return o;
    }

    /** value ≥ NAME_min (when given) and ≤ NAME_max (when given and above 0). */
    static boolean within(Request r, String name, double value) {
        double max = r.doubleParam(name + "_max", 0);
        return value >= r.doubleParam(name + "_min", Double.NEGATIVE_INFINITY) && (max <= 0 || value <= max);
    }

    static List<String> commaList(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Tokens matching keyword (symbol, name, address or pair) and chain, sorted and paged as asked. */
    List<Token> searchTokens(Request r) {
        String kw = r.param("keyword").trim().toLowerCase(Locale.ROOT);
        String chain = r.param("chain");
        List<Token> ts = new ArrayList<>();
        for (Token t : state.tokens.values()) {
            if (!chain.isEmpty() && !chain.equalsIgnoreCase("all") && !chain.equals("AllChains") && !t.chain.equalsIgnoreCase(chain)) continue;
            if (kw.isEmpty() || t.symbol.toLowerCase(Locale.ROOT).contains(kw) || t.name.toLowerCase(Locale.ROOT).contains(kw)
                    || t.token.equalsIgnoreCase(kw) || t.pair.equalsIgnoreCase(kw)) ts.add(t);
        }
        sortTokens(ts, r.param("sort").isEmpty() ? "tx_volume" : r.param("sort"), r.param("sort_dir"));
        return State.page(ts, r.intParam("pageNO", r.intParam("pageNo", 1)), r.intParam("pageSize", 50));
    }

    JSONObject dapp(JSONObject d, String user) {
        JSONObject o = new JSONObject();
        o.put("id", d.getLongValue("id"));
        o.put("name", d.getString("name"));
        // the app loads a DApp's icon as given (no storage prefix) and shows detail under its name
        o.put("icon", state.seed.getJSONObject("globalConfig").getString("token_logo_url") + "dapp/" + d.getLongValue("id") + ".png");
        o.put("url", d.getString("url"));
        o.put("detail", d.getString("description"));
        o.put("intro", d.getString("description"));
        o.put("intro_zh", d.getString("description"));
        o.put("chaintag", String.join(",", d.getJSONArray("chain_ids").toJavaList(String.class)));
        o.put("access_times", state.list("dappAccess", String.valueOf(d.getLongValue("id"))).size());
        o.put("is_favorite", !user.isEmpty() && state.find("dappFav", user, f -> f.getLongValue("id") == d.getLongValue("id")) != null);
        o.put("time", state.startMillis / 1000);
        return o;
    }

    void sortTokens(List<Token> ts, String sort, String dir) {
        ToDoubleFunction<Token> key;
        switch (sort) {
            case "current_price_usd": case "price": key = t -> t.price; break;
            case "price_change": case "price_change_24h": key = this::change24; break;
            case "market_cap": case "mcap": case "fdv": key = Token::marketCap; break;
            case "holders": case "target_holders": key = t -> t.holders; break;
            case "created_at": key = t -> -t.createdDays; break;
            case "tvl": case "liquidity": case "pool_size": key = Token::liquidityUsd; break;
            case "": return;
            default: key = AppApi::volume24; break;
        }
        Comparator<Token> c = Comparator.comparingDouble(key);
        ts.sort("asc".equalsIgnoreCase(dir) ? c : c.reversed());
    }

    JSONObject ranking(Token t) {
        JSONObject o = coin(t);
        o.put("target_token", t.token);
        o.put("init_reserve0", 0);
        o.put("init_reserve1", 0);
        o.put("holders_top10_ratio", 18.5);
        o.put("sniper_balance_ratio_cur", 0.0);
        o.put("dev_balance_ratio_cur", 0.0);
        o.put("insider_balance_ratio_cur", 0.0);
        o.put("lp_locked_percent", t.isNative || t.stable ? 0 : 95.0);
        o.put("burn_amount", 0);
        o.put("lock_amount", 0);
        o.put("other_amount", 0);
        o.put("buy_count_24h", txCount24(t) / 2);
        o.put("dynamic_tag", "");
        o.put("headline", "");
        o.put("rusher_tx_count", 0);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // favourite tokens and their groups

    private void favourites() {
        on("/v3/tokens/favorite/{address}/groups", r -> groups(r.param("address")));
        on("/v3/tokens/favorite/group/add", r -> {
            JSONObject b = r.json();
            String user = need(b, "address");
            List<JSONObject> gs = groups(user);
            JSONObject g = JSONObject.of("group_id", (int) state.nextId(), "name", need(b, "name"), "show_index", gs.size(),
                    "address", user, "type", "token", "fav_count", 0);
            state.list("favGroups", user).add(g);
            return "ok";
        });
        on("/v3/tokens/favorite/add", r -> {
            JSONObject b = r.json();
            String user = need(b, "address");
            Token t = token(need(b, "token_id"));
            int group = b.getIntValue("group");
            if (favourite(user, t) == null) {
                state.list("favTokens", user).add(JSONObject.of("token_id", t.id(), "group", group, "remark",
                        b.getString("remark") == null ? "" : b.getString("remark"), "added", System.currentTimeMillis()));
            }
            return "ok";
        });
        on("/v4/tokens/favorite/delete", r -> {
            JSONObject b = r.json();
            Token t = token(need(b, "token_id"));
            if (!state.remove("favTokens", need(b, "address"), f -> f.getString("token_id").equals(t.id()))) {
                throw new ApiError(0, "not a favourite: " + t.id());
            }
            return "ok";
        });
        on("/v3/tokens/favorite/editRemark", r -> {
            JSONObject b = r.json();
            // the app names the token as "token-chain" under "token"
            JSONObject f = favourite(need(b, "address"), token(need(b, "token")));
            if (f == null) throw new ApiError(0, "not a favourite");
            f.put("remark", b.getString("remark"));
            return tokenDetail(token(f.getString("token_id")));
        });
        Handler list = r -> {
            String user = r.param("address");
            String group = r.param("group");
            List<Token> ts = new ArrayList<>();
            Map<Token, JSONObject> favs = new LinkedHashMap<>();
            for (JSONObject f : state.list("favTokens", user)) {
                if (!group.isEmpty() && !group.equals("0") && !group.equals(f.getString("group"))) continue;
                Token t = state.token(f.getString("token_id"));
                if (t == null) continue;
                ts.add(t);
                favs.put(t, f);
            }
            sortTokens(ts, r.param("sort"), r.param("sort_dir"));
            JSONArray out = new JSONArray();
            for (Token t : State.page(ts, r.intParam("pageNO", 1), r.intParam("pageSize", 0))) {
                JSONObject c = coin(t);
                // a watchlist row has no status: the floating-window chooser keeps its own choice in CoinInfo.status
                c.remove("status");
                c.put("remark", favs.get(t).getString("remark"));
                c.put("is_favorite", true);
                out.add(c);
            }
            return out;
        };
        on("/v4/tokens/favorite", list);
        on("/v3/tokens/favorite", list);
        on("/v3/tokens/favorite/recommend", r -> {
            JSONArray out = new JSONArray();
            for (Token t : category("hot")) {
                if (favourite(userOf(r), t) == null && out.size() < 6) out.add(coin(t));
            }
            return out;
        });
        on("/v3/tokens/favorite/recommend/add", r -> {
            JSONObject b = r.json();
            String user = need(b, "address");
            JSONArray ids = b.getJSONArray("token_ids");
            if (ids != null) for (Object id : ids) {
                Token t = token(id.toString());
                if (favourite(user, t) == null) state.list("favTokens", user).add(JSONObject.of("token_id", t.id(), "group", 0, "remark", ""));
            }
            return "ok";
        });
    }

    List<JSONObject> groups(String user) {
        List<JSONObject> gs = state.list("favGroups", user);
        // every user has a default group of tokens and one of NFT collections
        if (gs.stream().noneMatch(g -> "token".equals(g.getString("type")))) {
            gs.add(0, JSONObject.of("group_id", 0, "name", "Default", "show_index", 0, "address", user, "type", "token", "fav_count", 0));
        }
        if (gs.stream().noneMatch(g -> "nft".equals(g.getString("type")))) {
            gs.add(JSONObject.of("group_id", 0, "name", "Default", "show_index", gs.size(), "address", user, "type", "nft", "fav_count", 0));
        }
        for (JSONObject g : gs) {
            g.put("fav_count", state.list("nft".equals(g.getString("type")) ? "favNfts" : "favTokens", user).stream()
                    .filter(f -> g.getIntValue("group_id") == 0 || f.getIntValue("group") == g.getIntValue("group_id")).count());
        }
        return gs;
    }

    JSONObject favourite(String user, Token t) {
        return state.find("favTokens", user, f -> f.getString("token_id").equals(t.id()));
    }

    static String need(JSONObject b, String key) {
        String v = b.getString(key);
        if (v == null || v.isEmpty()) throw new ApiError(0, key + " is required");
        return v;
    }

    /** The wallet address a request is made for (the app puts it in one of these names). */
    static String userOf(Request r) {
        for (String k : new String[]{"self_address", "address", "userAddress", "user_address"}) if (!r.param(k).isEmpty()) return r.param(k);
        return "";
    }

    // ---------------------------------------------------------------------------------------------
    // followed wallets, KOLs, wallet pages

    private void wallets() {
        on("/v2api/fav_users/v1/user/{address}/groups", r -> walletGroups(r.param("address")));
        on("/v2api/fav_users/v1/user/group/add", r -> {
            JSONObject b = r.json();
            String user = need(b, "address");
            JSONObject g = JSONObject.of("group_id", (int) state.nextId(), "name", need(b, "name"),
                    "show_index", walletGroups(user).size());
            state.list("walletGroups", user).add(g);
            return g;
        });
        on("/v2api/fav_users/v1/user/group/delete", r -> {
            JSONObject b = r.json();
            String user = need(b, "address");
            int id = b.getIntValue("group");
            state.remove("walletGroups", user, g -> g.getIntValue("group_id") == id);
            for (JSONObject f : state.list("favUsers", user)) if (f.getIntValue("group") == id) f.put("group", 0);
            return "ok";
        });
        on("/v2api/fav_users/v1/user/group/update", r -> {
            JSONObject b = r.json();
            int id = b.getIntValue("group");
            JSONObject g = state.find("walletGroups", need(b, "address"), x -> x.getIntValue("group_id") == id);
            if (g == null) throw new ApiError(0, "no group " + id);
            g.put("name", need(b, "name"));
            return "ok";
        });
        on("/v2api/fav_users/v1/user/group/moveIndex", r -> {
            JSONObject b = r.json();
            List<JSONObject> gs = walletGroups(need(b, "address"));
            JSONObject g1 = null, g2 = null;
            for (JSONObject g : gs) {
                if (g.getIntValue("group_id") == b.getIntValue("group1")) g1 = g;
                if (g.getIntValue("group_id") == b.getIntValue("group2")) g2 = g;
            }
            if (g1 == null || g2 == null) throw new ApiError(0, "no such groups");
            int i = g1.getIntValue("show_index");
            g1.put("show_index", g2.getIntValue("show_index"));
            g2.put("show_index", i);
            gs.sort(Comparator.comparingInt(g -> g.getIntValue("show_index")));
            return "ok";
        });
        on("/v2api/fav_users/v1/user/add", r -> {
            JSONObject b = r.json();
            String user = need(b, "address");
            String who = need(b, "user_address");
            JSONObject f = state.find("favUsers", user, x -> x.getString("user_address").equalsIgnoreCase(who));
            if (f == null) {
                f = JSONObject.of("user_address", who, "user_chain", b.getString("user_chain"), "remark", "", "group", 0,
                        "is_monitored", 0, "top", 0, "created", System.currentTimeMillis() / 1000);
                f.put("user_index", state.list("favUsers", user).size());
                state.list("favUsers", user).add(f);
            }
            if (b.containsKey("remark")) f.put("remark", b.getString("remark") == null ? "" : b.getString("remark"));
            if (b.containsKey("group")) f.put("group", b.getIntValue("group"));
            return "ok";
        });
        on("/v2api/fav_users/v1/user/delete", r -> {
            JSONObject b = r.json();
            String who = need(b, "user_address");
            if (!state.remove("favUsers", need(b, "address"), f -> f.getString("user_address").equalsIgnoreCase(who))) {
                throw new ApiError(0, "not followed: " + who);
            }
            return "ok";
        });
        on("/v2api/fav_users/v1/checkFavoriteUser", r -> {
            String who = r.param("user_address");
            JSONObject f = state.find("favUsers", r.param("address"), x -> x.getString("user_address").equalsIgnoreCase(who));
            State.Wallet w = state.walletsOf(who).isEmpty() ? null : state.walletsOf(who).get(0);
            return JSONObject.of("address", r.param("address"), "user_address", who, "user_chain", r.param("user_chain"),
                    "is_wallet_address_fav", f == null ? 0 : 1, "remark", f == null ? "" : f.getString("remark"),
                    "wallet_logo", w == null ? null : walletLogo(w));
        });
        on("/v2api/fav_users/v1/allusers", r -> {
            String user = r.param("address");
            String group = r.param("group"), kw = r.param("keyword").toLowerCase(Locale.ROOT), chain = r.param("user_chain");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : state.list("favUsers", user)) {
                if (!group.isEmpty() && !group.equals("-1") && !group.equals(f.getString("group"))) continue;
                if (!chain.isEmpty() && !chain.equals("AllChains") && !chain.equalsIgnoreCase(f.getString("user_chain"))) continue;
                if (!kw.isEmpty() && !f.getString("user_address").toLowerCase(Locale.ROOT).contains(kw)
                        && !f.getString("remark").toLowerCase(Locale.ROOT).contains(kw)) continue;
                JSONObject row = followedWallet(f);
                row.put("is_monitored", walletPages.monitoring(user).stream()
                        .anyMatch(m -> m.getString("address").equalsIgnoreCase(f.getString("user_address")) && m.getIntValue("is_pause") == 0) ? 1 : 0);
                rows.add(row);
            }
            String sort = r.param("sort");
            rows.sort(Comparator.comparingInt(o -> o.getIntValue("user_index")));
            if (!sort.isEmpty()) {
                Comparator<JSONObject> c = Comparator.comparingDouble(o -> o.getDoubleValue(sort));
                rows.sort("asc".equalsIgnoreCase(r.param("sort_dir")) ? c : c.reversed());
            }
            rows.sort(Comparator.comparingInt(o -> -o.getIntValue("top")));
            int pageNo = r.intParam("pageNO", 1), size = r.intParam("pageSize", 20);
            return JSONObject.of("total", rows.size(), "pageNO", pageNo, "pageSize", size, "data", State.page(rows, pageNo, size));
        });
        on("/v2api/fav_users/v1/user/setTop", r -> {
            JSONObject b = r.json();
            String who = need(b, "user_address");
            JSONObject f = state.find("favUsers", need(b, "address"), x -> x.getString("user_address").equalsIgnoreCase(who));
            if (f == null) throw new ApiError(0, "not followed: " + who);
            f.put("top", b.containsKey("top") ? b.getIntValue("top") : 1 - f.getIntValue("top"));
            return "ok";
        });
        on("/v2api/fav_users/v1/user/move", r -> {
            JSONObject b = r.json();
            String who = need(b, "user_address");
            JSONObject f = state.find("favUsers", need(b, "address"), x -> x.getString("user_address").equalsIgnoreCase(who));
            if (f == null) throw new ApiError(0, "not followed: " + who);
            f.put("group", b.getIntValue("group"));
            return "ok";
        });
        Handler kolList = r -> {
            List<State.Wallet> ws = kols(r.param("chain"));
            // the KOL list holds KOLs only; top traders and the top 10 hold smart money too
            if (r.path.endsWith("/kol/list")) ws.removeIf(w -> !w.kol());
            String kw = r.param("keyword").toLowerCase(Locale.ROOT);
            ws.removeIf(w -> !kw.isEmpty() && !w.label().toLowerCase(Locale.ROOT).contains(kw) && !w.address.toLowerCase(Locale.ROOT).contains(kw));
            List<JSONObject> rows = new ArrayList<>();
            for (State.Wallet w : ws) rows.add(kol(w, r.param("self_address")));
            // sorted by the field the list asks for (total_profit, token_profit_rate, rank_score …)
            String sort = r.param("sort");
            if (!sort.isEmpty()) {
                Comparator<JSONObject> by = Comparator.comparingDouble(o -> o.getDoubleValue(sort));
                rows.sort("asc".equalsIgnoreCase(r.param("sort_dir")) ? by : by.reversed());
            }
            return new JSONArray(State.page(rows, r.intParam("pageNO", 1), r.intParam("pageSize", 20)));
        };
        on("/v2api/smart_wallet/v1/app/kol/list", kolList);
        on("/v2api/smart_wallet/v1/app/smart_wallet/list", kolList);
        on("/v2api/smart_wallet/v1/top10", kolList);
        on("/v4/tokens/smart_wallet/config", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : state.chains) {
                if (kols(c.getString("net_name")).isEmpty()) continue;
                out.add(JSONObject.of("chain_id", c.getString("chain_id"), "name", c.getString("name"), "net_name", c.getString("net_name"),
                        "is_hot", c.getIntValue("is_hot")));
            }
            return out;
        });
    }

    JSONObject followedWallet(JSONObject f) {
        String who = f.getString("user_address");
        List<State.Wallet> ws = state.walletsOf(who);
        State.Wallet w = ws.isEmpty() ? null : ws.get(0);
        Token main = state.nativeToken(f.getString("user_chain") == null ? "" : f.getString("user_chain"));
        double[] p = w == null ? new double[2] : profit(w);
        JSONObject o = new JSONObject(f);
        o.put("is_wallet_address_fav", 1);
        o.put("wallet_logo", w == null ? null : walletLogo(w));
        o.put("main_token_symbol", main == null ? "" : main.symbol);
        o.put("main_token_price", main == null ? 0 : main.price);
        o.put("main_token_balance_amount", main == null ? "0" : state.balance(main.chain, who, main).toPlainString());
        o.put("total_balance", walletValue(who));
        o.put("total_profit", p[0]);
        o.put("total_profit_ratio", p[1]);
        o.put("last_tx_time", System.currentTimeMillis() / 1000 - 3600);
        return o;
    }

    List<JSONObject> walletGroups(String user) {
        // the default group (group 0, the addresses in no other group) is the app's own first tab, not listed here
        return state.list("walletGroups", user);
    }

    /** KOL and smart-money wallets of a chain (all chains when empty), richest first. */
    List<State.Wallet> kols(String chain) {
        List<State.Wallet> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (State.Wallet w : state.allWallets()) {
            if (!(w.kol() || w.smart()) || !seen.add(w.address.toLowerCase(Locale.ROOT))) continue;
            if (chain != null && !chain.isEmpty() && !w.seed.getString("chain").equalsIgnoreCase(chain)) continue;
            out.add(w);
        }
        out.sort(Comparator.comparingDouble((State.Wallet w) -> -(w.kol() ? 1e15 : 0) - walletValue(w.address)));
        return out;
    }

    double walletValue(String address) {
        double v = 0;
        for (State.Wallet w : state.walletsOf(address)) {
            for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                Token t = state.token(b.getKey());
                if (t != null) v += b.getValue().doubleValue() * t.price;
            }
        }
        return v;
    }

    /** A wallet's profit: its holdings valued now against their value 7 days ago. */
    double[] profit(State.Wallet w) {
        double now = 0, before = 0;
        for (State.Wallet cw : state.walletsOf(w.address)) {
            for (Map.Entry<String, BigDecimal> b : cw.balances.entrySet()) {
                Token t = state.token(b.getKey());
                if (t == null) continue;
                now += b.getValue().doubleValue() * t.price;
                before += b.getValue().doubleValue() * t.priceAt(System.currentTimeMillis() - 7 * 86_400_000L, state.startMillis);
            }
        }
        return new double[]{now - before, before > 0 ? (now - before) / before * 100 : 0};
    }

    JSONObject walletLogo(State.Wallet w) {
        return JSONObject.of("name", w.label(), "url", w.seed.getString("twitter") == null ? "" : "https://twitter.com/" + w.seed.getString("twitter"),
                "logo", "address_portrait/" + w.address.substring(w.address.length() - 4) + ".png", "vip_logo", "",
                "followers", w.seed.getIntValue("followers"));
    }

    JSONObject kol(State.Wallet w, String self) {
        double[] p = profit(w);
        String chain = w.seed.getString("chain");
        Token main = state.nativeToken(chain);
        JSONObject o = new JSONObject();
        o.put("wallet_address", w.address);
        o.put("chain", chain);
        o.put("remark", w.label());
        o.put("tag", w.kol() ? "kol" : "smarter");
        o.put("rank_score", walletValue(w.address));
        o.put("total_profit", p[0]);
        o.put("total_profit_rate", p[1]);
        // the win rate: the share (0 to 1) of the tokens the wallet traded that it traded at a profit, from its trades as its PnL
        JSONObject stats = walletPages.chainStats(w.address, chain, 0);
        o.put("token_profit_rate", stats.getIntValue("tokens") > 0 ? stats.getDoubleValue("wins") / stats.getIntValue("tokens") : 0);
        o.put("main_token_symbol", main == null ? "" : main.symbol);
        o.put("main_token_price", main == null ? 0 : main.price);
        // an ISO time: the lists tell a trade of the last day by Instant.parse (AveDateUtils.isTimeLessThan1D)
        o.put("last_trade_time", isoTime(System.currentTimeMillis() - 3_600_000L));
        o.put("wallet_logo", walletLogo(w));
        o.put("is_wallet_address_fav", self.isEmpty() ? 0 : state.find("favUsers", self, f -> f.getString("user_address").equalsIgnoreCase(w.address)) != null ? 1 : 0);
        JSONArray positions = new JSONArray();
        for (State.Wallet cw : state.walletsOf(w.address)) {
            for (String id : cw.balances.keySet()) {
                Token t = state.token(id);
                if (t == null || t.isNative || t.stable) continue;
                double[] tp = {t.price - t.priceAt(System.currentTimeMillis() - 7 * 86_400_000L, state.startMillis)};
                positions.add(JSONObject.of("symbol", t.symbol, "token", t.token, "chain", t.chain, "logo_url", t.logo(),
                        "issue_platform", t.launchpad, "current_price_usd", t.price,
                        "total_profit", tp[0] * cw.balances.get(id).doubleValue(), "total_profit_ratio", t.price > 0 ? tp[0] / t.price * 100 : 0));
            }
        }
        o.put("positions", positions);
        o.put("best_token", positions.isEmpty() ? null : positions.get(0));
        return o;
    }

    JSONObject searchWallet(State.Wallet w, String self) {
        JSONObject o = kol(w, self);
        Token main = state.nativeToken(w.seed.getString("chain"));
        o.put("main_token_balance_amount", main == null ? "0" : state.balance(main.chain, w.address, main).toPlainString());
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // monitors, price alerts, signals

    private void monitorsAndSignals() {
        on("/v2/priceInfo/notify/status", r -> !state.list("priceNotify", r.param("userAddress")).isEmpty());
        on("/v2/priceInfo/notify", r -> state.list("priceNotify", r.param("userAddress")));
        on("/v2/priceInfo/notify/add", r -> {
            JSONObject b = r.json();
            String user = need(b, "user_address");
            Token t = token(need(b, "token") + "-" + need(b, "chain"));
            JSONObject n = new JSONObject();
            n.put("id", (int) state.nextId());
            n.put("address", user);
            n.put("token", t.token);
            n.put("chain", t.chain);
            n.put("symbol", t.symbol);
            n.put("logo_url", t.logo());
            n.put("warning_price", b.getDoubleValue("warning_price"));
            n.put("current_price", b.containsKey("current_price") ? b.getDoubleValue("current_price") : t.price);
            n.put("is_repeatable", b.getIntValue("is_repeatable"));
            n.put("is_notified", 0);
            n.put("status", 1);
            n.put("create_time", System.currentTimeMillis() / 1000);
            state.list("priceNotify", user).add(n);
            return "ok";
        });
        on("/v2/priceInfo/notify/remove", r -> {
            JSONObject b = r.json();
            int id = b.getIntValue("config_id");
            if (!state.remove("priceNotify", need(b, "user_address"), n -> n.getIntValue("id") == id)) throw new ApiError(0, "no alert " + id);
            return "ok";
        });
        on("/v2/priceInfo", r -> {
            // alerts whose target the token's price has reached since they were set; one-off alerts fire once
            String user = need(r.json(), "user_address");
            JSONArray out = new JSONArray();
            for (JSONObject n : state.list("priceNotify", user)) {
                Token t = state.token(n.getString("token"), n.getString("chain"));
                if (t == null || (n.getIntValue("is_notified") == 1 && n.getIntValue("is_repeatable") == 0)) continue;
                double target = n.getDoubleValue("warning_price");
                boolean reached = target > n.getDoubleValue("current_price") ? t.price >= target : t.price <= target;
                if (!reached) continue;
                n.put("is_notified", 1);
                n.put("notify_time", System.currentTimeMillis() / 1000);
                // the setting as the user made it (current_price is the price when set: the app tells a rise from a fall by it)
                JSONObject setting = new JSONObject(n);
                out.add(JSONObject.of("user_notify_setting", setting, "notify_trigger_price", t.price));
            }
            return JSONObject.of("price_notify", out);
        });
        // monitors are kept as rule items (MonitorInfo.RuleInfo); lists group them by what they watch (MonitorInfo)
        on("/v4/monitor/items/add", r -> {
            JSONObject b = r.json();
            String user = need(b, "user_address");
            JSONObject rule = MONITOR_RULES.get(b.getIntValue("rule_id"));
            if (rule == null) throw new ApiError(0, "unknown rule " + b.getIntValue("rule_id"));
            JSONObject m = new JSONObject(b);
            m.put("id", (int) state.nextId());
            m.put("rule_name", rule.getString("rule_name"));
            m.put("created_time", System.currentTimeMillis() / 1000);
            m.put("last_notify_time", 0);
            Token watched = state.token(m.getString("monitored_content"), m.getString("monitored_chain"));
            if (watched != null) m.put("ref_price", watched.price);
            state.list("monitors", user).add(m);
            return m;
        });
        Handler monitorList = r -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject m : state.list("monitors", r.param("user_address"))) {
                if (!r.param("monitor_type").isEmpty() && !r.param("monitor_type").equals(m.getString("monitor_type"))) continue;
                if (!r.param("monitored_chain").isEmpty() && !r.param("monitored_chain").equalsIgnoreCase(m.getString("monitored_chain"))) continue;
                if (!r.param("monitored_content").isEmpty() && !r.param("monitored_content").equalsIgnoreCase(m.getString("monitored_content"))) continue;
                String key = m.getString("monitor_type") + "|" + m.getString("monitored_chain") + "|" + m.getString("monitored_content");
                JSONObject g = groups.computeIfAbsent(key, k -> {
                    Token t = state.token(m.getString("monitored_content"), m.getString("monitored_chain"));
                    JSONObject o = JSONObject.of("id", m.getIntValue("id"), "status", 1, "monitor_type", m.getString("monitor_type"),
                            "user_address", m.getString("user_address"), "monitored_content", m.getString("monitored_content"),
                            "monitored_chain", m.getString("monitored_chain"), "created_time", m.getLongValue("created_time"),
                            "remark", "", "all_monitor_items", new JSONArray());
                    if (t != null) {
                        o.put("symbol", t.symbol);
                        o.put("logo_url", t.logo());
                    }
                    return o;
                });
                if (!m.getBooleanValue("content_only")) g.getJSONArray("all_monitor_items").add(m);
                else if (m.getString("remark") != null && !m.getString("remark").isEmpty()) g.put("remark", m.getString("remark"));
            }
            return new JSONArray(new ArrayList<>(groups.values()));
        };
        on("/v4/monitor/items", monitorList);
        on("/v3/monitor/items", monitorList);
        on("/v4/monitor/hasMonitored", r -> {
            // whether this content is monitored, and how many contents of the type the user monitors
            Set<String> contents = new HashSet<>();
            for (JSONObject m : state.list("monitors", r.param("user_address"))) {
                if (r.param("monitor_type").isEmpty() || r.param("monitor_type").equals(m.getString("monitor_type"))) contents.add(m.getString("monitored_chain") + "|" + m.getString("monitored_content"));
            }
            return JSONObject.of("hasMonitored", !((JSONArray) monitorList.handle(r)).isEmpty(), "monitoredCount", contents.size());
        });
        on("/v3/monitor/allrules", r -> {
            String type = r.param("category_type");
            JSONArray rules = new JSONArray();
            for (JSONObject rule : MONITOR_RULES.values()) if (type.isEmpty() || rule.getString("category_type").equals(type)) rules.add(rule);
            return JSONArray.of(JSONObject.of("category_id", 1, "category_type", type,
                    "category_name", "contract_monitor".equals(type) ? "Token alerts" : "Address alerts", "all_rules", rules));
        });
        on("/v3/monitor/items/delete", r -> {
            JSONObject b = r.json();
            int id = b.getIntValue("id");
            if (!state.remove("monitors", need(b, "user_address"), m -> m.getIntValue("id") == id)) throw new ApiError(0, "no monitor " + id);
            return "ok";
        });
        on("/v4/monitor/items/deleteall", r -> {
            JSONObject b = r.json();
            state.remove("monitors", need(b, "user_address"), m -> m.getString("monitored_content").equalsIgnoreCase(b.getString("monitored_content"))
                    && m.getString("monitored_chain").equalsIgnoreCase(b.getString("monitored_chain"))
                    && m.getString("monitor_type").equals(b.getString("monitor_type")));
            return "ok";
        });
        on("/v3/monitor/items/update", r -> {
            JSONObject b = r.json();
            int id = b.getIntValue("id");
            JSONObject m = state.find("monitors", need(b, "user_address"), x -> x.getIntValue("id") == id);
            if (m == null) throw new ApiError(0, "no monitor " + id);
            for (String k : new String[]{"notify_type", "parameter_1", "parameter_2", "parameter_3"}) if (b.containsKey(k)) m.put(k, b.get(k));
            return m;
        });
        Handler messages = r -> {
            List<JSONObject> all = new ArrayList<>();
            systemMessages(r.param("user_address"));
            for (JSONObject m : state.list("messages", r.param("user_address"))) {
                if (r.param("msg_type").isEmpty() || r.param("msg_type").equals(m.getString("msg_type"))) all.add(m);
            }
            all.sort(Comparator.comparingLong(m -> -m.getLongValue("time")));
            // the app counts pages from 0
            List<JSONObject> page = State.page(all, r.intParam("page", 0) + 1, r.intParam("page_size", 10));
            for (JSONObject m : page) m.put("read", true);
            return new JSONArray(page);
        };
        on("/v3/monitor/messages", messages);
        on("/v5/monitor/messages", messages);
        on("/v3/monitor/messages/unread", r -> {
            // unread counts by message type (WatchUnReadInfo)
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject m : state.list("messages", r.param("user_address"))) if (!m.getBooleanValue("read")) counts.merge(m.getString("msg_type"), 1, Integer::sum);
            JSONArray out = new JSONArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) out.add(JSONObject.of("msg_type", e.getKey(), "count", e.getValue(), "user_address", r.param("user_address")));
            return out;
        });
        Handler signals = r -> {
            String chain = r.param("chain");
            List<Token> ts = new ArrayList<>(state.tokens.values());
            ts.removeIf(t -> t.isNative || t.stable || (!chain.isEmpty() && !t.chain.equalsIgnoreCase(chain)));
            // the list's filter: one token, a market cap above or below a value
            String only = r.param("token");
            if (!only.isEmpty()) ts.removeIf(t -> !t.token.equalsIgnoreCase(only));
            double mc = r.doubleParam("mc_curr", 0);
            if (mc > 0) ts.removeIf(t -> "<".equals(r.param("mc_curr_sign")) ? t.marketCap() >= mc : t.marketCap() <= mc);
            ts.sort(Comparator.comparingDouble((Token t) -> -Math.abs(change24(t))));
            JSONArray out = new JSONArray();
            for (Token t : State.page(ts, r.intParam("pageNO", r.intParam("pageNo", 1)), r.intParam("pageSize", 20))) out.add(signal(t));
            return out;
        };
        on("/v2api/signals/v2/public/list/v2", signals);
        on("/v2api/signals/v1/signals", signals);
    }

    /** The rules a monitor can use, by rule_id (what a monitor-type page offers). */
    static final Map<Integer, JSONObject> MONITOR_RULES = new LinkedHashMap<>();

    static {
        // the rules the monitor pages edit (MonitorTypeDetailActivity) and the alerts name (ListTabModel); monitorAlerts evaluates them
        Object[][] rules = {
                {1, "contract_monitor", "Price reaches", "The price reaches the price you set"},
                {2, "contract_monitor", "Price rises", "The price rises by the percentage you set"},
                {3, "contract_monitor", "Price falls", "The price falls by the percentage you set"},
                {7, "contract_monitor", "Large order", "A buy or sell worth more than the amount you set"},
                {18, "address_monitor", "Large trade", "A swap of the address worth more than the amount you set"},
                {98, "address_monitor", "Every trade", "Every swap of the address"}};
        for (Object[] rule : rules) {
            MONITOR_RULES.put((Integer) rule[0], JSONObject.of("category_id", 1, "rule_id", rule[0], "category_type", rule[1],
                    "rule_name", rule[2], "rule_content", rule[3], "rule_remark", "", "rule_vip_rank", 0));
        }
    }

    /**
     * The alerts a trade sets off: each user's token rules (price reaches, rises, falls from the price when set or last
     * alerted; large order) and address rules (large trade) it meets. Each is kept as the user's unread message
     * ("contract" or "address") and returned as {owner, kind, alert} for the WebSocket "trace" push.
     */
    List<Object[]> monitorAlerts(Token t, JSONObject trade) {
        List<Object[]> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        String wallet = trade.getString("wallet_address");
        boolean buy = "buy".equals(trade.getString("type"));
        double usd = trade.getDoubleValue("amount_usd");
        for (String owner : state.owners("monitors")) {
            for (JSONObject m : state.list("monitors", owner)) {
                if (m.getBooleanValue("content_only") || m.getIntValue("notify_type") == 1 && m.getLongValue("last_notify_time") > 0) continue;
                String type = m.getString("monitor_type");
                double p1 = m.getDoubleValue("parameter_1"), ref = m.getDoubleValue("ref_price");
                JSONObject a = JSONObject.of("rule_id", m.getIntValue("rule_id"), "token", t.token, "chain", t.chain, "token_name", t.symbol,
                        "logo_url", t.logo(), "time", now, "type", type);
                if ("contract_monitor".equals(type) && t.token.equalsIgnoreCase(m.getString("monitored_content"))
                        && t.chain.equalsIgnoreCase(m.getString("monitored_chain"))) {
                    String up = null, down = null;
                    switch (m.getIntValue("rule_id")) {
                        case 1:
                            double target = m.getDoubleValue("parameter_2");
                            if (target <= 0 || ref <= 0) break;
                            if (target >= ref && t.price >= target) up = WalletPages.s(t.price);
                            if (target < ref && t.price <= target) down = WalletPages.s(t.price);
                            break;
                        case 2:
                            if (ref > 0 && t.price >= ref * (1 + Math.abs(p1))) up = WalletPages.s((t.price / ref - 1) * 100);
                            break;
                        case 3:
                            if (ref > 0 && t.price <= ref * (1 - Math.abs(p1))) down = WalletPages.s((1 - t.price / ref) * 100);
                            break;
                        case 7:
                            if (p1 > 0 && usd >= p1) {
                                if (buy) up = WalletPages.s(usd);
                                else down = WalletPages.s(usd);
                            }
                            a.put("parameter_3", WalletPages.s(trade.getDoubleValue(buy ? "to_amount" : "from_amount")));
                            break;
                        default:
                            break;
                    }
                    if (up == null && down == null) continue;
                    a.put("parameter_1", up == null ? "" : up);
                    a.put("parameter_2", down == null ? "" : down);
                    if (!a.containsKey("parameter_3")) a.put("parameter_3", WalletPages.s(t.price));
                    a.put("wallet_tag", trade.getString("wallet_tag"));
                    a.put("wallet_alias", trade.getString("remark"));
                    out.add(new Object[]{owner, "contract", a});
                } else if ("address_monitor".equals(type) && m.getIntValue("rule_id") == 18 && wallet.equalsIgnoreCase(m.getString("monitored_content"))
                        && p1 > 0 && usd >= p1) {
                    a.put("user_address", wallet);
                    a.put("wallet_alias", walletPages.remark(owner, wallet));
                    a.put("parameter_1", trade.getString("to_address") + "-" + trade.getString("to_symbol"));
                    a.put("parameter_2", WalletPages.s(trade.getDoubleValue("to_amount")));
                    a.put("parameter_3", trade.getString("from_address") + "-" + trade.getString("from_symbol"));
                    a.put("parameter_4", WalletPages.s(trade.getDoubleValue("from_amount")));
                    a.put("parameter_5", WalletPages.s(usd));
                    out.add(new Object[]{owner, "address", a});
                } else {
                    continue;
                }
                m.put("last_notify_time", now);
                m.put("ref_price", t.price);
                JSONObject msg = new JSONObject(a);
                msg.put("msg_type", out.get(out.size() - 1)[1]);
                msg.put("read", false);
                state.list("messages", owner).add(msg);
            }
        }
        return out;
    }

    /** The system messages of a user's inbox (SystemInfo): the announcement, given to each user once, unread until listed. */
    void systemMessages(String user) {
        if (user == null || user.isEmpty() || state.find("messages", user, m -> "systemmsg".equals(m.getString("msg_type"))) != null) return;
        JSONObject a = state.seed.getJSONObject("announcement");
        state.list("messages", user).add(JSONObject.of("msg_type", "systemmsg", "id", (int) state.nextId(), "title", a.getString("title"),
                "title_en", a.getString("title_en"), "content", a.getString("content"), "content_en", a.getString("content_en"),
                "time", state.startMillis / 1000 - a.getLongValue("age_minutes") * 60, "read", false));
    }

    /** A transfer as the message inbox lists it for one end (AssetsInfo: rule 1, type 0 in, 1 out). */
    void assetMessage(Token t, String from, String to, java.math.BigDecimal amount) {
        for (String who : new String[]{from, to}) {
            if (who == null || who.isEmpty()) continue;
            boolean in = who.equalsIgnoreCase(to);
            state.list("messages", who).add(JSONObject.of("msg_type", "asset", "rule_id", 1, "type", in ? 0 : 1, "chain", t.chain,
                    "token", t.token, "token_name", t.symbol, "symbal", t.symbol, "logo_url", t.logo(), "address", in ? (from == null ? "" : from) : to,
                    "amount", amount.toPlainString(), "price", WalletPages.s(t.price), "time", System.currentTimeMillis() / 1000, "read", false));
        }
    }

    /** A public signal: a token whose holders (KOLs and whales first) traded it. */
    JSONObject signal(Token t) {
        long now = System.currentTimeMillis() / 1000;
        JSONArray actions = new JSONArray();
        for (JSONObject tr : state.trades(t, System.currentTimeMillis(), 3)) {
            actions.add(JSONObject.of("id", Long.parseLong(tr.getString("id").substring(0, 12), 16), "wallet_address", tr.getString("wallet_address"),
                    "wallet_alias", tr.getString("remark"), "quote_token_amount", tr.getString(tr.getString("type").equals("buy") ? "from_amount" : "to_amount"),
                    "quote_token_symbol", state.quoteOf(t).symbol, "quote_token_address", state.quoteOf(t).token,
                    "quote_token_volume", tr.getString("amount_usd"), "action_time", tr.getLongValue("time"), "action_type", tr.getString("type")));
        }
        JSONObject o = new JSONObject();
        o.put("id", Math.abs((long) t.id().hashCode()));
        o.put("token", t.token);
        o.put("chain", t.chain);
        o.put("symbol", t.symbol);
        o.put("logo", t.logo());
        o.put("issue_platform", t.launchpad);
        o.put("amm", t.amm);
        o.put("token_create_time", t.createdAt(state.startMillis));
        o.put("mc", t.marketCap());
        o.put("mc_cur", t.marketCap());
        o.put("holders_cur", t.holders);
        o.put("first_signal_time", now - 3600);
        o.put("first_signal_price", t.priceAt(System.currentTimeMillis() - 3_600_000L, state.startMillis));
        o.put("max_price_change", Math.abs(change24(t)));
        o.put("signal_time", now - 600);
        o.put("tag", change24(t) >= 0 ? "whale_buy" : "whale_sell");
        o.put("action_type", change24(t) >= 0 ? "buy" : "sell");
        o.put("action_count", actions.size());
        o.put("actions", actions);
        o.put("history_count", actions.size());
        o.put("token_tag", "");
        o.put("action_wallet_type", "big_whale_trade");
        o.put("first_signal_mc", t.priceAt(System.currentTimeMillis() - 3_600_000L, state.startMillis) * t.supply);
        o.put("top10_ratio", "18.5");
        o.put("dev_ratio", "0");
        o.put("insider_ratio", "0");
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // My wallet tab

    private void walletTab() {
        on("/v1/chains/fav", r -> {
            List<JSONObject> favs = state.list("favChains", r.headers.getOrDefault("ave-udid", ""));
            JSONArray out = new JSONArray();
            for (JSONObject c : state.chains) {
                if (favs.isEmpty() || favs.stream().anyMatch(f -> c.getString("chain_id").equals(f.getString("chain_id")))) out.add(chainConfig(c));
            }
            for (JSONObject c : state.list("customChains", r.headers.getOrDefault("ave-udid", ""))) {
                if (!c.getBooleanValue("unfavoured")) out.add(customChainConfig(c));
            }
            return out;
        });
        on("/v1/chains/all", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : state.chains) out.add(chainConfig(c));
            for (JSONObject c : state.list("customChains", r.headers.getOrDefault("ave-udid", ""))) out.add(customChainConfig(c));
            return out;
        });
        on("/v3/users/balance/token", r -> {
            JSONArray out = new JSONArray();
            String chain = r.param("chain"), address = r.param("address");
            List<JSONObject> filters = state.list("tokenFilters", address);
            for (State.Wallet w : state.walletsOf(address)) {
                if (!chain.isEmpty() && !w.chain.equalsIgnoreCase(chain)) continue;
                Map<String, BigDecimal> shown = new LinkedHashMap<>(w.balances);
                for (JSONObject f : filters) {
                    Token t = state.token(f.getString("token_id"));
                    if (t != null && t.chain.equalsIgnoreCase(w.chain) && "whitelist".equals(f.getString("type"))) shown.putIfAbsent(t.id(), BigDecimal.ZERO);
                }
                for (Map.Entry<String, BigDecimal> b : shown.entrySet()) {
                    Token t = state.token(b.getKey());
                    if (t == null || filters.stream().anyMatch(f -> "blacklist".equals(f.getString("type")) && f.getString("token_id").equalsIgnoreCase(t.id()))) continue;
                    JSONObject c = coin(t);
                    // a wallet's SOL and TRX are listed under the native placeholder address, as the app reads them
                    // (SolTransactionHelper.isSol; TronTransactionUtils and BalanceUtils.requestTronBalances for TRX)
                    if (t.isNative && ("solana".equals(t.chain) || "tron".equals(t.chain))) c.put("token", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                    c.put("amount", b.getValue().toPlainString());
                    c.put("balance", b.getValue().toPlainString());
                    // the app reads "value" as the amount held (BalanceUtils.requestTokenListV3)
                    c.put("value", b.getValue().doubleValue());
                    out.add(c);
                }
            }
            return out;
        });
        on("/debank/v1/wallet/gas_market", r -> {
            JSONObject c = state.chain(r.param("chain_id"));
            if (c == null) throw new ApiError(0, "unknown chain " + r.param("chain_id"));
            Token main = state.nativeToken(c.getString("net_name"));
            double gwei = c.getDoubleValue("gas_gwei");
            JSONArray out = new JSONArray();
            for (Object[] level : new Object[][]{{"slow", 0.9}, {"normal", 1.0}, {"fast", 1.3}}) {
                double g = gwei * (Double) level[1];
                out.add(JSONObject.of("level", level[0], "price", g * 1e9, "price_show", String.valueOf(g), "unit_show", "Gwei",
                        "decimals", 9, "current_price_usd", main == null ? 0 : main.price,
                        "price_u", main == null ? 0 : g * 1e-9 * 21000 * main.price));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------------------------------------
    // balances of the app's wallets, Market zones, Discover, DApps

    private void more() {
        on("/v3/users/balance/total", r -> {
            JSONArray out = new JSONArray();
            JSONArray ids = r.json().getJSONArray("user_ids");
            if (ids != null) for (Object id : ids) {
                String[] ac = splitId(id.toString());
                Token main = state.nativeToken(ac[1]);
                double total = 0;
                State.Wallet w = state.findWallet(ac[1], ac[0]);
                if (w != null) for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                    Token t = state.token(b.getKey());
                    if (t != null) total += b.getValue().doubleValue() * t.price;
                }
                out.add(JSONObject.of("user_id", id.toString(), "total", total, "main_coin",
                        main == null ? 0 : state.balance(ac[1], ac[0], main).doubleValue()));
            }
            return out;
        });
        on("/v3/users/balance/users", r -> {
            JSONObject b = r.json();
            Token t = token(need(b, "token_id"));
            JSONArray out = new JSONArray();
            JSONArray ids = b.getJSONArray("user_ids");
            if (ids != null) for (Object id : ids) {
                String[] ac = splitId(id.toString());
                out.add(JSONObject.of("user_id", id.toString(), "value", state.balance(t.chain, ac[0], t).doubleValue(),
                        "current_price_usd", t.price, "decimals", t.decimals, "status", 1));
            }
            return out;
        });
        on("/v1/chains/fav/balance", r -> {
            JSONArray out = new JSONArray();
            String user = r.param("user_address");
            for (JSONObject c : state.chains) {
                String net = c.getString("net_name");
                State.Wallet w = state.findWallet(net, user);
                double total = 0;
                if (w != null) for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                    Token t = state.token(b.getKey());
                    if (t != null) total += b.getValue().doubleValue() * t.price;
                }
                Token main = state.nativeToken(net);
                out.add(JSONObject.of("user_id", user + "-" + net, "total", total, "main_coin",
                        main == null ? "0" : state.balance(net, user, main).toPlainString(), "remained", 0));
            }
            return out;
        });
        Handler debank = r -> {
            JSONArray out = new JSONArray();
            String chain = r.param("chain_id");
            State.Wallet w = state.findWallet(chain, r.param("id"));
            if (w != null) for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                Token t = state.token(b.getKey());
                if (t == null || t.isNative) continue;
                JSONObject c = coin(t);
                c.put("amount", b.getValue().doubleValue());
                c.put("value", b.getValue().doubleValue() * t.price);
                c.put("id", t.token);
                out.add(c);
            }
            return out;
        };
        on("/v1/user/token_list", debank);
        on("/debank/v1/user/token_list", debank);
        on("/v2/stats/usertokens", r -> {
            JSONArray out = new JSONArray();
            for (Token t : state.tokens.values()) {
                if (!t.chain.equalsIgnoreCase(r.param("chain"))) continue;
                for (JSONObject tr : t.liveTrades) if (tr.getString("wallet_address").equalsIgnoreCase(r.param("address"))) out.add(tr);
            }
            return out;
        });
        on("/v2/tokens/sections_v3", r -> {
            JSONArray out = new JSONArray();
            for (String[] sec : new String[][]{{"hot", "Hot"}, {"meme", "Meme"}, {"defi", "DeFi"}, {"new", "New"}}) {
                JSONArray chains = new JSONArray();
                for (JSONObject c : state.chains) {
                    String net = c.getString("net_name");
                    List<Token> ts = category(sec[0]);
                    if (ts != null && ts.stream().anyMatch(t -> t.chain.equals(net))) chains.add(net);
                }
                out.add(JSONObject.of("section", sec[0], "name_en", sec[1], "name_zh", sec[1], "chains", chains));
            }
            return out;
        });
        on("/v2/tokens/sections/{section}", r -> {
            List<Token> ts = category(r.param("section"));
            if (ts == null) throw new ApiError(0, "unknown section " + r.param("section"));
            JSONArray out = new JSONArray();
            for (Token t : ts) if (r.param("chain").isEmpty() || t.chain.equalsIgnoreCase(r.param("chain"))) out.add(coin(t));
            return out;
        });
        on("/v2/tokens/mainstream/config", r -> {
            JSONArray out = new JSONArray();
            out.add(JSONObject.of("name", "All", "category", "all"));
            for (JSONObject c : state.chains) out.add(JSONObject.of("name", c.getString("name"), "category", c.getString("net_name")));
            return out;
        });
        on("/v2/tokens/mainstream/token", r -> {
            List<Token> ts = category("mainstream");
            JSONArray out = new JSONArray();
            String cat = r.param("category");
            for (Token t : ts) if (cat.isEmpty() || cat.equals("all") || t.chain.equalsIgnoreCase(cat)) out.add(coin(t));
            return out;
        });
        on("/v2/discover/market_cap", r -> {
            List<Token> ts = new ArrayList<>(state.tokens.values());
            ts.sort(Comparator.comparingDouble((Token t) -> -t.marketCap()));
            JSONArray out = new JSONArray();
            for (Token t : State.page(ts, r.intParam("pageNo", 1), r.intParam("pageSize", 10))) out.add(coin(t));
            return out;
        });
        Handler dappList = r -> {
            JSONArray out = new JSONArray();
            String chain = r.param("chain_id"), tag = r.param("tag_id");
            for (Object o : state.seed.getJSONArray("dapps")) {
                JSONObject d = (JSONObject) o;
                if (!chain.isEmpty() && !d.getJSONArray("chain_ids").contains(chain) && state.chain(chain) != null
                        && !d.getJSONArray("chain_ids").contains(state.chain(chain).getString("net_name"))) continue;
                if (!tag.isEmpty() && !tag.equals("0") && !tag.equals(d.getString("tag"))) continue;
                out.add(dapp(d, userOf(r)));
            }
            return out;
        };
        on("/v2/dapp/list", dappList);
        on("/v2/dapp/hot", dappList);
        on("/v2/dapp/topDapps", dappList);
        on("/v2/dapp/accessRanking", r -> {
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("dapps")) {
                JSONObject d = (JSONObject) o;
                if (state.find("dappAccess", String.valueOf(d.getLongValue("id")), a -> a.getString("address").equalsIgnoreCase(userOf(r))) != null) {
                    out.add(dapp(d, userOf(r)));
                }
            }
            return out;
        });
        on("/v2/dapp/tags", r -> {
            JSONArray out = new JSONArray();
            Set<String> tags = new java.util.LinkedHashSet<>();
            for (Object o : state.seed.getJSONArray("dapps")) tags.add(((JSONObject) o).getString("tag"));
            for (String tag : tags) out.add(JSONObject.of("tagId", tag, "title", tag, "titleZh", tag, "hasSub", false));
            return out;
        });
        // chain icons in full (the app loads them as given, no storage prefix)
        String files = state.seed.getJSONObject("globalConfig").getString("token_logo_url");
        Handler dappChains = r -> {
            JSONArray out = new JSONArray();
            String ids = r.param("chain_ids");
            List<JSONObject> chains = new ArrayList<>(state.chains);
            for (Object c : state.seed.getJSONArray("walletOnlyChains")) chains.add((JSONObject) c);
            for (JSONObject c : chains) {
                if (!ids.isEmpty() && !List.of(ids.split(",")).contains(c.getString("net_name"))) continue;
                out.add(JSONObject.of("chain_id", c.getString("chain_id"), "title", c.getString("name"),
                        "icon", files + "chain/" + c.getString("net_name") + ".png", "grayicon", files + "chain/" + c.getString("net_name") + "_gray.png"));
            }
            return out;
        };
        on("/v2/dapp/chains", dappChains);
        on("/v2/dapp/subTags", dappChains);
        on("/v2/dapp/accessRecord", r -> {
            JSONObject b = r.json();
            state.list("dappAccess", String.valueOf(b.getLongValue("dapp_id"))).add(JSONObject.of("address", b.getString("address") == null ? "" : b.getString("address"),
                    "device_id", b.getString("device_id"), "time", System.currentTimeMillis() / 1000));
            return true;
        });
        on("/v3/dapp/fav", r -> {
            JSONArray out = new JSONArray();
            for (Object o : state.seed.getJSONArray("dapps")) {
                JSONObject d = (JSONObject) o;
                if (state.find("dappFav", userOf(r), f -> f.getLongValue("id") == d.getLongValue("id")) != null) out.add(dapp(d, userOf(r)));
            }
            return out;
        });
        on("/v3/dapp/fav/check", r -> {
            JSONObject b = r.json();
            long id = b.getLongValue("dapp_id");
            // with no wallet (no address) nothing is a favourite yet
            String user = b.getString("address") == null ? "" : b.getString("address");
            return JSONObject.of("dapp_id", id, "is_fav", !user.isEmpty() && state.find("dappFav", user, f -> f.getLongValue("id") == id) != null, "op_result", true);
        });
        on("/v3/dapp/fav/add", r -> {
            JSONObject b = r.json();
            long id = b.getLongValue("dapp_id");
            String user = need(b, "address");
            if (state.find("dappFav", user, f -> f.getLongValue("id") == id) == null) state.list("dappFav", user).add(JSONObject.of("id", id));
            return JSONObject.of("dapp_id", id, "is_fav", true, "op_result", true);
        });
        on("/v3/dapp/fav/delete", r -> {
            JSONObject b = r.json();
            long id = b.getLongValue("dapp_id");
            boolean removed = state.remove("dappFav", need(b, "address"), f -> f.getLongValue("id") == id);
            return JSONObject.of("dapp_id", id, "is_fav", false, "op_result", removed);
        });
    }

    // ---------------------------------------------------------------------------------------------
    // wallet registration, favourite chains, launchpads, Pump, sky-eye monitors

    private void walletSetup() {
        on("/v2/users/aveWalletAddress", r -> {
            JSONObject b = r.json();
            state.list("registeredWallets", need(b, "address")).add(b);
            state.wallet(b.getString("chain") == null ? "eth" : b.getString("chain"), b.getString("address"));
            return JSONObject.of("token", null, "pairs", new JSONArray());
        });
        on("/v2/users/walletdevice", r -> {
            JSONObject b = r.json();
            state.list("walletDevices", need(b, "address")).add(b);
            return JSONObject.of("token", null, "pairs", new JSONArray());
        });
        // favourite chains are kept per device (the requests carry no wallet)
        on("/v1/chains/fav/add", r -> {
            String device = r.headers.getOrDefault("ave-udid", "");
            JSONArray chains = r.json().getJSONArray("chains");
            if (chains == null) throw new ApiError(0, "chains is required");
            List<JSONObject> favs = favChains(device);
            for (Object c : chains) {
                String id = ((JSONObject) c).getString("chain_id");
                if (favs.stream().noneMatch(f -> f.getString("chain_id").equals(id))) favs.add((JSONObject) c);
                for (JSONObject custom : state.list("customChains", device)) if (custom.getString("chain_id").equals(id)) custom.remove("unfavoured");
            }
            return "ok";
        });
        on("/v1/chains/fav/del", r -> {
            JSONObject b = r.json();
            String id = b.getString("chain_id");
            favChains(r.headers.getOrDefault("ave-udid", "")).removeIf(c -> c.getString("chain_id").equals(id));
            // a custom network stays stored (and on the Custom tab) when it leaves the favourites
            for (JSONObject c : state.list("customChains", r.headers.getOrDefault("ave-udid", ""))) if (c.getString("chain_id").equals(id)) c.put("unfavoured", true);
            return "ok";
        });
        on("/v1/chains/tags", r -> JSONArray.of(JSONObject.of("tag_name", "evm", "tag_show", "EVM"),
                JSONObject.of("tag_name", "other", "tag_show", "Other"), JSONObject.of("tag_name", "customized", "tag_show", "Custom")));
        on("/v1/chains/customized/add", r -> {
            JSONObject b = r.json();
            String device = r.headers.getOrDefault("ave-udid", "");
            String id = need(b, "chain_id");
            state.remove("customChains", device, c -> c.getString("chain_id").equals(id));
            state.list("customChains", device).add(b);
            return "ok";
        });
        on("/v1/chains/customized/del", r -> {
            JSONObject b = r.json();
            String id = need(b, "chain_id");
            if (!state.remove("customChains", r.headers.getOrDefault("ave-udid", ""), c -> c.getString("chain_id").equals(id))) {
                throw new ApiError(0, "no custom chain " + id);
            }
            return "ok";
        });
        on("/v2/settings/launchpadConfigs", r -> {
            JSONArray out = new JSONArray();
            Set<String> seen = new HashSet<>();
            for (Token t : state.tokens.values()) {
                if (t.launchpad.isEmpty() || (!r.param("chain").isEmpty() && !t.chain.equalsIgnoreCase(r.param("chain")))) continue;
                if (seen.add(t.chain + t.launchpad)) out.add(JSONObject.of("chain", t.chain, "issue_platform", t.launchpad));
            }
            return out;
        });
        on("/v2api/pump/v1/all", r -> {
            String chain = r.param("chain"), category = r.param("category");
            List<Token> ts = new ArrayList<>();
            for (Token t : state.tokens.values()) {
                if (t.launchpad.isEmpty() || (!chain.isEmpty() && !chain.equals("null") && !t.chain.equalsIgnoreCase(chain))) continue;
                boolean graduated = t.progress >= 100;
                if (category.equals("graduated") != graduated) continue;
                if (!r.param("lmc").isEmpty() && t.marketCap() < r.doubleParam("lmc", 0)) continue;
                if (!r.param("rmc").isEmpty() && t.marketCap() > r.doubleParam("rmc", Double.MAX_VALUE)) continue;
                if (!r.param("lholders").isEmpty() && t.holders < r.doubleParam("lholders", 0)) continue;
                ts.add(t);
            }
            ts.sort(Comparator.comparingDouble(t -> t.createdDays));
            JSONArray out = new JSONArray();
            for (Token t : ts) {
                JSONObject o = ranking(t);
                o.put("token0_name", t.name);
                o.put("token1_name", state.quoteOf(t).name);
                o.put("state", t.progress >= 100 ? "graduated" : "new");
                o.put("tx_24h_count", txCount24(t));
                o.put("makers_24h", Math.min(txCount24(t), 5000));
                o.put("total", (long) t.supply);
                o.put("in_pump_interval", 0);
                o.put("insider_count", 0);
                out.add(o);
            }
            return out;
        });
        for (String kind : new String[]{"address", "contract"}) {
            on("/v2/monitor/" + kind + "/add", r -> {
                JSONObject b = r.json();
                String user = need(b, "address");
                String id = need(b, "monitor_id");
                state.remove("skyeye-" + kind, user, m -> m.getString("monitor_id").equalsIgnoreCase(id));
                state.list("skyeye-" + kind, user).add(b);
                return "ok";
            });
            on("/v2/monitor/" + kind + "/delete", r -> {
                JSONObject b = r.json();
                String id = need(b, "monitor_id");
                if (!state.remove("skyeye-" + kind, need(b, "address"), m -> m.getString("monitor_id").equalsIgnoreCase(id))) {
                    throw new ApiError(0, "not monitored: " + id);
                }
                return "ok";
            });
            on("/v2/monitor/" + kind + "/stats", r -> {
                // trades of the monitored wallets (address) or tokens (contract), newest first
                JSONArray out = new JSONArray();
                for (JSONObject m : state.list("skyeye-" + kind, r.param("address"))) {
                    String[] ac = kind.equals("address") ? splitId(m.getString("monitor_id")) : new String[]{m.getString("monitor_id"), ""};
                    for (Token t : state.tokens.values()) {
                        if (kind.equals("contract") && !t.id().equalsIgnoreCase(ac[0]) && !t.token.equalsIgnoreCase(ac[0])) continue;
                        for (JSONObject tr : state.trades(t, System.currentTimeMillis() + 1, 20)) {
                            if (kind.equals("address") && !tr.getString("wallet_address").equalsIgnoreCase(ac[0])) continue;
                            out.add(JSONObject.of("wallet_address", tr.getString("wallet_address"), "monitor_type", kind,
                                    "monitor_name", m.getString("monitor_name") == null ? "" : m.getString("monitor_name"),
                                    "chain", t.chain, "target_token", t.token, "symbol", t.symbol, "logo_url", t.logo(),
                                    "trade_type", tr.getString("type"), "transaction", tr.getString("transaction"), "tx_time", tr.getLongValue("time"),
                                    "amount_usd", tr.getDoubleValue("amount_usd"), "price_usd", t.price,
                                    "amount", tr.getDoubleValue(tr.getString("type").equals("buy") ? "to_amount" : "from_amount")));
                        }
                    }
                }
                out.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("tx_time")));
                return out;
            });
        }
    }

    /** "address-chain" as the app sends wallet ids. */
    static String[] splitId(String id) {
        int dash = id.lastIndexOf('-');
        return dash < 0 ? new String[]{id, ""} : new String[]{id.substring(0, dash), id.substring(dash + 1)};
    }

    // ---------------------------------------------------------------------------------------------
    // image storage: a PNG for any picture path, coloured by the path

    static Response image(Request req) {
        boolean wide = req.path.contains("banner") || req.path.contains("advert");
        int w = wide ? 345 : 64, h = wide ? 150 : 64;
        byte[] hash = State.sha256(req.path);
        int rgb = ((hash[0] & 0xff) << 16) | ((hash[1] & 0xff) << 8) | (hash[2] & 0xff);
        java.util.regex.Matcher chain = java.util.regex.Pattern.compile("/chain/([a-z0-9-]+)\\.png$").matcher(req.path);
        byte[] named = chain.find() ? named(chain.group(1).toUpperCase(Locale.ROOT), rgb) : null;
        return new Response(200, "image/png", named != null ? named : png(w, h, rgb));
    }

    /** A chain's icon: its name on its colour, where a real one shows the chain's logo; null where the JVM draws no text. */
    static byte[] named(String name, int rgb) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(rgb));
            g.fillRect(0, 0, 64, 64);
            boolean light = ((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114 > 140_000;
            g.setColor(light ? java.awt.Color.BLACK : java.awt.Color.WHITE);
            g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            java.awt.Font font = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 30);
            while (g.getFontMetrics(font).stringWidth(name) > 60 && font.getSize() > 8) font = font.deriveFont(font.getSize2D() - 1);
            g.setFont(font);
            java.awt.FontMetrics m = g.getFontMetrics();
            g.drawString(name, (64 - m.stringWidth(name)) / 2, (64 - m.getHeight()) / 2 + m.getAscent());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Throwable e) {
            return null;
        }
    }

    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
