// Stand-in for a dApp (the web page at the other end of a WalletConnect v2 session, with its sign client): it makes a
// pairing and its "wc:" URI, proposes a session for EVM chains with personal_sign and eth_sendTransaction (and
// eth_signTypedData_v4 as optional), reads the wallet's approval (or rejection) and the session settlement with the
// methods it granted, sends personal_sign requests and checks that each signature recovers the session's address,
// sends eth_sendTransaction requests and keeps the wallet's answer, and takes the session's deletion. Messages go through the relay (WcRelay) in the v2 envelope:
// X25519 key agreement, HKDF-SHA256 to the symmetric key, ChaCha20-Poly1305, topic = sha256 of the key (bouncycastle).
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.modes.ChaCha20Poly1305;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WcPeer {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final WcRelay relay;
    public final String name, url, uri;
    private final List<String> chains;
    private final String pairingTopic;
    private final byte[] pairingKey;
    private final byte[] privateKey = new byte[32], publicKey = new byte[32];
    private final Map<Long, String> proposals = new ConcurrentHashMap<>();
    private final Map<Long, String> signRequests = new ConcurrentHashMap<>();
    private final Map<Long, String> txRequests = new ConcurrentHashMap<>();
    private volatile String sessionTopic;
    private volatile byte[] sessionKey;

    /** The session's accounts ("eip155:56:0x…") once the wallet settled it; empty before and after it ends. */
    public volatile List<String> accounts = List.of();
    /** The methods the settled session grants the dApp. */
    public volatile List<String> methods = List.of();
    /** The wallet's answer to the last proposal: "approved", or the rejection's message; null while none came. */
    public volatile String proposalAnswer;
    /** The reason the wallet gave when it deleted the session, or null. */
    public volatile String deleted;
    /** Per personal_sign request: whether the returned signature recovers the session's address, or the wallet's error. */
    public final Map<Long, String> signResults = new ConcurrentHashMap<>();
    /** Per eth_sendTransaction request: the transaction hash the wallet returned, or "error <code>: <message>". */
    public final Map<Long, String> txResults = new ConcurrentHashMap<>();

    WcPeer(WcRelay relay, String name, String url, List<String> chains) {
        this.relay = relay;
        this.name = name;
        this.url = url;
        this.chains = chains;
        pairingKey = random(32);
        pairingTopic = Numeric.toHexStringNoPrefix(random(32));
        X25519.generatePrivateKey(RANDOM, privateKey);
        X25519.generatePublicKey(privateKey, 0, publicKey, 0);
        uri = "wc:" + pairingTopic + "@2?relay-protocol=irn&symKey=" + Numeric.toHexStringNoPrefix(pairingKey)
                + "&expiryTimestamp=" + (System.currentTimeMillis() / 1000 + 300);
        relay.subscribe(pairingTopic, this, m -> onMessage(pairingKey, m));
    }

    /**
     * Proposes a session (on the pairing topic): personal_sign and eth_sendTransaction on the peer's chains, and
     * eth_signTypedData_v4 on them as optional; returns the proposal's id.
     */
    public long propose() {
        long id = relay.nextId();
        proposalAnswer = null;
        JSONObject metadata = JSONObject.of("name", name, "description", name, "url", url, "icons", new JSONArray());
        JSONObject params = JSONObject.of("requiredNamespaces", JSONObject.of("eip155", JSONObject.of("chains", chains,
                        "methods", List.of("personal_sign", "eth_sendTransaction"), "events", List.of("chainChanged", "accountsChanged"))),
                "optionalNamespaces", JSONObject.of("eip155", JSONObject.of("chains", chains,
                        "methods", List.of("eth_signTypedData_v4"), "events", List.of("chainChanged", "accountsChanged"))), "relays", List.of(JSONObject.of("protocol", "irn")),
                "proposer", JSONObject.of("publicKey", Numeric.toHexStringNoPrefix(publicKey), "metadata", metadata),
                "expiryTimestamp", System.currentTimeMillis() / 1000 + 300, "pairingTopic", pairingTopic);
        String message = JSON.toJSONString(JSONObject.of("id", id, "jsonrpc", "2.0", "method", "wc_sessionPropose", "params", params));
        proposals.put(id, message);
        // the dApp's page registers the request's attestation with verify, under the hash of the message
        relay.attestations.put(Numeric.toHexStringNoPrefix(State.sha256(message)), url);
        relay.publish(pairingTopic, seal(pairingKey, message), 1100, 300, this);
        return id;
    }

    /** Asks the session's account to sign a text with personal_sign; returns the request's id. */
    public long personalSign(String text) {
        String account = accounts.get(0);
        String chain = account.substring(0, account.lastIndexOf(':'));
        long id = relay.nextId();
        JSONObject request = JSONObject.of("method", "personal_sign", "params",
                List.of(Numeric.toHexString(text.getBytes(StandardCharsets.UTF_8)), account.substring(account.lastIndexOf(':') + 1)));
        signRequests.put(id, text);
        send(JSONObject.of("id", id, "jsonrpc", "2.0", "method", "wc_sessionRequest", "params",
                JSONObject.of("request", request, "chainId", chain)), 1108);
        return id;
    }

    /** Asks the session's account to send {@code value} (hex wei) to {@code to}, as a plain transfer (no data, no gas); returns the request's id. */
    public long sendTransaction(String to, String value) {
        String account = accounts.get(0);
        String chain = account.substring(0, account.lastIndexOf(':'));
        long id = relay.nextId();
        JSONObject tx = JSONObject.of("from", account.substring(account.lastIndexOf(':') + 1), "to", to, "value", value);
        txRequests.put(id, to);
        send(JSONObject.of("id", id, "jsonrpc", "2.0", "method", "wc_sessionRequest", "params",
                JSONObject.of("request", JSONObject.of("method", "eth_sendTransaction", "params", List.of(tx)), "chainId", chain)), 1108);
        return id;
    }

    private void onMessage(byte[] key, WcRelay.Msg m) {
        JSONObject rpc = JSON.parseObject(open(key, m.message));
        long id = rpc.getLongValue("id");
        String method = rpc.getString("method");
        if (method == null && proposals.containsKey(id)) {
            onProposalAnswer(rpc);
        } else if (method == null && signRequests.containsKey(id)) {
            onSignature(id, rpc);
        } else if (method == null && txRequests.containsKey(id)) {
            JSONObject error = rpc.getJSONObject("error");
            txResults.put(id, error != null ? "error " + error.getIntValue("code") + ": " + error.getString("message") : rpc.getString("result"));
        } else if ("wc_sessionSettle".equals(method)) {
            JSONObject ns = rpc.getJSONObject("params").getJSONObject("namespaces").getJSONObject("eip155");
            accounts = ns.getJSONArray("accounts").toJavaList(String.class);
            methods = ns.getJSONArray("methods").toJavaList(String.class);
            send(JSONObject.of("id", id, "jsonrpc", "2.0", "result", true), 1103);
        } else if ("wc_sessionDelete".equals(method)) {
            deleted = rpc.getJSONObject("params").getString("message");
            accounts = List.of();
            send(JSONObject.of("id", id, "jsonrpc", "2.0", "result", true), 1113);
        } else if (method != null && method.endsWith("Ping")) {
            send(JSONObject.of("id", id, "jsonrpc", "2.0", "result", true), method.equals("wc_sessionPing") ? 1115 : 1003);
        }
    }

    /** The wallet's answer on the pairing topic: its public key opens the session topic, or an error rejects. */
    private void onProposalAnswer(JSONObject rpc) {
        if (rpc.containsKey("error")) {
            proposalAnswer = rpc.getJSONObject("error").getString("message");
            return;
        }
        byte[] walletKey = Numeric.hexStringToByteArray(rpc.getJSONObject("result").getString("responderPublicKey"));
        byte[] shared = new byte[32];
        X25519.scalarMult(privateKey, 0, walletKey, 0, shared, 0);
        HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
        hkdf.init(new HKDFParameters(shared, null, null));
        byte[] key = new byte[32];
        hkdf.generateBytes(key, 0, 32);
        sessionKey = key;
        sessionTopic = Numeric.toHexStringNoPrefix(State.sha256Bytes(key));
        relay.subscribe(sessionTopic, this, m -> onMessage(key, m));
        proposalAnswer = "approved";
    }

    private void onSignature(long id, JSONObject rpc) {
        if (rpc.containsKey("error")) {
            signResults.put(id, rpc.getJSONObject("error").getString("message"));
            return;
        }
        byte[] sig = Numeric.hexStringToByteArray(rpc.getString("result"));
        String account = accounts.isEmpty() ? "" : accounts.get(0);
        String recovered;
        try {
            recovered = "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(signRequests.get(id).getBytes(StandardCharsets.UTF_8),
                    new Sign.SignatureData(sig[64], Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64))));
        } catch (Exception e) {
            recovered = e.toString();
        }
        signResults.put(id, account.toLowerCase().endsWith(recovered.toLowerCase()) ? "verified" : "signed by " + recovered);
    }

    private void send(JSONObject rpc, long tag) {
        relay.publish(sessionTopic, seal(sessionKey, JSON.toJSONString(rpc)), tag, 300, this);
    }

    /** Envelope type 0: 0x00 · iv (12 bytes) · ChaCha20-Poly1305 sealed text, in base64. */
    static String seal(byte[] key, String text) {
        byte[] iv = random(12);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ChaCha20Poly1305 aead = new ChaCha20Poly1305();
        aead.init(true, new AEADParameters(new KeyParameter(key), 128, iv));
        byte[] out = new byte[13 + aead.getOutputSize(plain.length)];
        System.arraycopy(iv, 0, out, 1, 12);
        int n = aead.processBytes(plain, 0, plain.length, out, 13);
        try {
            aead.doFinal(out, 13 + n);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out);
    }

    /** Opens an envelope of type 0 or 1 (type 1 carries the sender's public key before the iv). */
    static String open(byte[] key, String message) {
        byte[] env = Base64.getDecoder().decode(message);
        int at = env[0] == 1 ? 33 : 1;
        byte[] iv = Arrays.copyOfRange(env, at, at + 12);
        ChaCha20Poly1305 aead = new ChaCha20Poly1305();
        aead.init(false, new AEADParameters(new KeyParameter(key), 128, iv));
        byte[] out = new byte[aead.getOutputSize(env.length - at - 12)];
        int n = aead.processBytes(env, at + 12, env.length - at - 12, out, 0);
        try {
            n += aead.doFinal(out, n);
        } catch (Exception e) {
            throw new IllegalStateException("message does not open with the topic's key", e);
        }
        return new String(out, 0, n, StandardCharsets.UTF_8);
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }
}
