// Stand-in server for the app's servers: the in-memory state every answer is computed from, seeded from
// stub-server-seed.json (chains, tokens, wallets, banners, DApps …). Prices before the server started follow a
// deterministic walk back from each seed price; after the start they change only by ticks and transactions.
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class State {
    final JSONObject seed;
    final long startMillis = System.currentTimeMillis();
    final String authSecret;
    final String tokenSecret;
    final List<JSONObject> chains = new ArrayList<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, Wallet> wallets = new LinkedHashMap<>();
    /** NFT collections by contract: priced by their floor, traded like tokens */
    final Map<String, Token> collections = new LinkedHashMap<>();
    /** who holds each NFT: collection contract → token id → owner (seeded from the wallets' "nfts") */
    final Map<String, Map<String, String>> nftOwners = new LinkedHashMap<>();
    /** access tokens handed out by /v1/captcha/app/requestToken → the wallet address they were asked for */
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** bot-wallet bearer access tokens → account guid (tgUid) */
    final Map<String, String> botTokens = new ConcurrentHashMap<>();
    /** per-user lists: "collection|owner" → items (favourites, groups, monitors, notifications …) */
    private final Map<String, List<JSONObject>> lists = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(1000);

    private State(JSONObject seed) {
        this.seed = seed;
        authSecret = seed.getJSONObject("secrets").getString("auth");
        tokenSecret = seed.getJSONObject("secrets").getString("token");
        for (Object o : seed.getJSONArray("chains")) chains.add((JSONObject) o);
        for (Object o : seed.getJSONArray("tokens")) {
            Token t = new Token((JSONObject) o, this);
            tokens.put(t.id(), t);
        }
        for (Object o : seed.getJSONArray("nftCollections")) {
            Token c = new Token((JSONObject) o, this);
            collections.put(c.token, c);
        }
        for (Object o : seed.getJSONArray("wallets")) {
            JSONObject w = (JSONObject) o;
            Wallet wallet = new Wallet(w);
            for (Map.Entry<String, Object> b : w.getJSONObject("balances").entrySet()) {
                String[] chainSymbol = b.getKey().split(":");
                Token t = bySymbol(chainSymbol[0], chainSymbol[1]);
                if (t == null) throw new IllegalStateException("seed balance names no token: " + b.getKey());
                wallet(t.chain, wallet.address).balances.merge(t.id(), new BigDecimal(b.getValue().toString()), BigDecimal::add);
            }
            for (Wallet same : walletsOf(wallet.address)) same.seed = w;
            if (w.containsKey("nfts")) {
                for (Map.Entry<String, Object> e : w.getJSONObject("nfts").entrySet()) {
                    for (Object id : (JSONArray) e.getValue()) giveNft(e.getKey(), id.toString(), wallet.address);
                }
            }
        }
    }

    static State load() throws IOException {
        try (InputStream in = State.class.getClassLoader().getResourceAsStream("stub-server-seed.json")) {
            if (in == null) throw new IOException("stub-server-seed.json is not on the class path");
            return new State(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // chains and tokens

    JSONObject chain(String name) {
        for (JSONObject c : chains) {
            if (c.getString("net_name").equalsIgnoreCase(name) || c.getString("chain_id").equalsIgnoreCase(name)) return c;
        }
        return null;
    }

    static boolean isEvm(JSONObject chain) {
        return chain != null && "evm".equals(chain.getString("vm_type"));
    }

    /** the address the app gives a chain's main coin where it has none (EVM chains, and Solana's and Tron's token pages) */
    static final String MAIN_PLACEHOLDER = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";

    /**
     * Finds a token by "token-chain", "token_chain", or a bare address (first match on any chain). A chain's wrapped main
     * coin (its wmain_wrapper) and the placeholder 0xeeee…, named with the chain, are that chain's main coin, as the app
     * asks for the main coin with them.
     */
    Token token(String id) {
        if (id == null || id.isEmpty()) return null;
        Token t = tokens.get(id);
        if (t != null) return t;
        for (Token c : tokens.values()) {
            if (c.id().equalsIgnoreCase(id) || (c.token + "_" + c.chain).equalsIgnoreCase(id) || c.token.equalsIgnoreCase(id)
                    || c.pair.equalsIgnoreCase(id) || (c.pair + "-" + c.chain).equalsIgnoreCase(id)) return c;
        }
        for (JSONObject c : chains) {
            String net = c.getString("net_name");
            if (!id.regionMatches(true, id.length() - net.length() - 1, "-" + net, 0, net.length() + 1)
                    && !id.regionMatches(true, id.length() - net.length() - 1, "_" + net, 0, net.length() + 1)) continue;
            String address = id.substring(0, id.length() - net.length() - 1);
            if (address.equalsIgnoreCase(c.getString("wmain_wrapper")) || address.equalsIgnoreCase(MAIN_PLACEHOLDER)) return nativeToken(net);
        }
        // the app keeps a BTC wallet's chain as "brc20" (AppApi's swapConfigs): its main coin named with that chain is Bitcoin's
        if (id.regionMatches(true, id.length() - 6, "-brc20", 0, 6)) return token(id.substring(0, id.length() - 6), "btc");
        return null;
    }

    /** A token on the named chain only (any chain when none is named). */
    Token token(String address, String chain) {
        if (chain == null || chain.isEmpty()) return token(address);
        Token t = token(address + "-" + chain);
        return t != null && t.chain.equalsIgnoreCase(chain) ? t : null;
    }

    Token bySymbol(String chain, String symbol) {
        for (Token t : tokens.values()) if (t.chain.equalsIgnoreCase(chain) && t.symbol.equalsIgnoreCase(symbol)) return t;
        return null;
    }

    Token nativeToken(String chain) {
        for (Token t : tokens.values()) if (t.chain.equalsIgnoreCase(chain) && t.isNative) return t;
        return null;
    }

    Token stableToken(String chain) {
        for (Token t : tokens.values()) if (t.chain.equalsIgnoreCase(chain) && t.stable) return t;
        return null;
    }

    /** The token a pair trades against: the chain's stable coin for its native coin, else the native coin. */
    Token quoteOf(Token t) {
        Token q = t.isNative ? stableToken(t.chain) : nativeToken(t.chain);
        return q != null ? q : t;
    }

    synchronized Token setPrice(String id, double price) {
        Token t = token(id);
        if (t == null) throw new IllegalArgumentException("no token " + id);
        t.setPrice(System.currentTimeMillis(), price);
        return t;
    }

    // ---------------------------------------------------------------------------------------------
    // wallets and balances

    static String key(String chain, String address) {
        if (chain.equalsIgnoreCase("ton")) return "ton:" + tonRaw(address);
        return chain.toLowerCase(Locale.ROOT) + ":" + (address.startsWith("0x") ? address.toLowerCase(Locale.ROOT) : address);
    }

    /** A TON address in raw form "workchain:hex" from either form (user-friendly Base64 of tag, workchain, hash, CRC). */
    static String tonRaw(String address) {
        if (address.contains(":")) return address.toLowerCase(Locale.ROOT);
        try {
            byte[] b = java.util.Base64.getDecoder().decode(address.replace('-', '+').replace('_', '/'));
            if (b.length != 36) return address;
            return b[1] + ":" + hex(java.util.Arrays.copyOfRange(b, 2, 34));
        } catch (IllegalArgumentException e) {
            return address;
        }
    }

    /** A TON address in the form the app shows and asks with (user-friendly, URL-safe, non-bounceable: UQ…) from either form. */
    static String tonUser(String address) {
        return org.ton.java.address.Address.of(address).toString(true, true, false);
    }

    synchronized Wallet wallet(String chain, String address) {
        return wallets.computeIfAbsent(key(chain, address), k -> new Wallet(chain, address));
    }

    synchronized Wallet findWallet(String chain, String address) {
        return wallets.get(key(chain, address));
    }

    /** Wallets across chains with this address (EVM addresses are shared by the EVM chains). */
    synchronized List<Wallet> allWallets() {
        return new ArrayList<>(wallets.values());
    }

    synchronized List<Wallet> walletsOf(String address) {
        List<Wallet> out = new ArrayList<>();
        for (Wallet w : wallets.values()) if (w.address.equalsIgnoreCase(address)) out.add(w);
        return out;
    }

    synchronized BigDecimal balance(String chain, String address, Token t) {
        Wallet w = findWallet(chain, address);
        return w == null ? BigDecimal.ZERO : w.balances.getOrDefault(t.id(), BigDecimal.ZERO);
    }

    /** Moves an amount between two addresses (from may be null to mint); returns false when the sender lacks it. */
    synchronized void giveNft(String contract, String tokenId, String owner) {
        // a TON owner is kept in its raw form (a user-friendly form does not survive lower case)
        String to = tonRaw(owner).toLowerCase(Locale.ROOT);
        String from = nftOwners.computeIfAbsent(contract.toLowerCase(Locale.ROOT), k -> new LinkedHashMap<>()).put(tokenId, to);
        list("nftEvents", contract + " " + tokenId).add(JSONObject.of("from", from, "to", to, "time", System.currentTimeMillis() / 1000));
    }

    /** A TON NFT item's own address (raw form): fixed by its collection and index. */
    static String tonNftItem(String collection, String index) {
        return tonRaw(fakeAddress("ton", "nft item " + collection.toLowerCase(Locale.ROOT) + " " + index));
    }

    /** Moves an NFT from its owner to another address; false when from does not hold it. */
    synchronized boolean moveNft(String contract, String tokenId, String from, String to) {
        Map<String, String> owners = nftOwners.get(contract.toLowerCase(Locale.ROOT));
        if (owners == null || !from.equalsIgnoreCase(owners.get(tokenId))) return false;
        owners.put(tokenId, to.toLowerCase(Locale.ROOT));
        return true;
    }

    synchronized boolean transfer(Token t, String from, String to, BigDecimal amount) {
        if (from != null) {
            Wallet f = wallet(t.chain, from);
            BigDecimal have = f.balances.getOrDefault(t.id(), BigDecimal.ZERO);
            if (have.compareTo(amount) < 0) return false;
            f.balances.put(t.id(), have.subtract(amount));
        }
        if (to != null) wallet(t.chain, to).balances.merge(t.id(), amount, BigDecimal::add);
        return true;
    }

    /** Holders of a token: wallets of the state holding it, then generated holders of the rest of the supply. */
    synchronized List<JSONObject> holders(Token t, int limit) {
        List<JSONObject> out = new ArrayList<>();
        for (Wallet w : wallets.values()) {
            BigDecimal b = w.balances.getOrDefault(t.id(), BigDecimal.ZERO);
            if (b.signum() > 0 && w.chain.equalsIgnoreCase(t.chain)) out.add(holder(t, w.address, b.doubleValue(), w.label()));
        }
        for (int i = 1; out.size() < Math.min(limit, Math.max(t.holders, 1)) && i < 200; i++) {
            double share = 0.06 / Math.pow(i, 1.15) * (0.8 + 0.4 * unit(t.id() + "holder" + i));
            out.add(holder(t, fakeAddress(t.chain, t.id() + "holder" + i), t.supply * share, ""));
        }
        out.sort((a, b) -> Double.compare(b.getDoubleValue("amount"), a.getDoubleValue("amount")));
        return out.subList(0, Math.min(limit, out.size()));
    }

    private JSONObject holder(Token t, String address, double amount, String remark) {
        JSONObject h = new JSONObject();
        h.put("address", address);
        h.put("holder", address);
        h.put("wallet_address", address);
        h.put("amount", amount);
        h.put("quantity", amount);
        h.put("balance", amount);
        h.put("percent", t.supply > 0 ? amount / t.supply * 100 : 0);
        h.put("ratio", t.supply > 0 ? amount / t.supply : 0);
        h.put("value", amount * t.price);
        h.put("balance_usd", amount * t.price);
        h.put("remark", remark);
        h.put("chain", t.chain);
        return h;
    }

    /** A stable made-up address of the chain's form for generated holders and traders. */
    static String fakeAddress(String chain, String salt) {
        byte[] h = sha256(salt);
        String c = chain.toLowerCase(Locale.ROOT);
        if (c.equals("solana")) return org.bitcoinj.base.Base58.encode(h);
        if (c.equals("tron")) return org.bitcoinj.base.Base58.encodeChecked(0x41, java.util.Arrays.copyOf(h, 20));
        if (c.equals("btc") || c.equals("brc20")) return "bc1q" + hex(h).substring(0, 38);
        if (c.equals("ton")) {
            // user-friendly form: tag 0x11, workchain 0, 32-byte hash, CRC-16/XMODEM
            byte[] b = new byte[36];
            b[0] = 0x11;
            System.arraycopy(h, 0, b, 2, 32);
            int crc = 0;
            for (int i = 0; i < 34; i++) {
                crc ^= (b[i] & 0xff) << 8;
                for (int k = 0; k < 8; k++) crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xffff;
            }
            b[34] = (byte) (crc >> 8);
            b[35] = (byte) crc;
            return java.util.Base64.getUrlEncoder().encodeToString(b);
        }
        return "0x" + hex(h).substring(0, 40);
    }

    // ---------------------------------------------------------------------------------------------
    // trades

    /** Trades of a token before a time, newest first: the live ones, then generated history. */
    List<JSONObject> trades(Token t, long beforeMillis, int limit) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = t.liveTrades.size() - 1; i >= 0 && out.size() < limit; i--) {
            JSONObject tr = t.liveTrades.get(i);
            if (tr.getDoubleValue("time") * 1000 < beforeMillis) out.add(tr);
        }
        List<Wallet> holders = new ArrayList<>();
        // the generated traders are the seed's wallets: a user's wallet lists only what it did
        for (Wallet w : allWallets()) if (!w.seed.isEmpty() && w.balances.containsKey(t.id())) holders.add(w);
        double gap = Math.max(5, Math.min(3600, t.baseTradeUsd() / Math.max(t.baseVolumePerMinute(), 1e-9) * 60));
        long end = Math.min(beforeMillis, startMillis) / 1000;
        History h = histories.compute(t, (k, old) -> old != null && old.gap == gap && old.end == end ? old : new History(gap, end));
        for (Step s : h.first(t, limit - out.size())) {
            // the wallet and the trade's JSON are made at each read: the holders, the wallets and the quote's price change
            String who = !holders.isEmpty() && s.holderDraw < 0.25 ? holders.get((int) (s.k % holders.size() + holders.size()) % holders.size()).address : s.trader;
            out.add(trade(t, s.time, s.buy, s.usd, s.price, who, s.hash));
        }
        return out;
    }

    /** Each token's generated history, kept: generating it (hashes, the price walk) is what makes trades() slow. */
    private final Map<Token, History> histories = new ConcurrentHashMap<>();

    /**
     * The generated trades of a token before the end (seconds), newest first, for one gap between trades (the gap follows
     * the token's price): all are before the server's start, so they stay the same while the gap and the end do.
     */
    private final class History {
        final double gap;
        final long end;
        final List<Step> steps = new ArrayList<>();
        long k;

        History(double gap, long end) {
            this.gap = gap;
            this.end = end;
            k = (long) (end / gap);
        }

        /** The newest n (fewer when the 5,000 steps run out), generated as far as they are asked for. */
        synchronized List<Step> first(Token t, int n) {
            for (; steps.size() < n && k > end / gap - 5000; k--) {
                long time = (long) (k * gap + unit(t.id() + "tt" + k) * gap);
                if (time >= end) continue;
                steps.add(new Step(k, time, unit(t.id() + "tu" + k) < 0.55, t.baseTradeUsd() * Math.exp((unit(t.id() + "ts" + k) - 0.5) * 4),
                        t.priceAt(time * 1000, startMillis), unit(t.id() + "tw" + k), fakeAddress(t.chain, t.id() + "trader" + Math.floorMod(k, 97)),
                        hex(sha256(t.id() + "tx" + k))));
            }
            return new ArrayList<>(steps.subList(0, Math.max(0, Math.min(n, steps.size()))));
        }
    }

    /** One generated trade: holderDraw below 0.25 makes it a trade of one of the token's holders (if it has any), else of the trader. */
    private static final class Step {
        final long k, time;
        final boolean buy;
        final double usd, price, holderDraw;
        final String trader, hash;

        Step(long k, long time, boolean buy, double usd, double price, double holderDraw, String trader, String hash) {
            this.k = k;
            this.time = time;
            this.buy = buy;
            this.usd = usd;
            this.price = price;
            this.holderDraw = holderDraw;
            this.trader = trader;
            this.hash = hash;
        }
    }

    JSONObject trade(Token t, long timeSec, boolean buy, double usd, double price, String wallet, String hash) {
        Token q = quoteOf(t);
        double qPrice = q == t ? 1 : q.price;
        double amount = price > 0 ? usd / price : 0, qAmount = qPrice > 0 ? usd / qPrice : 0;
        JSONObject tr = new JSONObject();
        tr.put("time", timeSec);
        tr.put("chain", t.chain);
        tr.put("id", hash.substring(0, 16));
        tr.put("transaction", isEvm(chain(t.chain)) ? "0x" + hash : hash);
        tr.put("amm", t.amm);
        tr.put("pair_address", t.pair);
        tr.put("sender", wallet);
        tr.put("wallet_address", wallet);
        tr.put("amount_usd", usd);
        tr.put("amount_eth", qAmount);
        tr.put("type", buy ? "buy" : "sell");
        tr.put("from_address", buy ? q.token : t.token);
        tr.put("from_symbol", buy ? q.symbol : t.symbol);
        tr.put("from_amount", buy ? qAmount : amount);
        tr.put("from_price_usd", buy ? qPrice : price);
        tr.put("to_address", buy ? t.token : q.token);
        tr.put("to_symbol", buy ? t.symbol : q.symbol);
        tr.put("to_amount", buy ? amount : qAmount);
        tr.put("to_price_usd", buy ? price : qPrice);
        Wallet w = findWallet(t.chain, wallet);
        tr.put("wallet_tag", w != null && w.kol() ? "kol" : w != null && w.smart() ? "smarter" : "");
        tr.put("remark", w != null ? w.label() : "");
        JSONArray tags = tags(wallet);
        // only a tagged trader's: the row's avatar opens the tag popup for any list, an empty one too
        if (!tags.isEmpty()) tr.put("newTags", tags);
        tr.put("is_wallet_address_fav", 0);
        return tr;
    }

    /**
     * A wallet's tags in a token as the codes the app reads (wallet_tag_v2, AveUserTokenHelper): "11" an exchange's wallet,
     * with the exchange in wallet_tag_extra.hot_wallet_info; "TOPn" the n-th (up to 25) of the token's holders in top.
     */
    void putTagCodes(JSONObject o, String address, List<JSONObject> top) {
        List<String> codes = new ArrayList<>();
        String exchange = null;
        for (Wallet w : walletsOf(address)) if (w.seed.getString("exchange") != null) exchange = w.seed.getString("exchange");
        if (exchange != null) codes.add("11");
        for (int i = 0; i < Math.min(25, top.size()); i++) if (top.get(i).getString("address").equalsIgnoreCase(address)) codes.add("TOP" + (i + 1));
        o.put("wallet_tag_v2", String.join(",", codes));
        if (exchange != null) o.put("wallet_tag_extra", JSONObject.of("hot_wallet_info", exchange));
    }

    /** Tags of a wallet as the app shows them (WalletTagInfo), from the seed of the wallets at the address; colours that read on white. */
    JSONArray tags(String address) {
        JSONArray out = new JSONArray();
        for (Wallet w : walletsOf(address)) {
            if (w.kol()) out.add(JSONObject.of("type", "kol", "en", "KOL", "cn", "KOL", "tw", "KOL", "color", "#B45309", "icon", "kol.png", "nick_name", w.label()));
            else if (w.smart()) out.add(JSONObject.of("type", "smarter", "en", "Smart money", "cn", "聪明钱", "tw", "聰明錢", "color", "#15803D", "icon", "smarter.png", "nick_name", w.label()));
            if (!out.isEmpty()) break;
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // per-user lists

    List<JSONObject> list(String collection, String owner) {
        return lists.computeIfAbsent(collection + "|" + (owner == null ? "" : owner.toLowerCase(Locale.ROOT)), k -> new CopyOnWriteArrayList<>());
    }

    /** The owners that have a list in a collection. */
    List<String> owners(String collection) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : lists.entrySet()) {
            if (e.getKey().startsWith(collection + "|") && !e.getValue().isEmpty()) out.add(e.getKey().substring(collection.length() + 1));
        }
        return out;
    }

    /**
     * Keeps a transfer a transaction applied, in the lists of both ends (wallet pages read them): the transaction's hash
     * and nonce (null when none; a transfer no transaction made gets a hash of its own), and seq, the order it came in
     * (milliseconds, then a count).
     */
    JSONObject recordTransfer(Token t, String from, String to, BigDecimal amount, String hash, Long nonce) {
        long now = System.currentTimeMillis(), id = ids.incrementAndGet();
        JSONObject tf = JSONObject.of("token_id", t.id(), "from", from == null ? "" : from, "to", to == null ? "" : to,
                "amount", amount.doubleValue(), "price", t.price, "time", now / 1000, "seq", now * 1000 + id % 1000,
                "hash", hash != null ? hash : (isEvm(chain(t.chain)) ? "0x" : "") + hex(sha256(t.id() + from + to + amount + now + id)));
        if (nonce != null) tf.put("nonce", nonce);
        if (from != null) list("transfers", key(t.chain, from)).add(tf);
        if (to != null) list("transfers", key(t.chain, to)).add(tf);
        return tf;
    }

    boolean remove(String collection, String owner, Predicate<JSONObject> which) {
        return list(collection, owner).removeIf(which);
    }

    JSONObject find(String collection, String owner, Predicate<JSONObject> which) {
        for (JSONObject o : list(collection, owner)) if (which.test(o)) return o;
        return null;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    // ---------------------------------------------------------------------------------------------
    // deterministic numbers

    static byte[] sha256Bytes(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A number in [0,1) fixed by the text. */
    static double unit(String s) {
        byte[] h = sha256(s);
        long v = 0;
        for (int i = 0; i < 7; i++) v = (v << 8) | (h[i] & 0xff);
        return v / (double) (1L << 56);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static BigInteger toUnits(BigDecimal amount, int decimals) {
        return amount.movePointRight(decimals).setScale(0, RoundingMode.DOWN).toBigInteger();
    }

    static BigDecimal fromUnits(BigInteger units, int decimals) {
        return new BigDecimal(units).movePointLeft(decimals);
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Token {
        final String token, chain, symbol, name;
        final int decimals;
        final double supply, createdDays, volatility;
        final long holders;
        final boolean isNative, stable;
        /** a Solana mint of the Token-2022 program (else the classic token program) */
        final boolean token2022;
        final List<String> categories = new ArrayList<>();
        final String launchpad, amm, pair;
        /** a launchpad token's bonding-curve progress in %: the seed's at the seed price, moving with the price up to 100 (graduated) */
        volatile double progress;
        final JSONObject seed;
        final double seedPrice;
        volatile double price;
        /** price changes after the start: {millis, price} */
        final List<double[]> ticks = new CopyOnWriteArrayList<>();
        /** trades made after the start (ticks, swaps), newest last */
        final List<JSONObject> liveTrades = new CopyOnWriteArrayList<>();

        Token(JSONObject s, State state) {
            seed = s;
            token = s.getString("token");
            chain = s.getString("chain");
            symbol = s.getString("symbol");
            name = s.getString("name");
            decimals = s.getIntValue("decimals");
            supply = s.getDoubleValue("supply");
            holders = s.getLongValue("holders");
            createdDays = s.getDoubleValue("created");
            isNative = s.getBooleanValue("native");
            stable = s.getBooleanValue("stable");
            token2022 = s.getBooleanValue("token2022");
            JSONArray cats = s.getJSONArray("categories");
            if (cats != null) for (Object c : cats) categories.add(c.toString());
            launchpad = s.getString("launchpad") == null ? "" : s.getString("launchpad");
            progress = s.getDoubleValue("progress");
            JSONObject c = state.chain(chain);
            amm = s.containsKey("amm") ? s.getString("amm") : c == null ? "" : c.getString("amm");
            pair = fakeAddress(chain, "pair " + token + "-" + chain);
            seedPrice = price = s.getDoubleValue("price");
            volatility = stable ? 0.0005 : isNative ? 0.35 : categories.contains("meme") || categories.contains("new") ? 1.2 : 0.6;
        }

        public String id() {
            return token + "-" + chain;
        }

        String logo() {
            return "token/" + chain + "/" + symbol.toLowerCase(Locale.ROOT) + ".png";
        }

        long createdAt(long startMillis) {
            return (long) (startMillis / 1000 - createdDays * 86400);
        }

        synchronized void setPrice(long millis, double p) {
            price = p;
            // a token that completed its curve has graduated for good: a later fall of its price does not put it back on the curve
            if (seed.getDoubleValue("progress") > 0 && progress < 100) progress = Math.min(100, seed.getDoubleValue("progress") * p / seedPrice);
            ticks.add(new double[]{millis, p});
        }

        /** Price at a time: the seed walk before the start, the last tick after it. */
        double priceAt(long millis, long startMillis) {
            if (millis >= startMillis) {
                double p = seedPrice;
                for (double[] t : ticks) {
                    if (t[0] <= millis) p = t[1];
                    else break;
                }
                return p;
            }
            return seedPrice * Math.exp(walk(millis) - walk(startMillis));
        }

        /** Smooth deterministic noise in log-price: octaves from 5 minutes to 30 days. */
        private double walk(long millis) {
            double minutes = millis / 60000.0;
            double[] periods = {5, 60, 360, 1440, 10080, 43200};
            double[] amps = {0.006, 0.02, 0.04, 0.07, 0.12, 0.25};
            double w = 0;
            for (int i = 0; i < periods.length; i++) {
                double x = minutes / periods[i];
                long k = (long) Math.floor(x);
                double f = x - k;
                double a = unit(id() + "/" + i + "/" + k) * 2 - 1;
                double b = unit(id() + "/" + i + "/" + (k + 1)) * 2 - 1;
                w += amps[i] * (a + (b - a) * (f * f * (3 - 2 * f)));
            }
            return w * volatility;
        }

        /** A candle of [from, from + minutes): time (seconds), open, high, low, close, volume (USD), amount, count. */
        JSONObject candle(long fromSec, int minutes, long startMillis, long nowMillis) {
            return candleOf(fromSec, minutes * 60L, startMillis, nowMillis);
        }

        /** The same over a span in seconds (1-second candles of the bot trading chart). */
        JSONObject candleOf(long fromSec, long seconds, long startMillis, long nowMillis) {
            double minutes = seconds / 60.0;
            String span = seconds % 60 == 0 ? String.valueOf(seconds / 60) : seconds + "s";
            long a = fromSec * 1000, b = Math.min(a + seconds * 1000L, nowMillis);
            double open = priceAt(a, startMillis), close = priceAt(b, startMillis);
            double high = Math.max(open, close), low = Math.min(open, close);
            for (int i = 1; i < 4; i++) {
                double p = priceAt(a + (b - a) * i / 4, startMillis);
                high = Math.max(high, p);
                low = Math.min(low, p);
            }
            double wick = 1 + 0.004 * volatility * unit(id() + "wick" + fromSec + "/" + span);
            high *= wick;
            low /= wick;
            double volume = baseVolumePerMinute() * minutes * (0.4 + 1.2 * unit(id() + "vol" + fromSec + "/" + span));
            int count = (int) Math.max(1, volume / Math.max(50, baseTradeUsd()));
            JSONObject k = new JSONObject();
            k.put("time", fromSec);
            k.put("open", open);
            k.put("high", high);
            k.put("low", low);
            k.put("close", close);
            k.put("volume", volume);
            k.put("amount", close > 0 ? volume / close : 0);
            k.put("count", count);
            k.put("change", open > 0 ? (close - open) / open * 100 : 0);
            return k;
        }

        double marketCap() {
            return price * supply;
        }

        double liquidityUsd() {
            return Math.min(Math.max(marketCap() * 0.03, 20_000), 80_000_000);
        }

        double baseVolumePerMinute() {
            return Math.min(marketCap() * 0.08, 1.5e9) / 1440;
        }

        double baseTradeUsd() {
            return stable || isNative ? 4000 : 600;
        }
    }

    public static final class Wallet {
        final String chain, address;
        /** token id → amount; safe to read while a transaction changes it */
        final Map<String, BigDecimal> balances = new java.util.concurrent.ConcurrentSkipListMap<>();
        long nonce;
        JSONObject seed = new JSONObject();

        Wallet(String chain, String address) {
            this.chain = chain;
            this.address = address;
        }

        Wallet(JSONObject s) {
            this(s.getString("chain"), s.getString("address"));
        }

        String label() {
            return seed.getString("label") == null ? "" : seed.getString("label");
        }

        boolean kol() {
            return seed.getBooleanValue("kol");
        }

        boolean smart() {
            return seed.getBooleanValue("smart");
        }
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * pageSize);
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    Set<String> tokenIds() {
        return tokens.keySet();
    }
}
