// Stand-in server for the app's servers (its API, WebSocket, host discovery, image storage, chain nodes and
// explorers): one local port that acts as an HTTP proxy. Plain requests with absolute URIs are served by host
// and path; CONNECT host:443 is answered and the tunnel is ended here with TLS under a certificate for that
// host, signed by this server's own CA; requests and WebSocket upgrades inside the tunnel are served the same way.
package stub.server;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * In-process: {@code int port = StubServer.start(); StubServer.installAsProxy();} then OkHttp, Glide and the
 * WebSocket reach it for every host the app names. Alone: {@code java stub.server.StubServer 8899} (or
 * {@code mvn exec:java}); another JVM then uses -Dhttp(s).proxyHost=127.0.0.1 -Dhttp(s).proxyPort=8899 and
 * -Djavax.net.ssl.trustStore=(the path it prints) -Djavax.net.ssl.trustStorePassword=stand-in.
 */
public final class StubServer {
    private static StubServer instance;

    public final State state;
    final Certs certs;
    final AppApi api;
    final ChainNodes nodes;
    final WsHub ws;
    public final WcRelay relay = new WcRelay();
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws Exception {
        state = State.load();
        certs = new Certs();
        nodes = new ChainNodes(state);
        api = new AppApi(state, nodes);
        ws = new WsHub(state);
        nodes.onTransfer = (t, from, to, amount, hash, nonce) -> {
            JSONObject tf = state.recordTransfer(t, from, to, amount, hash, nonce);
            api.assetMessage(t, from, to, amount);
            ws.pushAsset(t, from, to, amount);
            // a move into or out of an exchange wallet goes to the token's deposit/withdraw subscribers
            for (State.Wallet ex : api.listings.exchanges(t.chain)) {
                if (!ex.address.equalsIgnoreCase(from) && !ex.address.equalsIgnoreCase(to)) continue;
                for (String owner : api.listings.subscribers(t, "deposit_withdraw")) {
                    ws.pushEvent("paysub", owner, JSONObject.of("client_address", owner,
                            "deposit_withdraw", api.listings.paysubMsg(owner, "deposit_withdraw", t, tf, ex)));
                }
            }
        };
        api.onTrade = (t, trade) -> {
            ws.pushPrices(java.util.List.of(t));
            ws.pushTrade(t, trade);
            // a launchpad token's trade moves it along its curve: "pump" subscribers of its chain get its state and pair
            if (!t.launchpad.isEmpty()) ws.pushEvent("pump", t.chain, JSONObject.of("msgs", com.alibaba.fastjson2.JSONArray.of(api.pumpPush(t))));
            // the token's subscribers by category (large sells, smart-money trades)
            for (String type : new String[]{"dump", "smart_address"}) {
                for (String owner : api.listings.subscribers(t, type)) {
                    JSONObject msg = api.listings.paysubMsg(owner, type, t, trade);
                    if (msg != null) ws.pushEvent("paysub", owner, JSONObject.of("client_address", owner, type, msg));
                }
            }
            // users monitoring the trading wallet get it on their "trace … trace_monitor_address_v2" subscription
            for (JSONObject[] m : api.walletPages.monitorsOf(trade.getString("wallet_address"), trade.getString("type"))) {
                ws.pushEvent("trace", m[0].getString("owner"), "monitor", JSONObject.of("msg", api.walletPages.pushInfo(m[1], t, trade)));
            }
            // the token and address alerts it sets off, on the owner's "trace" subscription as "contract" / "address"
            for (Object[] a : api.monitorAlerts(t, trade)) {
                ws.pushEvent("trace", (String) a[0], JSONObject.of("client_address", a[0], (String) a[1], a[2]));
            }
        };
        serverSocket = new ServerSocket(port, 64, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptLoop);
    }

    /** Starts the server once per JVM on a free loopback port and returns that port. */
    public static synchronized int start() {
        return start(0);
    }

