/*
 * Keeps one process-wide OkHttp WebSocket and fans incoming frames out to registered
 * SocketMessageCallback listeners as (event, content) pairs. Text frames are JSON carrying the
 * event under result.data; binary frames are protobuf BaseResponse messages, of which only
 * transaction and kline results are turned into JSON and dispatched. The connected flag, set by
 * socket callbacks, gates initWebSocket and subscribe. A failure of the current socket schedules a
 * reconnect attempt five seconds later, which an open or closeWebSocket cancels. subscribe and
 * unSubscribe send JSON requests stamped with the wallet address, device id and app version.
 */
package ai.ave.platform.control;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.model.AveSocketRequest;
import ai.ave.platform.proto.AveProto;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveLogUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.util.JsonFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketControl {
    private Timer retryTimer;
    /**
     * The instance is built when getInstance first touches Inner, so class initialisation gives
     * one lazily created singleton.
     */
    private static class Inner {
        private static final WebSocketControl instance = new WebSocketControl();
    }

    private WebSocketControl() {
    }

    public static WebSocketControl getInstance() {
        return Inner.instance;
    }

    HashMap extraParams = new HashMap();

    public interface SocketMessageCallback {
        void onMessage(String event, String message) throws JSONException;

        void onOpen();
    }

    /**
     * Copy-on-write lets dispatch iterate while listeners are added or removed without a
     * ConcurrentModificationException; addMessageListener keeps it free of duplicates.
     */
    private List messageListeners = new CopyOnWriteArrayList();

    private WebSocket socket;
    private boolean connected;

    public boolean isSocketConnected() {
        return connected;
    }

    public void addMessageListener(SocketMessageCallback callback) {
        if (callback == null) {
            return;
        }
        if (messageListeners.contains(callback)) {
            return;
        }
        messageListeners.add(callback);
    }

    public void removeMessageListener(SocketMessageCallback callback) {
        if (callback == null) {
            return;
        }
        messageListeners.remove(callback);
    }

    /**
     * Returns false and does nothing when already connected; otherwise starts a connection and
     * returns true. Each retry task calls it.
     */
    private boolean ensureConnected() {
        if (connected) {
            return false;
        } else {
            initWebSocket();
            return true;
        }
    }

    /**
     * Listeners run in registration order on the thread that delivered the frame; a JSONException
     * from one stops delivery to the rest and reaches the frame handler's catch.
     */
    public void handleMessage(String event, String content) throws JSONException {
        if (messageListeners != null) {
            for (Object callback : messageListeners) {
                ((SocketMessageCallback) callback).onMessage(event, content);
            }
        }
    }

    /**
     * The old socket is detached from the field before it is cancelled, so its failure callback
     * fails the webSocket == socket check and queues no extra retry. The new client pings every 10
     * seconds.
     */
    public void initWebSocket() {
        if (connected) {
            return;
        }
        if (socket != null) {
            WebSocket previous = socket;
            socket = null;
            previous.cancel();
        }
        Request request = new Request.Builder().url(AveHttpConstant.updateWebSocketHost()).build();
        socket = new OkHttpClient.Builder().retryOnConnectionFailure(true).pingInterval(10, TimeUnit.SECONDS).build().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                connected = false;
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                connected = false;
            }


            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                connected = false;
                // Only a failure of the current socket schedules a reconnect. A normal close does not reconnect.
                if (webSocket == socket) {
                    retryConnect();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                try {
                    AveLogUtils.printInfo("ave_ws", text);
                    JSONObject dataObj;
                    // The whole data object, event key included, becomes the content; a missing
                    // key or malformed text throws and the frame is dropped by the catch below.
                    JSONObject ju = new JSONObject(text);
                    JSONObject result = ju.getJSONObject("result");
                    JSONObject data = result.getJSONObject("data");
                    String event = data.getString("event");
                    dataObj = data;
                    WebSocketControl.this.handleMessage(event, dataObj.toString());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // Set before listeners run, so a subscribe call made from onOpen passes the
                // connected check; pending retries are stopped first.
                connected = true;
                try {
                    WebSocketControl.this.stopRetryConnect();
                    if (messageListeners != null) {
                        for (Object callback : messageListeners) {
                            ((SocketMessageCallback) callback).onOpen();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                try {
                    AveProto.BaseResponse baseResponse = AveProto.BaseResponse.parseFrom(bytes.asByteBuffer());
                    AveProto.BaseResponse.ResultCase resultType = baseResponse.getResultCase();
                    String event = "";
                    String content = "";
                    AveLogUtils.printInfo("ave_ws_byte", resultType.toString());
                    // Any other result case leaves event and content empty, so nothing is
                    // dispatched. JsonFormat prints the message as JSON, so listeners get text
                    // strings from both frame kinds.
                    if (resultType == AveProto.BaseResponse.ResultCase.TX_RESULT) {
                        AveProto.TxMessageData data = baseResponse.getTxResult().getData();
                        event = data.getEvent();
                        content = JsonFormat.printer().print(data);
                    } else if (resultType == AveProto.BaseResponse.ResultCase.KLINE_RESULT) {
                        AveProto.KlineMessageData data = baseResponse.getKlineResult().getData();
                        event = data.getEvent();
                        content = JsonFormat.printer().print(data);
                    }
                    if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(content)) {
                        WebSocketControl.this.handleMessage(event, content);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Each call adds another one-shot task on the same lazily created Timer; a task does nothing
     * if a connection opened in the meantime.
     */
    public void retryConnect() {
        if (retryTimer == null) {
            retryTimer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ensureConnected();
            }
        };
        retryTimer.schedule(task, 5000);
    }

    /**
     * Retries stop first, and the socket is detached before cancelling so its failure callback
     * schedules no reconnect.
     */
    public void closeWebSocket() {
        stopRetryConnect();
        if (socket != null) {
            WebSocket closing = socket;
            socket = null;
            closing.cancel();
            closing.close(1000, "");
        }
    }

    /**
     * A cancelled Timer accepts no new tasks, so the field is cleared and retryConnect builds a
     * fresh one; cancelling also drops queued attempts.
     */
    public void stopRetryConnect() {
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        retryTimer = null;
    }

    /**
     * Sends nothing and returns false unless connected and a socket exists; otherwise returns what
     * WebSocket.send reports.
     */
    public boolean subscribe(Object... params) {
        AveLogUtils.printInfo("ws_subscribe", (params == null ? "" : JSON.toJSONString(params)));
        //检测是否开启过 WebSocket
        if (!connected) {
            return false;
        }
        if (socket == null) {
            return false;
        }
        AveSocketRequest req = new AveSocketRequest();
        req.method = "subscribe";
        req.token = AveAppUtils.getWalletAddress(AveDexApplication.instance);
        req.deviceId = AveAppUtils.generateDeviceId(AveDexApplication.instance);
        req.versionName = AveAppUtils.getVersionName(AveDexApplication.instance);
        req.params = params;
        String content = JSON.toJSONString(req);
        return socket.send(content);
    }

    public void subscribeAssetData() {
        subscribeAssetData(null);
    }

    /**
     * A null chainId comes from the no-argument overload; a null or empty token list sends
     * nothing, otherwise params are ["asset", tokens].
     */
    public void subscribeAssetData(String chainId) {
        List<String> tokens = AveAppUtils.getWalletTokenSubscribeList(chainId);
        if (tokens != null && !tokens.isEmpty()) {
            Object[] param = {"asset", tokens};
            getInstance().subscribe(param);
        }
    }

    /**
     * Checks only that a socket exists, not the connected flag.
     */
    public boolean unSubscribe(Object... params) {
        AveLogUtils.printInfo("ws_unSubscribe", (params == null ? "" : JSON.toJSONString(params)));
        //检测是否开启过 WebSocket
        if (socket == null) {
            return false;
        }
        AveSocketRequest req = new AveSocketRequest();
        req.method = "unsubscribe";
        req.token = AveAppUtils.getWalletAddress(AveDexApplication.instance);
        req.deviceId = AveAppUtils.generateDeviceId(AveDexApplication.instance);
        req.versionName = AveAppUtils.getVersionName(AveDexApplication.instance);
        req.params = params;
        String content = JSON.toJSONString(req);
        return socket.send(content);
    }

    public void unSubscribeAssetData() {
        unSubscribeAssetData(null);
    }

    public void unSubscribeAssetData(String chainId) {
        List<String> tokens = AveAppUtils.getWalletTokenSubscribeList(chainId);
        if (tokens != null && !tokens.isEmpty()) {
            Object[] param = {"asset", tokens};
            getInstance().unSubscribe(param);
        }
    }


}
