// Stand-in server for the app's servers: the chain nodes and explorers the wallet calls. EVM JSON-RPC at the
// rpc_url hosts of the chain configs (signed transactions are decoded, the sender recovered from the signature,
// and balances and nonces change), Solana JSON-RPC (system and SPL-token transfers are applied after the ed25519
// signature checks), Tron (trongrid, tronscan), TON (toncenter, tonapi, tonscan; wallets' BOCs are parsed with ton4j,
// checked and applied) and Bitcoin (blockchain.info, blockstream, unisat, fee estimates; raw transactions spend UTXO
// sets).
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import org.bitcoinj.base.Base58;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.ton.java.cell.CellBuilder;
import org.ton.java.cell.CellSlice;
import org.ton.java.tlb.ExternalMessageInInfo;
import org.ton.java.tlb.InternalMessageInfoRelaxed;
import org.ton.java.tlb.Message;
import org.ton.java.tlb.MessageRelaxed;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class ChainNodes {
    private static final String NATIVE = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
    private static final String SYSTEM_PROGRAM = "11111111111111111111111111111111";
    private static final String TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    private static final String TOKEN_2022_PROGRAM = "TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb";
    private static final String ATA_PROGRAM = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";

    private final State state;
    /** transaction hash → receipt/transaction views, per chain family */
    private final Map<String, JSONObject> evmTxs = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> solTxs = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> tronTxs = new ConcurrentHashMap<>();
    /** What each applied Tron transaction cost (txid → tronscan's cost object). */
    private final Map<String, JSONObject> tronCosts = new ConcurrentHashMap<>();
    private final Map<String, String> pushedRaw = new ConcurrentHashMap<>();
    /** Applied Bitcoin transactions (txid): the block height they are counted in, the fee (satoshis) and when. */
    private final Map<String, JSONObject> btcTxs = new ConcurrentHashMap<>();
    private final StarkNetNode starknet;

    /**
     * told of every transfer a transaction applies (the WebSocket pushes it as an "asset" event), with the hash the sender
     * got back for the transaction and, on EVM chains, its nonce (else null)
     */
    interface TransferListener {
        void moved(Token t, String from, String to, BigDecimal amount, String hash, Long nonce);
    }

    TransferListener onTransfer = (t, from, to, amount, hash, nonce) -> { };

    /** A call to a chain's router (its "router" in the seed): applies the swap it encodes; false reverts it. */
    interface RouterCall {
        boolean call(JSONObject chain, String from, BigInteger value, String dataHex, String txHash);
    }

    RouterCall onRouterCall = (c, from, value, data, hash) -> false;

    /** Moves an amount and tells the listener; false when the sender lacks it. */
    private boolean move(Token t, String from, String to, BigDecimal amount, String hash, Long nonce) {
        boolean ok = state.transfer(t, from, to, amount);
        if (ok && amount.signum() > 0) onTransfer.moved(t, from, to, amount, hash, nonce);
        return ok;
    }

    ChainNodes(State state) {
        this.state = state;
        this.starknet = new StarkNetNode(state, this);
    }

    Response handle(Request r) throws Exception {
        if (SuiNode.serves(state, r.host)) return SuiNode.of(this, state).rpc(r);
        for (JSONObject c : state.chains) {
            String rpc = c.getString("rpc_url");
            if (State.isEvm(c) && rpc.contains("://" + r.host)) return rpc(r, body -> evm(c, body));
        }
        // EVM nodes of networks the server does not list (a user adds them as custom networks by their RPC address)
        JSONArray devnets = state.seed.getJSONArray("devnets");
        if (devnets != null) for (Object o : devnets) {
            JSONObject c = (JSONObject) o;
            if (c.getString("rpc_url").contains("://" + r.host)) return rpc(r, body -> evm(c, body));
        }
        switch (r.host) {
            case "solana.twnodes.com":
                return rpc(r, this::solana);
            case "worker.jup.ag":
                // the app also broadcasts through here; the same transaction was sent to the node
                return Response.json(JSONObject.of("ok", true));
            case "api.trongrid.io":
                return tron(r);
            case "apilist.tronscan.org":
                return tronscan(r);
            case "toncenter.com":
                return toncenter(r);
            case "tonapi.io":
                return tonapi(r);
            case StarkNetNode.HOST:
                return starknet.handle(r);
            case "api.tonscan.com":
                return tonscan(r);
            case "blockchain.info":
            case "blockstream.info":
            case "api.blockcypher.com":
            case "bitcoiner.live":
            case "api.unisat.io":
            case "open-api.unisat.io":
                return bitcoin(r);
            case "cosmos-rest.publicnode.com":
                return new CosmosNode(state, this).handle(r);
            case "rpc.mainnet.near.org":
                return new NearNode(state, this).handle(r);
            default:
                for (JSONObject c : state.chains) {
                    if (c.getString("rpc_url").contains("://" + r.host + "/") || c.getString("rpc_url").endsWith("://" + r.host)) {
                        if ("solana".equals(c.getString("vm_type"))) return rpc(r, this::solana);
                    }
                }
                return null;
        }
    }

    /** An EVM chain's JSON-RPC for the app's node relay. */
    Response evmRpc(JSONObject chain, Request r) {
        return rpc(r, body -> evm(chain, body));
    }

    interface Rpc {
        Object call(JSONObject request);
    }

    /** JSON-RPC 2.0: one call or a batch; each call answers result or error. */
    private Response rpc(Request r, Rpc f) {
        String text = r.text().trim();
        if (text.startsWith("[")) {
            JSONArray out = new JSONArray();
            for (Object o : JSON.parseArray(text)) out.add(answer((JSONObject) o, f));
            return Response.json(out);
        }
        return Response.json(answer(JSON.parseObject(text), f));
    }

    private JSONObject answer(JSONObject req, Rpc f) {
        JSONObject out = new JSONObject();
        out.put("jsonrpc", "2.0");
        out.put("id", req.get("id"));
        try {
            out.put("result", f.call(req));
        } catch (RpcError e) {
            out.put("error", JSONObject.of("code", e.code, "message", e.getMessage()));
        }
        return out;
    }

    static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // EVM

    private long blockNumber() {
        return 19_000_000L + (System.currentTimeMillis() - state.startMillis) / 12_000 + evmTxs.size();
    }

    private static String q(BigInteger v) {
        return Numeric.encodeQuantity(v);
    }

    private static String q(long v) {
        return q(BigInteger.valueOf(v));
    }

    private Object evm(JSONObject chain, JSONObject req) {
        String net = chain.getString("net_name");
        JSONArray p = req.getJSONArray("params") == null ? new JSONArray() : req.getJSONArray("params");
        BigInteger gasPrice = new BigDecimal(chain.getString("gas_gwei")).movePointRight(9).toBigInteger();
        switch (req.getString("method")) {
            case "eth_chainId":
                return q(Long.parseLong(chain.getString("chain_id")));
            case "net_version":
                return chain.getString("chain_id");
            case "web3_clientVersion":
                return "stand-in-node/1.0";
            case "eth_blockNumber":
                return q(blockNumber());
            case "eth_gasPrice":
                return q(gasPrice);
            case "eth_maxPriorityFeePerGas":
                return q(gasPrice.divide(BigInteger.TEN).max(BigInteger.ONE));
            case "eth_getBalance": {
                Token nat = state.nativeToken(net);
                return q(State.toUnits(state.balance(net, p.getString(0), nat), 18));
            }
            case "eth_getTransactionCount": {
                State.Wallet w = state.findWallet(net, p.getString(0));
                return q(w == null ? 0 : w.nonce);
            }
            case "eth_getCode": {
                Token t = state.token(p.getString(0), net);
                return t != null && !t.isNative ? "0x6080604052" : "0x";
            }
            case "eth_estimateGas": {
                JSONObject tx = p.getJSONObject(0);
                String data = tx.getString("data") != null ? tx.getString("data") : tx.getString("input");
                return q(data == null || data.equals("0x") || data.isEmpty() ? 21000 : data.startsWith("0xa9059cbb") ? 52000 : 180000);
            }
            case "eth_call":
                return ethCall(net, p.getJSONObject(0));
            case "eth_getBlockByNumber":
            case "eth_getBlockByHash": {
                long n = blockNumber();
                JSONObject b = new JSONObject();
                b.put("number", q(n));
                b.put("hash", "0x" + State.hex(State.sha256(net + "block" + n)));
                b.put("parentHash", "0x" + State.hex(State.sha256(net + "block" + (n - 1))));
                b.put("timestamp", q(System.currentTimeMillis() / 1000));
                b.put("baseFeePerGas", q(gasPrice));
                b.put("gasLimit", q(30_000_000));
                b.put("gasUsed", q(12_000_000));
                b.put("miner", "0x0000000000000000000000000000000000000000");
                b.put("transactions", new JSONArray());
                return b;
            }
            case "eth_feeHistory": {
                JSONArray base = new JSONArray();
                for (int i = 0; i <= 4; i++) base.add(q(gasPrice));
                return JSONObject.of("oldestBlock", q(blockNumber() - 4), "baseFeePerGas", base,
                        "gasUsedRatio", JSONArray.of(0.5, 0.5, 0.5, 0.5), "reward", JSONArray.of(JSONArray.of(q(gasPrice.divide(BigInteger.TEN)))));
            }
            case "eth_sendRawTransaction":
                return sendEvm(chain, p.getString(0), gasPrice);
            case "eth_getTransactionReceipt": {
                JSONObject tx = evmTxs.get(p.getString(0).toLowerCase(Locale.ROOT));
                return tx == null ? null : tx.getJSONObject("receipt");
            }
            case "eth_getTransactionByHash": {
                JSONObject tx = evmTxs.get(p.getString(0).toLowerCase(Locale.ROOT));
                return tx == null ? null : tx.getJSONObject("tx");
            }
            default:
                StubServer.log("EVM method not served: " + req);
                throw new RpcError(-32601, "method not served by the stand-in node: " + req.getString("method"));
        }
    }

    /** ERC-20 reads of the tokens the state holds. */
    private String ethCall(String net, JSONObject call) {
        String to = call.getString("to");
        String data = call.getString("data") != null ? call.getString("data") : call.getString("input");
        Token t = to == null ? null : state.token(to, net);
        if (t == null || !t.chain.equals(net) || data == null || data.length() < 10) {
            throw new RpcError(-32000, "execution reverted: no contract at " + to);
        }
        String sel = data.substring(2, 10);
        switch (sel) {
            case "70a08231": // balanceOf(address)
                return word(State.toUnits(state.balance(net, "0x" + data.substring(34, 74), t), t.decimals));
            case "313ce567": // decimals()
                return word(BigInteger.valueOf(t.decimals));
            case "18160ddd": // totalSupply()
                return word(State.toUnits(BigDecimal.valueOf(t.supply), t.decimals));
            case "95d89b41": // symbol()
                return abiString(t.symbol);
            case "06fdde03": // name()
                return abiString(t.name);
            case "dd62ed3e": { // allowance(owner, spender)
                JSONObject a = state.find("allowances", net + ":" + t.token, x -> x.getString("key")
                        .equalsIgnoreCase("0x" + data.substring(34, 74) + ":0x" + data.substring(98, 138)));
                return word(a == null ? BigInteger.ZERO : a.getBigInteger("amount"));
            }
            default:
                throw new RpcError(-32000, "execution reverted: selector " + sel + " not served");
        }
    }

    private static String word(BigInteger v) {
        return "0x" + Numeric.toHexStringNoPrefixZeroPadded(v, 64);
    }

    private static String abiString(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        String hex = Numeric.toHexStringNoPrefix(b);
        while (hex.length() % 64 != 0 || hex.isEmpty()) hex += "0";
        return "0x" + Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(32), 64)
                + Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(b.length), 64) + hex;
    }

    String sendEvm(JSONObject chain, String raw, BigInteger gasPrice) {
        String net = chain.getString("net_name");
        RawTransaction decoded;
        try {
            decoded = TransactionDecoder.decode(raw);
        } catch (Exception e) {
            throw new RpcError(-32602, "transaction does not decode: " + e.getMessage());
        }
        if (!(decoded instanceof SignedRawTransaction)) throw new RpcError(-32602, "transaction is not signed");
        SignedRawTransaction tx = (SignedRawTransaction) decoded;
        String from;
        try {
            from = tx.getFrom().toLowerCase(Locale.ROOT);
            Long txChain = tx.getChainId();
            if (txChain != null && txChain != Long.parseLong(chain.getString("chain_id"))) {
                throw new RpcError(-32000, "chain id " + txChain + " is not " + chain.getString("chain_id"));
            }
        } catch (java.security.SignatureException e) {
            throw new RpcError(-32000, "invalid signature");
        }
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(raw)));
        synchronized (state) {
            // the same signed transaction again (the app sends it both to its relay and to the node): already in, same hash
            if (evmTxs.containsKey(hash.toLowerCase(Locale.ROOT))) return hash;
            State.Wallet w = state.wallet(net, from);
            if (tx.getNonce().longValue() != w.nonce) {
                throw new RpcError(-32000, (tx.getNonce().longValue() < w.nonce ? "nonce too low" : "nonce too high")
                        + ": next nonce " + w.nonce + ", tx nonce " + tx.getNonce());
            }
            Token nat = state.nativeToken(net);
            String to = tx.getTo() == null ? null : tx.getTo().toLowerCase(Locale.ROOT);
            String data = tx.getData() == null ? "" : Numeric.cleanHexPrefix(tx.getData());
            BigInteger price = tx.getGasPrice() != null ? tx.getGasPrice() : gasPrice;
            boolean router = to != null && to.equalsIgnoreCase(chain.getString("router"));
            long gasUsed = data.isEmpty() ? 21000 : router ? 180000 : 52000;
            BigInteger fee = price.min(gasPrice.max(price)).multiply(BigInteger.valueOf(gasUsed));
            BigInteger value = tx.getValue() == null ? BigInteger.ZERO : tx.getValue();
            BigInteger have = State.toUnits(state.balance(net, from, nat), 18);
            if (have.compareTo(value.add(fee)) < 0) throw new RpcError(-32000, "insufficient funds for gas * price + value");
            Token token = to == null ? null : state.token(to, net);
            boolean ok = true;
            List<JSONObject> logs = new ArrayList<>();
            if (token != null && !token.isNative && data.startsWith("a9059cbb") && data.length() >= 136) {
                String dest = "0x" + data.substring(32, 72);
                BigInteger units = new BigInteger(data.substring(72, 136), 16);
                ok = move(token, from, dest, State.fromUnits(units, token.decimals), hash, tx.getNonce().longValue());
                if (ok) logs.add(JSONObject.of("address", token.token, "topics", JSONArray.of(
                        "0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef", topic(from), topic(dest)), "data", word(units)));
            } else if (token != null && !token.isNative && data.startsWith("095ea7b3") && data.length() >= 136) {
                String spender = "0x" + data.substring(32, 72);
                BigInteger units = new BigInteger(data.substring(72, 136), 16);
                String key = from + ":" + spender;
                state.remove("allowances", net + ":" + token.token, a -> a.getString("key").equalsIgnoreCase(key));
                state.list("allowances", net + ":" + token.token).add(JSONObject.of("key", key, "amount", units));
            } else if (router) {
                state.transfer(nat, from, null, State.fromUnits(fee, 18));
                ok = have.subtract(fee).compareTo(value) >= 0 && onRouterCall.call(chain, from, value, data, hash);
                fee = BigInteger.ZERO;
            } else if (token == null && state.collections.containsKey(to) && data.startsWith("23b872dd") && data.length() >= 200) {
                // ERC-721 transferFrom(from, to, tokenId): the sender moves an NFT it holds
                String owner = "0x" + data.substring(32, 72), dest = "0x" + data.substring(96, 136);
                BigInteger id = new BigInteger(data.substring(136, 200), 16);
                ok = owner.equals(from) && state.moveNft(to, id.toString(), from, dest);
                if (ok) logs.add(JSONObject.of("address", to, "topics", JSONArray.of(
                        "0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef", topic(from), topic(dest), word(id)), "data", "0x"));
            }
            // any other address holds no code here (eth_getCode answers "0x"): it takes the value as an account
            // does, whatever data rides along
            state.transfer(nat, from, null, State.fromUnits(fee, 18));
            if (ok && value.signum() > 0 && !router) move(nat, from, to, State.fromUnits(value, 18), hash, tx.getNonce().longValue());
            w.nonce++;
            long block = blockNumber() + 1;
            JSONObject receipt = new JSONObject();
            receipt.put("transactionHash", hash);
            receipt.put("transactionIndex", "0x0");
            receipt.put("blockNumber", q(block));
            receipt.put("blockHash", "0x" + State.hex(State.sha256(net + "block" + block)));
            receipt.put("from", from);
            receipt.put("to", to);
            receipt.put("gasUsed", q(gasUsed));
            receipt.put("cumulativeGasUsed", q(gasUsed));
            receipt.put("effectiveGasPrice", q(price));
            receipt.put("status", ok ? "0x1" : "0x0");
            receipt.put("logs", logs);
            receipt.put("logsBloom", "0x" + "0".repeat(512));
            receipt.put("type", "0x0");
            JSONObject view = new JSONObject();
            view.put("hash", hash);
            view.put("nonce", q(tx.getNonce()));
            view.put("blockNumber", q(block));
            view.put("blockHash", receipt.get("blockHash"));
            view.put("transactionIndex", "0x0");
            view.put("from", from);
            view.put("to", to);
            view.put("value", q(value));
            view.put("gas", q(tx.getGasLimit()));
            view.put("gasPrice", q(price));
            view.put("input", "0x" + data);
            view.put("chainId", q(Long.parseLong(chain.getString("chain_id"))));
            evmTxs.put(hash.toLowerCase(Locale.ROOT), JSONObject.of("receipt", receipt, "tx", view));
            StubServer.log("applied EVM tx " + hash + " on " + net + " from " + from + (ok ? "" : " (reverted)"));
        }
        return hash;
    }

    private static String topic(String address) {
        return "0x" + "0".repeat(24) + Numeric.cleanHexPrefix(address);
    }

    // ---------------------------------------------------------------------------------------------
    // Solana

    private Object solana(JSONObject req) {
        JSONArray p = req.getJSONArray("params") == null ? new JSONArray() : req.getJSONArray("params");
        long slot = 250_000_000L + (System.currentTimeMillis() - state.startMillis) / 400;
        Token sol = state.nativeToken("solana");
        switch (req.getString("method")) {
            case "getBalance":
                return JSONObject.of("context", JSONObject.of("slot", slot), "value", State.toUnits(state.balance("solana", p.getString(0), sol), 9));
            case "getBlockHeight":
            case "getSlot":
                return slot;
            case "getLatestBlockhash":
                // a new blockhash each slot, valid for 150 (so two like transfers a few seconds apart are two transactions)
                return JSONObject.of("context", JSONObject.of("slot", slot), "value", JSONObject.of(
                        "blockhash", Base58.encode(State.sha256("blockhash" + slot)), "lastValidBlockHeight", slot + 150));
            case "isBlockhashValid":
                return JSONObject.of("context", JSONObject.of("slot", slot), "value", true);
            case "getTokenAccountsByOwner": {
                String owner = p.getString(0);
                JSONObject filter = p.getJSONObject(1);
                JSONArray out = new JSONArray();
                State.Wallet w = state.findWallet("solana", owner);
                if (w != null) {
                    for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                        Token t = state.token(b.getKey());
                        if (t == null || t.isNative) continue;
                        if (filter != null && filter.containsKey("mint") && !filter.getString("mint").equals(t.token)) continue;
                        out.add(JSONObject.of("pubkey", ata(owner, t), "account", tokenAccount(owner, t, b.getValue())));
                    }
                }
                return JSONObject.of("context", JSONObject.of("slot", slot), "value", out);
            }
            case "getAccountInfo": {
                String key = p.getString(0);
                Token t = state.token(key, "solana");
                JSONObject value;
                if (t != null && !t.isNative) {
                    value = JSONObject.of("owner", programOf(t), "lamports", 1461600, "executable", false, "rentEpoch", 0,
                            "data", JSONObject.of("program", t.token2022 ? "spl-token-2022" : "spl-token", "parsed", JSONObject.of("type", "mint", "info",
                                    JSONObject.of("decimals", t.decimals, "supply", State.toUnits(BigDecimal.valueOf(t.supply), t.decimals).toString(),
                                            "isInitialized", true)), "space", 82));
                } else {
                    BigDecimal lamports = state.balance("solana", key, sol);
                    value = lamports.signum() == 0 ? null : JSONObject.of("owner", SYSTEM_PROGRAM, "lamports", State.toUnits(lamports, 9),
                            "executable", false, "rentEpoch", 0, "data", JSONArray.of("", "base64"));
                }
                return JSONObject.of("context", JSONObject.of("slot", slot), "value", value);
            }
            case "sendTransaction":
                return sendSolana(p.getString(0), p.size() > 1 && p.getJSONObject(1) != null ? p.getJSONObject(1).getString("encoding") : null, slot);
            case "getSignatureStatuses": {
                JSONArray out = new JSONArray();
                for (Object s : p.getJSONArray(0)) {
                    JSONObject tx = solTxs.get(s.toString());
                    out.add(tx == null ? null : JSONObject.of("slot", tx.getLongValue("slot"), "confirmations", null, "err", null,
                            "confirmationStatus", "finalized"));
                }
                return JSONObject.of("context", JSONObject.of("slot", slot), "value", out);
            }
            case "getTransaction":
                return solTxs.get(p.getString(0));
            default:
                StubServer.log("Solana method not served: " + req);
                throw new RpcError(-32601, "method not served by the stand-in node: " + req.getString("method"));
        }
    }

    private JSONObject tokenAccount(String owner, Token t, BigDecimal amount) {
        BigInteger units = State.toUnits(amount, t.decimals);
        JSONObject tokenAmount = JSONObject.of("amount", units.toString(), "decimals", t.decimals, "uiAmount", amount.doubleValue(),
                "uiAmountString", amount.toPlainString());
        JSONObject info = JSONObject.of("mint", t.token, "owner", owner, "state", "initialized", "isNative", false, "tokenAmount", tokenAmount);
        return JSONObject.of("owner", programOf(t), "lamports", 2039280, "executable", false, "rentEpoch", 0,
                "data", JSONObject.of("program", t.token2022 ? "spl-token-2022" : "spl-token", "parsed", JSONObject.of("type", "account", "info", info), "space", 165));
    }

    /** The token program that owns a Solana mint and its token accounts. */
    static String programOf(Token t) {
        return t.token2022 ? TOKEN_2022_PROGRAM : TOKEN_PROGRAM;
    }

    /** The associated token account of (owner, mint): the program address of [owner, the mint's token program, mint] under the ATA program. */
    static String ata(String owner, Token t) {
        byte[][] seeds = {Base58.decode(owner), Base58.decode(programOf(t)), Base58.decode(t.token)};
        byte[] program = Base58.decode(ATA_PROGRAM);
        for (int bump = 255; bump >= 0; bump--) {
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            for (byte[] s : seeds) buf.writeBytes(s);
            buf.write(bump);
            buf.writeBytes(program);
            buf.writeBytes("ProgramDerivedAddress".getBytes(StandardCharsets.US_ASCII));
            byte[] h;
            try {
                h = java.security.MessageDigest.getInstance("SHA-256").digest(buf.toByteArray());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (!Ed25519.validatePublicKeyPartial(h, 0)) return Base58.encode(h);
        }
        throw new IllegalStateException("no program address");
    }

    private static int[] compact(ByteBuffer b) {
        int v = 0, shift = 0;
        while (true) {
            int x = b.get() & 0xff;
            v |= (x & 0x7f) << shift;
            if ((x & 0x80) == 0) return new int[]{v};
            shift += 7;
        }
    }

    private String sendSolana(String encoded, String encoding, long slot) {
        byte[] raw = "base64".equals(encoding) ? Base64.getDecoder().decode(encoded) : Base58.decode(encoded);
        ByteBuffer b = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        int nSig = compact(b)[0];
        byte[][] sigs = new byte[nSig][64];
        for (byte[] s : sigs) b.get(s);
        int messageStart = b.position();
        byte[] message = Arrays.copyOfRange(raw, messageStart, raw.length);
        int first = b.get(b.position()) & 0xff;
        if ((first & 0x80) != 0) b.get(); // versioned message prefix
        int required = b.get() & 0xff;
        b.get();
        b.get();
        int nKeys = compact(b)[0];
        String[] keys = new String[nKeys];
        for (int i = 0; i < nKeys; i++) {
            byte[] k = new byte[32];
            b.get(k);
            keys[i] = Base58.encode(k);
        }
        b.position(b.position() + 32); // recent blockhash
        if (nSig < required) throw new RpcError(-32003, "missing signatures");
        for (int i = 0; i < required; i++) {
            Ed25519Signer v = new Ed25519Signer();
            v.init(false, new Ed25519PublicKeyParameters(Base58.decode(keys[i]), 0));
            v.update(message, 0, message.length);
            if (!v.verifySignature(sigs[i])) throw new RpcError(-32003, "Transaction signature verification failure");
        }
        String signature = Base58.encode(sigs[0]);
        synchronized (state) {
            if (solTxs.containsKey(signature)) throw new RpcError(-32002, "This transaction has already been processed");
            int nIx = compact(b)[0];
            Token sol = state.nativeToken("solana");
            List<Runnable> effects = new ArrayList<>();
            // associated token accounts this transaction creates → their owners (a later instruction may pay into them)
            Map<String, String> created = new LinkedHashMap<>();
            for (int i = 0; i < nIx; i++) {
                String program = keys[b.get() & 0xff];
                int nAcc = compact(b)[0];
                int[] acc = new int[nAcc];
                for (int j = 0; j < nAcc; j++) acc[j] = b.get() & 0xff;
                byte[] data = new byte[compact(b)[0]];
                b.get(data);
                ByteBuffer d = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (program.equals(SYSTEM_PROGRAM) && data.length >= 12 && d.getInt(0) == 2) {
                    String from = keys[acc[0]], to = keys[acc[1]];
                    BigDecimal amount = State.fromUnits(BigInteger.valueOf(d.getLong(4)), 9);
                    if (state.balance("solana", from, sol).compareTo(amount) < 0) throw new RpcError(-32002, "insufficient lamports");
                    effects.add(() -> move(sol, from, to, amount, signature, null));
                } else if ((program.equals(TOKEN_PROGRAM) || program.equals(TOKEN_2022_PROGRAM)) && data.length >= 9 && (data[0] == 3 || data[0] == 12)) {
                    boolean checked = data[0] == 12;
                    String source = keys[acc[0]], dest = keys[acc[checked ? 2 : 1]], owner = keys[acc[checked ? 3 : 2]];
                    long units = d.getLong(1);
                    Token t = checked ? state.token(keys[acc[1]], "solana") : tokenOfAta(owner, source);
                    if (t == null || !programOf(t).equals(program)) throw new RpcError(-32002, "the mint is not of program " + program);
                    if (!ata(owner, t).equals(source)) throw new RpcError(-32002, "source is not a token account of the signer");
                    if (checked && data.length >= 10 && data[9] != t.decimals) throw new RpcError(-32002, "decimals do not match the mint's");
                    String destOwner = created.containsKey(dest) ? created.get(dest) : ownerOfAta(t, dest);
                    if (destOwner == null) throw new RpcError(-32002, "destination token account unknown");
                    BigDecimal amount = State.fromUnits(BigInteger.valueOf(units), t.decimals);
                    if (state.balance("solana", owner, t).compareTo(amount) < 0) throw new RpcError(-32002, "insufficient token balance");
                    effects.add(() -> move(t, owner, destOwner, amount, signature, null));
                } else if (program.equals(ATA_PROGRAM)) {
                    // creating an associated token account: the account exists once it holds a balance
                    String owner = keys[acc[2]];
                    Token t = state.token(keys[acc[3]], "solana");
                    if (t != null) {
                        if (!programOf(t).equals(keys[acc[5]]) || !ata(owner, t).equals(keys[acc[1]])) throw new RpcError(-32002, "not the associated token account of the mint's program");
                        created.put(keys[acc[1]], owner);
                        effects.add(() -> state.wallet("solana", owner).balances.putIfAbsent(t.id(), BigDecimal.ZERO));
                    }
                }
            }
            effects.forEach(Runnable::run);
            // fee: 5000 lamports a signature
            state.transfer(sol, keys[0], null, State.fromUnits(BigInteger.valueOf(5000L * required), 9));
            solTxs.put(signature, JSONObject.of("slot", slot, "blockTime", System.currentTimeMillis() / 1000,
                    // meta.status is {"Ok": null} (an empty Optional is written as null; a null member would be left out)
                    "meta", JSONObject.of("err", null, "status", JSONObject.of("Ok", java.util.Optional.empty()), "fee", 5000L * required),
                    "transaction", JSONArray.of(Base64.getEncoder().encodeToString(raw), "base64")));
            StubServer.log("applied Solana tx " + signature);
        }
        return signature;
    }

    private Token tokenOfAta(String owner, String account) {
        State.Wallet w = state.findWallet("solana", owner);
        if (w == null) return null;
        for (String id : w.balances.keySet()) {
            Token t = state.token(id);
            if (t != null && !t.isNative && ata(owner, t).equals(account)) return t;
        }
        return null;
    }

    private String ownerOfAta(Token t, String account) {
        for (State.Wallet w : state.allWallets()) {
            if (w.chain.equals("solana") && w.balances.containsKey(t.id()) && ata(w.address, t).equals(account)) return w.address;
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Tron

    private Response tron(Request r) {
        JSONObject body = r.json();
        Token trx = state.nativeToken("tron");
        switch (r.path) {
            case "/wallet/getaccount": {
                String address = r.param("address").isEmpty() ? body.getString("address") : r.param("address");
                BigDecimal bal = state.balance("tron", address, trx);
                return Response.json(bal.signum() == 0 ? new JSONObject() : JSONObject.of("address", address,
                        "balance", State.toUnits(bal, 6), "create_time", state.startMillis - 86_400_000L * 100));
            }
            case "/wallet/getaccountresource": {
                // staked TRX gives its share of the network's daily limit: limit × own stake / all stake (in TRX)
                String address = r.param("address").isEmpty() ? body.getString("address") : r.param("address");
                long energyWeight = 19_000_000_000L, energyLimit = 180_000_000_000L, netWeight = 85_000_000_000L, netLimit = 43_200_000_000L;
                BigDecimal energyStake = tronFrozen(address, "ENERGY"), netStake = tronFrozen(address, "BANDWIDTH");
                return Response.json(JSONObject.of("freeNetLimit", 600, "freeNetUsed", 0, "EnergyUsed", 0,
                        "EnergyLimit", energyStake.multiply(BigDecimal.valueOf(energyLimit)).divide(BigDecimal.valueOf(energyWeight), 0, java.math.RoundingMode.DOWN).longValue(),
                        "NetLimit", netStake.multiply(BigDecimal.valueOf(netLimit)).divide(BigDecimal.valueOf(netWeight), 0, java.math.RoundingMode.DOWN).longValue(),
                        "TotalEnergyWeight", energyWeight, "TotalEnergyLimit", energyLimit, "TotalNetWeight", netWeight, "TotalNetLimit", netLimit));
            }
            case "/wallet/getnowblock": {
                long n = 60_000_000L + (System.currentTimeMillis() - state.startMillis) / 3000;
                return Response.json(JSONObject.of("blockID", State.hex(State.sha256("tron" + n)), "block_header",
                        JSONObject.of("raw_data", JSONObject.of("number", n, "timestamp", System.currentTimeMillis(),
                                "txTrieRoot", State.hex(State.sha256("tron-txs" + n)), "parentHash", State.hex(State.sha256("tron" + (n - 1))),
                                "witness_address", "41" + State.hex(State.sha256("tron-witness" + n % 27)).substring(0, 40), "version", 30))));
            }
            case "/wallet/triggerconstantcontract": {
                Token t = state.token(body.getString("contract_address"), "tron");
                String sel = body.getString("function_selector");
                if (t == null || sel == null) return Response.json(JSONObject.of("result", JSONObject.of("result", false, "message", "no contract")));
                String out;
                if (sel.startsWith("balanceOf")) {
                    String param = body.getString("parameter");
                    String owner = Base58.encodeChecked(0x41, Numeric.hexStringToByteArray(param.substring(param.length() - 40)));
                    out = Numeric.toHexStringNoPrefixZeroPadded(State.toUnits(state.balance("tron", owner, t), t.decimals), 64);
                } else if (sel.startsWith("decimals")) {
                    out = Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(t.decimals), 64);
                } else {
                    return Response.json(JSONObject.of("result", JSONObject.of("result", false, "message", "selector not served")));
                }
                return Response.json(JSONObject.of("result", JSONObject.of("result", true), "energy_used", 345, "constant_result", JSONArray.of(out)));
            }
            case "/wallet/broadcasttransaction":
                return Response.json(broadcastTron(body));
            default:
                StubServer.log("Tron call not served: " + r);
                return Response.json(404, JSONObject.of("Error", "not served by the stand-in node: " + r.path));
        }
    }

    /** A signed Tron transaction (JSON form): the signature over sha256(raw_data_hex) must recover the owner. */
    private JSONObject broadcastTron(JSONObject tx) {
        String rawHex = tx.getString("raw_data_hex");
        JSONArray sigs = tx.getJSONArray("signature");
        JSONObject contract = tx.getJSONObject("raw_data") == null ? null : tx.getJSONObject("raw_data").getJSONArray("contract").getJSONObject(0);
        if (rawHex == null || sigs == null || sigs.isEmpty() || contract == null) {
            return JSONObject.of("result", false, "code", "SIGERROR", "message", "transaction is not signed");
        }
        byte[] hash = Hash.sha256(Numeric.hexStringToByteArray(rawHex));
        byte[] sig = Numeric.hexStringToByteArray(sigs.getString(0));
        String signer;
        try {
            byte v = (byte) (sig[64] < 27 ? sig[64] + 27 : sig[64]);
            BigInteger pub = Sign.signedMessageHashToKey(hash, new Sign.SignatureData(v, Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64)));
            signer = Base58.encodeChecked(0x41, Numeric.hexStringToByteArray(Keys.getAddress(pub)));
        } catch (Exception e) {
            return JSONObject.of("result", false, "code", "SIGERROR", "message", "signature does not recover");
        }
        JSONObject value = contract.getJSONObject("parameter").getJSONObject("value");
        String owner = hexToTron(value.getString("owner_address"));
        if (!signer.equals(owner)) return JSONObject.of("result", false, "code", "SIGERROR", "message", "signer is not the owner");
        String txid = tx.getString("txID") != null ? tx.getString("txID") : State.hex(hash);
        synchronized (state) {
            if ("TransferContract".equals(contract.getString("type"))) {
                Token trx = state.nativeToken("tron");
                BigDecimal amount = State.fromUnits(value.getBigInteger("amount"), 6);
                if (!move(trx, owner, hexToTron(value.getString("to_address")), amount, txid, null)) {
                    return JSONObject.of("result", false, "code", "CONTRACT_VALIDATE_ERROR", "message", "balance is not sufficient");
                }
            } else if ("FreezeBalanceV2Contract".equals(contract.getString("type"))) {
                // stake 2.0: the TRX leaves the balance and counts for the resource it is staked for
                BigDecimal amount = State.fromUnits(value.getBigInteger("frozen_balance"), 6);
                if (!move(state.nativeToken("tron"), owner, null, amount, txid, null)) {
                    return JSONObject.of("result", false, "code", "CONTRACT_VALIDATE_ERROR", "message", "frozenBalance must be less than or equal to accountBalance");
                }
                state.list("tronFrozen", owner).add(JSONObject.of("resource", value.getString("resource") == null ? "BANDWIDTH" : value.getString("resource"),
                        "amount", amount));
            } else if ("TriggerSmartContract".equals(contract.getString("type"))) {
                Token t = state.token(hexToTron(value.getString("contract_address")), "tron");
                String data = value.getString("data");
                if (t != null && data != null && data.startsWith("a9059cbb")) {
                    String to = Base58.encodeChecked(0x41, Numeric.hexStringToByteArray(data.substring(32, 72)));
                    if (!move(t, owner, to, State.fromUnits(new BigInteger(data.substring(72, 136), 16), t.decimals), txid, null)) {
                        return JSONObject.of("result", false, "code", "CONTRACT_VALIDATE_ERROR", "message", "token balance is not sufficient");
                    }
                }
            }
            tronTxs.put(txid, tx);
            // the node burns no TRX and meters no energy; the bandwidth is the bytes of the signed transaction
            long bandwidth = tronBandwidth(rawHex, sigs);
            tronCosts.put(txid, JSONObject.of("net_usage", bandwidth, "net_fee", 0, "net_fee_cost", 0, "energy_usage", 0,
                    "energy_fee", 0, "energy_usage_total", 0, "origin_energy_usage", 0, "fee", 0));
        }
        StubServer.log("applied Tron tx " + txid);
        return JSONObject.of("result", true, "txid", txid);
    }

    /**
     * The bandwidth a signed transaction takes, as java-tron counts it: the size of the Transaction message (raw_data as
     * field 1, each signature as field 2) and 64 bytes kept for the contract's result.
     */
    private static long tronBandwidth(String rawHex, JSONArray sigs) {
        long size = field(Numeric.hexStringToByteArray(rawHex).length);
        for (int i = 0; i < sigs.size(); i++) size += field(Numeric.hexStringToByteArray(sigs.getString(i)).length);
        return size + 64;
    }

    /** A length-delimited protobuf field of n bytes: its one-byte tag, the varint length, the bytes. */
    private static long field(int n) {
        int varint = 1;
        for (int v = n >>> 7; v != 0; v >>>= 7) varint++;
        return 1 + varint + n;
    }

    /** TRX the address has staked for a resource (ENERGY or BANDWIDTH). */
    private BigDecimal tronFrozen(String address, String resource) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject f : state.list("tronFrozen", address)) {
            if (resource.equals(f.getString("resource"))) sum = sum.add(f.getBigDecimal("amount"));
        }
        return sum;
    }

    private static String hexToTron(String a) {
        if (a == null) return "";
        if (a.startsWith("T")) return a;
        byte[] b = Numeric.hexStringToByteArray(a);
        return Base58.encodeChecked(b[0] & 0xff, Arrays.copyOfRange(b, 1, b.length));
    }

    private Response tronscan(Request r) {
        if (r.path.equals("/api/account")) {
            String address = r.param("address");
            JSONArray tokens = new JSONArray();
            State.Wallet w = state.findWallet("tron", address);
            if (w != null) {
                for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                    Token t = state.token(b.getKey());
                    if (t == null) continue;
                    tokens.add(JSONObject.of("tokenId", t.isNative ? "_" : t.token, "tokenAbbr", t.symbol, "tokenName", t.name,
                            "tokenDecimal", t.decimals, "balance", State.toUnits(b.getValue(), t.decimals).toString(),
                            "tokenType", t.isNative ? "trc10" : "trc20", "tokenPriceInUsd", t.price));
                }
            }
            return Response.json(JSONObject.of("address", address, "balance", State.toUnits(state.balance("tron", address, state.nativeToken("tron")), 6),
                    "withPriceTokens", tokens, "tokens", tokens));
        }
        if (r.path.equals("/api/transaction-info")) {
            JSONObject tx = tronTxs.get(r.param("hash"));
            return Response.json(tx == null ? new JSONObject() : JSONObject.of("hash", r.param("hash"), "confirmed", true,
                    "contractRet", "SUCCESS", "timestamp", System.currentTimeMillis(), "raw", tx, "cost", tronCosts.get(r.param("hash"))));
        }
        StubServer.log("tronscan call not served: " + r);
        return Response.json(404, JSONObject.of("message", "not served by the stand-in explorer: " + r.path));
    }

    // ---------------------------------------------------------------------------------------------
    // TON: toncenter and tonapi. A broadcast is a wallet contract's external message as a BOC: ton4j parses it; its
    // signature is checked against the wallet's public key (from the state init it carries on its first send, which
    // must hash to the wallet's address), its seqno against the wallet's, and each internal message it sends is
    // applied: a jetton transfer to the sender's jetton wallet, an NFT transfer to an item it holds, else TON. The wallet
    // pays the fee: gas and the forwarding of the message it takes in and of each it sends (basechain prices).

    /** Deployed TON wallets (raw address): their public key, and their type from the code of their state init. */
    private final Map<String, byte[]> tonKeys = new ConcurrentHashMap<>();
    private final Map<String, String> tonTypes = new ConcurrentHashMap<>();
    /** Applied wallet messages (hash, Base64): the fee taken (nanotons) and the internal messages sent (dest, value, decoded body). */
    private final Map<String, JSONObject> tonTxs = new ConcurrentHashMap<>();
    /** gas price (nanotons a unit, config 21) and the gas of a wallet's simple send; forwarding prices (config 25, 2^-16 nanotons) */
    private static final long TON_GAS_PRICE = 400, TON_WALLET_GAS = 3308, TON_LUMP = 400_000, TON_BIT = 26_214_400, TON_CELL = 2_621_440_000L;

    private Response toncenter(Request r) {
        Token ton = state.nativeToken("ton");
        if (r.path.endsWith("/getWalletInformation") || r.path.endsWith("/getAddressBalance")) {
            String address = r.param("address");
            try {
                org.ton.java.address.Address.of(address);
            } catch (RuntimeException | Error e) {   // ton4j throws Error for a malformed address
                return Response.json(416, JSONObject.of("ok", false, "error", "Incorrect address", "code", 416));
            }
            BigInteger units = State.toUnits(state.balance("ton", address, ton), 9);
            String type = tonTypes.get(State.tonRaw(address));
            JSONObject info = JSONObject.of("wallet", type != null, "balance", units.toString(),
                    "account_state", type != null ? "active" : "uninitialized", "seqno", state.wallet("ton", address).nonce);
            if (type != null) info.put("wallet_type", type);
            Object result = r.path.endsWith("/getAddressBalance") ? units.toString() : info;
            return Response.json(JSONObject.of("ok", true, "result", result));
        }
        if (r.path.endsWith("/jsonRPC")) {
            JSONObject req = r.json();
            String method = req.getString("method");
            if ("sendBocReturnHash".equals(method) || "sendBoc".equals(method)) {
                String boc = req.getJSONObject("params").getString("boc");
                String hash;
                try {
                    hash = applyTon(boc);
                } catch (RpcError e) {
                    return Response.json(JSONObject.of("ok", false, "error", e.getMessage(), "code", e.code, "id", req.get("id"), "jsonrpc", "2.0"));
                } catch (RuntimeException | Error e) {
                    return Response.json(JSONObject.of("ok", false, "error", "message does not parse: " + e.getMessage(), "code", 400, "id", req.get("id"), "jsonrpc", "2.0"));
                }
                pushedRaw.put(hash, boc);
                return Response.json(JSONObject.of("ok", true, "result", JSONObject.of("@type", "ext.message.info", "hash", hash), "id", req.get("id"), "jsonrpc", "2.0"));
            }
        }
        // v3: the transaction an applied message started (the sending wallet's), its fee and messages; none for another hash
        if (r.path.equals("/api/v3/transactionsByMessage")) {
            JSONObject tx = r.param("direction").equals("out") ? null : tonTxs.get(r.param("msg_hash"));
            JSONArray out = new JSONArray();
            if (tx != null) for (Object o : tx.getJSONArray("sent")) out.add(JSONObject.of("destination", ((JSONObject) o).get("dest"), "value", ((JSONObject) o).get("value")));
            return Response.json(JSONObject.of("transactions", tx == null ? new JSONArray() : JSONArray.of(JSONObject.of("total_fees", tx.get("fee"),
                    "description", JSONObject.of("aborted", false), "out_msgs", out))));
        }
        StubServer.log("toncenter call not served: " + r);
        return Response.json(404, JSONObject.of("ok", false, "error", "not served by the stand-in node: " + r.path));
    }

    /** tonscan's address information: the account's TON balance (nanotons), which the wallet tab lists. */
    private Response tonscan(Request r) {
        if (r.path.endsWith("/getAddressInformation")) {
            BigInteger units = State.toUnits(state.balance("ton", r.param("address"), state.nativeToken("ton")), 9);
            return Response.json(JSONObject.of("json", JSONObject.of("data", JSONObject.of("detail", JSONObject.of("balance", units.toString())))));
        }
        StubServer.log("tonscan call not served: " + r);
        return Response.json(404, JSONObject.of("error", "not served by the stand-in explorer: " + r.path));
    }

    /** The jetton wallet of an owner for a jetton (an address of the TON form fixed by both). */
    static String jettonWallet(String owner, Token jetton) {
        return State.fakeAddress("ton", "jetton wallet " + State.tonRaw(owner) + " " + State.tonRaw(jetton.token));
    }

    /** Applies a wallet's signed external message; returns the message's hash (Base64). */
    private String applyTon(String boc) {
        org.ton.java.cell.Cell cell;
        Message m;
        try {
            cell = org.ton.java.cell.Cell.fromBocBase64(boc);
            m = Message.deserialize(CellSlice.beginParse(cell));
        } catch (RuntimeException | Error e) {
            throw new RpcError(400, "message does not decode");
        }
        if (!(m.getInfo() instanceof ExternalMessageInInfo)) throw new RpcError(400, "not an external message");
        String sender = ((ExternalMessageInInfo) m.getInfo()).getDstAddr().toAddress().toRaw().toLowerCase(Locale.ROOT);
        synchronized (state) {
            byte[] pub = tonKeys.get(sender);
            String type = tonTypes.get(sender);
            if (m.getInit() != null) {
                if (!m.getInit().getAddress().toRaw().equalsIgnoreCase(sender)) throw new RpcError(400, "state init is not the wallet's");
                // wallet v3 r2 / v4 r2 data: seqno, wallet id, public key
                CellSlice data = CellSlice.beginParse(m.getInit().getData());
                data.skipBits(64);
                pub = data.loadBytes(256);
                type = Arrays.equals(m.getInit().getCode().hash(), TON_V3R2_CODE.hash()) ? "wallet v3 r2" : "wallet v4 r2";
            }
            if (pub == null) throw new RpcError(400, "wallet " + sender + " is not deployed");
            CellSlice body = CellSlice.beginParse(m.getBody());
            byte[] signature = body.loadBytes(512);
            org.ton.java.cell.Cell signed = CellBuilder.beginCell().storeSlice(body.clone()).endCell();
            if (!new com.iwebpp.crypto.TweetNaclFast.Signature(pub, null).detached_verify(signed.hash(), signature)) throw new RpcError(401, "signature does not verify");
            body.skipBits(32);
            long expireAt = body.loadUint(32).longValue(), seqno = body.loadUint(32).longValue();
            if (expireAt < System.currentTimeMillis() / 1000) throw new RpcError(400, "message expired");
            State.Wallet w = state.wallet("ton", sender);
            if (seqno != w.nonce) throw new RpcError(400, "seqno " + seqno + " is not the wallet's " + w.nonce);
            if (type.equals("wallet v4 r2") && body.loadUint(8).signum() != 0) throw new RpcError(400, "not a simple send");
            long fee = TON_WALLET_GAS * TON_GAS_PRICE + tonFwdFee(cell);
            for (org.ton.java.cell.Cell out : body.preloadRefs(body.getRefsCount())) fee += tonFwdFee(out);
            if (!state.transfer(state.nativeToken("ton"), sender, null, State.fromUnits(BigInteger.valueOf(fee), 9))) throw new RpcError(400, "not enough TON for the fee");
            tonKeys.put(sender, pub);
            tonTypes.put(sender, type);
            w.nonce++;
            JSONArray sent = new JSONArray();
            String hash = Base64.getEncoder().encodeToString(cell.hash());
            while (body.getRefsCount() > 0) {
                body.loadUint(8);
                MessageRelaxed out = MessageRelaxed.deserialize(CellSlice.beginParse(body.loadRef()));
                InternalMessageInfoRelaxed info = (InternalMessageInfoRelaxed) out.getInfo();
                JSONObject decoded = null;
                try {
                    decoded = tonBody(CellSlice.beginParse(out.getBody()));
                } catch (RuntimeException | Error e) {   // no body, or one it does not decode
                }
                sent.add(JSONObject.of("dest", info.getDstAddr().toAddress().toRaw(), "value", info.getValue().getCoins().toString(), "body", decoded));
                applyTonMessage(sender, out, hash);
            }
            tonTxs.put(hash, JSONObject.of("fee", String.valueOf(fee), "sent", sent));
        }
        StubServer.log("applied TON message from " + sender);
        return Base64.getEncoder().encodeToString(cell.hash());
    }

    /** A message's forwarding fee: the lump price, and the bits and cells below its root. */
    private static long tonFwdFee(org.ton.java.cell.Cell msg) {
        long bits = 0, cells = 0;
        java.util.Deque<org.ton.java.cell.Cell> todo = new java.util.ArrayDeque<>(msg.getRefs());
        for (org.ton.java.cell.Cell c; (c = todo.poll()) != null; cells++, todo.addAll(c.getRefs())) bits += c.getBits().getUsedBits();
        return TON_LUMP + (TON_BIT * bits + TON_CELL * cells + 65_535) / 65_536;
    }

    /** A message body as tonapi decodes it: a text comment, or a jetton or NFT transfer with its forward payload (Either Cell ^Cell). */
    private static JSONObject tonBody(CellSlice s) {
        long op = s.getRestBits() < 32 ? -1 : s.loadUint(32).longValue();
        if (op == 0) return JSONObject.of("sum_type", "TextComment", "value", JSONObject.of("text", s.loadSnakeString()));
        if (op != 0x0f8a7ea5L && op != 0x5fcc3d14L) return null;
        // query_id, (a jetton's) amount, destination or new owner, response_destination, custom_payload, forward amount
        s.skipBits(64);
        if (op == 0x0f8a7ea5L) s.loadCoins();
        s.loadAddress();
        s.loadAddress();
        s.loadMaybeRefX();
        s.loadCoins();
        JSONObject payload = tonBody(s.loadBit() ? CellSlice.beginParse(s.loadRef()) : s);
        return JSONObject.of("sum_type", op == 0x0f8a7ea5L ? "JettonTransfer" : "NftTransfer", "value", JSONObject.of("forward_payload", JSONObject.of("value", payload)));
    }

    private static final org.ton.java.cell.Cell TON_V3R2_CODE = org.ton.java.smartcontract.wallet.v3.WalletV3R2.builder()
            .keyPair(new com.iwebpp.crypto.TweetNaclFast.Signature.KeyPair()).build().createCodeCell();

    /**
     * One internal message a wallet sends (in the external message of the hash): a jetton transfer, an NFT transfer or TON.
     * The transfers name both ends in the form the app shows and asks with (UQ…), not the raw form messages carry.
     */
    private void applyTonMessage(String sender, MessageRelaxed out, String hash) {
        InternalMessageInfoRelaxed info = (InternalMessageInfoRelaxed) out.getInfo();
        String dest = info.getDstAddr().toAddress().toRaw().toLowerCase(Locale.ROOT);
        Token ton = state.nativeToken("ton");
        BigDecimal attached = State.fromUnits(info.getValue().getCoins(), 9);
        CellSlice body = out.getBody() == null ? null : CellSlice.beginParse(out.getBody());
        long op = body == null || body.getRestBits() < 32 ? 0 : body.preloadUint(32).longValue();
        if (op == 0x0f8a7ea5L || op == 0x5fcc3d14L) {
            body.skipBits(32 + 64);
            if (state.balance("ton", sender, ton).compareTo(attached) < 0) throw new RpcError(400, "not enough TON to attach");
        }
        if (op == 0x0f8a7ea5L) {
            // jetton transfer: query_id, amount, destination, response_destination, custom_payload, forward_ton_amount
            Token jetton = null;
            for (Token t : state.tokens.values()) {
                if (t.chain.equals("ton") && !t.isNative && State.tonRaw(jettonWallet(sender, t)).equals(dest)) jetton = t;
            }
            if (jetton == null) throw new RpcError(400, "dest is not a jetton wallet of the sender");
            BigDecimal amount = State.fromUnits(body.loadCoins(), jetton.decimals);
            String to = State.tonUser(body.loadAddress().toRaw());
            body.loadAddress();
            body.loadMaybeRefX();
            if (!move(jetton, State.tonUser(sender), to, amount, hash, null)) throw new RpcError(400, "jetton balance is not sufficient");
            // what the transfer does not spend of the attached TON returns to response_destination: the forward amount goes on
            state.transfer(ton, sender, null, State.fromUnits(body.loadCoins(), 9));
        } else if (op == 0x5fcc3d14L) {
            // NFT transfer: query_id, new_owner, response_destination, custom_payload, forward_amount
            String to = body.loadAddress().toRaw();
            body.loadAddress();
            body.loadMaybeRefX();
            String[] item = null;
            for (Token c : state.collections.values()) {
                if (!c.chain.equals("ton")) continue;
                for (Map.Entry<String, String> e : state.nftOwners.getOrDefault(c.token.toLowerCase(Locale.ROOT), Map.of()).entrySet()) {
                    if (State.tonNftItem(c.token, e.getKey()).equals(dest)) item = new String[]{c.token, e.getKey(), e.getValue()};
                }
            }
            if (item == null) throw new RpcError(400, "dest is not an NFT item");
            if (!item[2].equals(sender)) throw new RpcError(400, "the sender does not own the NFT item");
            state.giveNft(item[0], item[1], to);
            state.transfer(ton, sender, null, State.fromUnits(body.loadCoins(), 9));
        } else if (!move(ton, State.tonUser(sender), State.tonUser(dest), attached, hash, null)) {
            throw new RpcError(400, "balance is not sufficient");
        }
    }

    private Response tonapi(Request r) {
        String[] p = r.path.split("/");
        // /v2/accounts/{address}/jettons
        if (p.length == 5 && p[2].equals("accounts") && p[4].equals("jettons")) {
            String owner = p[3];
            JSONArray balances = new JSONArray();
            State.Wallet w = state.findWallet("ton", owner);
            if (w != null) {
                for (Map.Entry<String, BigDecimal> b : w.balances.entrySet()) {
                    Token t = state.token(b.getKey());
                    if (t == null || t.isNative) continue;
                    balances.add(JSONObject.of("balance", State.toUnits(b.getValue(), t.decimals).toString(),
                            "wallet_address", JSONObject.of("address", jettonWallet(owner, t)),
                            "jetton", JSONObject.of("address", t.token, "name", t.name, "symbol", t.symbol, "decimals", t.decimals, "image", t.logo()),
                            "price", JSONObject.of("prices", JSONObject.of("USD", t.price))));
                }
            }
            return Response.json(JSONObject.of("balances", balances));
        }
        // NFT items of the TON collections: /v2/accounts/{owner}/nfts, /v2/nfts/{item}, /v2/accounts/{item}/events (its transfers)
        boolean held = p.length == 5 && p[2].equals("accounts") && p[4].equals("nfts"), events = p.length == 5 && p[2].equals("accounts") && p[4].equals("events");
        if (held || events || (p.length == 4 && p[2].equals("nfts"))) {
            String account = State.tonRaw(p[3]).toLowerCase(Locale.ROOT);
            JSONArray items = new JSONArray();
            synchronized (state) {
                for (Token c : state.collections.values()) {
                    if (!c.chain.equals("ton")) continue;
                    for (Map.Entry<String, String> e : state.nftOwners.getOrDefault(c.token.toLowerCase(Locale.ROOT), Map.of()).entrySet()) {
                        String item = State.tonNftItem(c.token, e.getKey());
                        if (held ? e.getValue().equals(account) : item.equals(account)) items.add(events ? tonNftEvents(c, e.getKey(), item) : tonNftItem(c, e.getKey(), item, e.getValue()));
                    }
                }
            }
            if (held) return Response.json(JSONObject.of("nft_items", items));
            if (!items.isEmpty()) return Response.json(events ? JSONObject.of("events", items.get(0), "next_from", 0) : items.get(0));
            return Response.json(404, JSONObject.of("error", "entity not found"));
        }
        // /v2/blockchain/messages/{hash}/transaction: the transaction an applied message started, its message decoded
        if (p.length == 6 && p[2].equals("blockchain") && p[3].equals("messages") && p[5].equals("transaction")) {
            JSONObject tx = tonTxs.get(java.net.URLDecoder.decode(p[4], StandardCharsets.UTF_8));
            if (tx == null) return Response.json(404, JSONObject.of("error", "entity not found"));
            JSONArray payload = new JSONArray();
            for (Object o : tx.getJSONArray("sent")) {
                payload.add(JSONObject.of("message", JSONObject.of("message_internal", JSONObject.of("body", JSONObject.of("value", ((JSONObject) o).get("body"))))));
            }
            return Response.json(JSONObject.of("in_msg", JSONObject.of("decoded_body", JSONObject.of("payload", payload))));
        }
        StubServer.log("tonapi call not served: " + r);
        return Response.json(404, JSONObject.of("error", "not served by the stand-in: " + r.path));
    }

    private static JSONObject tonAccount(String address, boolean wallet) {
        return JSONObject.of("address", address, "is_scam", false, "is_wallet", wallet);
    }

    /** A TON NFT item as tonapi gives it (NftItem). */
    private static JSONObject tonNftItem(Token c, String index, String item, String owner) {
        String image = "nft/" + c.symbol.toLowerCase(Locale.ROOT) + "/" + index + ".png";
        return JSONObject.of("address", item, "index", Long.parseLong(index), "owner", tonAccount(owner, true), "verified", true,
                "collection", JSONObject.of("address", c.token, "name", c.name, "description", c.name + " on TON"),
                "metadata", JSONObject.of("name", c.name + " #" + index, "image", image),
                "previews", JSONArray.of(JSONObject.of("resolution", "500x500", "url", image)), "approved_by", new JSONArray(), "trust", "none");
    }

    /** An NFT item's events, newest first: one NftItemTransfer action for each time the state gave it to an owner. */
    private JSONArray tonNftEvents(Token c, String index, String item) {
        JSONArray out = new JSONArray();
        List<JSONObject> moves = state.list("nftEvents", c.token + " " + index);
        for (int i = moves.size() - 1; i >= 0; i--) {
            JSONObject m = moves.get(i);
            String hash = State.hex(State.sha256("nft transfer " + item + " " + i));
            JSONObject transfer = JSONObject.of("recipient", tonAccount(m.getString("to"), true), "nft", item);
            if (m.getString("from") != null) transfer.put("sender", tonAccount(m.getString("from"), true));
            out.add(JSONObject.of("event_id", hash, "account", tonAccount(item, false), "timestamp", m.getLongValue("time"), "is_scam", false,
                    "in_progress", false, "actions", JSONArray.of(JSONObject.of("type", "NftItemTransfer", "status", "ok", "NftItemTransfer", transfer,
                            "simple_preview", JSONObject.of("name", "NFT Transfer", "description", "Transferring 1 NFT", "value", "1 NFT"),
                            "base_transactions", JSONArray.of(hash)))));
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Bitcoin: each address's coins are a UTXO set (its State balance, as outputs); a broadcast raw transaction is decoded
    // with bitcoinj, its inputs' signatures checked against the outputs they spend, and its outputs become new UTXOs.

    /** An address's unspent outputs; a balance the outputs do not cover yet (seed, funding) is one more output. */
    private List<JSONObject> utxos(String address) {
        // under the state's lock, as applyBitcoin (which calls this) and the balances are
        synchronized (state) {
            List<JSONObject> l = state.list("utxos", address);
            BigInteger sats = State.toUnits(state.balance("btc", address, state.nativeToken("btc")), 8), held = BigInteger.ZERO;
            for (JSONObject u : l) held = held.add(u.getBigInteger("value"));
            if (sats.compareTo(held) > 0) {
                l.add(JSONObject.of("txid", State.hex(State.sha256("utxo " + address + " " + l.size())), "vout", 0, "value", sats.subtract(held),
                        "address", address, "script", outputScript(address)));
            }
            return l;
        }
    }

    private static String outputScript(String address) {
        try {
            return State.hex(org.bitcoinj.script.ScriptBuilder.createOutputScript(
                    org.bitcoinj.base.AddressParser.getDefault(org.bitcoinj.base.BitcoinNetwork.MAINNET).parseAddress(address)).program());
        } catch (Exception e) {
            return "";
        }
    }

    /** The Bitcoin chain's height: a block each ten minutes since the start, and one for each transaction applied. */
    private long btcHeight() {
        return 840_000L + (System.currentTimeMillis() - state.startMillis) / 600_000 + btcTxs.size();
    }

    /** Applies a signed raw transaction; returns its txid. */
    private String applyBitcoin(byte[] raw) {
        org.bitcoinj.core.Transaction tx;
        try {
            tx = org.bitcoinj.core.Transaction.read(ByteBuffer.wrap(raw));
        } catch (Exception e) {
            throw new RpcError(400, "transaction does not decode: " + e.getMessage());
        }
        Token btc = state.nativeToken("btc");
        String txid = tx.getTxId().toString();
        synchronized (state) {
            List<String[]> spent = new ArrayList<>();
            List<JSONObject> prevs = new ArrayList<>();
            BigInteger in = BigInteger.ZERO;
            for (int i = 0; i < tx.getInputs().size(); i++) {
                org.bitcoinj.core.TransactionInput input = tx.getInputs().get(i);
                String prev = input.getOutpoint().hash().toString();
                long index = input.getOutpoint().index();
                JSONObject found = null;
                String owner = null;
                for (String o : state.owners("utxos")) {
                    for (JSONObject u : utxos(o)) {
                        if (u.getString("txid").equals(prev) && u.getLongValue("vout") == index) {
                            found = u;
                            owner = o;
                        }
                    }
                }
                if (found == null) throw new RpcError(400, "bad-txns-inputs-missingorspent: " + prev + ":" + index);
                prevs.add(found);
                spent.add(new String[]{owner, prev, String.valueOf(index), found.getString("value")});
                in = in.add(found.getBigInteger("value"));
            }
            for (int i = 0; i < tx.getInputs().size(); i++) {
                try {
                    verifyInput(tx, i, prevs);
                } catch (Exception e) {
                    throw new RpcError(400, "input " + i + " does not spend its output: " + e.getMessage());
                }
            }
            BigInteger out = BigInteger.ZERO;
            for (org.bitcoinj.core.TransactionOutput o : tx.getOutputs()) out = out.add(BigInteger.valueOf(o.getValue().value));
            if (out.compareTo(in) > 0) throw new RpcError(400, "outputs exceed inputs");
            String sender = null;
            for (String[] sp : spent) {
                String owner = utxoOwner(sp[0]);
                state.remove("utxos", sp[0], u -> u.getString("txid").equals(sp[1]) && u.getString("vout").equals(sp[2]));
                state.transfer(btc, owner, null, State.fromUnits(new BigInteger(sp[3]), 8));
                sender = owner;
            }
            for (int i = 0; i < tx.getOutputs().size(); i++) {
                org.bitcoinj.core.TransactionOutput o = tx.getOutputs().get(i);
                String to;
                try {
                    to = o.getScriptPubKey().getToAddress(org.bitcoinj.base.BitcoinNetwork.MAINNET).toString();
                } catch (Exception e) {
                    continue; // OP_RETURN and other outputs to no address
                }
                BigDecimal amount = State.fromUnits(BigInteger.valueOf(o.getValue().value), 8);
                state.transfer(btc, null, to, amount);
                state.list("utxos", to).add(JSONObject.of("txid", txid, "vout", i, "value", BigInteger.valueOf(o.getValue().value),
                        "address", to, "script", State.hex(o.getScriptPubKey().program())));
                if (!to.equals(sender) && amount.signum() > 0) onTransfer.moved(btc, sender, to, amount, txid, null);
            }
            if (sender != null) brc20Inscription(tx, sender, txid);
            // applied at once: counted in the next block, the fee being what the inputs hold beyond the outputs
            long height = btcHeight() + 1;
            btcTxs.put(txid, JSONObject.of("block_height", height, "fee", in.subtract(out), "time", System.currentTimeMillis() / 1000));
        }
        StubServer.log("applied BTC tx " + txid);
        return txid;
    }

    /** What an address holds of a BRC-20 token: overall, transferable (its transfer inscriptions) and available, in whole tokens. */
    private BigDecimal[] brc20Balance(String address, Token t) {
        BigDecimal overall = state.balance("brc20", address, t), transferable = BigDecimal.ZERO;
        for (JSONObject i : state.list("brc20Transfers", address)) if (i.getString("ticker").equals(t.token)) transferable = transferable.add(i.getBigDecimal("amount"));
        return new BigDecimal[]{overall, transferable, overall.subtract(transferable)};
    }

    /**
     * A BRC-20 transfer inscription a transaction commits to: a Taproot output whose key is the unspendable internal key
     * tweaked by one script leaf, the envelope {"p":"brc-20","op":"transfer","tick":…,"amt":…} under a key that signed an
     * input, for a token the sender holds and a whole amount it has available. That amount becomes transferable.
     */
    private void brc20Inscription(org.bitcoinj.core.Transaction tx, String sender, String txid) {
        List<byte[]> keys = new ArrayList<>();
        for (org.bitcoinj.core.TransactionInput in : tx.getInputs()) {
            org.bitcoinj.core.TransactionWitness w = in.getWitness();
            if (w.getPushCount() == 2 && w.getPush(1).length == 33) keys.add(Arrays.copyOfRange(w.getPush(1), 1, 33));
            List<org.bitcoinj.script.ScriptChunk> sig = in.getScriptSig().chunks();
            if (sig.size() == 2 && sig.get(1).data != null && sig.get(1).data.length == 33) keys.add(Arrays.copyOfRange(sig.get(1).data, 1, 33));
        }
        for (int i = 0; i < tx.getOutputs().size(); i++) {
            org.bitcoinj.script.Script out = tx.getOutput(i).getScriptPubKey();
            if (keys.isEmpty() || !org.bitcoinj.script.ScriptPattern.isP2TR(out)) continue;
            byte[] outputKey = org.bitcoinj.script.ScriptPattern.extractOutputKeyFromP2TR(out);
            for (Token t : state.tokens.values()) {
                if (!t.chain.equals("brc20")) continue;
                long available = Math.min(brc20Balance(sender, t)[2].longValue(), 100_000);
                for (long amount = 1; amount <= available; amount++) {
                    for (byte[] key : keys) {
                        if (!Arrays.equals(outputKey, inscriptionKey(key, t.token, amount))) continue;
                        state.list("brc20Transfers", sender).add(JSONObject.of("ticker", t.token, "amount", amount, "txid", txid, "vout", i));
                        StubServer.log("BRC-20 transfer inscription of " + amount + " " + t.token + " by " + sender);
                        return;
                    }
                }
            }
        }
    }

    /** The Taproot output key of the transfer envelope's script leaf under the BIP-341 unspendable internal key. */
    private static byte[] inscriptionKey(byte[] xOnlyKey, String ticker, long amount) {
        byte[] body = JSONObject.of("p", "brc-20", "op", "transfer", "tick", ticker, "amt", String.valueOf(amount)).toString().getBytes(StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream leaf = new java.io.ByteArrayOutputStream();
        leaf.write(0x20);
        leaf.writeBytes(xOnlyKey);
        leaf.writeBytes(new byte[]{(byte) 0xac, 0x00, 0x63, 0x03, 'o', 'r', 'd', 0x01, 0x01, 0x18});
        leaf.writeBytes("text/plain;charset=utf-8".getBytes(StandardCharsets.US_ASCII));
        leaf.write(0x00);
        if (body.length >= 0x4c) leaf.write(0x4c);
        leaf.write(body.length);
        leaf.writeBytes(body);
        leaf.write(0x68);
        java.io.ByteArrayOutputStream tapLeaf = new java.io.ByteArrayOutputStream();
        tapLeaf.write(0xc0);
        tapLeaf.writeBytes(org.bitcoinj.base.VarInt.of(leaf.size()).serialize());
        tapLeaf.writeBytes(leaf.toByteArray());
        byte[] internal = Numeric.hexStringToByteArray("50929b74c1a04954b78b4b6035e97a5e078a5a0f28ec96d547bfee9ace803ac0");
        byte[] tweak = taggedHash("TapTweak", org.bouncycastle.util.Arrays.concatenate(internal, taggedHash("TapLeaf", tapLeaf.toByteArray())));
        org.bouncycastle.crypto.params.ECDomainParameters c = org.bitcoinj.crypto.ECKey.ecDomainParameters();
        org.bouncycastle.math.ec.ECPoint p = c.getCurve().decodePoint(org.bouncycastle.util.Arrays.prepend(internal, (byte) 2));
        return org.bouncycastle.util.BigIntegers.asUnsignedByteArray(32, p.add(c.getG().multiply(new BigInteger(1, tweak))).normalize().getAffineXCoord().toBigInteger());
    }

    private static byte[] spentScript(JSONObject utxo) {
        return Numeric.hexStringToByteArray(utxo.getString("script") != null ? utxo.getString("script") : outputScript(utxo.getString("address")));
    }

    /**
     * Input i's signature against the output it spends: bitcoinj checks P2PKH and P2WPKH (and runs other scripts);
     * a P2WPKH nested in P2SH is checked as its redeem script's P2WPKH, and a Taproot key-path spend by its BIP-340
     * signature over the BIP-341 signature hash.
     */
    private static void verifyInput(org.bitcoinj.core.Transaction tx, int i, List<JSONObject> prevs) {
        org.bitcoinj.core.TransactionInput input = tx.getInput(i);
        org.bitcoinj.script.Script spends = org.bitcoinj.script.Script.parse(spentScript(prevs.get(i)));
        if (org.bitcoinj.script.ScriptPattern.isP2TR(spends)) {
            verifyTaprootKeySpend(tx, i, prevs, org.bitcoinj.script.ScriptPattern.extractOutputKeyFromP2TR(spends));
            return;
        }
        List<org.bitcoinj.script.ScriptChunk> sig = input.getScriptSig().chunks();
        if (org.bitcoinj.script.ScriptPattern.isP2SH(spends) && sig.size() == 1 && sig.get(0).data != null) {
            org.bitcoinj.script.Script redeem = org.bitcoinj.script.Script.parse(sig.get(0).data);
            if (org.bitcoinj.script.ScriptPattern.isP2WPKH(redeem) && java.util.Arrays.equals(org.bitcoinj.crypto.internal.CryptoUtils.sha256hash160(sig.get(0).data),
                    org.bitcoinj.script.ScriptPattern.extractHashFromP2SH(spends))) {
                spends = redeem;
            }
        }
        input.getScriptSig().correctlySpends(tx, i, input.getWitness(), org.bitcoinj.base.Coin.valueOf(prevs.get(i).getLongValue("value")),
                spends, org.bitcoinj.script.Script.ALL_VERIFY_FLAGS);
    }

    /** A key-path spend (one witness item: a 64-byte signature, or 65 with SIGHASH_ALL); other sighash types are not served. */
    private static void verifyTaprootKeySpend(org.bitcoinj.core.Transaction tx, int index, List<JSONObject> prevs, byte[] outputKey) {
        org.bitcoinj.core.TransactionWitness witness = tx.getInput(index).getWitness();
        if (witness.getPushCount() != 1) throw new IllegalArgumentException("not a key-path spend");
        byte[] sig = witness.getPush(0);
        if (sig.length != 64 && !(sig.length == 65 && sig[64] == 1)) throw new IllegalArgumentException("signature hash type not served");
        java.io.ByteArrayOutputStream prevouts = new java.io.ByteArrayOutputStream(), amounts = new java.io.ByteArrayOutputStream(),
                scripts = new java.io.ByteArrayOutputStream(), sequences = new java.io.ByteArrayOutputStream(), outputs = new java.io.ByteArrayOutputStream();
        for (int j = 0; j < tx.getInputs().size(); j++) {
            prevouts.writeBytes(tx.getInput(j).getOutpoint().serialize());
            amounts.writeBytes(le(prevs.get(j).getLongValue("value"), 8));
            byte[] script = spentScript(prevs.get(j));
            scripts.writeBytes(org.bitcoinj.base.VarInt.of(script.length).serialize());
            scripts.writeBytes(script);
            sequences.writeBytes(le(tx.getInput(j).getSequenceNumber(), 4));
        }
        for (org.bitcoinj.core.TransactionOutput o : tx.getOutputs()) outputs.writeBytes(o.serialize());
        java.io.ByteArrayOutputStream msg = new java.io.ByteArrayOutputStream();
        msg.write(0); // epoch
        msg.write(sig.length == 65 ? 1 : 0);
        msg.writeBytes(le(tx.getVersion(), 4));
        msg.writeBytes(le(tx.getLockTime(), 4));
        for (java.io.ByteArrayOutputStream part : List.of(prevouts, amounts, scripts, sequences, outputs)) msg.writeBytes(State.sha256Bytes(part.toByteArray()));
        msg.write(0); // key path, no annex
        msg.writeBytes(le(index, 4));
        if (!schnorrVerify(outputKey, taggedHash("TapSighash", msg.toByteArray()), java.util.Arrays.copyOf(sig, 64))) {
            throw new IllegalArgumentException("Schnorr signature does not verify");
        }
    }

    /** BIP-340 verification of a 64-byte signature by an x-only key. */
    static boolean schnorrVerify(byte[] xOnlyKey, byte[] msg, byte[] sig) {
        org.bouncycastle.crypto.params.ECDomainParameters c = org.bitcoinj.crypto.ECKey.ecDomainParameters();
        byte[] even = new byte[33];
        even[0] = 2;
        System.arraycopy(xOnlyKey, 0, even, 1, 32);
        org.bouncycastle.math.ec.ECPoint p = c.getCurve().decodePoint(even);
        BigInteger r = new BigInteger(1, java.util.Arrays.copyOf(sig, 32)), s = new BigInteger(1, java.util.Arrays.copyOfRange(sig, 32, 64));
        if (r.compareTo(c.getCurve().getField().getCharacteristic()) >= 0 || s.compareTo(c.getN()) >= 0) return false;
        byte[] challenge = new byte[96];
        System.arraycopy(sig, 0, challenge, 0, 32);
        System.arraycopy(xOnlyKey, 0, challenge, 32, 32);
        System.arraycopy(msg, 0, challenge, 64, 32);
        BigInteger e = new BigInteger(1, taggedHash("BIP0340/challenge", challenge)).mod(c.getN());
        org.bouncycastle.math.ec.ECPoint big = c.getG().multiply(s).subtract(p.multiply(e)).normalize();
        return !big.isInfinity() && !big.getAffineYCoord().toBigInteger().testBit(0) && big.getAffineXCoord().toBigInteger().equals(r);
    }

    private static byte[] taggedHash(String tag, byte[] data) {
        byte[] t = State.sha256Bytes(tag.getBytes(StandardCharsets.UTF_8));
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        b.writeBytes(t);
        b.writeBytes(t);
        b.writeBytes(data);
        return State.sha256Bytes(b.toByteArray());
    }

    private static byte[] le(long v, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (v >>> (8 * i));
        return b;
    }

    /** The address of a "utxos" list owner key (the State lowers list owners; BTC addresses other than bech32 keep their case in the wallets). */
    private String utxoOwner(String key) {
        for (State.Wallet w : state.allWallets()) if (w.chain.equals("btc") && w.address.equalsIgnoreCase(key)) return w.address;
        return key;
    }

    private Response bitcoin(Request r) {
        String path = r.path;
        if (r.host.equals("blockchain.info") && path.equals("/unspent")) {
            String address = r.param("active");
            JSONArray outs = new JSONArray();
            for (JSONObject u : utxos(address)) {
                byte[] h = Numeric.hexStringToByteArray(u.getString("txid"));
                byte[] le = new byte[h.length];
                for (int i = 0; i < h.length; i++) le[i] = h[h.length - 1 - i];
                outs.add(JSONObject.of("tx_hash_big_endian", u.getString("txid"), "tx_hash", State.hex(le), "tx_output_n", u.getLongValue("vout"),
                        "value", u.getBigInteger("value"), "confirmations", 6, "script", u.getString("script") != null ? u.getString("script") : outputScript(address)));
            }
            return Response.json(JSONObject.of("notice", "", "unspent_outputs", outs));
        }
        if (r.host.equals("bitcoiner.live")) {
            return Response.json(JSONObject.of("timestamp", System.currentTimeMillis() / 1000, "estimates",
                    JSONObject.of("30", JSONObject.of("sat_per_vbyte", 12), "60", JSONObject.of("sat_per_vbyte", 9), "120", JSONObject.of("sat_per_vbyte", 6))));
        }
        if (path.endsWith("/default/fee-summary")) {
            return Response.json(JSONObject.of("code", 0, "msg", "ok", "result", JSONObject.of("list", JSONArray.of(
                    JSONObject.of("title", "Slow", "desc", "About 2 hours", "feeRate", 6), JSONObject.of("title", "Avg", "desc", "About 1 hour", "feeRate", 9),
                    JSONObject.of("title", "Fast", "desc", "About 30 minutes", "feeRate", 12)))));
        }
        if (path.endsWith("/brc20/token-summary")) {
            // an address's balance of one BRC-20 token, in whole tokens
            Token t = state.token(r.param("ticker") + "-brc20");
            if (t == null) return Response.json(JSONObject.of("code", -1, "msg", "no BRC-20 token " + r.param("ticker")));
            BigDecimal[] b = brc20Balance(r.param("address"), t);
            return Response.json(JSONObject.of("code", 0, "msg", "ok", "result", JSONObject.of("tokenInfo", JSONObject.of("ticker", t.token, "decimal", t.decimals),
                    "tokenBalance", JSONObject.of("ticker", t.token, "overallBalance", b[0].stripTrailingZeros().toPlainString(),
                            "transferableBalance", b[1].stripTrailingZeros().toPlainString(), "availableBalance", b[2].stripTrailingZeros().toPlainString()))));
        }
        if (path.startsWith("/v1/indexer/address/") && path.endsWith("/brc20/summary")) {
            // the BRC-20 tokens an address holds, each balance in the token's smallest units
            String address = path.substring("/v1/indexer/address/".length(), path.length() - "/brc20/summary".length());
            JSONArray detail = new JSONArray();
            for (Token t : state.tokens.values()) {
                if (!t.chain.equals("brc20")) continue;
                BigDecimal[] b = brc20Balance(address, t);
                if (b[0].signum() <= 0) continue;
                detail.add(JSONObject.of("ticker", t.token, "decimal", t.decimals, "overallBalance", State.toUnits(b[0], t.decimals).toString(),
                        "transferableBalance", State.toUnits(b[1], t.decimals).toString(), "availableBalance", State.toUnits(b[2], t.decimals).toString()));
            }
            return Response.json(JSONObject.of("code", 0, "msg", "ok", "data", JSONObject.of("start", 0, "total", detail.size(), "detail", detail)));
        }
        if (path.equals("/pushtx") || path.equals("/api/tx") || path.endsWith("/tx/broadcast") || path.endsWith("/local_pushtx")) {
            JSONObject b = r.json();
            String raw = b.getString("tx") != null ? b.getString("tx") : b.getString("rawtx") != null ? b.getString("rawtx")
                    : b.getString("txHex") != null ? b.getString("txHex") : r.text();
            String txid;
            try {
                txid = applyBitcoin(Numeric.hexStringToByteArray(raw.trim()));
            } catch (RpcError e) {
                return Response.json(400, JSONObject.of("code", -1, "msg", e.getMessage(), "error", e.getMessage()));
            } catch (Exception e) {
                return Response.json(400, JSONObject.of("code", -1, "msg", "raw transaction is not hex", "error", "raw transaction is not hex"));
            }
            pushedRaw.put(txid, raw);
            if (path.endsWith("/tx/broadcast")) return Response.json(JSONObject.of("code", 0, "msg", "ok", "result", txid));
            if (path.endsWith("/local_pushtx")) return Response.json(JSONObject.of("code", 0, "msg", "ok", "data", txid));
            return new Response(200, "text/plain", txid.getBytes(StandardCharsets.UTF_8));
        }
        if (r.host.equals("blockchain.info") && path.startsWith("/rawtx/")) {
            String txid = path.substring(7);
            JSONObject applied = btcTxs.get(txid);
            if (applied == null) return Response.json(404, JSONObject.of("error", "Transaction not found"));
            return Response.json(JSONObject.of("hash", txid, "block_height", applied.getLongValue("block_height"),
                    "fee", applied.getBigInteger("fee"), "time", applied.getLongValue("time")));
        }
        if (path.startsWith("/v1/indexer/address/") && path.endsWith("/utxo-data")) {
            // an address's unspent outputs, a page of them from cursor (the stand-in's outputs hold no inscriptions)
            String address = path.substring("/v1/indexer/address/".length(), path.length() - "/utxo-data".length());
            List<JSONObject> all = utxos(address);
            int from = Math.min(r.intParam("cursor", 0), all.size()), to = Math.min(from + r.intParam("size", 16), all.size());
            JSONArray page = new JSONArray();
            for (JSONObject u : all.subList(from, to)) {
                page.add(JSONObject.of("txid", u.getString("txid"), "vout", u.getLongValue("vout"), "satoshi", u.getBigInteger("value"),
                        "scriptPk", State.hex(spentScript(u)), "address", address, "inscriptions", new JSONArray()));
            }
            return Response.json(JSONObject.of("code", 0, "msg", "ok", "data", JSONObject.of("cursor", from, "total", all.size(), "utxo", page)));
        }
        if (path.startsWith("/v1/indexer/address/") && path.endsWith("/balance")) {
            // an address's BTC balance in satoshis (no inscriptions are held by the stand-in's addresses)
            String address = path.substring("/v1/indexer/address/".length(), path.length() - "/balance".length());
            BigInteger sats = State.toUnits(state.balance("btc", address, state.nativeToken("btc")), 8);
            return Response.json(JSONObject.of("code", 0, "msg", "ok", "data", JSONObject.of("address", address, "satoshi", sats,
                    "btcSatoshi", sats, "inscriptionSatoshi", 0, "pendingSatoshi", 0, "utxoCount", utxos(address).size())));
        }
        StubServer.log("Bitcoin call not served: " + r);
        return Response.json(404, JSONObject.of("error", "not served by the stand-in node: " + path));
    }

    /** Hashes of broadcasts kept for look-ups (also lets a test see what was sent). */
    Map<String, String> pushed() {
        return new LinkedHashMap<>(pushedRaw);
    }
}
