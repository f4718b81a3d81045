// Stand-in for the WalletConnect v2 relay ("irn", wss://relay.walletconnect.org / .com) and the HTTP services its
// client calls (verify.walletconnect.org: attestations and their origins; pulse.walletconnect.org: usage events). Over
// the WebSocket it speaks the relay's JSON-RPC: irn_subscribe, irn_batchSubscribe, irn_unsubscribe and irn_publish;
// each message published to a topic is kept for its ttl and pushed (irn_subscription) to the topic's other subscribers,
// those subscribing later included. In-process subscribers (the dApp peer, WcPeer) take part the same way.
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public final class WcRelay {
    /** One published message. */
    public static final class Msg {
        public final String topic, message;
        public final long tag, publishedAt, expiresAt;
        final Object from;

        Msg(String topic, String message, long tag, long ttlSeconds, Object from) {
            this.topic = topic;
            this.message = message;
            this.tag = tag;
            this.publishedAt = System.currentTimeMillis();
            this.expiresAt = publishedAt + ttlSeconds * 1000;
            this.from = from;
        }
    }

    /** A subscriber of topics: a WebSocket connection or an in-process listener. */
    private abstract static class Subscriber {
        final Map<String, String> subs = new ConcurrentHashMap<>();

        abstract void deliver(String subscriptionId, Msg m);
    }

    private final class Conn extends Subscriber {
        final OutputStream out;

        Conn(OutputStream out) {
            this.out = out;
        }

        @Override
        void deliver(String subscriptionId, Msg m) {
            send(JSONObject.of("id", nextId(), "jsonrpc", "2.0", "method", "irn_subscription", "params", JSONObject.of("id", subscriptionId,
                    "data", JSONObject.of("topic", m.topic, "message", m.message, "publishedAt", m.publishedAt, "tag", m.tag))));
        }

        synchronized void send(JSONObject frame) {
            byte[] payload = JSON.toJSONString(frame).getBytes(StandardCharsets.UTF_8);
            try {
                WsHub.writeFrame(out, 1, payload);
            } catch (IOException e) {
                subscribers.remove(this);
            }
        }
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final Map<String, List<Msg>> mailbox = new ConcurrentHashMap<>();
    /** verify: attestation id → the origin (web page) that registered it. */
    final Map<String, String> attestations = new ConcurrentHashMap<>();
    /** verify: the key its attestations are signed with (P-256); the client fetches the public half. */
    private final java.security.KeyPair verifyKey;
    /** pulse: the usage events the clients sent. */
    final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);

    WcRelay() {
        try {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("EC");
            g.initialize(new java.security.spec.ECGenParameterSpec("secp256r1"));
            verifyKey = g.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    boolean servesSocket(StubServer.Request req) {
        return req.host.startsWith("relay.walletconnect.");
    }

    /** Publishes a message to a topic: kept for its ttl, and pushed to the topic's subscribers other than the sender. */
    public void publish(String topic, String message, long tag, long ttlSeconds, Object from) {
        Msg m = new Msg(topic, message, tag, ttlSeconds, from);
        List<Msg> kept = mailbox.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
        kept.removeIf(k -> k.expiresAt < m.publishedAt);
        kept.add(m);
        for (Subscriber s : subscribers) {
            String id = s.subs.get(topic);
            if (id != null && s != from) s.deliver(id, m);
        }
    }

    /** An in-process subscription: the listener gets the topic's kept messages, then each new one. */
    public void subscribe(String topic, Object owner, Consumer<Msg> listener) {
        Subscriber s = new Subscriber() {
            @Override
            void deliver(String subscriptionId, Msg m) {
                if (m.from != owner) listener.accept(m);
            }
        };
        subscribers.add(s);
        subscribe(s, topic);
    }

    private String subscribe(Subscriber s, String topic) {
        String id = State.hex(State.sha256(topic + "|" + System.identityHashCode(s)));
        s.subs.put(topic, id);
        long now = System.currentTimeMillis();
        for (Msg m : mailbox.getOrDefault(topic, List.of())) {
            if (m.expiresAt >= now && m.from != s) s.deliver(id, m);
        }
        return id;
    }

    /** Reads the client's frames until it closes. A connection needs a project id. */
    void run(StubServer.Request req, InputStream in, OutputStream out) throws IOException {
        Conn c = new Conn(out);
        if (req.param("projectId").isEmpty()) {
            WsHub.writeFrame(out, 8, new byte[]{0x0f, (byte) 0xa3});  // 4003: no project id
            return;
        }
        subscribers.add(c);
        try {
            WsHub.readMessages(in, out, c, (opcode, message) -> {
                if (opcode == 1) onText(c, new String(message, StandardCharsets.UTF_8));
            });
        } finally {
            subscribers.remove(c);
        }
    }

    private void onText(Conn c, String text) {
        JSONObject rpc = JSON.parseObject(text);
        String method = rpc.getString("method");
        if (method == null) return;  // the client's acknowledgement of an irn_subscription
        JSONObject params = rpc.getJSONObject("params");
        Object result;
        switch (method) {
            case "irn_subscribe":
                result = subscribe(c, params.getString("topic"));
                break;
            case "irn_batchSubscribe":
                JSONArray ids = new JSONArray();
                for (Object topic : params.getJSONArray("topics")) ids.add(subscribe(c, (String) topic));
                result = ids;
                break;
            case "irn_unsubscribe":
                c.subs.remove(params.getString("topic"));
                result = true;
                break;
            case "irn_publish":
                publish(params.getString("topic"), params.getString("message"), params.getLongValue("tag"), params.getLongValue("ttl"), c);
                result = true;
                break;
            default:
                c.send(JSONObject.of("id", rpc.get("id"), "jsonrpc", "2.0", "error", JSONObject.of("code", -32601, "message", "Method not found: " + method)));
                return;
        }
        c.send(JSONObject.of("id", rpc.get("id"), "jsonrpc", "2.0", "result", result));
    }

    /** The HTTP services: verify's attestations (registered by the dApp's page, read by the wallet) and pulse's events. */
    StubServer.Response handle(StubServer.Request req) {
        if (req.host.startsWith("verify.walletconnect.") && req.path.equals("/v2/public-key")) {
            java.security.spec.ECPoint w = ((java.security.interfaces.ECPublicKey) verifyKey.getPublic()).getW();
            JSONObject jwk = JSONObject.of("crv", "P-256", "ext", true, "key_ops", List.of("verify"), "kty", "EC",
                    "x", base64Url(w.getAffineX()), "y", base64Url(w.getAffineY()));
            return StubServer.Response.json(JSONObject.of("publicKey", jwk, "expiresAt", System.currentTimeMillis() / 1000 + 86400));
        }
        if (req.host.startsWith("verify.walletconnect.") && req.path.startsWith("/attestation")) {
            if ("POST".equals(req.method)) {
                JSONObject body = req.json();
                attestations.put(body.getString("attestationId"), body.getString("origin"));
                return StubServer.Response.json(JSONObject.of("success", true));
            }
            String id = req.path.substring(req.path.lastIndexOf('/') + 1);
            String origin = attestations.get(id);
            return origin == null ? StubServer.Response.json(404, JSONObject.of("message", "attestation not found"))
                    : StubServer.Response.json(JSONObject.of("attestationId", id, "origin", origin, "isScam", false));
        }
        if (req.host.startsWith("pulse.walletconnect.") && "POST".equals(req.method)) {
            String body = req.text().trim();
            if (body.startsWith("[")) for (Object e : JSON.parseArray(body)) events.add((JSONObject) e);
            else events.add(JSON.parseObject(body));
            return new StubServer.Response(202, "application/json", new byte[0]);
        }
        return null;
    }

    private static String base64Url(java.math.BigInteger n) {
        byte[] b = n.toByteArray(), out = new byte[32];
        System.arraycopy(b, Math.max(0, b.length - 32), out, Math.max(0, 32 - b.length), Math.min(32, b.length));
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(out);
    }

    /** A dApp for a test: its pairing URI is ready, its proposal waits on the relay. */
    public WcPeer newPeer(String name, String url, List<String> chains) {
        return new WcPeer(this, name, url, new ArrayList<>(chains));
    }
}
