// Stand-in server for the app's servers: the WebSocket at <api host>/ws. Clients send JSON text frames
// {"method":"subscribe"|"unsubscribe","params":[topic, args…]}; the server pushes {"result":{"status":"ok",
// "data":{"event":topic, …}}} for what each connection named (prices on ticks and on the timer, candles,
// trades, wallet activity, NFT candles and sales). Candles ("kline") and a token's trades ("multi_tx") go out as
// protobuf binary frames (the app's AveProto.BaseResponse), as WebSocketControl reads them.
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class WsHub {
    private final State state;
    final List<Session> sessions = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService timer;
    private long timerStep;

    WsHub(State state) {
        this.state = state;
    }

    /** One connection: its subscriptions are topic key → the params of the subscribe frame. */
    final class Session {
        final OutputStream out;
        final Map<String, JSONArray> subs = new ConcurrentHashMap<>();
        final String peer;

        Session(OutputStream out, String peer) {
            this.out = out;
            this.peer = peer;
        }

        void sendText(JSONObject data) {
            JSONObject frame = new JSONObject();
            JSONObject result = new JSONObject();
            result.put("status", "ok");
            result.put("data", data);
            frame.put("result", result);
            send(1, JSON.toJSONString(frame).getBytes(StandardCharsets.UTF_8));
        }

        synchronized void send(int opcode, byte[] payload) {
            try {
                writeFrame(out, opcode, payload);
            } catch (IOException e) {
                sessions.remove(this);
            }
        }
    }

    /** Reads frames until the client closes. */
    void run(StubServer.Request req, InputStream in, OutputStream out) throws IOException {
        Session s = new Session(out, req.headers.getOrDefault("x-forwarded-for", req.host));
        sessions.add(s);
        try {
            readMessages(in, out, s, (opcode, message) -> {
                if (opcode == 1) onText(s, new String(message, StandardCharsets.UTF_8));
                else StubServer.log("WebSocket binary frame from client ignored (" + message.length + " bytes)");
            });
        } finally {
            sessions.remove(s);
        }
    }

    /** A whole message from a client: its opcode (1 text, 2 binary) and its unmasked data. */
    interface Messages {
        void message(int opcode, byte[] data) throws IOException;
    }

    /**
     * Reads a client's frames until it closes: pings are answered and a close is returned (both written while holding
     * lock, as the connection's other writes are); the fragments of each message are joined and handed on.
     */
    static void readMessages(InputStream in, OutputStream out, Object lock, Messages to) throws IOException {
        java.io.ByteArrayOutputStream message = new java.io.ByteArrayOutputStream();
        int messageOpcode = 0;
        while (true) {
            int b0 = in.read(), b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            int opcode = b0 & 0x0f;
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) len);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            if (opcode == 8) {
                synchronized (lock) { writeFrame(out, 8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]); }
                return;
            } else if (opcode == 9) {
                synchronized (lock) { writeFrame(out, 10, payload); }
            } else if (opcode != 10) {
                if (opcode != 0) messageOpcode = opcode;
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    to.message(messageOpcode, message.toByteArray());
                    message.reset();
                }
            }
        }
    }

    /** One unmasked frame to a client. */
    static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >>> 8);
            out.write(payload.length);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >>> (8 * i)));
        }
        out.write(payload);
        out.flush();
    }

    private void onText(Session s, String text) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(text);
        } catch (Exception e) {
            StubServer.log("WebSocket: not JSON: " + text);
            return;
        }
        JSONArray params = msg.getJSONArray("params");
        if (params == null || params.isEmpty()) {
            StubServer.log("WebSocket: no params: " + text);
            return;
        }
        String topic = params.getString(0);
        String method = msg.getString("method");
        if ("unsubscribe".equals(method)) {
            // "price","floatWindow" and "kline",pair,interval name one subscription; a bare topic drops all of it
            String key = subKey(params);
            s.subs.keySet().removeIf(k -> k.equals(key) || (params.size() == 1 || isEmptyList(params.get(1))) && k.startsWith(topic + "|"));
            return;
        }
        if (!"subscribe".equals(method)) {
            StubServer.log("WebSocket: unknown method: " + text);
            return;
        }
        s.subs.put(subKey(params), params);
        // a new subscription gets the present state of what it names at once
        switch (topic) {
            case "pricev2":
            case "price":
                List<State.Token> ts = tokensOf(params);
                if (!ts.isEmpty()) s.sendText(priceEvent(eventName(params), ts));
                break;
            case "kline":
                State.Token t = state.token(params.getString(1));
                // built and sent under the session's lock, as pushes are, so a push of a newer price can't overtake it
                if (t != null) synchronized (s) { s.send(2, klineFrame(t, params.getString(2))); }
                break;
            case "nftkline":
                State.Token c = state.collections.get(params.getString(1));
                if (c != null) s.sendText(nftKlineEvent(c, params.getIntValue(2)));
                break;
            default:
                break;
        }
    }

    private static boolean isEmptyList(Object o) {
        return o instanceof JSONArray && ((JSONArray) o).isEmpty();
    }

    /** Topics with a fixed second part ("price","floatWindow"; "kline",pair,interval) are kept apart by it. */
    private static String subKey(JSONArray params) {
        String topic = params.getString(0);
        if (topic.equals("price") && params.size() > 1) return topic + "|" + params.getString(1);
        if ((topic.equals("kline") || topic.equals("tx") || topic.equals("nftkline") || topic.equals("nfttx") || topic.equals("multi_tx")
                || topic.equals("trace") || topic.equals("paysub") || topic.equals("open_trade") || topic.equals("monitor"))
                && params.size() > 1) {
            return topic + "|" + params.getString(1) + (topic.endsWith("kline") && params.size() > 2 ? "|" + params.getString(2) : "");
        }
        return topic + "|";
    }

    private static String eventName(JSONArray params) {
        String topic = params.getString(0);
        return topic.equals("price") && params.size() > 1 && params.get(1) instanceof String ? "price-" + params.getString(1) : topic;
    }

    /** The tokens a price subscription names: a list of "token-chain" ids anywhere in its params. */
    private List<State.Token> tokensOf(JSONArray params) {
        List<State.Token> out = new ArrayList<>();
        for (Object p : params.subList(1, params.size())) {
            if (p instanceof JSONArray) {
                for (Object id : (JSONArray) p) {
                    State.Token t = state.token(String.valueOf(id));
                    if (t != null && !out.contains(t)) out.add(t);
                }
            }
        }
        return out;
    }

    JSONObject priceEvent(String event, List<State.Token> ts) {
        JSONArray prices = new JSONArray();
        long now = System.currentTimeMillis();
        for (State.Token t : ts) {
            double before = t.priceAt(now - 86_400_000L, state.startMillis);
            double change = before > 0 ? Math.round((t.price - before) / before * 10_000) / 100.0 : 0;
            JSONObject p = new JSONObject();
            p.put("token", t.token);
            p.put("chain", t.chain);
            p.put("token_id", t.id());
            p.put("pair", t.pair);
            p.put("target_token", t.token);
            p.put("tvl", t.liquidityUsd());
            p.put("volume_24_u", AppApi.volume24(t));
            p.put("holders", t.holders);
            p.put("price", t.price);
            p.put("uprice", t.price);
            p.put("price_change", change);
            p.put("price_change_v2", change);
            p.put("direction", t.ticks.size() >= 2 && t.ticks.get(t.ticks.size() - 2)[1] > t.price ? "down" : "up");
            prices.add(p);
        }
        JSONObject data = new JSONObject();
        data.put("event", event);
        data.put("prices", prices);
        return data;
    }

    /** A kline subscription's interval: minutes ("15") or seconds ("s1"); "0" is one second, as the kline route reads it. */
    static long intervalSeconds(String interval) {
        if (interval != null && interval.startsWith("s")) return Math.max(1, Long.parseLong(interval.substring(1)));
        if (interval != null && !interval.isEmpty() && Double.parseDouble(interval) == 0) return 1;
        return Math.max(1, interval == null || interval.isEmpty() ? 1 : (long) Double.parseDouble(interval)) * 60;
    }

    /** The current candle of a pair as a protobuf frame: BaseResponse.kline_result.data = {event "kline", id pair, interval, kline.usd}. */
    byte[] klineFrame(State.Token t, String interval) {
        long now = System.currentTimeMillis(), step = intervalSeconds(interval);
        JSONObject k = t.candleOf(now / 1000 / step * step, step, state.startMillis, now);
        ai.ave.platform.proto.AveProto.KlineBar bar = ai.ave.platform.proto.AveProto.KlineBar.newBuilder()
                .setTime(k.getLongValue("time")).setOpen(num(k.getDoubleValue("open"))).setHigh(num(k.getDoubleValue("high")))
                .setLow(num(k.getDoubleValue("low"))).setClose(num(k.getDoubleValue("close"))).setVolume(num(k.getDoubleValue("volume")))
                .setChange(k.getDoubleValue("change")).setVolume24H(AppApi.volume24(t))
                .setCount24H(AppApi.txCount24(t)).build();
        ai.ave.platform.proto.AveProto.KlineMessageData data = ai.ave.platform.proto.AveProto.KlineMessageData.newBuilder()
                .setEvent("kline").setId(t.pair).setInterval(interval == null ? "" : interval)
                .setKline(ai.ave.platform.proto.AveProto.KlineQuote.newBuilder().setUsd(bar)).build();
        return ai.ave.platform.proto.AveProto.BaseResponse.newBuilder()
                .setKlineResult(ai.ave.platform.proto.AveProto.KlineResult.newBuilder().setData(data)).build().toByteArray();
    }

    /** A trade as a protobuf frame: BaseResponse.tx_result.data = {event "tx", tx = its two sides}. */
    static byte[] txFrame(JSONObject trade) {
        ai.ave.platform.proto.AveProto.TxInfo tx = ai.ave.platform.proto.AveProto.TxInfo.newBuilder()
                .setFromAddress(trade.getString("from_address")).setToAddress(trade.getString("to_address"))
                .setFromAmount(trade.getDoubleValue("from_amount")).setToAmount(trade.getDoubleValue("to_amount"))
                .setFromPriceUsd(trade.getDoubleValue("from_price_usd")).setToPriceUsd(trade.getDoubleValue("to_price_usd")).build();
        return ai.ave.platform.proto.AveProto.BaseResponse.newBuilder().setTxResult(ai.ave.platform.proto.AveProto.TxResult.newBuilder()
                .setData(ai.ave.platform.proto.AveProto.TxMessageData.newBuilder().setEvent("tx").setTx(tx))).build().toByteArray();
    }

    private static String num(double v) {
        return java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** An NFT collection's current candle in the chain's coin, keyed by chain as the NFT page reads it. */
    JSONObject nftKlineEvent(State.Token c, int minutes) {
        long now = System.currentTimeMillis(), step = Math.max(1, minutes) * 60L;
        JSONObject k = c.candle(now / 1000 / step * step, Math.max(1, minutes), state.startMillis, now);
        State.Token main = state.nativeToken(c.chain);
        double m = main == null ? 1 : main.price;
        JSONObject candle = JSONObject.of("time", k.getLongValue("time"), "open", num(k.getDoubleValue("open") / m), "high", num(k.getDoubleValue("high") / m),
                "low", num(k.getDoubleValue("low") / m), "close", num(k.getDoubleValue("close") / m), "volume", num(k.getDoubleValue("volume") / m),
                "change", k.getDoubleValue("change"));
        // the collection's 24h figures, which the page's header takes from each pushed candle
        double before = c.priceAt(now - 86_400_000L, state.startMillis), vol = AppApi.volume24(c);
        candle.put("price_change", before > 0 ? (c.price - before) / before * 100 : 0);
        candle.put("volume_24h", vol / m);
        candle.put("quantity_24h", Math.round(vol / Math.max(c.price, 1)));
        JSONObject data = new JSONObject();
        data.put("event", "nftkline");
        data.put("id", c.token);
        data.put("interval", minutes);
        data.put("kline", JSONObject.of(c.chain, candle));
        return data;
    }

    /** Pushes new prices of these tokens to every connection whose price or kline subscriptions name them. */
    void pushPrices(List<State.Token> changed) {
        for (Session s : sessions) {
            for (JSONArray params : s.subs.values()) {
                String topic = params.getString(0);
                if (topic.equals("pricev2") || topic.equals("price")) {
                    List<State.Token> named = tokensOf(params);
                    named.retainAll(changed);
                    if (!named.isEmpty()) s.sendText(priceEvent(eventName(params), named));
                } else if (topic.equals("kline")) {
                    State.Token t = state.token(params.getString(1));
                    if (t != null && changed.contains(t)) synchronized (s) { s.send(2, klineFrame(t, params.getString(2))); }
                } else if (topic.equals("nftkline")) {
                    State.Token c = state.collections.get(params.getString(1));
                    if (c != null && changed.contains(c)) s.sendText(nftKlineEvent(c, params.getIntValue(2)));
                } else if (topic.equals("multi_kline")) {
                    // ["multi_kline", [pair, interval], …]: one kline frame per named pair that changed
                    for (Object o : params.subList(1, params.size())) {
                        if (!(o instanceof JSONArray) || ((JSONArray) o).isEmpty()) continue;
                        State.Token t = state.token(((JSONArray) o).getString(0));
                        if (t != null && changed.contains(t)) s.send(2, klineFrame(t, ((JSONArray) o).size() > 1 ? ((JSONArray) o).getString(1) : "1"));
                    }
                }
            }
        }
    }

    /** Pushes a trade (a swap or a tick) to "tx" subscribers of its pair and "trace"/"monitor" subscribers of its wallet. */
    void pushTrade(State.Token t, JSONObject trade) {
        for (Session s : sessions) {
            for (JSONArray params : s.subs.values()) {
                String topic = params.getString(0);
                String arg = params.size() > 1 ? params.getString(1) : "";
                if (topic.equals("tx") && (arg.equalsIgnoreCase(t.pair) || arg.equalsIgnoreCase(t.pair + "-" + t.chain))) {
                    JSONObject data = new JSONObject(trade);
                    data.put("event", "tx");
                    data.put("id", t.pair);
                    s.sendText(data);
                } else if (topic.equals("multi_tx") && arg.equalsIgnoreCase(t.token) && (params.size() < 3 || t.chain.equalsIgnoreCase(params.getString(2)))) {
                    s.send(2, txFrame(trade));
                } else if (topic.equals("nfttx") && arg.equalsIgnoreCase(t.token) && state.collections.containsValue(t)) {
                    s.sendText(JSONObject.of("event", "nfttx", "id", t.token, "tx", Listings.sale(state, t, trade)));
                } else if ((topic.equals("trace") || topic.equals("monitor")) && arg.equalsIgnoreCase(trade.getString("wallet_address"))) {
                    JSONObject data = new JSONObject();
                    data.put("event", topic);
                    data.put("client_address", arg);
                    data.put("market", trade);
                    s.sendText(data);
                }
            }
        }
    }

    /** An applied transfer, to "asset" subscribers naming either address (type 0 received, 1 sent, as AssetsTransferInfo reads it). */
    void pushAsset(State.Token t, String from, String to, java.math.BigDecimal amount) {
        pushAsset(t, from, to, amount, null);
    }

    /** The same, of a swap that pays the bought token out (trade: the buy, of the receiver): the receiver's event carries the swap too. */
    void pushAsset(State.Token t, String from, String to, java.math.BigDecimal amount, JSONObject trade) {
        for (Session s : sessions) {
            for (JSONArray params : s.subs.values()) {
                if (!params.getString(0).equals("asset") || params.size() < 2 || !(params.get(1) instanceof JSONArray)) continue;
                for (Object a : params.getJSONArray(1)) {
                    String who = a.toString();
                    boolean in = who.equalsIgnoreCase(to), out = who.equalsIgnoreCase(from);
                    if (!in && !out) continue;
                    JSONObject transfer = JSONObject.of("chain", t.chain, "token", t.token, "token_name", t.symbol, "type", in ? 0 : 1,
                            "amount", amount.toPlainString(), "address", in ? from : to, "time", System.currentTimeMillis() / 1000);
                    JSONObject data = JSONObject.of("event", "asset", "client_address", who, "transfer", transfer);
                    if (trade != null && in) {
                        // AssetsTradeInfo: type 0 bought, the amount of the token and its price
                        data.put("swap", JSONObject.of("chain", t.chain, "token", t.token, "token_name", t.symbol, "amm", t.amm, "type", 0,
                                "amount", amount.toPlainString(), "price", WalletPages.s(trade.getDoubleValue("to_price_usd")), "time", trade.getLongValue("time")));
                    }
                    s.sendText(data);
                }
            }
        }
    }

    /**
     * An opened pool to the subscriptions ["open_trade", chain, holders max, holders min, rushers max, rushers min,
     * pool size max, pool size min] of its chain ("AllChains" is every chain) whose bounds it meets; a max of 0 is none.
     */
    void pushOpenTrade(State.Token t, JSONObject msg) {
        double[] values = {msg.getDoubleValue("holders"), msg.getDoubleValue("rusher_tx_count"), msg.getDoubleValue("liquidity")};
        for (Session s : sessions) {
            for (JSONArray params : s.subs.values()) {
                if (!params.getString(0).equals("open_trade") || params.size() < 8
                        || !(t.chain.equalsIgnoreCase(params.getString(1)) || "AllChains".equals(params.getString(1)))) continue;
                boolean meets = true;
                for (int i = 0; i < values.length; i++) {
                    double max = params.getDoubleValue(2 + 2 * i), min = params.getDoubleValue(3 + 2 * i);
                    meets &= values[i] >= min && (max <= 0 || values[i] <= max);
                }
                if (meets) s.sendText(JSONObject.of("event", "open_trade", "msg", msg));
            }
        }
    }

    /** Pushes an event to every connection subscribed to the topic (and, when given, the argument). */
    void pushEvent(String topic, String arg, JSONObject data) {
        pushEvent(topic, arg, topic, data);
    }

    /** The same, with an event name other than the topic (a "trace" subscription gets "monitor" events). */
    void pushEvent(String topic, String arg, String event, JSONObject data) {
        data.put("event", event);
        for (Session s : sessions) {
            for (JSONArray params : s.subs.values()) {
                if (params.getString(0).equals(topic) && (arg == null || (params.size() > 1 && arg.equalsIgnoreCase(params.getString(1))))) {
                    s.sendText(data);
                    break;
                }
            }
        }
    }

    /** Moves the price of every token some connection subscribes to, every stepMillis (the standalone run uses it). */
    synchronized void startTimer(long stepMillis) {
        if (timer != null) return;
        timerStep = stepMillis;
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-server-timer");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleAtFixedRate(this::step, stepMillis, stepMillis, TimeUnit.MILLISECONDS);
    }

    synchronized void stopTimer() {
        if (timer != null) timer.shutdownNow();
        timer = null;
    }

    private void step() {
        try {
            List<State.Token> named = new ArrayList<>();
            for (Session s : sessions) {
                for (JSONArray params : s.subs.values()) {
                    for (State.Token t : tokensOf(params)) if (!named.contains(t)) named.add(t);
                    if (params.getString(0).equals("kline")) {
                        State.Token t = state.token(params.getString(1));
                        if (t != null && !named.contains(t)) named.add(t);
                    }
                    if (params.getString(0).equals("multi_kline")) {
                        for (Object o : params.subList(1, params.size())) {
                            State.Token t = o instanceof JSONArray && !((JSONArray) o).isEmpty() ? state.token(((JSONArray) o).getString(0)) : null;
                            if (t != null && !named.contains(t)) named.add(t);
                        }
                    }
                    if (params.getString(0).equals("nftkline")) {
                        State.Token c = state.collections.get(params.getString(1));
                        if (c != null && !named.contains(c)) named.add(c);
                    }
                }
            }
            long now = System.currentTimeMillis();
            for (State.Token t : named) {
                double u = State.unit(t.id() + "step" + now / Math.max(timerStep, 1));
                t.setPrice(now, t.price * (1 + (u - 0.5) * 0.004 * t.volatility));
            }
            if (!named.isEmpty()) pushPrices(named);
        } catch (Exception e) {
            StubServer.log("timer: " + e);
        }
    }
}
