// Stand-in server for the app's servers: the Sui full node (JSON-RPC at the rpc_url of the "sui" chain config, the
// public full node SuiTransactionUtils names). A wallet's coins are owned objects (id, version, digest, balance) kept in
// step with the server's balances; unsafe_pay, unsafe_paySui, unsafe_payAllSui and unsafe_batchTransaction build BCS
// TransactionData (V1, programmable: split, merge and transfer commands, gas payment and budget);
// sui_executeTransactionBlock checks the ed25519 signature over BLAKE2b-256 of the intent-prefixed bytes and that the
// key is the sender's, then runs the commands, charges the gas and moves the balances; sui_getTransactionBlock reads it.
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import org.bitcoinj.base.Base58;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import stub.server.ChainNodes.RpcError;
import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class SuiNode {
    private static final String SUI = "0x2::sui::SUI";
    /** reference gas price (MIST a unit), the computation units of a transfer, a coin object's storage cost and rebate (MIST) */
    private static final long GAS_PRICE = 750, UNITS = 1000, STORAGE = 988_000, REBATE = 978_120;
    /** the digest a deleted object's reference carries (32 bytes of 99) */
    private static final String DELETED = Base58.encode(new byte[]{99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99});
    private static final Map<ChainNodes, SuiNode> NODES = new WeakHashMap<>();

    private final State state;
    private final ChainNodes nodes;
    /** coin objects by id */
    private final Map<String, Coin> coins = new LinkedHashMap<>();
    /** executed transaction blocks by digest */
    private final Map<String, JSONObject> txs = new LinkedHashMap<>();
    private long deposits;

    static final class Coin {
        final String id, type;
        String owner, digest, prevTx = "";
        long version = 1;
        BigInteger balance;

        Coin(String id, String type, String owner, BigInteger balance) {
            this.id = id;
            this.type = type;
            this.owner = owner;
            this.balance = balance;
        }

        Coin copy() {
            Coin c = new Coin(id, type, owner, balance);
            c.digest = digest;
            c.prevTx = prevTx;
            c.version = version;
            return c;
        }

        JSONObject ref() {
            return JSONObject.of("objectId", id, "version", version, "digest", digest);
        }
    }

    private SuiNode(State state, ChainNodes nodes) {
        this.state = state;
        this.nodes = nodes;
    }

    static synchronized SuiNode of(ChainNodes nodes, State state) {
        return NODES.computeIfAbsent(nodes, n -> new SuiNode(state, n));
    }

    /** Whether the host is the node of a chain config of the Sui kind. */
    static boolean serves(State state, String host) {
        for (JSONObject c : state.chains) {
            String rpc = c.getString("rpc_url");
            if ("sui".equals(c.getString("vm_type")) && (rpc.endsWith("://" + host) || rpc.contains("://" + host + "/"))) return true;
        }
        return false;
    }

    /** JSON-RPC 2.0, one call or a batch. */
    Response rpc(Request r) {
        String text = r.text().trim();
        if (!text.startsWith("[")) return Response.json(answer(JSON.parseObject(text)));
        JSONArray out = new JSONArray();
        for (Object o : JSON.parseArray(text)) out.add(answer((JSONObject) o));
        return Response.json(out);
    }

    private JSONObject answer(JSONObject req) {
        JSONObject out = JSONObject.of("jsonrpc", "2.0", "id", req.get("id"));
        try {
            synchronized (this) {
                out.put("result", call(req.getString("method"), req.get("params") instanceof JSONArray ? req.getJSONArray("params") : new JSONArray()));
            }
        } catch (RpcError e) {
            out.put("error", JSONObject.of("code", e.code, "message", e.getMessage()));
        }
        return out;
    }

    private Object call(String method, JSONArray p) {
        switch (method) {
            case "suix_getCoins": {
                JSONArray data = new JSONArray();
                for (Coin c : coinsOf(address(p.getString(0)), p.size() < 2 || p.getString(1) == null ? SUI : p.getString(1))) data.add(coinJson(c));
                return JSONObject.of("data", data, "nextCursor", data.isEmpty() ? null : data.getJSONObject(data.size() - 1).getString("coinObjectId"),
                        "hasNextPage", false);
            }
            case "suix_getAllBalances": {
                JSONArray out = new JSONArray();
                for (Token t : state.tokens.values()) {
                    if (!"sui".equals(t.chain)) continue;
                    List<Coin> held = coinsOf(address(p.getString(0)), t.token);
                    if (held.isEmpty()) continue;
                    out.add(JSONObject.of("coinType", t.token, "coinObjectCount", held.size(), "totalBalance", sum(held).toString(),
                            "lockedBalance", new JSONObject()));
                }
                return out;
            }
            case "suix_getCoinMetadata": {
                Token t = token(p.getString(0));
                return t == null ? null : JSONObject.of("decimals", t.decimals, "name", t.name, "symbol", t.symbol, "description", t.name,
                        "iconUrl", null, "id", "0x" + hex(blake(("metadata " + t.token).getBytes(StandardCharsets.UTF_8))));
            }
            case "unsafe_paySui": {
                String sender = address(p.getString(0));
                List<Coin> in = inputCoins(sender, p.getJSONArray(1), true);
                Ptb b = new Ptb();
                b.pay(p.getJSONArray(2), p.getJSONArray(3), "GasCoin");
                return built(b, sender, in, Long.parseLong(p.getString(4)));
            }
            case "unsafe_payAllSui": {
                String sender = address(p.getString(0));
                List<Coin> in = inputCoins(sender, p.getJSONArray(1), true);
                Ptb b = new Ptb();
                b.command(1, JSONObject.of("TransferObjects", JSONArray.of(JSONArray.of("GasCoin"), b.pure(addressBytes(p.getString(2))))));
                return built(b, sender, in, Long.parseLong(p.getString(3)));
            }
            case "unsafe_pay": {
                String sender = address(p.getString(0));
                List<Coin> in = inputCoins(sender, p.getJSONArray(1), false);
                long budget = Long.parseLong(p.getString(5));
                Ptb b = new Ptb();
                Object coin = b.object(in.get(0));
                JSONArray merged = new JSONArray();
                for (Coin c : in.subList(1, in.size())) merged.add(b.object(c));
                if (!merged.isEmpty()) b.command(3, JSONObject.of("MergeCoins", JSONArray.of(coin, merged)));
                b.pay(p.getJSONArray(2), p.getJSONArray(3), coin);
                return built(b, sender, List.of(gasCoin(sender, p.getString(4), in, budget)), budget);
            }
            case "unsafe_batchTransaction": {
                String sender = address(p.getString(0));
                long budget = Long.parseLong(p.getString(3));
                Ptb b = new Ptb();
                List<Coin> moved = new ArrayList<>();
                for (Object o : p.getJSONArray(1)) {
                    JSONObject transfer = ((JSONObject) o).getJSONObject("transferObjectRequestParams");
                    if (transfer == null) throw new RpcError(-32602, "only transferObjectRequestParams are served: " + o);
                    Coin c = inputCoins(sender, JSONArray.of(transfer.getString("objectId")), false).get(0);
                    moved.add(c);
                    b.command(1, JSONObject.of("TransferObjects", JSONArray.of(JSONArray.of(b.object(c)), b.pure(addressBytes(transfer.getString("recipient"))))));
                }
                return built(b, sender, List.of(gasCoin(sender, p.getString(2), moved, budget)), budget);
            }
            case "sui_executeTransactionBlock":
                return execute(Base64.getDecoder().decode(p.getString(0)), p.getJSONArray(1));
            case "sui_getTransactionBlock": {
                JSONObject tx = txs.get(p.getString(0));
                if (tx == null) throw new RpcError(-32602, "Could not find the referenced transaction [TransactionDigest(" + p.getString(0) + ")].");
                JSONObject options = p.size() > 1 && p.get(1) instanceof JSONObject ? p.getJSONObject(1) : new JSONObject();
                JSONObject out = JSONObject.of("digest", tx.get("digest"), "timestampMs", tx.get("timestampMs"), "checkpoint", tx.get("checkpoint"));
                if (options.getBooleanValue("showInput")) out.put("transaction", tx.get("transaction"));
                if (options.getBooleanValue("showEffects")) out.put("effects", tx.get("effects"));
                if (options.getBooleanValue("showEvents")) out.put("events", new JSONArray());
                return out;
            }
            default:
                throw new RpcError(-32601, "Method not found: " + method);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // coins

    private static String address(String a) {
        String hex = a.toLowerCase(Locale.ROOT).replaceFirst("^0x", "");
        if (!hex.matches("[0-9a-f]{1,64}")) throw new RpcError(-32602, "Invalid Sui address: " + a);
        return "0x" + "0".repeat(64 - hex.length()) + hex;
    }

    private static byte[] addressBytes(String a) {
        return Hex.decode(address(a).substring(2));
    }

    /** The token of a coin type (its package id may be written short). */
    private Token token(String type) {
        for (Token t : state.tokens.values()) if ("sui".equals(t.chain) && fullType(t.token).equals(fullType(type))) return t;
        return null;
    }

    private static String fullType(String type) {
        String[] parts = type.split("::", 2);
        return parts.length < 2 ? type : address(parts[0]) + "::" + parts[1];
    }

    /**
     * The owner's coin objects of a type, brought in step with the server's balance first: what the balance holds
     * beyond the objects arrives as a new coin object (a deposit); what it holds less is taken from the last objects.
     */
    private List<Coin> coinsOf(String owner, String type) {
        Token t = token(type);
        List<Coin> held = new ArrayList<>();
        if (t == null) return held;
        for (Coin c : coins.values()) if (c.owner.equals(owner) && c.type.equals(t.token)) held.add(c);
        BigInteger want = State.toUnits(state.balance("sui", owner, t), t.decimals), have = sum(held);
        if (want.compareTo(have) > 0) {
            Coin c = new Coin("0x" + hex(blake(("deposit " + owner + " " + t.token + " " + deposits++).getBytes(StandardCharsets.UTF_8))), t.token, owner, want.subtract(have));
            c.digest = digest(c);
            coins.put(c.id, c);
            held.add(c);
        }
        for (int i = held.size() - 1; i >= 0 && want.compareTo(sum(held)) < 0; i--) {
            Coin c = held.get(i);
            c.balance = c.balance.subtract(sum(held).subtract(want).min(c.balance));
            c.version++;
            c.digest = digest(c);
        }
        return held;
    }

    private static BigInteger sum(List<Coin> l) {
        BigInteger s = BigInteger.ZERO;
        for (Coin c : l) s = s.add(c.balance);
        return s;
    }

    private static JSONObject coinJson(Coin c) {
        return JSONObject.of("coinType", c.type, "coinObjectId", c.id, "version", String.valueOf(c.version), "digest", c.digest,
                "balance", c.balance.toString(), "previousTransaction", c.prevTx);
    }

    private static String digest(Coin c) {
        return Base58.encode(blake((c.id + " " + c.version + " " + c.owner + " " + c.type + " " + c.balance).getBytes(StandardCharsets.UTF_8)));
    }

    /** The sender's coin objects named by id (of one type; SUI where they pay the gas). */
    private List<Coin> inputCoins(String sender, JSONArray ids, boolean sui) {
        if (ids == null || ids.isEmpty()) throw new RpcError(-32602, "Empty input coins for Pay related transaction");
        List<Coin> out = new ArrayList<>();
        for (Object id : ids) {
            Coin c = coins.get(address(id.toString()));
            if (c != null) coinsOf(sender, c.type);
            if (c == null || !coins.containsKey(c.id)) throw new RpcError(-32602, "Could not find the referenced object " + id + " at version None");
            if (!c.owner.equals(sender)) throw new RpcError(-32602, "Object " + c.id + " is not owned by " + sender);
            if (sui && !SUI.equals(c.type) || !out.isEmpty() && !out.get(0).type.equals(c.type)) throw new RpcError(-32602, "Coins of another type: " + c.type);
            out.add(c);
        }
        return out;
    }

    /** The gas coin: the one named, else the sender's largest SUI coin outside the inputs that covers the budget. */
    private Coin gasCoin(String sender, String named, List<Coin> inputs, long budget) {
        if (named != null) return inputCoins(sender, JSONArray.of(named), true).get(0);
        Coin best = null;
        for (Coin c : coinsOf(sender, SUI)) {
            if (!inputs.contains(c) && c.balance.compareTo(BigInteger.valueOf(budget)) >= 0 && (best == null || c.balance.compareTo(best.balance) > 0)) best = c;
        }
        if (best == null) throw new RpcError(-32602, "Cannot find gas coin for signer address [" + sender + "] with amount sufficient for the required gas budget ["
                + budget + "]. If you are using the pay or transfer commands, you can use pay-sui command instead, which will use the only object as gas payment.");
        return best;
    }

    // ---------------------------------------------------------------------------------------------
    // transactions

    /** A programmable transaction being built: its inputs (BCS CallArgs) and commands (BCS and JSON forms). */
    static final class Ptb {
        final List<byte[]> inputs = new ArrayList<>();
        final List<byte[]> commands = new ArrayList<>();

        private JSONObject input(byte[] callArg) {
            for (int i = 0; i < inputs.size(); i++) if (Arrays.equals(inputs.get(i), callArg)) return JSONObject.of("Input", i);
            inputs.add(callArg);
            return JSONObject.of("Input", inputs.size() - 1);
        }

        JSONObject pure(byte[] value) {
            return input(new Bcs().uleb(0).vec(value).bytes());
        }

        JSONObject object(Coin c) {
            return input(new Bcs().uleb(1).uleb(0).ref(c.id, c.version, c.digest).bytes());
        }

        /** Adds a command (its BCS variant and its JSON form); the JSON form of its result. */
        JSONObject command(int variant, JSONObject json) {
            Bcs b = new Bcs().uleb(variant);
            JSONArray args = json.getJSONArray(json.keySet().iterator().next());
            for (Object a : args) {
                if (a instanceof JSONArray) {
                    b.uleb(((JSONArray) a).size());
                    for (Object x : (JSONArray) a) b.arg(x);
                } else {
                    b.arg(a);
                }
            }
            commands.add(b.bytes());
            return JSONObject.of("Result", commands.size() - 1);
        }

        /** Splits the amounts off the coin and transfers each recipient's parts to it (Sui's pay). */
        void pay(JSONArray recipients, JSONArray amounts, Object coin) {
            if (recipients.size() != amounts.size()) throw new RpcError(-32602, "Recipients and amounts mismatch");
            Map<String, List<Integer>> byRecipient = new LinkedHashMap<>();
            JSONArray amountArgs = new JSONArray();
            for (int i = 0; i < recipients.size(); i++) {
                byRecipient.computeIfAbsent(address(recipients.getString(i)), k -> new ArrayList<>()).add(i);
                amountArgs.add(pure(new Bcs().u64(new BigInteger(amounts.getString(i)).longValueExact()).bytes()));
            }
            int split = command(2, JSONObject.of("SplitCoins", JSONArray.of(coin, amountArgs))).getIntValue("Result");
            for (Map.Entry<String, List<Integer>> e : byRecipient.entrySet()) {
                JSONObject to = pure(addressBytes(e.getKey()));
                JSONArray parts = new JSONArray();
                for (int j : e.getValue()) parts.add(JSONObject.of("NestedResult", JSONArray.of(split, j)));
                command(1, JSONObject.of("TransferObjects", JSONArray.of(parts, to)));
            }
        }
    }

    /** TransactionData V1 of the commands, paid by the gas coins, as the builder methods answer it. */
    private JSONObject built(Ptb b, String sender, List<Coin> payment, long budget) {
        Bcs tx = new Bcs().uleb(0).uleb(0).uleb(b.inputs.size());
        for (byte[] i : b.inputs) tx.raw(i);
        tx.uleb(b.commands.size());
        for (byte[] c : b.commands) tx.raw(c);
        tx.raw(addressBytes(sender)).uleb(payment.size());
        JSONArray gas = new JSONArray();
        for (Coin c : payment) {
            tx.ref(c.id, c.version, c.digest);
            gas.add(c.ref());
        }
        tx.raw(addressBytes(sender)).u64(GAS_PRICE).u64(budget).uleb(0);
        return JSONObject.of("txBytes", Base64.getEncoder().encodeToString(tx.bytes()), "gas", gas, "inputObjects", new JSONArray());
    }

    /** Checks the signature and the objects, runs the commands, charges the gas and moves the balances. */
    private JSONObject execute(byte[] bytes, JSONArray signatures) {
        String digest = Base58.encode(blake(concat("TransactionData::".getBytes(StandardCharsets.US_ASCII), bytes)));
        if (txs.containsKey(digest)) return JSONObject.of("digest", digest, "effects", txs.get(digest).get("effects"));
        Bcs r = new Bcs(bytes);
        if (r.uleb() != 0 || r.uleb() != 0) throw new RpcError(-32602, "Invalid transaction: only programmable V1 transactions are served");
        List<Object> inputs = new ArrayList<>();
        JSONArray inputsJson = new JSONArray();
        for (long n = r.uleb(); n > 0; n--) {
            if (r.uleb() == 0) {
                byte[] pure = r.vec();
                inputs.add(pure);
                inputsJson.add(JSONObject.of("type", "pure", "bytes", Base64.getEncoder().encodeToString(pure)));
            } else {
                if (r.uleb() != 0) throw new RpcError(-32602, "Invalid transaction: only owned objects are served");
                JSONObject ref = r.ref();
                inputs.add(ref);
                JSONObject view = JSONObject.of("type", "object", "objectType", "immOrOwnedObject");
                view.putAll(ref);
                inputsJson.add(view);
            }
        }
        JSONArray commands = new JSONArray();
        for (long n = r.uleb(); n > 0; n--) {
            int kind = (int) r.uleb();
            if (kind == 1) commands.add(JSONObject.of("TransferObjects", JSONArray.of(r.args(), r.arg())));
            else if (kind == 2) commands.add(JSONObject.of("SplitCoins", JSONArray.of(r.arg(), r.args())));
            else if (kind == 3) commands.add(JSONObject.of("MergeCoins", JSONArray.of(r.arg(), r.args())));
            else throw new RpcError(-32602, "Invalid transaction: command " + kind + " is not served");
        }
        String sender = "0x" + hex(r.raw(32));
        List<JSONObject> payment = new ArrayList<>();
        for (long n = r.uleb(); n > 0; n--) payment.add(r.ref());
        String gasOwner = "0x" + hex(r.raw(32));
        long price = r.u64(), budget = r.u64();

        byte[] signed = blake(concat(new byte[]{0, 0, 0}, bytes));
        String signer = null;
        for (Object s : signatures) {
            byte[] sig = Base64.getDecoder().decode(s.toString());
            if (sig.length != 97 || sig[0] != 0) continue;
            Ed25519Signer v = new Ed25519Signer();
            v.init(false, new Ed25519PublicKeyParameters(sig, 65));
            v.update(signed, 0, 32);
            if (!v.verifySignature(Arrays.copyOfRange(sig, 1, 65))) throw new RpcError(-32002, "Invalid user signature: Signature is not valid");
            signer = "0x" + hex(blake(concat(new byte[]{0}, Arrays.copyOfRange(sig, 65, 97))));
        }
        if (!sender.equals(signer) || !gasOwner.equals(sender)) {
            throw new RpcError(-32002, "Invalid user signature: Required Signature from " + sender + " is absent [" + signer + "]");
        }
        if (payment.isEmpty() || price < GAS_PRICE) throw new RpcError(-32002, "Invalid gas payment or price " + price);

        // the objects the transaction names, at their current versions and held by the sender
        Map<String, Coin> work = new LinkedHashMap<>();
        List<JSONObject> refs = new ArrayList<>(payment);
        for (Object i : inputs) if (i instanceof JSONObject) refs.add((JSONObject) i);
        for (JSONObject ref : refs) {
            Coin c = coins.get(ref.getString("objectId"));
            if (c != null) coinsOf(sender, c.type);
            if (c == null || !coins.containsKey(c.id) || c.version != ref.getLongValue("version") || !c.digest.equals(ref.getString("digest")) || !c.owner.equals(sender)) {
                throw new RpcError(-32002, "Transaction validator signing failed due to issues with transaction inputs, please review the errors and try again:\n- Object "
                        + ref.getString("objectId") + " version " + ref.getLongValue("version") + " is not available for consumption"
                        + (c == null ? "" : ", its current version: " + c.version));
            }
            work.put(c.id, c.copy());
        }
        Map<String, BigInteger> before = balances(work.values());
        long lamport = 0;
        for (Coin c : work.values()) lamport = Math.max(lamport, c.version);
        // the gas coins are merged into the first, which must cover the budget
        Coin gas = work.get(payment.get(0).getString("objectId"));
        List<String> deleted = new ArrayList<>();
        for (JSONObject p : payment.subList(1, payment.size())) {
            gas.balance = gas.balance.add(work.get(p.getString("objectId")).balance);
            deleted.add(p.getString("objectId"));
        }
        if (!SUI.equals(gas.type) || gas.balance.compareTo(BigInteger.valueOf(budget)) < 0) {
            throw new RpcError(-32002, "Balance of gas object " + gas.id + " is lower than the needed amount: " + budget);
        }
        Map<String, Coin> afterGas = new LinkedHashMap<>();
        for (Coin c : work.values()) afterGas.put(c.id, c.copy());
        List<Coin> created = new ArrayList<>();
        String error = null;
        try {
            run(commands, inputs, work, gas.id, deleted, created, digest);
        } catch (IllegalStateException e) {
            error = e.getMessage();
            work = afterGas;
            created.clear();
            deleted.retainAll(payment.stream().map(p -> p.getString("objectId")).toList());
            gas = work.get(gas.id);
        }
        for (String id : deleted) work.remove(id);
        long mutatedCount = work.size();
        long computation = GAS_PRICE * UNITS, storage = STORAGE * (mutatedCount + created.size()), rebate = REBATE * refs.size();
        BigInteger fee = BigInteger.valueOf(Math.min(budget, Math.max(0, computation + storage - rebate)));
        gas.balance = gas.balance.subtract(fee.min(gas.balance));

        JSONArray mutatedJson = new JSONArray(), createdJson = new JSONArray(), deletedJson = new JSONArray();
        for (Coin c : work.values()) {
            commit(c, lamport + 1, digest);
            mutatedJson.add(JSONObject.of("owner", JSONObject.of("AddressOwner", c.owner), "reference", c.ref()));
        }
        for (Coin c : created) {
            commit(c, lamport + 1, digest);
            createdJson.add(JSONObject.of("owner", JSONObject.of("AddressOwner", c.owner), "reference", c.ref()));
        }
        for (String id : deleted) {
            coins.remove(id);
            deletedJson.add(JSONObject.of("objectId", id, "version", lamport + 1, "digest", DELETED));
        }
        List<Coin> after = new ArrayList<>(work.values());
        after.addAll(created);
        settle(sender, before, balances(after), fee, digest);

        JSONObject status = error == null ? JSONObject.of("status", "success") : JSONObject.of("status", "failure", "error", error);
        JSONObject effects = JSONObject.of("messageVersion", "v1", "status", status, "executedEpoch", "0", "gasUsed",
                JSONObject.of("computationCost", String.valueOf(computation), "storageCost", String.valueOf(storage),
                        "storageRebate", String.valueOf(rebate), "nonRefundableStorageFee", String.valueOf(STORAGE * refs.size() - rebate)),
                "transactionDigest", digest, "created", createdJson, "mutated", mutatedJson, "deleted", deletedJson,
                "gasObject", JSONObject.of("owner", JSONObject.of("AddressOwner", gas.owner), "reference", gas.ref()));
        JSONObject data = JSONObject.of("messageVersion", "v1", "transaction", JSONObject.of("kind", "ProgrammableTransaction",
                "inputs", inputsJson, "transactions", commands), "sender", sender, "gasData", JSONObject.of("payment", payment,
                "owner", gasOwner, "price", String.valueOf(price), "budget", String.valueOf(budget)));
        txs.put(digest, JSONObject.of("digest", digest, "transaction", JSONObject.of("data", data, "txSignatures", signatures),
                "effects", effects, "timestampMs", String.valueOf(System.currentTimeMillis()), "checkpoint", String.valueOf(txs.size() + 1)));
        return JSONObject.of("digest", digest, "effects", effects);
    }

    /** Runs the commands on the working objects; an IllegalStateException is the failure the effects report. */
    private void run(JSONArray commands, List<Object> inputs, Map<String, Coin> work, String gasId, List<String> deleted, List<Coin> created, String digest) {
        List<List<Object>> results = new ArrayList<>();
        for (int i = 0; i < commands.size(); i++) {
            JSONObject cmd = commands.getJSONObject(i);
            String kind = cmd.keySet().iterator().next();
            JSONArray a = cmd.getJSONArray(kind);
            List<Object> result = new ArrayList<>();
            if (kind.equals("SplitCoins")) {
                Coin coin = coin(a.get(0), inputs, work, gasId, results, i);
                for (Object amountArg : a.getJSONArray(1)) {
                    BigInteger amount = new BigInteger(1, reverse((byte[]) value(amountArg, inputs, work, gasId, results, i)));
                    if (coin.balance.compareTo(amount) < 0) throw new IllegalStateException("InsufficientCoinBalance in command " + i);
                    coin.balance = coin.balance.subtract(amount);
                    byte[] seed = concat(Base58.decode(digest), new Bcs().u64(created.size()).bytes());
                    Coin part = new Coin("0x" + hex(blake(seed)), coin.type, coin.owner, amount);
                    created.add(part);
                    result.add(part);
                }
            } else if (kind.equals("MergeCoins")) {
                Coin into = coin(a.get(0), inputs, work, gasId, results, i);
                for (Object from : a.getJSONArray(1)) {
                    Coin c = coin(from, inputs, work, gasId, results, i);
                    if (c == into || !c.type.equals(into.type) || c.id.equals(gasId)) throw new IllegalStateException("InvalidMergeCoins in command " + i);
                    into.balance = into.balance.add(c.balance);
                    if (!created.remove(c)) deleted.add(c.id);
                    work.remove(c.id);
                }
            } else {
                byte[] to = (byte[]) value(a.get(1), inputs, work, gasId, results, i);
                if (to.length != 32) throw new IllegalStateException("InvalidRecipient in command " + i);
                for (Object o : a.getJSONArray(0)) coin(o, inputs, work, gasId, results, i).owner = "0x" + hex(to);
            }
            results.add(result);
        }
    }

    private Coin coin(Object arg, List<Object> inputs, Map<String, Coin> work, String gasId, List<List<Object>> results, int cmd) {
        Object v = value(arg, inputs, work, gasId, results, cmd);
        if (!(v instanceof Coin)) throw new IllegalStateException("TypeMismatch in command " + cmd);
        return (Coin) v;
    }

    /** An argument's value: a coin object (gas, input or result) or the bytes of a pure input. */
    private Object value(Object arg, List<Object> inputs, Map<String, Coin> work, String gasId, List<List<Object>> results, int cmd) {
        if ("GasCoin".equals(arg)) return work.get(gasId);
        JSONObject a = (JSONObject) arg;
        try {
            if (a.containsKey("Input")) {
                Object in = inputs.get(a.getIntValue("Input"));
                return in instanceof JSONObject ? work.get(((JSONObject) in).getString("objectId")) : in;
            }
            if (a.containsKey("Result")) return results.get(a.getIntValue("Result")).get(0);
            return results.get(a.getJSONArray("NestedResult").getIntValue(0)).get(a.getJSONArray("NestedResult").getIntValue(1));
        } catch (IndexOutOfBoundsException e) {
            throw new IllegalStateException("IndexOutOfBounds in command " + cmd);
        }
    }

    private void commit(Coin c, long version, String digest) {
        c.version = version;
        c.prevTx = digest;
        c.digest = digest(c);
        coins.put(c.id, c);
    }

    /** "owner type" → units held among the objects. */
    private static Map<String, BigInteger> balances(Iterable<Coin> l) {
        Map<String, BigInteger> out = new LinkedHashMap<>();
        for (Coin c : l) out.merge(c.owner + " " + c.type, c.balance, BigInteger::add);
        return out;
    }

    /** Moves on the server's balances what the objects gained from the sender, and takes the fee from it. */
    private void settle(String sender, Map<String, BigInteger> before, Map<String, BigInteger> after, BigInteger fee, String digest) {
        for (Map.Entry<String, BigInteger> e : after.entrySet()) {
            String[] ownerType = e.getKey().split(" ", 2);
            BigInteger gained = e.getValue().subtract(before.getOrDefault(e.getKey(), BigInteger.ZERO));
            if (ownerType[0].equals(sender) || gained.signum() <= 0) continue;
            Token t = token(ownerType[1]);
            java.math.BigDecimal amount = State.fromUnits(gained, t.decimals);
            state.transfer(t, sender, ownerType[0], amount);
            nodes.onTransfer.moved(t, sender, ownerType[0], amount, digest, null);
        }
        state.transfer(token(SUI), sender, null, State.fromUnits(fee, 9));
    }

    // ---------------------------------------------------------------------------------------------
    // bytes

    static byte[] blake(byte[] data) {
        Blake2bDigest d = new Blake2bDigest(256);
        d.update(data, 0, data.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static byte[] reverse(byte[] b) {
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) r[i] = b[b.length - 1 - i];
        return r;
    }

    private static String hex(byte[] b) {
        return Hex.toHexString(b);
    }

    /** BCS: ULEB128 lengths and enum variants, little-endian integers, fixed 32-byte addresses and object ids. */
    static final class Bcs {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private final byte[] in;
        private int at;

        Bcs() {
            in = null;
        }

        Bcs(byte[] in) {
            this.in = in;
        }

        Bcs uleb(long v) {
            do {
                int b = (int) (v & 0x7f);
                v >>>= 7;
                out.write(v != 0 ? b | 0x80 : b);
            } while (v != 0);
            return this;
        }

        Bcs u64(long v) {
            for (int i = 0; i < 8; i++) out.write((int) (v >>> (8 * i)));
            return this;
        }

        Bcs raw(byte[] b) {
            out.writeBytes(b);
            return this;
        }

        Bcs vec(byte[] b) {
            return uleb(b.length).raw(b);
        }

        Bcs ref(String id, long version, String digest) {
            return raw(addressBytes(id)).u64(version).vec(Base58.decode(digest));
        }

        /** An Argument: GasCoin, Input(u16), Result(u16), NestedResult(u16, u16). */
        Bcs arg(Object a) {
            if ("GasCoin".equals(a)) return uleb(0);
            JSONObject o = (JSONObject) a;
            if (o.containsKey("Input")) return uleb(1).u16(o.getIntValue("Input"));
            if (o.containsKey("Result")) return uleb(2).u16(o.getIntValue("Result"));
            return uleb(3).u16(o.getJSONArray("NestedResult").getIntValue(0)).u16(o.getJSONArray("NestedResult").getIntValue(1));
        }

        private Bcs u16(int v) {
            out.write(v);
            out.write(v >>> 8);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }

        long uleb() {
            long v = 0;
            for (int shift = 0; ; shift += 7) {
                int b = next();
                v |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return v;
            }
        }

        private int next() {
            if (at >= in.length) throw new RpcError(-32602, "Invalid transaction: the bytes end early");
            return in[at++] & 0xff;
        }

        byte[] raw(int n) {
            if (at + n > in.length) throw new RpcError(-32602, "Invalid transaction: the bytes end early");
            at += n;
            return Arrays.copyOfRange(in, at - n, at);
        }

        byte[] vec() {
            return raw((int) uleb());
        }

        long u64() {
            long v = 0;
            for (int i = 0; i < 8; i++) v |= (long) next() << (8 * i);
            return v;
        }

        private int u16() {
            return next() | next() << 8;
        }

        JSONObject ref() {
            return JSONObject.of("objectId", "0x" + hex(raw(32)), "version", u64(), "digest", Base58.encode(vec()));
        }

        Object arg() {
            switch ((int) uleb()) {
                case 0: return "GasCoin";
                case 1: return JSONObject.of("Input", u16());
                case 2: return JSONObject.of("Result", u16());
                case 3: return JSONObject.of("NestedResult", JSONArray.of(u16(), u16()));
                default: throw new RpcError(-32602, "Invalid transaction: unknown argument");
            }
        }

        JSONArray args() {
            JSONArray a = new JSONArray();
            for (long n = uleb(); n > 0; n--) a.add(arg());
            return a;
        }
    }
}
