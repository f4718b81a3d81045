// Stand-in server for the app's servers: the Cosmos Hub REST node (cosmos-rest.publicnode.com, the chain config's
// rpc_url). Accounts (number, sequence), node info (the chain id), bank balances, and txs: a broadcast TxRaw is decoded
// (protobuf), its secp256k1 signature checked over the SIGN_MODE_DIRECT SignDoc with the signer's account number, the
// chain id and its sequence, then the fee is taken and the bank sends applied; a tx is looked up by its hash.
package stub.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

import org.bitcoinj.base.Bech32;
import org.bitcoinj.crypto.ECKey;
import org.bitcoinj.crypto.internal.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class CosmosNode {
    private static final String CHAIN = "cosmos";
    /** the SDK's gas costs the ante handler counts: per byte of the tx, and for one secp256k1 signature check */
    private static final long GAS_PER_BYTE = 10, GAS_SIG_VERIFY = 1000;

    private final State state;
    private final ChainNodes nodes;

    CosmosNode(State state, ChainNodes nodes) {
        this.state = state;
        this.nodes = nodes;
    }

    Response handle(Request r) {
        String p = r.path;
        if (p.equals("/cosmos/base/tendermint/v1beta1/node_info")) {
            return Response.json(JSONObject.of("default_node_info", JSONObject.of("network", state.chain(CHAIN).getString("network"),
                    "moniker", "stand-in", "version", "0.38.12"), "application_version", JSONObject.of("name", "gaia", "app_name", "gaiad")));
        }
        if (p.startsWith("/cosmos/auth/v1beta1/accounts/")) {
            String address = p.substring(p.lastIndexOf('/') + 1);
            State.Wallet w = state.findWallet(CHAIN, address);
            if (w == null) return notFound("account " + address + " not found");
            return Response.json(JSONObject.of("account", JSONObject.of("@type", "/cosmos.auth.v1beta1.BaseAccount", "address", address,
                    "pub_key", null, "account_number", String.valueOf(accountNumber(address)), "sequence", String.valueOf(w.nonce))));
        }
        if (p.startsWith("/cosmos/bank/v1beta1/balances/")) {
            String address = p.substring(p.lastIndexOf('/') + 1);
            JSONArray balances = new JSONArray();
            State.Wallet w = state.findWallet(CHAIN, address);
            if (w != null) for (String id : w.balances.keySet()) {
                Token t = state.token(id);
                BigInteger units = State.toUnits(w.balances.get(id), t.decimals);
                if (units.signum() > 0) balances.add(JSONObject.of("denom", t.token, "amount", units.toString()));
            }
            return Response.json(JSONObject.of("balances", balances, "pagination", JSONObject.of("next_key", null, "total", String.valueOf(balances.size()))));
        }
        if (p.equals("/cosmos/tx/v1beta1/txs") && "POST".equals(r.method)) {
            return Response.json(JSONObject.of("tx_response", broadcast(Base64.getDecoder().decode(r.json().getString("tx_bytes")))));
        }
        if (p.startsWith("/cosmos/tx/v1beta1/txs/")) {
            String hash = p.substring(p.lastIndexOf('/') + 1).toUpperCase(Locale.ROOT);
            JSONObject tx = state.find("cosmosTxs", "", t -> hash.equals(t.getString("txhash")));
            return tx == null ? notFound("tx not found: " + hash) : Response.json(JSONObject.of("tx_response", tx));
        }
        StubServer.log("Cosmos call not served: " + r);
        return Response.json(501, JSONObject.of("code", 12, "message", "not served by the stand-in node: " + p));
    }

    private static Response notFound(String message) {
        return Response.json(404, JSONObject.of("code", 5, "message", "rpc error: code = NotFound desc = " + message, "details", new JSONArray()));
    }

    /** An account's number: the order in which the node first saw it (asked for or paid). */
    private long accountNumber(String address) {
        synchronized (state) {
            List<JSONObject> known = state.list("cosmosAccounts", "");
            for (int i = 0; i < known.size(); i++) if (known.get(i).getString("address").equals(address)) return i + 1;
            known.add(JSONObject.of("address", address));
            return known.size();
        }
    }

    /** CheckTx and delivery of a TxRaw: the tx response (code 0, or the SDK's error code and log). */
    private JSONObject broadcast(byte[] txBytes) {
        String hash = State.hex(State.sha256Bytes(txBytes)).toUpperCase(Locale.ROOT);
        JSONObject out = JSONObject.of("txhash", hash, "height", "0", "codespace", "", "code", 0, "raw_log", "", "gas_wanted", "0", "gas_used", "0");
        synchronized (state) {
            try {
                UnknownFieldSet raw = UnknownFieldSet.parseFrom(txBytes);
                ByteString body = raw.getField(1).getLengthDelimitedList().get(0), authInfo = raw.getField(2).getLengthDelimitedList().get(0);
                byte[] signature = raw.getField(3).getLengthDelimitedList().get(0).toByteArray();
                UnknownFieldSet auth = UnknownFieldSet.parseFrom(authInfo);
                UnknownFieldSet signer = UnknownFieldSet.parseFrom(auth.getField(1).getLengthDelimitedList().get(0));
                UnknownFieldSet pubAny = UnknownFieldSet.parseFrom(signer.getField(1).getLengthDelimitedList().get(0));
                byte[] pub = UnknownFieldSet.parseFrom(pubAny.getField(2).getLengthDelimitedList().get(0)).getField(1).getLengthDelimitedList().get(0).toByteArray();
                long sequence = signer.getField(3).getVarintList().isEmpty() ? 0 : signer.getField(3).getVarintList().get(0);
                UnknownFieldSet fee = UnknownFieldSet.parseFrom(auth.getField(2).getLengthDelimitedList().get(0));
                long gas = fee.getField(2).getVarintList().isEmpty() ? 0 : fee.getField(2).getVarintList().get(0);
                out.put("gas_wanted", String.valueOf(gas));

                String from = Bech32.encodeBytes(Bech32.Encoding.BECH32, CHAIN, CryptoUtils.sha256hash160(pub));
                State.Wallet account = state.findWallet(CHAIN, from);
                if (account == null) return fail(out, 9, "account " + from + " not found: unknown address");
                if (sequence != account.nonce) {
                    return fail(out, 32, "account sequence mismatch, expected " + account.nonce + ", got " + sequence + ": incorrect account sequence");
                }
                String chainId = state.chain(CHAIN).getString("network");
                long number = accountNumber(from);
                byte[] signDoc = signDoc(body, authInfo, chainId, number);
                ECKey.ECDSASignature sig = new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOf(signature, 32)), new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)));
                if (signature.length != 64 || !ECKey.verify(State.sha256Bytes(signDoc), sig, pub)) {
                    return fail(out, 4, "signature verification failed; please verify account number (" + number + "), sequence (" + sequence
                            + ") and chain-id (" + chainId + "): unauthorized");
                }
                List<Object[]> moves = new ArrayList<>();
                for (ByteString c : fee.getField(1).getLengthDelimitedList()) moves.add(coin(c, from, null));
                for (ByteString m : UnknownFieldSet.parseFrom(body).getField(1).getLengthDelimitedList()) {
                    UnknownFieldSet any = UnknownFieldSet.parseFrom(m);
                    String type = any.getField(1).getLengthDelimitedList().get(0).toStringUtf8();
                    if (!type.equals("/cosmos.bank.v1beta1.MsgSend")) return fail(out, 6, "unrecognized message type: " + type);
                    UnknownFieldSet send = UnknownFieldSet.parseFrom(any.getField(2).getLengthDelimitedList().get(0));
                    if (!from.equals(send.getField(1).getLengthDelimitedList().get(0).toStringUtf8())) return fail(out, 8, "pubKey does not match signer address " + from + ": invalid pubkey");
                    String to = send.getField(2).getLengthDelimitedList().get(0).toStringUtf8();
                    Bech32.decodeBytes(to, CHAIN, Bech32.Encoding.BECH32);
                    for (ByteString c : send.getField(3).getLengthDelimitedList()) moves.add(coin(c, from, to));
                }
                // the sender must hold every amount (fee and sends of each denom) before any moves
                java.util.Map<Token, BigDecimal> need = new java.util.HashMap<>();
                for (Object[] mv : moves) need.merge((Token) mv[0], (BigDecimal) mv[3], BigDecimal::add);
                for (java.util.Map.Entry<Token, BigDecimal> e : need.entrySet()) {
                    BigDecimal have = state.balance(CHAIN, from, e.getKey());
                    if (have.compareTo(e.getValue()) < 0) {
                        return fail(out, 5, "spendable balance " + State.toUnits(have, e.getKey().decimals) + e.getKey().token + " is smaller than "
                                + State.toUnits(e.getValue(), e.getKey().decimals) + e.getKey().token + ": insufficient funds");
                    }
                }
                account.nonce++;
                for (Object[] mv : moves) {
                    Token t = (Token) mv[0];
                    BigDecimal amount = (BigDecimal) mv[3];
                    if (state.transfer(t, (String) mv[1], (String) mv[2], amount) && amount.signum() > 0 && mv[2] != null) {
                        nodes.onTransfer.moved(t, (String) mv[1], (String) mv[2], amount, hash, null);
                    }
                    if (mv[2] != null) accountNumber((String) mv[2]);
                }
                out.put("gas_used", String.valueOf(GAS_PER_BYTE * txBytes.length + GAS_SIG_VERIFY));
                out.put("height", String.valueOf(height()));
                out.put("timestamp", java.time.Instant.now().toString());
                state.list("cosmosTxs", "").add(out);
                StubServer.log("applied Cosmos tx " + hash);
                return out;
            } catch (java.io.IOException | RuntimeException e) {
                return fail(out, 2, "tx parse error: " + e.getMessage());
            }
        }
    }

    /** {token, from, to, amount} of a Coin (denom, amount in base units). */
    private Object[] coin(ByteString bytes, String from, String to) throws java.io.IOException {
        UnknownFieldSet c = UnknownFieldSet.parseFrom(bytes);
        String denom = c.getField(1).getLengthDelimitedList().get(0).toStringUtf8();
        Token t = state.token(denom, CHAIN);
        if (t == null || !t.chain.equals(CHAIN)) throw new IllegalArgumentException("unknown denom " + denom);
        return new Object[]{t, from, to, State.fromUnits(new BigInteger(c.getField(2).getLengthDelimitedList().get(0).toStringUtf8()), t.decimals)};
    }

    private long height() {
        return 23_000_000L + (System.currentTimeMillis() - state.startMillis) / 6_000;
    }

    private static JSONObject fail(JSONObject out, int code, String log) {
        out.put("codespace", "sdk");
        out.put("code", code);
        out.put("raw_log", log);
        return out;
    }

    /** SignDoc {body_bytes, auth_info_bytes, chain_id, account_number} as the SDK serializes it (defaults left out). */
    private static byte[] signDoc(ByteString body, ByteString authInfo, String chainId, long accountNumber) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (!body.isEmpty()) out.writeBytes(1, body);
        if (!authInfo.isEmpty()) out.writeBytes(2, authInfo);
        if (!chainId.isEmpty()) out.writeString(3, chainId);
        if (accountNumber != 0) out.writeUInt64(4, accountNumber);
        out.flush();
        return bytes.toByteArray();
    }
}
