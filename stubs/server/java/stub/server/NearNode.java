// Stand-in server for the app's servers: the NEAR JSON-RPC node (rpc.mainnet.near.org, the chain config's rpc_url).
// query (view_account, view_access_key with its nonce, call_function ft_balance_of / storage_balance_of on a token
// contract), block (a final block every second, whose hash a transaction references), broadcast_tx_commit (the
// Borsh-encoded SignedTransaction is decoded, its ed25519 signature over the SHA-256 of the transaction checked against
// the signer's access key, the nonce and block hash checked, then its actions applied: transfers, and on a token
// contract ft_transfer and storage_deposit as NEP-141 contracts do) and tx (the outcome of a transaction by its hash).
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import org.bitcoinj.base.Base58;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class NearNode {
    private static final String CHAIN = "near";
    private static final long GENESIS_HEIGHT = 130_000_000L;
    /** blocks a transaction's block hash stays valid for (the protocol's transaction_validity_period) */
    private static final long VALIDITY = 86_400;
    /** gas price (yoctoNEAR a gas unit) and the gas each action burns (receipt creation and the action's base fees) */
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(100_000_000L);
    private static final long GAS_PER_ACTION = 450_000_000_000L;
    /** storage staking: an account locks 10^19 yoctoNEAR a byte; an implicit account with one full-access key uses 182 bytes */
    private static final BigDecimal STATE_STAKE = new BigDecimal("0.00182");
    /** a NEP-141 contract's storage deposit for one registered account */
    private static final BigDecimal STORAGE_DEPOSIT = new BigDecimal("0.00125");

    private final State state;
    private final ChainNodes nodes;

    NearNode(State state, ChainNodes nodes) {
        this.state = state;
        this.nodes = nodes;
    }

    Response handle(Request r) {
        JSONObject req = r.json();
        JSONObject out = JSONObject.of("jsonrpc", "2.0", "id", req.get("id"));
        try {
            out.put("result", call(req.getString("method"), req.get("params")));
        } catch (NearError e) {
            out.put("error", JSONObject.of("name", e.name, "cause", JSONObject.of("name", e.cause), "code", -32000, "message", "Server error", "data", e.data));
        }
        return Response.json(out);
    }

    static final class NearError extends RuntimeException {
        final String name, cause;
        final Object data;

        NearError(String name, String cause, Object data) {
            super(cause);
            this.name = name;
            this.cause = cause;
            this.data = data;
        }
    }

    private Object call(String method, Object params) {
        switch (method) {
            case "block": {
                long h = height();
                return JSONObject.of("author", "stand-in.poolv1.near", "chunks", new JSONArray(), "header", JSONObject.of("height", h,
                        "hash", blockHash(h), "prev_hash", blockHash(h - 1), "timestamp", System.currentTimeMillis() * 1_000_000L, "gas_price", GAS_PRICE.toString()));
            }
            case "query":
                return query((JSONObject) params);
            case "broadcast_tx_commit":
                return broadcast(Base64.getDecoder().decode(((JSONArray) params).getString(0)));
            case "tx": {
                String hash = ((JSONArray) params).getString(0);
                JSONObject tx = state.find("nearTxs", "", t -> hash.equals(t.getJSONObject("transaction").getString("hash")));
                if (tx == null) throw new NearError("HANDLER_ERROR", "UNKNOWN_TRANSACTION", "Transaction " + hash + " doesn't exist");
                return tx;
            }
            default:
                throw new NearError("REQUEST_VALIDATION_ERROR", "METHOD_NOT_FOUND", "Method not found: " + method);
        }
    }

    private long height() {
        return GENESIS_HEIGHT + (System.currentTimeMillis() - state.startMillis) / 1000;
    }

    private static String blockHash(long height) {
        return Base58.encode(State.sha256("near block " + height));
    }

    private JSONObject query(JSONObject p) {
        long h = height();
        String account = p.getString("account_id");
        JSONObject out;
        switch (p.getString("request_type")) {
            case "view_account": {
                if (state.findWallet(CHAIN, account) == null) throw unknownAccount(account);
                out = JSONObject.of("amount", State.toUnits(state.balance(CHAIN, account, near()), 24).toString(), "locked", "0", "code_hash", "11111111111111111111111111111111",
                        "storage_usage", 182, "storage_paid_at", 0);
                break;
            }
            case "view_access_key": {
                State.Wallet w = state.findWallet(CHAIN, account);
                if (w == null) throw unknownAccount(account);
                if (!ownKey(account, p.getString("public_key"))) {
                    throw new NearError("HANDLER_ERROR", "UNKNOWN_ACCESS_KEY", "Access key for public key " + p.getString("public_key") + " does not exist while viewing");
                }
                out = JSONObject.of("nonce", w.nonce, "permission", "FullAccess");
                break;
            }
            case "call_function": {
                Token t = state.token(account, CHAIN);
                if (t == null || t.isNative || !t.chain.equals(CHAIN)) throw new NearError("HANDLER_ERROR", "NO_CONTRACT_CODE", "Account " + account + " has no contract code");
                String holder = JSON.parseObject(new String(Base64.getDecoder().decode(p.getString("args_base64")), StandardCharsets.UTF_8)).getString("account_id");
                State.Wallet w = state.findWallet(CHAIN, holder);
                boolean registered = w != null && w.balances.containsKey(t.id());
                String value;
                if ("ft_balance_of".equals(p.getString("method_name"))) {
                    value = JSON.toJSONString(State.toUnits(state.balance(CHAIN, holder, t), t.decimals).toString());
                } else if ("storage_balance_of".equals(p.getString("method_name"))) {
                    value = registered ? JSONObject.of("total", State.toUnits(STORAGE_DEPOSIT, 24).toString(), "available", "0").toJSONString() : "null";
                } else {
                    throw new NearError("HANDLER_ERROR", "CONTRACT_EXECUTION_ERROR", "wasm execution failed with error: MethodResolveError(MethodNotFound)");
                }
                JSONArray bytes = new JSONArray();
                for (byte b : value.getBytes(StandardCharsets.UTF_8)) bytes.add(b & 0xff);
                out = JSONObject.of("result", bytes, "logs", new JSONArray());
                break;
            }
            default:
                throw new NearError("REQUEST_VALIDATION_ERROR", "PARSE_ERROR", "unknown request_type " + p.getString("request_type"));
        }
        out.put("block_height", h);
        out.put("block_hash", blockHash(h));
        return out;
    }

    private static NearError unknownAccount(String account) {
        return new NearError("HANDLER_ERROR", "UNKNOWN_ACCOUNT", "account " + account + " does not exist while viewing");
    }

    private Token near() {
        return state.nativeToken(CHAIN);
    }

    /** An implicit account's one full-access key is the key its id spells in hex. */
    private static boolean ownKey(String account, String publicKey) {
        if (publicKey == null || !publicKey.startsWith("ed25519:")) return false;
        return account.equalsIgnoreCase(State.hex(Base58.decode(publicKey.substring(8))));
    }

    private JSONObject broadcast(byte[] signed) {
        ByteBuffer b = ByteBuffer.wrap(signed).order(ByteOrder.LITTLE_ENDIAN);
        String signer = string(b);
        if (b.get() != 0) throw invalid("InvalidSignature", null);
        byte[] pub = new byte[32];
        b.get(pub);
        long nonce = b.getLong();
        String receiver = string(b);
        byte[] blockHash = new byte[32];
        b.get(blockHash);
        int n = b.getInt();
        List<Object[]> actions = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int kind = b.get();
            if (kind == 2) {
                String name = string(b);
                byte[] args = new byte[b.getInt()];
                b.get(args);
                long gas = b.getLong();
                actions.add(new Object[]{name, new String(args, StandardCharsets.UTF_8), gas, u128(b)});
            } else if (kind == 3) {
                actions.add(new Object[]{null, null, 0L, u128(b)});
            } else {
                throw invalid("ActionsValidation", "action " + kind + " is not served by the stand-in node");
            }
        }
        byte[] tx = Arrays.copyOf(signed, b.position());
        if (b.get() != 0) throw invalid("InvalidSignature", null);
        byte[] signature = new byte[64];
        b.get(signature);
        Ed25519Signer v = new Ed25519Signer();
        v.init(false, new Ed25519PublicKeyParameters(pub, 0));
        byte[] digest = State.sha256Bytes(tx);
        v.update(digest, 0, digest.length);
        if (!v.verifySignature(signature)) throw invalid("InvalidSignature", null);
        String hash = Base58.encode(digest);
        synchronized (state) {
            State.Wallet account = state.findWallet(CHAIN, signer);
            if (account == null) throw invalid("SignerDoesNotExist", JSONObject.of("signer_id", signer));
            if (!signer.equalsIgnoreCase(State.hex(pub))) throw invalid("InvalidAccessKeyError", JSONObject.of("AccessKeyNotFound", JSONObject.of("account_id", signer)));
            if (nonce <= account.nonce) throw invalid("InvalidNonce", JSONObject.of("tx_nonce", nonce, "ak_nonce", account.nonce));
            long h = height(), from = Math.max(GENESIS_HEIGHT, h - VALIDITY);
            String referenced = Base58.encode(blockHash);
            boolean known = false;
            for (long k = h; k >= from && !known; k--) known = blockHash(k).equals(referenced);
            if (!known) throw invalid("Expired", null);

            // the signer pays the deposits and the gas up front; it must keep the stake its own storage needs
            Token near = near();
            BigDecimal deposits = BigDecimal.ZERO;
            for (Object[] a : actions) deposits = deposits.add((BigDecimal) a[3]);
            long gas = GAS_PER_ACTION * actions.size();
            BigDecimal fee = State.fromUnits(GAS_PRICE.multiply(BigInteger.valueOf(gas)), 24);
            BigDecimal balance = state.balance(CHAIN, signer, near), cost = deposits.add(fee);
            if (balance.compareTo(cost) < 0) {
                throw invalid("NotEnoughBalance", JSONObject.of("signer_id", signer, "balance", State.toUnits(balance, 24).toString(), "cost", State.toUnits(cost, 24).toString()));
            }
            if (balance.subtract(cost).compareTo(STATE_STAKE) < 0) {
                throw invalid("LackBalanceForState", JSONObject.of("signer_id", signer, "amount", State.toUnits(STATE_STAKE.subtract(balance.subtract(cost)), 24).toString()));
            }
            account.nonce = nonce;
            state.transfer(near, signer, null, fee);
            Object status = apply(signer, receiver, actions, hash);
            JSONObject outcome = JSONObject.of("logs", new JSONArray(), "receipt_ids", new JSONArray(), "gas_burnt", gas,
                    "tokens_burnt", State.toUnits(fee, 24).toString(), "executor_id", signer, "status", status);
            JSONObject result = JSONObject.of("status", status,
                    "transaction", JSONObject.of("hash", hash, "signer_id", signer, "public_key", "ed25519:" + Base58.encode(pub), "nonce", nonce,
                            "receiver_id", receiver, "signature", "ed25519:" + Base58.encode(signature)),
                    "transaction_outcome", JSONObject.of("id", hash, "block_hash", blockHash(h), "outcome", outcome),
                    "receipts_outcome", JSONArray.of(JSONObject.of("id", Base58.encode(State.sha256("receipt " + hash)), "block_hash", blockHash(h + 1), "outcome", outcome)));
            state.list("nearTxs", "").add(result);
            StubServer.log("applied NEAR tx " + hash);
            return result;
        }
    }

    /**
     * The receipt's actions on the receiver, all or none: NEAR moves to it; on a token contract, storage_deposit registers
     * an account and ft_transfer (one yoctoNEAR attached) moves tokens between registered accounts. A failed action gives
     * the Failure status and the deposits go back to the signer.
     */
    private Object apply(String signer, String receiver, List<Object[]> actions, String hash) {
        Token near = near(), token = state.token(receiver, CHAIN);
        List<Object[]> moves = new ArrayList<>();
        List<String> registers = new ArrayList<>();
        for (int i = 0; i < actions.size(); i++) {
            Object[] a = actions.get(i);
            BigDecimal deposit = (BigDecimal) a[3];
            moves.add(new Object[]{near, signer, receiver, deposit});
            // a named account exists once created; an implicit one (64 hex digits, its key) comes to be when paid
            if (a[0] == null && !receiver.matches("[0-9a-f]{64}") && state.findWallet(CHAIN, receiver) == null) {
                return failure(i, "AccountDoesNotExist", JSONObject.of("account_id", receiver));
            }
            if (a[0] == null) continue;
            if (token == null || token.isNative || !token.chain.equals(CHAIN)) return failure(i, "CodeDoesNotExist", JSONObject.of("account_id", receiver));
            JSONObject args = JSON.parseObject((String) a[1]);
            if ("storage_deposit".equals(a[0])) {
                if (deposit.compareTo(STORAGE_DEPOSIT) < 0) return panic(i, "The attached deposit is less than the minimum storage balance");
                String who = args.getString("account_id") == null ? signer : args.getString("account_id");
                registers.add(who);
            } else if ("ft_transfer".equals(a[0])) {
                if (deposit.compareTo(State.fromUnits(BigInteger.ONE, 24)) != 0) return panic(i, "Requires attached deposit of exactly 1 yoctoNEAR");
                String to = args.getString("receiver_id");
                State.Wallet dest = state.findWallet(CHAIN, to);
                if (!registers.contains(to) && (dest == null || !dest.balances.containsKey(token.id()))) return panic(i, "The account " + to + " is not registered");
                BigDecimal amount = State.fromUnits(new BigInteger(args.getString("amount")), token.decimals);
                if (state.balance(CHAIN, signer, token).compareTo(amount) < 0) return panic(i, "The account doesn't have enough balance");
                moves.add(new Object[]{token, signer, to, amount});
            } else {
                return failure(i, "FunctionCallError", JSONObject.of("MethodResolveError", "MethodNotFound"));
            }
        }
        for (String who : registers) state.wallet(CHAIN, who).balances.putIfAbsent(token.id(), BigDecimal.ZERO);
        for (Object[] mv : moves) {
            Token t = (Token) mv[0];
            BigDecimal amount = (BigDecimal) mv[3];
            if (state.transfer(t, (String) mv[1], (String) mv[2], amount) && amount.signum() > 0) nodes.onTransfer.moved(t, (String) mv[1], (String) mv[2], amount, hash, null);
        }
        return JSONObject.of("SuccessValue", "");
    }

    private static JSONObject panic(int index, String message) {
        return failure(index, "FunctionCallError", JSONObject.of("ExecutionError", "Smart contract panicked: " + message));
    }

    private static JSONObject failure(int index, String kind, Object info) {
        return JSONObject.of("Failure", JSONObject.of("ActionError", JSONObject.of("index", index, "kind", JSONObject.of(kind, info))));
    }

    private static NearError invalid(String error, Object info) {
        return new NearError("HANDLER_ERROR", "INVALID_TRANSACTION", JSONObject.of("TxExecutionError", JSONObject.of("InvalidTxError",
                info == null ? error : JSONObject.of(error, info))));
    }

    private static String string(ByteBuffer b) {
        byte[] s = new byte[b.getInt()];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    private static BigDecimal u128(ByteBuffer b) {
        byte[] le = new byte[16], be = new byte[16];
        b.get(le);
        for (int i = 0; i < 16; i++) be[i] = le[15 - i];
        return State.fromUnits(new BigInteger(1, be), 24);
    }
}
