// Stand-in server for the app's servers: swaps. The app's swap service (/aveswap/v1/swap/…: balances, gas tips,
// quotes, approve and swap transactions for the app to sign, limit orders and their cancels, order history; its
// success status is 0) and the DApp order book (/v1api/v2/aveswap/…). Quotes come from the pool prices in the State;
// a signed EVM swap is applied by the chain node, whose router calls land here; a Solana swap after its ed25519
// signature over the message handed out checks against the creator's key.
package stub.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import org.bitcoinj.base.Base58;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.AppApi.ApiError;
import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class Swaps {
    private static final String NATIVE = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
    private static final String SWAP_ETH_FOR_TOKENS = "7ff36ab5", SWAP_TOKENS_FOR_ETH = "18cbafe5", SWAP_TOKENS_FOR_TOKENS = "38ed1739";

    private final AppApi api;
    private final State state;
    /** swap-service orders by id (also listed per creator in the State's "swapOrders") */
    private final Map<Long, JSONObject> orders = new ConcurrentHashMap<>();
    /** what a router call did, by transaction hash */
    private final Map<String, JSONObject> routed = new ConcurrentHashMap<>();

    Swaps(AppApi api) {
        this.api = api;
        this.state = api.state;
        api.nodes.onRouterCall = this::routerCall;
        swapService();
        orderBook();
    }

    // ---------------------------------------------------------------------------------------------
    // pool prices and market execution (the bot wallet's trades use the same)

    /** A token by the address forms the app sends: "sol", the native sentinel, the wrapped native coin, or an address. */
    Token token(String chain, String address) {
        JSONObject c = state.chain(chain);
        if (address == null || address.isEmpty() || address.equalsIgnoreCase("sol") || address.equalsIgnoreCase(NATIVE)
                || (c != null && address.equalsIgnoreCase(c.getString("wmain_wrapper")))) {
            Token n = state.nativeToken(chain);
            if (n == null) throw new ApiError(2, "no native coin on " + chain);
            return n;
        }
        Token t = state.token(address, chain);
        if (t == null || !t.chain.equalsIgnoreCase(chain)) throw new ApiError(2, "token not found: " + address + " on " + chain);
        return t;
    }

    /** The pool a pair trades in: the non-quote side's pool (a token against the chain's native coin, the native coin against the stable coin). */
    Token poolOf(Token in, Token out) {
        if (state.quoteOf(in) == out) return in;
        return out;
    }

    /** The output of a swap through the pool: 0.3% fee, and the price moves against the trade by its share of the pool. */
    BigDecimal quote(Token in, Token out, BigDecimal amountIn) {
        double usd = amountIn.doubleValue() * in.price;
        double pool = poolOf(in, out).liquidityUsd();
        double outUsd = usd * 0.997 * pool / (pool + usd);
        return out.price <= 0 ? BigDecimal.ZERO : BigDecimal.valueOf(outUsd / out.price).setScale(out.decimals, RoundingMode.DOWN);
    }

    /**
     * A market swap by a wallet: takes amountIn of in, gives the quoted amount of out, records the trade on the pool
     * (which moves its price) and tells the WebSocket. Throws when the wallet lacks the amount or slippage is exceeded.
     */
    JSONObject execute(String user, Token in, Token out, BigDecimal amountIn, BigDecimal minOut, String hash) {
        synchronized (state) {
            if (state.balance(in.chain, user, in).compareTo(amountIn) < 0) throw new ApiError(2, "insufficient balance of " + in.symbol);
            BigDecimal amountOut = quote(in, out, amountIn);
            if (minOut != null && amountOut.compareTo(minOut) < 0) throw new ApiError(2, "slippage exceeded: " + amountOut.toPlainString() + " < " + minOut.toPlainString());
            state.transfer(in, user, null, amountIn);
            state.transfer(out, null, user, amountOut);
            Token pool = poolOf(in, out);
            boolean buy = pool == out;
            double usd = amountIn.doubleValue() * in.price;
            double impact = usd / pool.liquidityUsd();
            JSONObject trade = state.trade(pool, System.currentTimeMillis() / 1000, buy, usd, pool.price, user, Numeric.cleanHexPrefix(hash));
            pool.liveTrades.add(trade);
            state.setPrice(pool.id(), pool.price * (buy ? 1 + impact : 1 / (1 + impact)));
            api.onTrade.traded(pool, trade);
            return JSONObject.of("amountOut", amountOut, "inPrice", in.price, "outPrice", out.price, "trade", trade);
        }
    }

    static String txHash(String... parts) {
        return "0x" + State.hex(State.sha256(String.join("|", parts) + System.nanoTime()));
    }

    // ---------------------------------------------------------------------------------------------
    // the swap service

    /** The swap service's envelope: status 0 is success. */
    static Response zero(Object data) {
        JSONObject o = new JSONObject();
        o.put("status", 0);
        o.put("msg", "");
        o.put("data", data);
        return Response.json(o);
    }

    private interface Call {
        Object handle(Request r, JSONObject b) throws Exception;
    }

    private void on(String name, Call c) {
        api.on("/aveswap/v1/swap/" + name, r -> {
            try {
                return zero(c.handle(r, r.json()));
            } catch (ApiError e) {
                return Response.json(AppApi.error(e.status == 0 ? 2 : e.status, e.getMessage()));
            }
        });
    }

    private void swapService() {
        on("getBalances", (r, b) -> {
            String chain = AppApi.need(b, "chain"), user = AppApi.need(b, "creatorAddress");
            fillLimits();
            JSONArray out = new JSONArray();
            JSONArray want = b.getJSONArray("tokens");
            State.Wallet w = state.findWallet(chain, user);
            // the addresses asked for are answered as asked ("sol", the native sentinel …); else every holding
            List<String> asked = new ArrayList<>();
            if (want != null && !want.isEmpty()) for (Object a : want) asked.add(a.toString());
            else if (w != null) for (String id : w.balances.keySet()) if (state.token(id) != null) asked.add(state.token(id).token);
            for (String a : asked) {
                Token t = token(chain, a);
                out.add(JSONObject.of("token", a,
                        "symbol", t.symbol, "decimals", t.decimals, "balance", state.balance(chain, user, t).toPlainString(),
                        "price", String.valueOf(t.price), "logoUrl", t.logo(), "risk_level", t.categories.contains("new") ? 1 : 0,
                        "risk_score", t.categories.contains("new") ? 45 : 10));
            }
            return JSONObject.of("status", 0, "tokens", out);
        });
        on("getGasTip", (r, b) -> gasTips());
        on("getAmountOut", (r, b) -> {
            String chain = AppApi.need(b, "chain");
            Token in = token(chain, b.getString("inTokenAddress")), out = token(chain, b.getString("outTokenAddress"));
            BigDecimal amountIn = State.fromUnits(new BigInteger(AppApi.need(b, "inAmount")), in.decimals);
            BigDecimal amountOut = b.getIntValue("swapType") >= 3 ? atLimit(in, out, amountIn, b.getDoubleValue("limitPrice")) : quote(in, out, amountIn);
            return JSONObject.of("status", 0, "estimateOut", State.toUnits(amountOut, out.decimals).toString(),
                    "inPrice", in.price, "outPrice", out.price);
        });
        on("createApproveTx", (r, b) -> {
            JSONObject chain = chainOf(b);
            String user = AppApi.need(b, "creatorAddress");
            Token in = token(chain.getString("net_name"), b.getString("inTokenAddress"));
            BigInteger amount = new BigInteger(AppApi.need(b, "inAmount"));
            String router = chain.getString("router");
            if (in.isNative || allowance(chain, in, user, router).compareTo(amount) >= 0) return JSONObject.of("status", 0, "needApprove", false);
            String data = FunctionEncoder.encode(new Function("approve", List.of(new Address(router), new Uint256(amount)), List.of()));
            JSONObject order = unsignedEvm(chain, user, in.token, BigInteger.ZERO, data, 60000);
            order.put("kind", "approve");
            return JSONObject.of("status", 0, "needApprove", true, "id", order.getLongValue("id"), "txContent", order.getString("txContent"));
        });
        on("sendApproveTx", (r, b) -> {
            JSONObject order = order(b.getLongValue("id"));
            String hash = broadcast(order, AppApi.need(b, "signedTx"));
            return JSONObject.of("status", 0, "txHash", hash);
        });
        // market orders: EVM (createEvmOrder → sendEvmOrder) and Solana (createSolTx → sendSolTx, quote → createOrder)
        Call createMarket = (r, b) -> create(b, false);
        on("createEvmOrder", createMarket);
        on("createSolTx", createMarket);
        on("quote", createMarket);
        Call sendMarket = (r, b) -> {
            JSONObject order = order(b.getLongValue("id"));
            if (!"created".equals(order.getString("status"))) throw new ApiError(2, "order " + order.getLongValue("id") + " was sent already");
            try {
                if ("solana".equals(order.getString("chain"))) {
                    checkSolana(order, AppApi.need(b, "signature"));
                    Token in = state.token(order.getString("inTokenId")), out = state.token(order.getString("outTokenId"));
                    JSONObject fill = execute(order.getString("creatorAddress"), in, out,
                            State.fromUnits(BigInteger.valueOf(order.getLongValue("inAmount")), in.decimals), minOut(order, out), order.getString("txHash"));
                    filled(order, fill, out);
                } else {
                    String hash = broadcast(order, AppApi.need(b, "signedTx"));
                    JSONObject fill = routed.get(hash.toLowerCase(Locale.ROOT));
                    if (fill == null) throw new ApiError(2, "swap reverted");
                    order.put("txHash", hash);
                    filled(order, fill, state.token(order.getString("outTokenId")));
                }
            } catch (ApiError e) {
                order.put("status", "error");
                order.put("errorLog", e.getMessage());
                throw e;
            }
            return order;
        };
        on("sendEvmOrder", sendMarket);
        on("sendSolTx", sendMarket);
        on("createOrder", sendMarket);
        // limit orders: signed now, filled when the price reaches the limit
        Call createLimit = (r, b) -> create(b, true);
        on("createLimitTx", createLimit);
        on("createEvmLimitTx", createLimit);
        Call sendLimit = (r, b) -> {
            JSONObject order = order(b.getLongValue("id"));
            checkSigned(order, b.getString("signature"));
            order.put("status", "waiting");
            fillLimits();
            return order;
        };
        on("sendLimitTx", sendLimit);
        on("sendEvmLimitTx", sendLimit);
        Call createCancel = (r, b) -> {
            JSONObject order = order(b.getLongValue("orderId"));
            if (!"waiting".equals(order.getString("status"))) throw new ApiError(2, "order " + order.getLongValue("id") + " is " + order.getString("status"));
            String content;
            if ("solana".equals(order.getString("chain"))) {
                content = Base64.getEncoder().encodeToString(solanaMessage(order.getString("creatorAddress"), order.getString("pair"),
                        order.getLongValue("id"), "cancel", BigInteger.ZERO, BigInteger.ZERO));
            } else {
                JSONObject chain = state.chain(order.getString("chain"));
                String data = FunctionEncoder.encode(new Function("cancelOrder", List.of(new Uint256(order.getLongValue("id"))), List.of()));
                content = Numeric.toHexString(TransactionEncoder.encode(RawTransaction.createTransaction(
                        BigInteger.valueOf(state.wallet(chain.getString("net_name"), order.getString("creatorAddress")).nonce),
                        gasPrice(chain), BigInteger.valueOf(60000), chain.getString("router"), BigInteger.ZERO, data)));
            }
            order.put("cancelContent", content);
            return JSONObject.of("orderId", order.getLongValue("id"), "txContent", content);
        };
        on("createLimitCancelTx", createCancel);
        on("createEvmLimitCancelTx", createCancel);
        Call sendCancel = (r, b) -> {
            JSONObject order = order(b.getLongValue("orderId"));
            if (!AppApi.need(b, "txContent").equals(order.getString("cancelContent"))) throw new ApiError(2, "not the cancel transaction of this order");
            JSONObject signed = new JSONObject(order);
            signed.put("txContent", order.getString("cancelContent"));
            signed.put("signedWith", "tx");
            checkSigned(signed, AppApi.need(b, "signature"));
            order.put("status", "cancelled");
            order.put("cancelTime", System.currentTimeMillis() / 1000);
            order.put("cancelTxHash", txHash("cancel", order.getString("id")));
            return order;
        };
        on("sendLimitCancelTx", sendCancel);
        on("sendEvmLimitCancelTx", sendCancel);
        on("getOrders", (r, b) -> {
            fillLimits();
            String user = AppApi.need(b, "creatorAddress"), chain = b.getString("chain"), tok = b.getString("token");
            boolean limits = b.getIntValue("mode") == 0, onlySuccess = b.getBooleanValue("onlySuccess");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : state.list("swapOrders", user)) {
                if (o.getBooleanValue("limit") != limits || "created".equals(o.getString("status"))) continue;
                if (chain != null && !chain.isEmpty() && !chain.equalsIgnoreCase(o.getString("chain"))) continue;
                if (tok != null && !tok.isEmpty() && !tok.equalsIgnoreCase(o.getString("inTokenAddress")) && !tok.equalsIgnoreCase(o.getString("outTokenAddress"))) continue;
                if (onlySuccess && !"confirmed".equals(o.getString("status"))) continue;
                rows.add(o);
            }
            rows.sort(Comparator.comparingLong(o -> -o.getLongValue("id")));
            int pageNo = Math.max(b.getIntValue("pageNo"), 1), size = b.getIntValue("pageSize") <= 0 ? 20 : b.getIntValue("pageSize");
            return JSONObject.of("total", rows.size(), "pageNO", pageNo, "pageSize", size, "data", State.page(rows, pageNo, size));
        });
    }

    /** Gas tiers per chain: EVM in wei from the chain's gas price, Solana priority fees in lamports; MEV-protected ones cost half again. */
    JSONArray gasTips() {
        JSONArray out = new JSONArray();
        for (JSONObject c : state.chains) {
            boolean evm = State.isEvm(c);
            if (!evm && !c.containsKey("priority_fee_sol")) continue;
            BigDecimal base = evm ? new BigDecimal(c.getString("gas_gwei")).movePointRight(9) : new BigDecimal(c.getString("priority_fee_sol")).movePointRight(9);
            for (boolean mev : new boolean[]{false, true}) {
                BigDecimal m = mev ? new BigDecimal("1.5") : BigDecimal.ONE;
                out.add(JSONObject.of("chain", c.getString("net_name"), "mev", mev,
                        "low", base.multiply(new BigDecimal("0.5")).multiply(m).toBigInteger().toString(),
                        "average", base.multiply(m).toBigInteger().toString(),
                        "high", base.multiply(new BigDecimal("2")).multiply(m).toBigInteger().toString(), "gasLimit", evm ? 300000 : 0));
            }
        }
        return out;
    }

    /** The output at a limit price (USD of the traded token): a buy gets in's value at that price, a sell gets that price in out. */
    BigDecimal atLimit(Token in, Token out, BigDecimal amountIn, double limit) {
        if (limit <= 0) return quote(in, out, amountIn);
        double value = poolOf(in, out) == out ? amountIn.doubleValue() * in.price / limit : amountIn.doubleValue() * limit / out.price;
        return BigDecimal.valueOf(value).setScale(out.decimals, RoundingMode.DOWN);
    }

    private JSONObject chainOf(JSONObject b) {
        JSONObject c = state.chain(AppApi.need(b, "chain"));
        if (c == null) throw new ApiError(2, "unknown chain " + b.getString("chain"));
        return c;
    }

    private static BigInteger gasPrice(JSONObject chain) {
        return new BigDecimal(chain.getString("gas_gwei")).movePointRight(9).toBigInteger();
    }

    private BigInteger allowance(JSONObject chain, Token t, String owner, String spender) {
        JSONObject a = state.find("allowances", chain.getString("net_name") + ":" + t.token,
                x -> x.getString("key").equalsIgnoreCase(owner + ":" + spender));
        return a == null ? BigInteger.ZERO : a.getBigInteger("amount");
    }

    private JSONObject order(long id) {
        JSONObject o = orders.get(id);
        if (o == null) throw new ApiError(2, "no order " + id);
        return o;
    }

    /** An unsigned legacy transaction from the user at their next nonce, kept as an order the signature is later joined to. */
    private JSONObject unsignedEvm(JSONObject chain, String user, String to, BigInteger value, String data, long gas) {
        RawTransaction tx = RawTransaction.createTransaction(BigInteger.valueOf(state.wallet(chain.getString("net_name"), user).nonce),
                gasPrice(chain), BigInteger.valueOf(gas), to, value, data);
        long id = state.nextId();
        JSONObject o = JSONObject.of("id", id, "chain", chain.getString("net_name"), "creatorAddress", user,
                "txContent", Numeric.toHexString(TransactionEncoder.encode(tx)), "status", "created");
        orders.put(id, o);
        return o;
    }

    /** Joins the app's signature (r‖s‖v hex, EIP-155 v) to the order's transaction and sends it to the chain node. */
    private String broadcast(JSONObject order, String signature) {
        JSONObject chain = state.chain(order.getString("chain"));
        String raw = Numeric.toHexString(TransactionEncoder.encode(TransactionDecoder.decode(order.getString("txContent")), sigData(signature)));
        try {
            return api.nodes.sendEvm(chain, raw, gasPrice(chain));
        } catch (ChainNodes.RpcError e) {
            throw new ApiError(2, e.getMessage());
        }
    }

    static Sign.SignatureData sigData(String signature) {
        byte[] sig = Numeric.hexStringToByteArray(signature);
        if (sig.length < 65) throw new ApiError(2, "signature is too short");
        return new Sign.SignatureData(Arrays.copyOfRange(sig, 64, sig.length), Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64));
    }

    /** A new order: the swap transaction or Solana message to sign, the quote and the pair. */
    private JSONObject create(JSONObject b, boolean limit) {
        JSONObject chain = chainOf(b);
        String net = chain.getString("net_name"), user = AppApi.need(b, "creatorAddress");
        Token in = token(net, b.getString("inTokenAddress")), out = token(net, b.getString("outTokenAddress"));
        BigInteger inUnits = new BigInteger(AppApi.need(b, "inAmount"));
        BigDecimal amountIn = State.fromUnits(inUnits, in.decimals);
        if (state.balance(net, user, in).compareTo(amountIn) < 0) throw new ApiError(2, "insufficient balance of " + in.symbol);
        double limitPrice = b.getDoubleValue("limitPrice");
        BigDecimal estimate = limit ? atLimit(in, out, amountIn, limitPrice) : quote(in, out, amountIn);
        int slippage = b.getIntValue("slippage");
        BigInteger minUnits = State.toUnits(estimate.multiply(BigDecimal.valueOf(10000 - Math.min(slippage, 10000))).divide(BigDecimal.valueOf(10000)), out.decimals);
        Token pool = poolOf(in, out);
        JSONObject o;
        if ("solana".equals(net)) {
            long id = state.nextId();
            o = JSONObject.of("id", id, "chain", net, "creatorAddress", user, "status", "created",
                    "txContent", Base64.getEncoder().encodeToString(solanaMessage(user, pool.pair, id, limit ? "limit" : "swap", inUnits, minUnits)));
            orders.put(id, o);
        } else if (limit && !in.isNative) {
            // a token-paid limit order is an off-chain order: the app signs its hash (personal-sign prefix)
            long id = state.nextId();
            byte[] hash = Hash.sha3((user + "|" + in.token + "|" + out.token + "|" + inUnits + "|" + limitPrice + "|" + id).getBytes(StandardCharsets.UTF_8));
            o = JSONObject.of("id", id, "chain", net, "creatorAddress", user, "status", "created", "txContent", Numeric.toHexString(hash), "signedWith", "message");
            orders.put(id, o);
        } else if (limit) {
            // a native-paid limit order is a deposit transaction to the router (signed, kept until the fill)
            String data = FunctionEncoder.encode(new Function("depositOrder", List.of(new Uint256(inUnits), new Uint256(minUnits)), List.of()));
            o = unsignedEvm(chain, user, chain.getString("router"), inUnits, data, 120000);
        } else {
            String wrapper = chain.getString("wmain_wrapper");
            List<Address> path = List.of(new Address(in.isNative ? wrapper : in.token), new Address(out.isNative ? wrapper : out.token));
            DynamicArray<Address> p = new DynamicArray<>(Address.class, path);
            Uint256 deadline = new Uint256(System.currentTimeMillis() / 1000 + 1200);
            Function f = in.isNative ? new Function("swapExactETHForTokens", List.of(new Uint256(minUnits), p, new Address(user), deadline), List.of())
                    : out.isNative ? new Function("swapExactTokensForETH", List.of(new Uint256(inUnits), new Uint256(minUnits), p, new Address(user), deadline), List.of())
                    : new Function("swapExactTokensForTokens", List.of(new Uint256(inUnits), new Uint256(minUnits), p, new Address(user), deadline), List.of());
            o = unsignedEvm(chain, user, chain.getString("router"), in.isNative ? inUnits : BigInteger.ZERO, FunctionEncoder.encode(f), 250000);
        }
        long nowMillis = System.currentTimeMillis(), now = nowMillis / 1000;
        o.put("limit", limit);
        o.put("swapType", b.getIntValue("swapType"));
        o.put("pair", pool.pair);
        o.put("amm", pool.amm);
        o.put("inTokenId", in.id());
        o.put("outTokenId", out.id());
        o.put("inTokenAddress", b.getString("inTokenAddress"));
        o.put("outTokenAddress", b.getString("outTokenAddress"));
        o.put("inToken", in.symbol);
        o.put("outToken", out.symbol);
        o.put("inDecimals", in.decimals);
        o.put("outDecimals", out.decimals);
        o.put("inLogoUrl", in.logo());
        o.put("outLogoUrl", out.logo());
        o.put("inPrice", in.price);
        o.put("outPrice", out.price);
        o.put("createPrice", pool.price);
        o.put("inAmount", inUnits.doubleValue());
        o.put("estimateOut", State.toUnits(estimate, out.decimals).doubleValue());
        o.put("minReturn", minUnits.doubleValue());
        o.put("slippage", slippage);
        o.put("limitPrice", limitPrice);
        o.put("useBundle", b.getBooleanValue("useBundle"));
        o.put("priorityFee", b.getDoubleValue("priorityFee"));
        o.put("filledInAmount", 0);
        o.put("createTime", AppApi.isoTime(nowMillis));
        o.put("updateTime", AppApi.isoTime(nowMillis));
        o.put("expiredAt", limit ? now + 30L * 86400 : now + 1200);
        o.put("txHash", "solana".equals(net) ? Base58.encode(State.sha256("order" + o.getLongValue("id") + now)) : "");
        state.list("swapOrders", user).add(o);
        return o;
    }

    private static BigDecimal minOut(JSONObject order, Token out) {
        return State.fromUnits(BigInteger.valueOf(order.getLongValue("minReturn")), out.decimals);
    }

    private void filled(JSONObject order, JSONObject fill, Token out) {
        long now = System.currentTimeMillis() / 1000;
        order.put("status", "confirmed");
        order.put("outputAmount", State.toUnits((BigDecimal) fill.get("amountOut"), out.decimals).doubleValue());
        order.put("filledInAmount", order.getDoubleValue("inAmount"));
        order.put("inPrice", fill.getDoubleValue("inPrice"));
        order.put("outPrice", fill.getDoubleValue("outPrice"));
        order.put("blockTime", now);
        order.put("updateTime", AppApi.isoTime(now * 1000));
        if (order.getString("txHash").isEmpty()) order.put("txHash", fill.getJSONObject("trade").getString("transaction"));
    }

    /** The signature of an order's content by its creator: ed25519 on Solana; on EVM an EIP-155 transaction or a personal-sign message. */
    private void checkSigned(JSONObject order, String signature) {
        if (signature == null || signature.isEmpty()) throw new ApiError(2, "signature is required");
        if ("solana".equals(order.getString("chain"))) {
            checkSolana(order, signature);
            return;
        }
        String signer;
        try {
            if ("message".equals(order.getString("signedWith"))) {
                signer = "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(Numeric.hexStringToByteArray(order.getString("txContent")), sigData(signature)));
            } else {
                byte[] raw = TransactionEncoder.encode(TransactionDecoder.decode(order.getString("txContent")), sigData(signature));
                signer = ((SignedRawTransaction) TransactionDecoder.decode(Numeric.toHexString(raw))).getFrom();
            }
        } catch (Exception e) {
            throw new ApiError(2, "signature does not recover: " + e.getMessage());
        }
        if (!signer.equalsIgnoreCase(order.getString("creatorAddress"))) throw new ApiError(2, "signed by " + signer + ", not the order's creator");
    }

    private static void checkSolana(JSONObject order, String signature) {
        Ed25519Signer v = new Ed25519Signer();
        v.init(false, new Ed25519PublicKeyParameters(Base58.decode(order.getString("creatorAddress")), 0));
        byte[] message = Base64.getDecoder().decode(order.getString("txContent"));
        v.update(message, 0, message.length);
        if (!v.verifySignature(Base58.decode(signature))) throw new ApiError(2, "ed25519 signature does not verify with the creator's key");
    }

    /**
     * A legacy Solana message: one signer (the creator), the pool account, the swap program; one instruction whose
     * data names the order (kind, id, amount in, minimum out).
     */
    private static byte[] solanaMessage(String creator, String pool, long id, String kind, BigInteger in, BigInteger minOut) {
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        m.writeBytes(new byte[]{1, 0, 1, 3});
        m.writeBytes(Base58.decode(creator));
        m.writeBytes(Base58.decode(pool));
        m.writeBytes(State.sha256("stand-in swap program"));
        m.writeBytes(State.sha256("blockhash" + id));
        byte[] data = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN).put(Arrays.copyOf(kind.getBytes(StandardCharsets.US_ASCII), 8))
                .putLong(id).putLong(in.longValue()).putLong(minOut.longValue()).array();
        m.writeBytes(new byte[]{1, 2, 2, 0, 1, (byte) data.length});
        m.writeBytes(data);
        return m.toByteArray();
    }

    /** Waiting limit orders whose price has been reached are filled at the pool (a failed fill is marked error). */
    synchronized void fillLimits() {
        for (JSONObject o : orders.values()) {
            if (!"waiting".equals(o.getString("status"))) continue;
            Token in = state.token(o.getString("inTokenId")), out = state.token(o.getString("outTokenId"));
            Token pool = poolOf(in, out);
            double limit = o.getDoubleValue("limitPrice");
            boolean buy = pool == out;
            if (limit > 0 && (buy ? pool.price > limit : pool.price < limit)) continue;
            try {
                JSONObject fill = execute(o.getString("creatorAddress"), in, out, State.fromUnits(BigInteger.valueOf(o.getLongValue("inAmount")), in.decimals),
                        null, txHash("limit", o.getString("id")));
                filled(o, fill, out);
                o.put("txHash", fill.getJSONObject("trade").getString("transaction"));
            } catch (ApiError e) {
                o.put("status", "error");
                o.put("errorLog", e.getMessage());
            }
        }
    }

    /** The router of a chain: UniswapV2-style swapExact… calls; ERC-20 input needs the sender's allowance to the router. */
    private boolean routerCall(JSONObject chain, String from, BigInteger value, String data, String hash) {
        if (data.length() < 8) return false;
        String sel = data.substring(0, 8);
        if (!sel.equals(SWAP_ETH_FOR_TOKENS) && !sel.equals(SWAP_TOKENS_FOR_ETH) && !sel.equals(SWAP_TOKENS_FOR_TOKENS)) return false;
        List<TypeReference<?>> outs = new ArrayList<>();
        if (!sel.equals(SWAP_ETH_FOR_TOKENS)) outs.add(new TypeReference<Uint256>() { });
        outs.add(new TypeReference<Uint256>() { });
        outs.add(new TypeReference<DynamicArray<Address>>() { });
        outs.add(new TypeReference<Address>() { });
        outs.add(new TypeReference<Uint256>() { });
        @SuppressWarnings({"unchecked", "rawtypes"})
        List<Type> args = FunctionReturnDecoder.decode("0x" + data.substring(8), (List) outs);
        int i = 0;
        BigInteger amountIn = sel.equals(SWAP_ETH_FOR_TOKENS) ? value : (BigInteger) args.get(i++).getValue();
        BigInteger minOut = (BigInteger) args.get(i++).getValue();
        List<?> path = (List<?>) args.get(i).getValue();
        if (((BigInteger) args.get(i + 2).getValue()).longValue() < System.currentTimeMillis() / 1000) return false;
        String net = chain.getString("net_name");
        Token in, out;
        try {
            in = token(net, ((Address) path.get(0)).getValue());
            out = token(net, ((Address) path.get(path.size() - 1)).getValue());
        } catch (ApiError e) {
            return false;
        }
        if (!in.isNative) {
            BigInteger allowed = allowance(chain, in, from, chain.getString("router"));
            if (allowed.compareTo(amountIn) < 0) return false;
            String key = from + ":" + chain.getString("router");
            state.remove("allowances", net + ":" + in.token, a -> a.getString("key").equalsIgnoreCase(key));
            state.list("allowances", net + ":" + in.token).add(JSONObject.of("key", key, "amount", allowed.subtract(amountIn)));
        }
        try {
            JSONObject fill = execute(from, in, out, State.fromUnits(amountIn, in.decimals), State.fromUnits(minOut, out.decimals), hash);
            routed.put(hash.toLowerCase(Locale.ROOT), fill);
            return true;
        } catch (ApiError e) {
            StubServer.log("router call reverted: " + e.getMessage());
            return false;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // the DApp order book (/v2/aveswap/…): orders signed by their maker, approvals and fast sends through the node

    private void orderBook() {
        api.on("/v2/aveswap/limitorder/getContracts", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : state.chains) {
                if (State.isEvm(c)) out.add(JSONObject.of("chain", c.getString("net_name"), "limit_order_address", limitContract(c)));
            }
            return out;
        });
        for (String kind : new String[]{"addNoGas", "addOrder", "addTransfer"}) {
            api.on("/v2/aveswap/limitorder/" + kind, r -> {
                JSONObject b = r.json();
                String orderId = AppApi.need(b, "order_id"), maker = b.getString("maker") != null ? b.getString("maker") : AppApi.need(b, "from_address");
                String signer;
                try {
                    signer = "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(Numeric.hexStringToByteArray(orderId), sigData(AppApi.need(b, "signature"))));
                } catch (java.security.SignatureException e) {
                    throw new ApiError(0, "signature does not recover");
                }
                if (!signer.equalsIgnoreCase(maker)) throw new ApiError(0, "order signed by " + signer + ", not " + maker);
                JSONObject c = state.chain(AppApi.need(b, "chain"));
                String approve = b.getString("approve_tx");
                if (approve != null && !approve.isEmpty() && !approve.equals("0x")) {
                    try {
                        api.nodes.sendEvm(c, approve, gasPrice(c));
                    } catch (ChainNodes.RpcError e) {
                        throw new ApiError(0, "approve transaction: " + e.getMessage());
                    }
                }
                b.put("kind", kind);
                b.put("status", "open");
                b.put("created", System.currentTimeMillis() / 1000);
                state.remove("dappOrders", maker, o -> o.getString("order_id").equalsIgnoreCase(orderId));
                state.list("dappOrders", maker).add(b);
                return orderId;
            });
        }
        api.on("/v2/aveswap/sendFastTx", r -> {
            JSONObject b = r.json();
            JSONObject c = state.chain(AppApi.need(b, "chain"));
            if (c == null || !State.isEvm(c)) throw new ApiError(0, "not an EVM chain: " + b.getString("chain"));
            try {
                return JSONObject.of("result", JSONObject.of("txHash", api.nodes.sendEvm(c, AppApi.need(b, "tx"), gasPrice(c)), "send_type", b.getString("send_type")));
            } catch (ChainNodes.RpcError e) {
                throw new ApiError(0, e.getMessage());
            }
        });
    }

    static String limitContract(JSONObject chain) {
        return State.fakeAddress(chain.getString("net_name"), "limit order book");
    }
}