    public static synchronized int start(int port) {
        if (instance == null) {
            try {
                instance = new StubServer(port);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance.port();
    }

    public static StubServer get() {
        start();
        return instance;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /**
     * Points this JVM at the server: the proxy properties that the default ProxySelector reads (OkHttp,
     * HttpURLConnection/Glide, the WebSocket), and the trust store holding the server's CA, both as the
     * javax.net.ssl.trustStore properties (read when OkHttp builds a client) and as the default SSLContext.
     */
    public static void installAsProxy() {
        StubServer s = get();
        String port = String.valueOf(s.port());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        System.setProperty("javax.net.ssl.trustStore", s.certs.trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(Certs.PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try {
            SSLContext ctx = s.certs.clientContext();
            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A trade at a new price: sets the token's (or NFT collection's) price ("token-chain" id or address), records the
     * trade, and pushes the price, the candle, the trade and a public signal to the WebSocket connections that subscribe to them.
     */
    public void tick(String token, double price) {
        State.Token t = state.token(token) != null ? state.token(token) : state.collections.get(token);
        if (t == null) throw new IllegalArgumentException("no token " + token);
        double before = t.price;
        t.setPrice(System.currentTimeMillis(), price);
        long now = System.currentTimeMillis();
        JSONObject trade = state.trade(t, now / 1000, price >= before, t.baseTradeUsd(), price,
                State.fakeAddress(t.chain, t.id() + "tick" + t.ticks.size()), State.hex(State.sha256(t.id() + "tick" + now + t.ticks.size())));
        t.liveTrades.add(trade);
        api.onTrade.traded(t, trade);
        if (state.tokens.containsValue(t)) ws.pushEvent("signalsv2_public_monitor", t.chain, JSONObject.of("msg", api.signal(t)));
    }

    /** A trade by a given wallet at the token's present price (tests: a followed or monitored wallet trades). */
    public JSONObject trade(String token, String wallet, boolean buy, double usd) {
        State.Token t = state.token(token);
        if (t == null) throw new IllegalArgumentException("no token " + token);
        long now = System.currentTimeMillis();
        JSONObject trade = state.trade(t, now / 1000, buy, usd, t.price, wallet, State.hex(State.sha256(t.id() + wallet + now + t.liveTrades.size())));
        t.liveTrades.add(trade);
        api.onTrade.traded(t, trade);
        return trade;
    }

    /**
     * A buy by a wallet at the token's present price in one transaction (tests: the user's own wallet swaps): the trade, as
     * trade makes it, and the pair paying the bought tokens into the wallet, which its "asset" subscribers get as one
     * event of both parts, the transfer in and the swap.
     */
    public void buy(String token, String wallet, double usd) {
        JSONObject trade = trade(token, wallet, true, usd);
        State.Token t = state.token(token);
        java.math.BigDecimal bought = java.math.BigDecimal.valueOf(trade.getDoubleValue("to_amount")).setScale(Math.min(t.decimals, 8), java.math.RoundingMode.DOWN);
        state.transfer(t, null, wallet, bought);
        ws.pushAsset(t, t.pair, wallet, bought, trade);
    }

    /** Whether a WebSocket connection holds a subscription to the topic for the argument (tests wait for the app's subscribe). */
    public boolean subscribed(String topic, String arg) {
        for (WsHub.Session s : ws.sessions) {
            for (com.alibaba.fastjson2.JSONArray params : s.subs.values()) {
                if (params.getString(0).equals(topic) && params.size() > 1 && arg.equalsIgnoreCase(params.getString(1))) return true;
            }
        }
        return false;
    }

    /** A transfer between two wallets as a chain applies it (tests: someone pays the user's wallet). */
    public void transfer(String chain, String token, String from, String to, String amount) {
        State.Token t = state.token(token, chain);
        if (t == null) throw new IllegalArgumentException("no token " + token + " on " + chain);
        java.math.BigDecimal a = new java.math.BigDecimal(amount);
        if (!state.transfer(t, from, to, a)) throw new IllegalArgumentException(from + " lacks " + amount + " " + token);
        nodes.onTransfer.moved(t, from, to, a, null, null);
    }

    /**
     * A token's pool opens for trading: it goes to the "open_trade" subscriptions of its chain whose bounds on holders,
     * rushers and pool size it meets.
     */
    public void openTrade(String token) {
        State.Token t = state.token(token);
        if (t == null) throw new IllegalArgumentException("no token " + token);
        ws.pushOpenTrade(t, api.openTradeMsg(t));
    }

    /** Credits a wallet with an amount of a token (for tests that need a funded address of their own key). */
    public void fund(String chain, String address, String token, String amount) {
        State.Token t = state.token(token, chain);
        if (t == null) throw new IllegalArgumentException("no token " + token + " on " + chain);
        state.transfer(t, null, address, new java.math.BigDecimal(amount));
    }

    /** Gives a wallet an NFT of a collection (by its contract), for tests that need one held by their own key; returns
     *  the NFT's own address on TON (each item is an account there), else the contract. */
    public String giveNft(String contract, String tokenId, String owner) {
        if (!state.collections.containsKey(contract.toLowerCase(java.util.Locale.ROOT))) throw new IllegalArgumentException("no NFT collection " + contract);
        state.giveNft(contract, tokenId, owner);
        return state.collections.get(contract.toLowerCase(java.util.Locale.ROOT)).chain.equals("ton") ? State.tonNftItem(contract, tokenId) : contract;
    }

    /** Who holds an NFT (lower-case address), or null. */
    public String nftOwner(String contract, String tokenId) {
        synchronized (state) {
            return state.nftOwners.getOrDefault(contract.toLowerCase(java.util.Locale.ROOT), java.util.Map.of()).get(tokenId);
        }
    }

    /** What a wallet holds of a token on a chain (tests read the chain's state after a transfer). */
    public java.math.BigDecimal balance(String chain, String address, String token) {
        State.Token t = state.token(token, chain);
        if (t == null) throw new IllegalArgumentException("no token " + token + " on " + chain);
        return state.balance(chain, address, t);
    }

    /** The last e-mail code the bot API "sent" to an address (tests read it as a user reads their mail), or null. */
    public String emailCode(String email) {
        java.util.List<JSONObject> codes = state.list("emailCodes", email);
        return codes.isEmpty() ? null : codes.get(codes.size() - 1).getString("code");
    }

    /** Another install's first activation with an invite code (what its app posts to /v2/users/first_activated). */
    public void activate(String deviceId, String code) {
        state.list("activations", deviceId).add(JSONObject.of("device_id", deviceId, "code", code, "time", System.currentTimeMillis() / 1000));
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
        StubServer s = get();
        s.ws.startTimer(5000);
        System.out.println("stand-in server on 127.0.0.1:" + port);
        System.out.println("trust store: " + s.certs.trustStore.getAbsolutePath() + " (PKCS12, password "
                + new String(Certs.PASSWORD) + ")");
        System.out.println("CA (PEM): " + new java.io.File(s.certs.trustStore.getParentFile(), "ca.pem"));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------
    // connections

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) log("accept: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            // the first head is read byte by byte, so nothing after it (a TLS hello) is taken from the socket
            InputStream raw = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String head = readHead(raw);
            if (head == null) return;
            if (head.regionMatches(true, 0, "CONNECT ", 0, 8)) {
                String authority = head.substring(8, head.indexOf(' ', 8));
                String host = authority.contains(":") ? authority.substring(0, authority.lastIndexOf(':')) : authority;
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) certs.contextFor(host).getSocketFactory().createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                BufferedInputStream tin = new BufferedInputStream(tls.getInputStream());
                OutputStream tout = tls.getOutputStream();
                String inner = readHead(tin);
                while (inner != null && handle(inner, "https", host, tin, tout)) {
                    inner = readHead(tin);
                }
            } else {
                BufferedInputStream in = new BufferedInputStream(raw);
                while (head != null && handle(head, "http", null, in, out)) {
                    head = readHead(in);
                }
            }
        } catch (SocketException ignored) {
            // the client went away
        } catch (Exception e) {
            log("connection: " + e);
        }
    }

    /** Serves one request; returns whether the connection stays open for another. */
    private boolean handle(String head, String scheme, String tunnelHost, InputStream in, OutputStream out) throws IOException {
        String[] lines = head.split("\r\n");
        String[] first = lines[0].split(" ");
        if (first.length < 3) return false;
        Request req = new Request();
        req.method = first[0].toUpperCase(Locale.ROOT);
        for (int i = 1; i < lines.length; i++) {
            int c = lines[i].indexOf(':');
            if (c > 0) req.headers.put(lines[i].substring(0, c).trim().toLowerCase(Locale.ROOT), lines[i].substring(c + 1).trim());
        }
        String target = first[1];
        req.scheme = scheme;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int start = target.indexOf("://") + 3;
            int slash = target.indexOf('/', start);
            req.scheme = target.substring(0, start - 3);
            String authority = slash < 0 ? target.substring(start) : target.substring(start, slash);
            req.host = authority.contains(":") ? authority.substring(0, authority.indexOf(':')) : authority;
            target = slash < 0 ? "/" : target.substring(slash);
        } else {
            String h = tunnelHost != null ? tunnelHost : req.headers.getOrDefault("host", "localhost");
            req.host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
        }
        req.host = req.host.toLowerCase(Locale.ROOT);
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        req.query = q < 0 ? "" : target.substring(q + 1);
        for (String pair : req.query.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = decode(e < 0 ? pair : pair.substring(0, e));
            // the first value of a repeated name wins ("?&self_address=…" style queries included)
            req.params.putIfAbsent(k, e < 0 ? "" : decode(pair.substring(e + 1)));
        }
        req.body = readBody(req, in);
        if ("websocket".equalsIgnoreCase(req.headers.get("upgrade"))) {
            upgrade(req, in, out);
            return false;
        }
        Response resp;
        try {
            resp = route(req);
        } catch (Exception e) {
            log("error serving " + req + ": " + e);
            e.printStackTrace();
            resp = Response.json(500, AppApi.error(500, String.valueOf(e)));
        }
        write(out, resp, !"HEAD".equals(req.method));
        return !"close".equalsIgnoreCase(req.headers.get("connection"));
    }

    private Response route(Request req) throws Exception {
        if (Boolean.getBoolean("stub.trace")) log(req + (req.body.length > 0 ? " body " + req.text() : ""));
        Response r = api.handle(req);
        if (r == null) r = nodes.handle(req);
        if (r == null) r = relay.handle(req);
        if (r == null) {
            log("no such host/path: " + req);
            r = Response.json(404, AppApi.error(404, "stand-in server: unknown " + req.host + req.path));
        }
        return r;
    }

    private void upgrade(Request req, InputStream in, OutputStream out) throws IOException {
        boolean relayed = relay.servesSocket(req);
        if (!relayed && (!api.servesHost(req.host) || !req.path.endsWith("/ws"))) {
            log("no WebSocket at " + req);
            write(out, Response.json(404, AppApi.error(404, "no WebSocket here")), true);
            return;
        }
        String accept;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            accept = Base64.getEncoder().encodeToString(sha1.digest(
                    (req.headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        if (relayed) relay.run(req, in, out);
        else ws.run(req, in, out);
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4) {
            int b = in.read();
            if (b < 0) return null;
            buf.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : (b == '\r' ? 1 : 0);
        }
        String head = buf.toString(StandardCharsets.ISO_8859_1);
        return head.trim().isEmpty() ? readHead(in) : head;
    }

    private static byte[] readBody(Request req, InputStream in) throws IOException {
        if ("chunked".equalsIgnoreCase(req.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                StringBuilder line = new StringBuilder();
                int b;
                while ((b = in.read()) >= 0 && b != '\n') if (b != '\r') line.append((char) b);
                int size = Integer.parseInt(line.toString().split(";")[0].trim(), 16);
                if (size == 0) {
                    while ((b = in.read()) >= 0 && b != '\n') { /* trailer end */ }
                    return body.toByteArray();
                }
                body.write(in.readNBytes(size));
                in.read();
                in.read();
            }
        }
        String len = req.headers.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len));
    }

    private static void write(OutputStream out, Response resp, boolean withBody) throws IOException {
        StringBuilder h = new StringBuilder("HTTP/1.1 ").append(resp.code).append(' ').append(resp.code < 300 ? "OK" : "Error").append("\r\n");
        h.append("Content-Type: ").append(resp.contentType).append("\r\n");
        h.append("Content-Length: ").append(resp.body.length).append("\r\n");
        for (Map.Entry<String, String> e : resp.headers.entrySet()) h.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        h.append("\r\n");
        out.write(h.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (withBody) out.write(resp.body);
        out.flush();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static void log(String msg) {
        System.err.println("[stand-in server] " + msg);
    }

    // ---------------------------------------------------------------------------------------------
    // request and response

    public static final class Request {
        public String method, scheme, host, path, query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body, or form fields as a JSON object, or an empty object. */
        public JSONObject json() {
            String t = text().trim();
            if (t.startsWith("{")) return JSON.parseObject(t);
            JSONObject o = new JSONObject();
            if (!t.isEmpty() && String.valueOf(headers.get("content-type")).contains("form")) {
                for (String pair : t.split("&")) {
                    int e = pair.indexOf('=');
                    if (e > 0) o.put(decode(pair.substring(0, e)), decode(pair.substring(e + 1)));
                }
            }
            return o;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return params.containsKey(name) && !params.get(name).isEmpty() ? (int) Double.parseDouble(params.get(name)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String name, double def) {
            try {
                return params.containsKey(name) && !params.get(name).isEmpty() ? Double.parseDouble(params.get(name)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        @Override
        public String toString() {
            return method + " " + scheme + "://" + host + path + (query.isEmpty() ? "" : "?" + query);
        }
    }

    public static final class Response {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int code, Object body) {
            String text = body instanceof String ? (String) body : JSON.toJSONString(body);
            return new Response(code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response json(Object body) {
            return json(200, body);
        }
    }
}
