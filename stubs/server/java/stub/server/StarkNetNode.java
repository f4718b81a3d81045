// Stand-in server for the StarkNet node the app calls (JSON-RPC 0.7 at the host of StarkNetJsHelper's and StarkNetObj's
// nodeUrl): chain id, nonces, classes of deployed accounts, balanceOf calls on the seed's StarkNet tokens, fee
// estimates, and V1 deploy-account and invoke transactions, whose hashes and signatures are checked with starknet-jvm
// before they apply (the account is deployed; its ERC-20 transfers move balances; the fee is paid in the fee token).
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.swmansion.starknet.crypto.StarknetCurve;
import com.swmansion.starknet.data.ContractAddressCalculator;
import com.swmansion.starknet.data.Selector;
import com.swmansion.starknet.data.TransactionHashCalculator;
import com.swmansion.starknet.data.types.Felt;
import com.swmansion.starknet.data.types.StarknetChainId;
import com.swmansion.starknet.data.types.TransactionVersion;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.ChainNodes.RpcError;
import stub.server.State.Token;
import stub.server.StubServer.Request;
import stub.server.StubServer.Response;

final class StarkNetNode {
    static final String HOST = "starknet-mainnet.public.blastapi.io";
    private static final String CHAIN = "starknet";
    private static final StarknetChainId CHAIN_ID = StarknetChainId.MAIN;
    /** the account classes declared on the stand-in chain: OpenZeppelin account 0.5.1 (Cairo 0; constructor: public key) */
    private static final Felt OZ_ACCOUNT = Felt.fromHex("0x058d97f7d76e78f44905cc30cb65b91ea49a4b908a76703c54197bca90f81773");
    /** the fee schedule: wei per L1 gas and per L1 data gas */
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000_000L), DATA_GAS_PRICE = BigInteger.valueOf(100_000_000L);

    private final State state;
    private final ChainNodes nodes;
    /** deployed accounts (padded address) → class hash, public key, nonce */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> receipts = new ConcurrentHashMap<>();

    private static final class Account {
        final Felt classHash, publicKey;
        BigInteger nonce = BigInteger.ONE;

        Account(Felt classHash, Felt publicKey) {
            this.classHash = classHash;
            this.publicKey = publicKey;
        }
    }

    StarkNetNode(State state, ChainNodes nodes) {
        this.state = state;
        this.nodes = nodes;
    }

    /** JSON-RPC 2.0, one call or a batch. */
    Response handle(Request r) {
        String text = r.text().trim();
        if (text.startsWith("[")) {
            JSONArray out = new JSONArray();
            for (Object o : JSON.parseArray(text)) out.add(answer((JSONObject) o));
            return Response.json(out);
        }
        return Response.json(answer(JSON.parseObject(text)));
    }

    private JSONObject answer(JSONObject req) {
        JSONObject out = JSONObject.of("jsonrpc", "2.0", "id", req.get("id"));
        try {
            out.put("result", call(req.getString("method"), req.get("params") == null ? new JSONObject() : req.get("params")));
        } catch (RpcError e) {
            out.put("error", JSONObject.of("code", e.code, "message", e.getMessage()));
        }
        return out;
    }

    /** A parameter by name, or by position when the params are a list. */
    private static Object param(Object params, String name, int index) {
        if (params instanceof JSONArray) return ((JSONArray) params).size() > index ? ((JSONArray) params).get(index) : null;
        return ((JSONObject) params).get(name);
    }

    private static String pad(String address) {
        return "0x" + String.format("%64s", Felt.fromHex(address).getValue().toString(16)).replace(' ', '0');
    }

    private static String hex(BigInteger v) {
        return "0x" + v.toString(16);
    }

    private Token token(String address) {
        for (Token t : state.tokens.values()) if (t.chain.equals(CHAIN) && pad(t.token).equals(pad(address))) return t;
        return null;
    }

    private Token feeToken() {
        for (Token t : state.tokens.values()) if (t.chain.equals(CHAIN) && t.seed.getBooleanValue("fee_token")) return t;
        throw new IllegalStateException("the seed has no StarkNet fee token");
    }

    private BigInteger balance(Token t, String address) {
        return State.toUnits(state.balance(CHAIN, pad(address), t), t.decimals);
    }

    private boolean move(Token t, String from, String to, BigInteger units, Felt hash) {
        BigDecimal amount = new BigDecimal(units).movePointLeft(t.decimals);
        boolean ok = state.transfer(t, from, to, amount);
        if (ok && to != null && amount.signum() > 0) nodes.onTransfer.moved(t, from, to, amount, hash.hexString(), null);
        return ok;
    }

    private Object call(String method, Object p) {
        switch (method) {
            case "starknet_chainId":
                return CHAIN_ID.getValue().hexString();
            case "starknet_specVersion":
                return "0.7.1";
            case "starknet_blockNumber":
                return blockNumber();
            case "starknet_getNonce": {
                Account a = deployed((String) param(p, "contract_address", 1));
                return hex(a.nonce);
            }
            case "starknet_getClassHashAt":
                return deployed((String) param(p, "contract_address", 1)).classHash.hexString();
            case "starknet_getClassAt": {
                // a Cairo 0 class: its program stands for the declared class
                Account a = deployed((String) param(p, "contract_address", 1));
                JSONObject entryPoints = JSONObject.of("CONSTRUCTOR", new JSONArray(), "EXTERNAL", new JSONArray(), "L1_HANDLER", new JSONArray());
                return JSONObject.of("program", Base64.getEncoder().encodeToString(a.classHash.hexString().getBytes(StandardCharsets.UTF_8)),
                        "entry_points_by_type", entryPoints, "abi", new JSONArray());
            }
            case "starknet_call":
                return contractCall((JSONObject) param(p, "request", 0));
            case "starknet_estimateFee": {
                JSONArray out = new JSONArray();
                for (Object tx : (JSONArray) param(p, "request", 0)) out.add(fee((JSONObject) tx));
                return out;
            }
            case "starknet_addDeployAccountTransaction":
                return deployAccount((JSONObject) param(p, "deploy_account_transaction", 0));
            case "starknet_addInvokeTransaction":
                return invoke((JSONObject) param(p, "invoke_transaction", 0));
            case "starknet_getTransactionReceipt":
                return receipt((String) param(p, "transaction_hash", 0));
            case "starknet_getTransactionStatus": {
                JSONObject r = receipt((String) param(p, "transaction_hash", 0));
                return JSONObject.of("finality_status", r.get("finality_status"), "execution_status", r.get("execution_status"));
            }
            default:
                throw new RpcError(-32601, "Method not found: " + method);
        }
    }

    private long blockNumber() {
        return 900_000L + receipts.size();
    }

    private Account deployed(String address) {
        Account a = address == null ? null : accounts.get(pad(address));
        if (a == null) throw new RpcError(20, "Contract not found");
        return a;
    }

    private JSONObject receipt(String hash) {
        JSONObject r = hash == null ? null : receipts.get(Felt.fromHex(hash).hexString());
        if (r == null) throw new RpcError(29, "Transaction hash not found");
        return r;
    }

    private static List<Felt> felts(JSONArray a) {
        List<Felt> out = new ArrayList<>();
        for (Object o : a == null ? new JSONArray() : a) out.add(Felt.fromHex(o.toString()));
        return out;
    }

    /** balanceOf and decimals of the seed's tokens; get_public_key of a deployed account. */
    private JSONArray contractCall(JSONObject request) {
        String to = request.getString("contract_address");
        Felt selector = Felt.fromHex(request.getString("entry_point_selector"));
        List<Felt> args = felts(request.getJSONArray("calldata"));
        Token t = token(to);
        if (t != null && (selector.equals(Selector.selectorFromName("balanceOf")) || selector.equals(Selector.selectorFromName("balance_of")))) {
            if (args.isEmpty()) throw new RpcError(40, "Contract error: balanceOf takes an account");
            BigInteger b = balance(t, args.get(0).hexString());
            return JSONArray.of(hex(b.and(BigInteger.ONE.shiftLeft(128).subtract(BigInteger.ONE))), hex(b.shiftRight(128)));
        }
        if (t != null && selector.equals(Selector.selectorFromName("decimals"))) return JSONArray.of(hex(BigInteger.valueOf(t.decimals)));
        if (accounts.containsKey(pad(to)) && (selector.equals(Selector.selectorFromName("get_public_key")) || selector.equals(Selector.selectorFromName("getPublicKey")))) {
            return JSONArray.of(accounts.get(pad(to)).publicKey.hexString());
        }
        if (t == null && !accounts.containsKey(pad(to))) throw new RpcError(20, "Contract not found");
        throw new RpcError(21, "Invalid message selector");
    }

    /** Gas of a transaction: a base per kind, a step per call, and data gas for the words it writes. */
    private JSONObject fee(JSONObject tx) {
        boolean deploy = "DEPLOY_ACCOUNT".equals(tx.getString("type"));
        List<Felt> calldata = felts(tx.getJSONArray(deploy ? "constructor_calldata" : "calldata"));
        long gas = (deploy ? 3_000 : 1_500) + 20L * calldata.size(), dataGas = 128 + 32L * calldata.size();
        BigInteger overall = GAS_PRICE.multiply(BigInteger.valueOf(gas)).add(DATA_GAS_PRICE.multiply(BigInteger.valueOf(dataGas)));
        return JSONObject.of("gas_consumed", hex(BigInteger.valueOf(gas)), "gas_price", hex(GAS_PRICE),
                "data_gas_consumed", hex(BigInteger.valueOf(dataGas)), "data_gas_price", hex(DATA_GAS_PRICE),
                "overall_fee", hex(overall), "unit", "WEI");
    }

    private static void checkV1(JSONObject tx) {
        if (!"0x1".equals(tx.getString("version"))) throw new RpcError(61, "The transaction version is not supported");
    }

    /** The fee is within max_fee and the account holds max_fee. */
    private BigInteger checkFee(JSONObject tx, String payer) {
        BigInteger maxFee = Felt.fromHex(tx.getString("max_fee")).getValue(), fee = new BigInteger(fee(tx).getString("overall_fee").substring(2), 16);
        if (maxFee.compareTo(fee) < 0) throw new RpcError(53, "Max fee is smaller than the minimal transaction cost (validation plus fee transfer)");
        if (balance(feeToken(), payer).compareTo(maxFee) < 0) throw new RpcError(54, "Account balance is smaller than the transaction's max_fee");
        return fee;
    }

    private static void checkSignature(Felt publicKey, Felt hash, JSONArray signature) {
        List<Felt> sig = felts(signature);
        if (sig.size() != 2 || !StarknetCurve.verify(publicKey, hash, sig.get(0), sig.get(1))) {
            throw new RpcError(55, "Account validation failed: invalid signature");
        }
    }

    private synchronized JSONObject deployAccount(JSONObject tx) {
        checkV1(tx);
        Felt classHash = Felt.fromHex(tx.getString("class_hash")), salt = Felt.fromHex(tx.getString("contract_address_salt"));
        Felt nonce = Felt.fromHex(tx.getString("nonce")), maxFee = Felt.fromHex(tx.getString("max_fee"));
        List<Felt> calldata = felts(tx.getJSONArray("constructor_calldata"));
        if (!classHash.equals(OZ_ACCOUNT)) throw new RpcError(28, "Class hash not found");
        if (calldata.size() != 1) throw new RpcError(40, "Contract error: the account's constructor takes its public key");
        String address = pad(ContractAddressCalculator.calculateAddressFromHash(classHash, calldata, salt).hexString());
        if (accounts.containsKey(address)) throw new RpcError(40, "Contract error: an account is already deployed at " + address);
        if (nonce.getValue().signum() != 0) throw new RpcError(52, "Invalid transaction nonce");
        Felt hash = TransactionHashCalculator.calculateDeployAccountV1TxHash(classHash, calldata, salt, CHAIN_ID, TransactionVersion.V1, maxFee, nonce);
        checkSignature(calldata.get(0), hash, tx.getJSONArray("signature"));
        BigInteger fee = checkFee(tx, address);
        accounts.put(address, new Account(classHash, calldata.get(0)));
        move(feeToken(), address, null, fee, hash);
        JSONObject receipt = receipt("DEPLOY_ACCOUNT", hash, fee, null);
        receipt.put("contract_address", address);
        return JSONObject.of("transaction_hash", hash.hexString(), "contract_address", address);
    }

    /** Runs __execute__'s calls (the Cairo 0 layout: call array, then the calldata they point into): ERC-20 transfers. */
    private synchronized JSONObject invoke(JSONObject tx) {
        checkV1(tx);
        String sender = pad(tx.getString("sender_address"));
        Account a = deployed(sender);
        Felt nonce = Felt.fromHex(tx.getString("nonce")), maxFee = Felt.fromHex(tx.getString("max_fee"));
        List<Felt> calldata = felts(tx.getJSONArray("calldata"));
        if (!nonce.getValue().equals(a.nonce)) throw new RpcError(52, "Invalid transaction nonce");
        Felt hash = TransactionHashCalculator.calculateInvokeTxV1Hash(Felt.fromHex(sender), calldata, CHAIN_ID, TransactionVersion.V1, nonce, maxFee);
        checkSignature(a.publicKey, hash, tx.getJSONArray("signature"));
        BigInteger fee = checkFee(tx, sender);
        a.nonce = a.nonce.add(BigInteger.ONE);
        String revert = execute(sender, calldata, hash);
        move(feeToken(), sender, null, fee, hash);
        receipt("INVOKE", hash, fee, revert);
        return JSONObject.of("transaction_hash", hash.hexString());
    }

    /** Null when every call ran, else why the calls reverted (then none applies). */
    private String execute(String sender, List<Felt> calldata, Felt hash) {
        try {
            int n = calldata.get(0).getValue().intValueExact(), base = 1 + 4 * n + 1;
            List<Object[]> transfers = new ArrayList<>();
            Map<Token, BigInteger> spent = new java.util.HashMap<>();
            for (int i = 0; i < n; i++) {
                Token t = token(calldata.get(1 + 4 * i).hexString());
                Felt selector = calldata.get(2 + 4 * i);
                int offset = calldata.get(3 + 4 * i).getValue().intValueExact(), length = calldata.get(4 + 4 * i).getValue().intValueExact();
                List<Felt> args = calldata.subList(base + offset, base + offset + length);
                if (t == null) return "Contract not found: " + calldata.get(1 + 4 * i).hexString();
                if (!selector.equals(Selector.selectorFromName("transfer")) || args.size() != 3) return "Entry point " + selector.hexString() + " not found in contract";
                BigInteger amount = args.get(1).getValue().add(args.get(2).getValue().shiftLeft(128));
                BigInteger total = spent.merge(t, amount, BigInteger::add);
                if (balance(t, sender).compareTo(total) < 0) return "ERC20: transfer amount exceeds balance";
                transfers.add(new Object[]{t, pad(args.get(0).hexString()), amount});
            }
            for (Object[] m : transfers) move((Token) m[0], sender, (String) m[1], (BigInteger) m[2], hash);
            return null;
        } catch (RuntimeException e) {
            return "Invalid __execute__ calldata: " + e.getMessage();
        }
    }

    private JSONObject receipt(String type, Felt hash, BigInteger fee, String revert) {
        long block = blockNumber() + 1;
        JSONObject r = JSONObject.of("type", type, "transaction_hash", hash.hexString(), "actual_fee", JSONObject.of("amount", hex(fee), "unit", "WEI"),
                "execution_status", revert == null ? "SUCCEEDED" : "REVERTED", "finality_status", "ACCEPTED_ON_L2",
                "block_hash", new Felt(BigInteger.valueOf(block).shiftLeft(64).add(hash.getValue().mod(BigInteger.ONE.shiftLeft(64)))).hexString(),
                "block_number", block, "messages_sent", new JSONArray(), "events", new JSONArray(),
                "execution_resources", JSONObject.of("steps", 1000, "data_availability", JSONObject.of("l1_gas", 0, "l1_data_gas", 128)));
        if (revert != null) r.put("revert_reason", revert);
        receipts.put(hash.hexString(), r);
        return r;
    }
}
