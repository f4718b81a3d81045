// Stand-in server for the app's servers: the bot wallet API (/botapi/…), a custodial trading account. E-mail accounts
// (register, log in by password or e-mail code, reset the password; the codes "sent" are kept in the State and logged),
// Bearer access and refresh tokens (JWTs with an expiry, kept until they expire or the password changes), an authenticator (TOTP) secret, the account's wallets per chain with their
// balances in the State, market and limit swaps at the pool prices, positions with average price and PnL, trade
// history, transfers, and the referral code. Answers are read raw by the app: {"status":0,"msg":"","data":…}.
package stub.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stub.server.AppApi.ApiError;
import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class BotApi {
    private static final String[] EVM = {"eth", "bsc", "base"};
    private final AppApi api;
    private final State state;
    private final Swaps swaps;
    private final SecureRandom random = new SecureRandom();
    /** accounts by guid (tgUid) */
    private final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** refresh tokens → guid (access tokens are the State's botTokens) */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** how long an access token and a refresh token hold (the app reads the access token's exp and renews it 5 minutes early) */
    private static final long ACCESS_SECONDS = 2 * 3600, REFRESH_SECONDS = 30 * 86400;

    BotApi(AppApi api) {
        this.api = api;
        this.state = api.state;
        this.swaps = api.swaps;
        if (state.seed.containsKey("botAccounts")) {
            for (Object o : state.seed.getJSONArray("botAccounts")) {
                JSONObject s = (JSONObject) o;
                JSONObject a = newAccount(s.getString("email"), AppApi.sha256Hex(s.getString("password")), "");
                a.put("name", s.getString("name"));
                for (Map.Entry<String, Object> b : s.getJSONObject("balances").entrySet()) {
                    String[] cs = b.getKey().split(":");
                    Token t = state.bySymbol(cs[0], cs[1]);
                    state.transfer(t, null, address(a, t.chain), new BigDecimal(b.getValue().toString()));
                }
            }
        }
        users();
        trading();
    }

    private interface Call {
        Object handle(Request r, JSONObject b, JSONObject account) throws Exception;
    }

    /** A bot API route: the account is the Bearer token's (null on the calls made before logging in). */
    private void on(String path, boolean signedIn, Call c) {
        api.on("/botapi" + path, r -> {
            String guid = live(state.botTokens, bearer(r));
            JSONObject account = guid == null ? null : accounts.get(guid);
            if (signedIn && account == null) return Response.json(401, AppApi.error(401, "not logged in"));
            try {
                return Swaps.zero(c.handle(r, r.json(), account));
            } catch (ApiError e) {
                return Response.json(AppApi.error(e.status == 0 ? 1 : e.status, e.getMessage()));
            }
        });
    }

    /** A JWT for the account: signed with the server's secret, expiring after the given seconds. */
    private String jwt(String guid, String use, long seconds) {
        long now = System.currentTimeMillis();
        return JWT.create().withSubject(guid).withClaim("use", use).withJWTId(UUID.randomUUID().toString())
                .withIssuedAt(new Date(now)).withExpiresAt(new Date(now + seconds * 1000)).sign(Algorithm.HMAC256(state.authSecret));
    }

    /** The account (guid) of a token handed out and kept, while it has not expired; an expired one is dropped. */
    private static String live(Map<String, String> kept, String token) {
        String guid = kept.get(token);
        if (guid != null && JWT.decode(token).getExpiresAt().getTime() <= System.currentTimeMillis()) {
            kept.remove(token);
            return null;
        }
        return guid;
    }

    private static String bearer(Request r) {
        String a = r.headers.getOrDefault("authorization", "");
        return a.startsWith("Bearer ") ? a.substring(7) : "";
    }

    // ---------------------------------------------------------------------------------------------
    // accounts

    private JSONObject newAccount(String email, String passwordHash, String refCode) {
        String guid = String.valueOf(7_000_000_000L + (long) (State.unit("guid " + email + "|" + accounts.size()) * 1e9));
        JSONObject ref = refCode == null || refCode.isEmpty() ? null
                : accounts.values().stream().filter(x -> refCode.equalsIgnoreCase(x.getString("refCode"))).findFirst().orElse(null);
        JSONArray addresses = new JSONArray();
        String evm = State.fakeAddress("eth", "bot " + guid);
        addresses.add(JSONObject.of("chain", "solana", "address", State.fakeAddress("solana", "bot " + guid)));
        for (String c : EVM) addresses.add(JSONObject.of("chain", c, "address", evm));
        JSONObject a = JSONObject.of("tgUid", guid, "emailAddress", email, "password", passwordHash, "name", "Bot " + guid.substring(guid.length() - 4),
                "refCode", State.hex(State.sha256("ref " + guid)).substring(0, 8).toUpperCase(Locale.ROOT),
                "ref1Guid", ref == null ? "" : ref.getString("tgUid"), "authSetting", false, "evmAddress", evm, "addresses", addresses,
                "created", System.currentTimeMillis() / 1000);
        accounts.put(guid, a);
        return a;
    }

    private JSONObject byEmail(String email) {
        for (JSONObject a : accounts.values()) if (email != null && email.equalsIgnoreCase(a.getString("emailAddress"))) return a;
        return null;
    }

    static String address(JSONObject account, String chain) {
        for (Object o : account.getJSONArray("addresses")) {
            JSONObject x = (JSONObject) o;
            if (x.getString("chain").equalsIgnoreCase(chain)) return x.getString("address");
        }
        throw new ApiError(1, "the bot account has no " + chain + " wallet");
    }

    private JSONObject login(JSONObject a) {
        String access = jwt(a.getString("tgUid"), "access", ACCESS_SECONDS), refresh = jwt(a.getString("tgUid"), "refresh", REFRESH_SECONDS);
        state.botTokens.put(access, a.getString("tgUid"));
        refreshTokens.put(refresh, a.getString("tgUid"));
        return JSONObject.of("accessToken", access, "refreshToken", refresh, "tgUid", a.getString("tgUid"),
                "emailAddress", a.getString("emailAddress"), "ref1Guid", a.getString("ref1Guid"));
    }

    /** Takes the latest unused code sent to the address (any purpose, 10 minutes); throws when it is not that code. */
    private void useCode(String email, String code) {
        List<JSONObject> codes = state.list("emailCodes", email);
        JSONObject last = codes.isEmpty() ? null : codes.get(codes.size() - 1);
        if (last == null || last.getBooleanValue("used") || System.currentTimeMillis() / 1000 - last.getLongValue("time") > 600
                || !last.getString("code").equals(code)) {
            throw new ApiError(1, "email code error");
        }
        last.put("used", true);
    }

    private void users() {
        on("/user/sendEmailCode", false, (r, b, me) -> {
            String email = AppApi.need(b, "email"), type = b.getString("emailType");
            if ("register".equals(type) && byEmail(email) != null) throw new ApiError(1, "email already registered");
            if (("updatePassword".equals(type) || "login".equals(type)) && byEmail(email) == null) throw new ApiError(1, "email not registered");
            String code = String.format("%06d", random.nextInt(1_000_000));
            state.list("emailCodes", email).add(JSONObject.of("code", code, "type", type, "time", System.currentTimeMillis() / 1000));
            StubServer.log("e-mail code for " + email + " (" + type + "): " + code);
            return true;
        });
        on("/user/registerEmailAccount", false, (r, b, me) -> {
            String email = AppApi.need(b, "email");
            if (byEmail(email) != null) throw new ApiError(1, "email already registered");
            useCode(email, AppApi.need(b, "code"));
            return newAccount(email, AppApi.need(b, "password"), b.getString("refCode")).getString("tgUid");
        });
        on("/user/bindEmailAccount", true, (r, b, me) -> {
            String email = AppApi.need(b, "email");
            if (byEmail(email) != null) throw new ApiError(1, "email already registered");
            useCode(email, AppApi.need(b, "code"));
            me.put("emailAddress", email);
            me.put("password", AppApi.need(b, "password"));
            String ref = b.getString("refCode");
            if (ref != null && !ref.isEmpty() && me.getString("ref1Guid").isEmpty()) {
                accounts.values().stream().filter(x -> ref.equalsIgnoreCase(x.getString("refCode")) && x != me).findFirst()
                        .ifPresent(x -> me.put("ref1Guid", x.getString("tgUid")));
            }
            return true;
        });
        on("/user/emailLogin", false, (r, b, me) -> {
            JSONObject a = byEmail(AppApi.need(b, "email"));
            if (a == null || !a.getString("password").equalsIgnoreCase(AppApi.need(b, "password"))) throw new ApiError(1, "email or password error");
            return login(a);
        });
        on("/user/emailCodeLogin", false, (r, b, me) -> {
            JSONObject a = byEmail(AppApi.need(b, "email"));
            if (a == null) throw new ApiError(1, "email not registered");
            useCode(a.getString("emailAddress"), AppApi.need(b, "code"));
            return login(a);
        });
        on("/user/verifyRecoverCode", false, (r, b, me) -> {
            // checks the code without using it: the password change that follows sends it again
            List<JSONObject> codes = state.list("emailCodes", AppApi.need(b, "email"));
            JSONObject last = codes.isEmpty() ? null : codes.get(codes.size() - 1);
            if (last == null || last.getBooleanValue("used") || !last.getString("code").equals(AppApi.need(b, "code"))) throw new ApiError(1, "email code error");
            return true;
        });
        on("/user/updateEmailPassword", false, (r, b, me) -> {
            JSONObject a = byEmail(AppApi.need(b, "email"));
            if (a == null) throw new ApiError(1, "email not registered");
            useCode(a.getString("emailAddress"), AppApi.need(b, "code"));
            a.put("password", AppApi.need(b, "newPassword"));
            // a new password ends the account's sessions
            state.botTokens.values().removeIf(g -> g.equals(a.getString("tgUid")));
            refreshTokens.values().removeIf(g -> g.equals(a.getString("tgUid")));
            return true;
        });
        api.on("/botapi/user/refreshNewToken", r -> {
            // the app sends the refresh token on this call; "acc" renews the access token, "ref" both
            String guid = live(refreshTokens, bearer(r));
            if (guid == null) return Response.json(401, AppApi.error(401, "refresh token not known"));
            String access = jwt(guid, "access", ACCESS_SECONDS);
            state.botTokens.put(access, guid);
            String refresh = bearer(r);
            if ("ref".equals(r.param("type"))) {
                refreshTokens.remove(refresh);
                refresh = jwt(guid, "refresh", REFRESH_SECONDS);
                refreshTokens.put(refresh, guid);
            }
            return Swaps.zero(JSONObject.of("accessToken", access, "refreshToken", refresh));
        });
        on("/user/getUserInfoByGuid", true, (r, b, me) -> {
            JSONObject a = r.param("guid").isEmpty() ? me : accounts.get(r.param("guid"));
            if (a == null || a != me) throw new ApiError(1, "no such user");
            return JSONObject.of("tgUid", a.getString("tgUid"), "emailAddress", a.getString("emailAddress"), "ref1Guid", a.getString("ref1Guid"),
                    "authSetting", a.getBooleanValue("authSetting"), "name", a.getString("name"));
        });
        on("/user/setAuth", true, (r, b, me) -> {
            byte[] key = new byte[10];
            random.nextBytes(key);
            me.put("pendingSecret", base32(key));
            return JSONObject.of("secret", me.getString("pendingSecret"));
        });
        on("/user/confirmAuthSetting", true, (r, b, me) -> {
            String secret = me.getString("pendingSecret");
            if (secret == null || !totpMatches(secret, AppApi.need(b, "authCode"))) throw new ApiError(1, "auth code error");
            me.put("authSecret", secret);
            me.put("authSetting", true);
            me.remove("pendingSecret");
            return true;
        });
        on("/user/getWalletsAllChain", true, (r, b, me) -> {
            List<String> chains = List.of(r.param("chain").isEmpty() ? new String[]{"solana", "eth", "bsc", "base"} : r.param("chain").split(","));
            JSONArray addresses = new JSONArray();
            for (String c : chains) addresses.add(JSONObject.of("chain", c, "address", address(me, c)));
            return JSONArray.of(JSONObject.of("tgUid", me.getString("tgUid"), "name", me.getString("name"), "evmAddress", me.getString("evmAddress"),
                    "addresses", addresses));
        });
        // Telegram log-in: a band id the bot links to an account; until the Telegram app confirms it the status is -3
        on("/user/getBandId", false, (r, b, me) -> {
            String band = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            state.list("telegramBands", band).add(JSONObject.of("time", System.currentTimeMillis() / 1000));
            return band;
        });
        api.on("/botapi/user/getLoginStatus", r -> {
            List<JSONObject> band = state.list("telegramBands", r.param("bandId"));
            JSONObject linked = band.stream().filter(x -> x.containsKey("tgUid")).findFirst().orElse(null);
            if (band.isEmpty()) return Response.json(AppApi.error(1, "unknown bandId"));
            if (linked == null) return Response.json(JSONObject.of("status", -3, "msg", "waiting for the Telegram bot", "data", null));
            return Swaps.zero(login(accounts.get(linked.getString("tgUid"))));
        });
        on("/referral/getRefCode", true, (r, b, me) -> me.getString("refCode"));
    }

    static String base32(byte[] b) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte x : b) {
            buffer = (buffer << 8) | (x & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) sb.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        return sb.toString();
    }

    /** RFC 6238: HMAC-SHA1 over the 30-second step, 6 digits; the step before and after count too. */
    static boolean totpMatches(String secret, String code) throws Exception {
        byte[] key = new byte[secret.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char ch : secret.toCharArray()) {
            buffer = (buffer << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(ch);
            bits += 5;
            if (bits >= 8) {
                key[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        long step = System.currentTimeMillis() / 30_000;
        for (long s = step - 1; s <= step + 1; s++) {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(s).array());
            int o = h[h.length - 1] & 0xf;
            int v = ((h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | (h[o + 3] & 0xff)) % 1_000_000;
            if (String.format("%06d", v).equals(code)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // trading

    /** The wallet of the account that a request names (creatorAddress / walletAddress), checked to be the account's. */
    private static String own(JSONObject me, String chain, String address) {
        String mine = address(me, chain);
        if (address != null && !address.isEmpty() && !address.equalsIgnoreCase(mine)) throw new ApiError(1, "not a wallet of this account: " + address);
        return mine;
    }

    private String router(String chain) {
        JSONObject c = state.chain(chain);
        return c == null || c.getString("router") == null ? Swaps.limitContract(c) : c.getString("router");
    }

    private BigInteger allowance(String chain, Token t, String owner) {
        JSONObject a = state.find("allowances", chain + ":" + t.token, x -> x.getString("key").equalsIgnoreCase(owner + ":" + router(chain)));
        return a == null ? BigInteger.ZERO : a.getBigInteger("amount");
    }

    private void approve(String chain, Token t, String owner) {
        String key = owner + ":" + router(chain);
        state.remove("allowances", chain + ":" + t.token, a -> a.getString("key").equalsIgnoreCase(key));
        state.list("allowances", chain + ":" + t.token).add(JSONObject.of("key", key, "amount", BigInteger.TWO.pow(256).subtract(BigInteger.ONE)));
    }

    /** A bot trade record: BotTxInfo and BotTransactionHistoryRecordInfo read it (amounts in base units). */
    private JSONObject record(JSONObject me, String chain, String batchId, int swapType, Token in, Token out, BigInteger inUnits, double limit) {
        long now = System.currentTimeMillis();
        JSONObject o = new JSONObject();
        o.put("id", state.nextId());
        o.put("tgUid", me.getString("tgUid"));
        o.put("batchId", batchId);
        o.put("batchid", batchId);
        o.put("chain", chain);
        o.put("swapType", swapType);
        o.put("inTokenAddress", in.token);
        o.put("inToken", in.token);
        o.put("inTokenSymbol", in.symbol);
        o.put("inTokenLogoUrl", in.logo());
        o.put("inDecimals", in.decimals);
        o.put("inAmount", inUnits.toString());
        o.put("inPrice", String.valueOf(in.price));
        o.put("outTokenAddress", out.token);
        o.put("outToken", out.token);
        o.put("outTokenSymbol", out.symbol);
        o.put("outTokenLogoUrl", out.logo());
        o.put("outDecimals", out.decimals);
        o.put("outPrice", String.valueOf(out.price));
        o.put("PriceLimit", limit > 0 ? String.valueOf(limit) : "");
        o.put("walletAddress", address(me, chain));
        o.put("createTime", AppApi.isoTime(now));
        o.put("updateTime", AppApi.isoTime(now));
        o.put("status", limit > 0 ? "waiting" : "processing");
        o.put("success", false);
        state.list("botTxs", me.getString("tgUid")).add(o);
        return o;
    }

    /** Executes a record at the pool: success with the output, or failed with the reason. */
    private void fill(JSONObject o, BigDecimal minOut) {
        Token in = swaps.token(o.getString("chain"), o.getString("inTokenAddress")), out = swaps.token(o.getString("chain"), o.getString("outTokenAddress"));
        String hash = Swaps.txHash("bot", o.getString("batchId"), o.getString("id"));
        if (!"solana".equals(o.getString("chain")) && !in.isNative && allowance(o.getString("chain"), in, o.getString("walletAddress"))
                .compareTo(new BigInteger(o.getString("inAmount"))) < 0) {
            fail(o, "token not approved");
            return;
        }
        try {
            JSONObject f = swaps.execute(o.getString("walletAddress"), in, out, State.fromUnits(new BigInteger(o.getString("inAmount")), in.decimals), minOut, hash);
            o.put("status", "success");
            o.put("success", true);
            o.put("txHash", f.getJSONObject("trade").getString("transaction"));
            o.put("outputAmount", State.toUnits((BigDecimal) f.get("amountOut"), out.decimals).toString());
            o.put("outAmount", o.getString("outputAmount"));
            o.put("inPrice", String.valueOf(f.getDoubleValue("inPrice")));
            o.put("outPrice", String.valueOf(f.getDoubleValue("outPrice")));
        } catch (ApiError e) {
            fail(o, e.getMessage());
        }
        o.put("updateTime", AppApi.isoTime(System.currentTimeMillis()));
    }

    private static void fail(JSONObject o, String why) {
        o.put("status", "fail");
        o.put("success", false);
        o.put("failMessage", why);
        o.put("errorLog", why);
    }

    /** Waiting limit orders whose price is reached are filled; a buy waits for the price to fall to the limit, a sell to rise. */
    private void fillLimits(JSONObject me) {
        for (JSONObject o : state.list("botTxs", me.getString("tgUid"))) {
            if (!"waiting".equals(o.getString("status"))) continue;
            boolean buy = o.getIntValue("swapType") == 5;
            Token t = swaps.token(o.getString("chain"), o.getString(buy ? "outTokenAddress" : "inTokenAddress"));
            double limit = Double.parseDouble(o.getString("PriceLimit"));
            if (buy ? t.price <= limit : t.price >= limit) fill(o, null);
        }
    }

    private BigDecimal minOut(Token in, Token out, BigInteger inUnits, JSONObject b) {
        BigDecimal q = swaps.quote(in, out, State.fromUnits(inUnits, in.decimals));
        if (b.getBooleanValue("autoSlippage")) return null;
        return q.multiply(BigDecimal.valueOf(10000 - Math.min(b.getIntValue("slippage"), 10000))).divide(BigDecimal.valueOf(10000));
    }

    private void trading() {
        on("/swap/gastip", false, (r, b, me) -> swaps.gasTips());
        on("/swap/getBundleAvailable", false, (r, b, me) -> swaps.gasTips().stream().anyMatch(g -> ((JSONObject) g).getBooleanValue("mev")));
        on("/swap/getAmountOut", false, (r, b, me) -> {
            String chain = r.param("chain");
            Token t = swaps.token(chain, r.param("token")), base = swaps.token(chain, r.param("base"));
            boolean buy = Boolean.parseBoolean(r.param("isBuy"));
            Token in = buy ? base : t, out = buy ? t : base;
            BigDecimal q = swaps.quote(in, out, State.fromUnits(new BigInteger(r.param("inAmount")), in.decimals));
            return State.toUnits(q, out.decimals).toString();
        });
        on("/swap/getTokenBalance", true, (r, b, me) -> {
            String chain = AppApi.need(b, "chain"), wallet = own(me, chain, b.getString("walletAddress"));
            fillLimits(me);
            JSONArray out = new JSONArray();
            for (Object a : b.getJSONArray("tokens")) {
                Token t = swaps.token(chain, a.toString());
                out.add(JSONObject.of("token", a.toString(), "symbol", t.symbol, "decimals", t.decimals,
                        "balance", State.toUnits(state.balance(chain, wallet, t), t.decimals).toString()));
            }
            return out;
        });
        on("/swap/getApprove", true, (r, b, me) -> {
            String chain = r.param("chain");
            return allowance(chain, swaps.token(chain, r.param("token")), own(me, chain, r.param("owner")));
        });
        on("/swap/preApprove", true, (r, b, me) -> {
            String chain = AppApi.need(b, "chain");
            Token t = swaps.token(chain, AppApi.need(b, "tokenAddress"));
            JSONArray wallets = b.getJSONArray("creatorAddress");
            for (Object w : wallets == null ? new JSONArray() : wallets) approve(chain, t, own(me, chain, w.toString()));
            return b.getString("batchId");
        });
        Call market = (r, b, me) -> {
            String chain = b.getString("chain") == null ? "solana" : b.getString("chain");
            Token in = swaps.token(chain, AppApi.need(b, "inTokenAddress")), out = swaps.token(chain, AppApi.need(b, "outTokenAddress"));
            JSONArray done = new JSONArray();
            for (Object o : b.getJSONArray("swapList")) {
                JSONObject item = (JSONObject) o;
                String wallet = own(me, chain, item.getString("creatorAddress"));
                if (b.getBooleanValue("preApprove")) approve(chain, out, wallet);
                BigInteger units = new BigInteger(AppApi.need(item, "inAmount"));
                JSONObject rec = record(me, chain, b.getString("batchId"), b.getIntValue("swapType"), in, out, units, 0);
                fill(rec, minOut(in, out, units, b));
                if (!rec.getBooleanValue("success")) throw new ApiError(1, rec.getString("failMessage"));
                done.add(rec);
            }
            return done;
        };
        on("/swap/createSolTx", true, market);
        on("/swap/createSwapEvmTx", true, market);
        Call limit = (r, b, me) -> {
            String chain = b.getString("chain") == null ? "solana" : b.getString("chain");
            boolean buy = b.getIntValue("swapType") == 5;
            Token in, out;
            if (b.containsKey("tokenAddress")) {
                Token t = swaps.token(chain, b.getString("tokenAddress")), sol = state.nativeToken(chain);
                in = buy ? sol : t;
                out = buy ? t : sol;
            } else {
                in = swaps.token(chain, AppApi.need(b, "inTokenAddress"));
                out = swaps.token(chain, AppApi.need(b, "outTokenAddress"));
            }
            double price = Double.parseDouble(b.getString("priceLimit") != null ? b.getString("priceLimit") : AppApi.need(b, "swapPrice"));
            if (price <= 0) throw new ApiError(1, "limit price must be positive");
            JSONArray done = new JSONArray();
            for (Object o : b.getJSONArray("swapList")) {
                JSONObject item = (JSONObject) o;
                String wallet = own(me, chain, item.getString("creatorAddress"));
                BigInteger units = new BigInteger(AppApi.need(item, "inAmount"));
                if (state.balance(chain, wallet, in).compareTo(State.fromUnits(units, in.decimals)) < 0) throw new ApiError(1, "insufficient balance");
                done.add(record(me, chain, b.getString("batchId"), b.getIntValue("swapType"), in, out, units, price));
            }
            fillLimits(me);
            return done;
        };
        on("/swap/createSolLimitTx", true, limit);
        on("/swap/createEvmLimitTx", true, limit);
        on("/swap/tokenSellOut", true, (r, b, me) -> {
            String chain = AppApi.need(b, "chain"), wallet = own(me, chain, b.getString("creatorAddress"));
            Token t = swaps.token(chain, AppApi.need(b, "tokenAddress")), nat = state.nativeToken(chain);
            BigInteger units = State.toUnits(state.balance(chain, wallet, t), t.decimals);
            if (units.signum() == 0) throw new ApiError(1, "nothing to sell");
            JSONObject rec = record(me, chain, b.getString("batchId"), 2, t, nat, units, 0);
            fill(rec, minOut(t, nat, units, b));
            if (!rec.getBooleanValue("success")) throw new ApiError(1, rec.getString("failMessage"));
            return rec;
        });
        on("/swap/getUserPendingTx", true, (r, b, me) -> {
            fillLimits(me);
            JSONArray out = new JSONArray();
            for (JSONObject o : state.list("botTxs", me.getString("tgUid"))) {
                if ("waiting".equals(o.getString("status")) && matches(o, r.param("chain"), r.param("token"))) out.add(o);
            }
            return out;
        });
        on("/swap/cancelLimitOrdersByBatch", true, (r, b, me) -> {
            String batch = AppApi.need(b, "batchId");
            int n = 0;
            for (JSONObject o : state.list("botTxs", me.getString("tgUid"))) {
                if (batch.equals(o.getString("batchId")) && "waiting".equals(o.getString("status"))) {
                    o.put("status", "cancelled");
                    o.put("updateTime", AppApi.isoTime(System.currentTimeMillis()));
                    n++;
                }
            }
            if (n == 0) throw new ApiError(1, "no waiting order in batch " + batch);
            return n;
        });
        on("/swap/getUserTxHistory", true, (r, b, me) -> {
            fillLimits(me);
            List<JSONObject> rows = new ArrayList<>();
            boolean onlySuccess = "true".equals(r.param("isSuccess"));
            for (JSONObject o : state.list("botTxs", me.getString("tgUid"))) {
                if (!matches(o, r.param("chain"), r.param("token")) || "waiting".equals(o.getString("status"))) continue;
                if (!r.param("walletAddress").isEmpty() && !r.param("walletAddress").equalsIgnoreCase(o.getString("walletAddress"))) continue;
                if (onlySuccess && !o.getBooleanValue("success")) continue;
                if (!r.param("isLimit").isEmpty() && Boolean.parseBoolean(r.param("isLimit")) != !o.getString("PriceLimit").isEmpty()) continue;
                rows.add(history(o));
            }
            rows.sort(Comparator.comparingLong(o -> -o.getLongValue("id")));
            // page numbers start at 0
            int size = r.intParam("pageSize", 20), page = r.intParam("page", 0);
            return State.page(rows, page + 1, size);
        });
        on("/swap/getTokenTxHistory", true, (r, b, me) -> {
            JSONArray out = new JSONArray();
            List<JSONObject> all = state.list("botTxs", me.getString("tgUid"));
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject o = all.get(i);
                if (o.getBooleanValue("success") && matches(o, r.param("chain"), r.param("token"))) out.add(o);
            }
            return out;
        });
        on("/swap/getAddressAllBalancesV2", true, (r, b, me) -> {
            fillLimits(me);
            JSONArray out = new JSONArray();
            String pin = r.param("pinToken");
            for (String chain : r.param("chains").split(",")) {
                if (chain.isEmpty()) continue;
                State.Wallet w = state.findWallet(chain, address(me, chain));
                if (w == null) continue;
                List<JSONObject> rows = new ArrayList<>();
                for (Map.Entry<String, BigDecimal> e : w.balances.entrySet()) {
                    Token t = state.token(e.getKey());
                    if (t == null || e.getValue().signum() <= 0) continue;
                    if ("true".equals(r.param("ignoreHighRisk")) && t.categories.contains("new") && !(t.id().equalsIgnoreCase(pin))) continue;
                    JSONObject c = api.coin(t);
                    double avg = avgBuyPrice(me, t);
                    c.put("amount", e.getValue().doubleValue());
                    c.put("balance", e.getValue().toPlainString());
                    c.put("value_decimal", e.getValue().toPlainString());
                    // the positions list, its sell dialog and the PnL card read "value" as the amount held (in USD: value × current_price_usd)
                    c.put("value", e.getValue().doubleValue());
                    c.put("avgPrice", avg > 0 ? String.valueOf(avg) : "");
                    c.put("profitRate", avg > 0 ? (t.price - avg) / avg * 100 : 0);
                    c.put("profit", avg > 0 ? String.valueOf((t.price - avg) * e.getValue().doubleValue()) : "");
                    rows.add(c);
                }
                rows.sort(Comparator.comparingDouble((JSONObject c) -> (c.getString("id").equalsIgnoreCase(pin) ? -1e30 : 0) - c.getDoubleValue("value") * c.getDoubleValue("current_price_usd")));
                out.addAll(rows);
            }
            return out;
        });
        on("/swap/transferBySafeCheck", true, (r, b, me) -> {
            String chain = AppApi.need(b, "chain"), wallet = own(me, chain, b.getString("creatorAddress"));
            if (me.getBooleanValue("authSetting")) {
                if (!totpMatches(me.getString("authSecret"), b.getString("authCode") == null ? "" : b.getString("authCode"))) throw new ApiError(1, "auth code error");
            } else if (me.getString("emailAddress") != null && !me.getString("emailAddress").isEmpty()) {
                useCode(me.getString("emailAddress"), b.getString("emailCode") == null ? "" : b.getString("emailCode"));
            }
            Token t = swaps.token(chain, AppApi.need(b, "tokenAddress"));
            BigDecimal amount = State.fromUnits(new BigInteger(AppApi.need(b, "amount")), t.decimals);
            String to = AppApi.need(b, "transferTo"), batch = AppApi.need(b, "batchId");
            boolean ok = state.transfer(t, wallet, to, amount);
            String hash = Swaps.txHash("bot transfer", batch), txHash = "solana".equals(chain) ? org.bitcoinj.base.Base58.encode(State.sha256(hash)) : hash;
            state.list("botTransfers", chain + ":" + batch).add(JSONObject.of("status", ok ? "confirmed" : "error",
                    "txHash", txHash, "amount", amount.toPlainString(),
                    "from", wallet, "to", to, "token", t.token));
            if (!ok) throw new ApiError(1, "insufficient balance");
            api.nodes.onTransfer.moved(t, wallet, to, amount, txHash, null);
            return batch;
        });
        on("/swap/getTransfer", true, (r, b, me) -> {
            List<JSONObject> l = state.list("botTransfers", r.param("chain") + ":" + r.param("batchId"));
            if (l.isEmpty()) throw new ApiError(1, "no transfer " + r.param("batchId"));
            return l.get(0);
        });
        api.on("/campaign/token/v1/chart", r -> {
            // a bot wallet's realized result in a token, from its trades
            JSONObject me = null;
            for (JSONObject a : accounts.values()) {
                for (Object x : a.getJSONArray("addresses")) if (((JSONObject) x).getString("address").equalsIgnoreCase(r.param("acc"))) me = a;
            }
            if (me == null) throw new ApiError(0, "not a bot wallet: " + r.param("acc"));
            double boughtUnits = 0, boughtUsd = 0, soldUnits = 0, soldUsd = 0;
            String lastBuy = "", lastSell = "";
            Token token = null;
            for (JSONObject o : state.list("botTxs", me.getString("tgUid"))) {
                if (!o.getBooleanValue("success")) continue;
                boolean buy = o.getString("outTokenAddress").equalsIgnoreCase(r.param("token"));
                if (!buy && !o.getString("inTokenAddress").equalsIgnoreCase(r.param("token"))) continue;
                token = swaps.token(o.getString("chain"), r.param("token"));
                double amount = Double.parseDouble(o.getString(buy ? "outputAmount" : "inAmount")) / Math.pow(10, token.decimals);
                double price = Double.parseDouble(o.getString(buy ? "outPrice" : "inPrice"));
                if (buy) {
                    boughtUnits += amount;
                    boughtUsd += amount * price;
                    lastBuy = o.getString("updateTime");
                } else {
                    soldUnits += amount;
                    soldUsd += amount * price;
                    lastSell = o.getString("updateTime");
                }
            }
            if (token == null) throw new ApiError(0, "no trades of " + r.param("token"));
            double avgBuy = boughtUnits > 0 ? boughtUsd / boughtUnits : 0, avgSell = soldUnits > 0 ? soldUsd / soldUnits : 0;
            double realized = soldUnits * (avgSell - avgBuy);
            return JSONObject.of("wallet", r.param("acc"), "token", token.token, "symbol", token.symbol, "logo", token.logo(),
                    "last_buy_time", lastBuy, "last_sell_time", lastSell, "avg_buy_price", avgBuy, "avg_sell_price", avgSell,
                    "profit_realized_volume", realized, "profit_realized_ratio", avgBuy > 0 && soldUnits > 0 ? (avgSell - avgBuy) / avgBuy * 100 : 0);
        });
    }

    private static boolean matches(JSONObject o, String chain, String token) {
        return (chain.isEmpty() || chain.equalsIgnoreCase(o.getString("chain")))
                && (token.isEmpty() || token.equalsIgnoreCase(o.getString("inTokenAddress")) || token.equalsIgnoreCase(o.getString("outTokenAddress")));
    }

    /** The history view of a record: swapType 0 coin→token, 1 token→coin, 2 token→token; status success/fail/processing. */
    private JSONObject history(JSONObject o) {
        JSONObject h = new JSONObject(o);
        Token in = swaps.token(o.getString("chain"), o.getString("inTokenAddress")), out = swaps.token(o.getString("chain"), o.getString("outTokenAddress"));
        // swapType stays as the order was placed (1 market buy, 2 market sell, 5/6 limit buy/sell)
        h.put("inTokenDecimals", in.decimals);
        h.put("outTokenDecimals", out.decimals);
        h.put("creatorAddress", o.getString("walletAddress"));
        // the history's states: confirmed, error, cancelled
        String status = o.getString("status");
        h.put("status", "success".equals(status) ? "confirmed" : "fail".equals(status) ? "error" : status);
        if (o.containsKey("outputAmount")) {
            h.put("inValue", String.valueOf(Double.parseDouble(o.getString("inAmount")) / Math.pow(10, in.decimals) * Double.parseDouble(o.getString("inPrice"))));
            h.put("outValue", String.valueOf(Double.parseDouble(o.getString("outputAmount")) / Math.pow(10, out.decimals) * Double.parseDouble(o.getString("outPrice"))));
        }
        return h;
    }

    /** The average USD price the account paid for a token over its successful buys. */
    private double avgBuyPrice(JSONObject me, Token t) {
        double units = 0, usd = 0;
        for (JSONObject o : state.list("botTxs", me.getString("tgUid"))) {
            if (o.getBooleanValue("success") && o.getString("outTokenAddress").equalsIgnoreCase(t.token) && o.getString("chain").equalsIgnoreCase(t.chain)) {
                double a = Double.parseDouble(o.getString("outputAmount"));
                units += a;
                usd += a * Double.parseDouble(o.getString("outPrice"));
            }
        }
        return units > 0 ? usd / units : 0;
    }
}
