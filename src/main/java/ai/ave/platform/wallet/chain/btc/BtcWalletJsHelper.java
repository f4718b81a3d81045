/*
 * Connects native wallet actions to a JavaScript page hosted in a BridgeWebView that is taken from
 * the home activity's layout. init turns on JavaScript and DOM storage, registers a handler that
 * relays the page's HTTP requests through OkHttpClientManager, and loads the bundled page. Each
 * wallet action (key derivation, address creation, message and PSBT signing, sending coins or
 * inscriptions) builds a parameter map, serializes it with fastjson, calls a named handler on the
 * page, and routes the reply through a matching on...Result method to the caller's callback.
 * Static helpers classify an address by its prefix, and one shared instance is reached through
 * getInstance.
 */
package ai.ave.platform.wallet.chain.btc;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveDialogUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;

public class BtcWalletJsHelper {
    /**
     * The single WebView that carries every handler call in both directions. It is looked up once,
     * in the constructor, and never reassigned.
     */
    public BridgeWebView webView;
    /**
     * Tag for all log lines written by this class.
     */
    public final String logTag = "unisat_log";

    /**
     * Reads AveDexApplication.instance.homeActivity at construction. That activity must already
     * exist with its layout set, or the lookup cannot yield the view and later calls on webView
     * fail.
     */
    public BtcWalletJsHelper() {
        webView = AveDexApplication.instance.homeActivity.findViewById(R.id.wv_btc_js_helper);

    }

    // 按地址前缀判断派生路径
    public static BitcoinDerivationPath getAddressPathByAddress(String address) {
        // Prefixes are tested in order, and the two "bc1" cases are told apart by their fourth
        // character. Any other prefix, such as a testnet "tb1q..." address, reaches the final
        // return. A null address throws NullPointerException at the first startsWith.
        if (address.startsWith("1")) {
            return BitcoinDerivationPath.LEGACY;
        } else if (address.startsWith("3")) {
            return BitcoinDerivationPath.NESTED_SEGWIT;
        } else if (address.startsWith("bc1p")) {
            return BitcoinDerivationPath.TAPROOT;
        } else if (address.startsWith("bc1q")) {
            return BitcoinDerivationPath.NATIVE_SEGWIT;
        }
        // Callers must expect null for an address whose prefix is not recognised.
        return null;
    }

    // 按地址前缀判断地址类型
    public static String getAddressTypeByAddress(String address) {
        // These strings are also the addressType values sent to getNewAddress and the keys of the
        // export results, and getTxSizeByAddress compares against them. Changing one here means
        // changing it in those places too.
        if (address.startsWith("1")) {
            return "Legacy";
        } else if (address.startsWith("3")) {
            return "segwit_nested";
        } else if (address.startsWith("bc1p")) {
            return "segwit_taproot";
        } else if (address.startsWith("bc1q")) {
            return "segwit_native";
        }
        // An unmatched address gives the four-letter string "null", not a Java null, so equality
        // checks against the real type names all fail.
        return "null";
    }

    // 按地址前缀返回地址类型的显示名称
    public static String getAddressTypeNameByAddress(String address) {
        // Display names only. Nothing else in this class compares against these strings.
        if (address.startsWith("1")) {
            return "LEGACY";
        } else if (address.startsWith("3")) {
            return "Nested SegWit";
        } else if (address.startsWith("bc1p")) {
            return "Taproot";
        } else if (address.startsWith("bc1q")) {
            return "Native SegWit";
        }
        // As above, an unmatched address gives the string "null".
        return "null";
    }

    /**
     * Gives a fixed byte estimate per address type, with no regard to the number of inputs or
     * outputs. For example, "bc1q..." maps to "segwit_native" and returns 145. An unrecognised
     * address gets the same 110 as Taproot.
     */
    public static long getTxSizeByAddress(String address) {
        String type = getAddressTypeByAddress(address);
        if ("Legacy".equals(type)) { // 传统地址 250字节
            return 250;
        } else if ("segwit_native".equals(type)) { // 原生隔离见证地址 145字节
            return 145;
        } else if ("segwit_nested".equals(type)) { // 兼容隔离见证地址 130字节
            return 130;
        } else if ("segwit_taproot".equals(type)) { // 110字节
            return 110;
        }
        return 110;
    }



    /**
     * Settings are applied and the handler registered before loadUrl, so the page's scripts can
     * run and can reach "unisat_request" as soon as they start.
     */
    public void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.registerHandler("unisat_request", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("unisat_log", "unisat_request: " + data);
                // A missing "method" gives null, and "callOpenApi".equalsIgnoreCase(null) is
                // false. Such a request, or one with any other method, is dropped and the page's
                // callback is never answered. Data that is not JSON makes fastjson throw here.
                JSONObject jsonObject = JSON.parseObject(data);
                String method = jsonObject.getString("method");
                if ("callOpenApi".equalsIgnoreCase(method)) {
                    handleOpenApiCall(jsonObject, function);
                }
            }
        });
        // The page is bundled in the app's assets, not fetched from the network.
        webView.loadUrl("file:///android_asset/unisat/index.html");
    }

    /**
     * Relays an HTTP request for the page. Only an exact lowercase "get" uses GET; any other
     * value, including a missing one, posts the "data" field as the body. A failure is passed back
     * to the page as an object with "code" and "msg".
     */
    public final void handleOpenApiCall(JSONObject jsonObject, CallBackFunction function) {
        String url = jsonObject.getString("url");
        OkHttpClientManager httpManager = OkHttpClientManager.getInstance();


        // On success the raw response string goes straight back to the page. On error the two
        // values are wrapped, so that errorCode 500 with msg "timeout" reaches the page as an
        // object with code 500 and msg "timeout".
        HttpResponseCallback<String> callback = new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                function.onCallBack(result);
            }

            @Override
            public void onError(int errorCode, String msg) {
                JSONObject error = new JSONObject();
                error.put("code", errorCode);
                error.put("msg", msg);
                function.onCallBack(error.toJSONString());
            }

        };

        String apiMethod = jsonObject.getString("apiMethod");
        if ("get".equals(apiMethod)) {
            httpManager.requestByGet(webView.getContext(), url, callback);
        } else {
            // The "data" field is read as a string and passed on unchanged as the body. If it is
            // absent, the body argument is null.
            String requestBody = jsonObject.getString("data");
            httpManager.requestByPost(webView.getContext(), url, requestBody, callback);
        }
    }

    /**
     * A non-empty mnemonic wins even when a private key is also stored. If both are empty, nothing
     * is called and the callback never fires.
     */
    public void exportAllPrivateKeyAndAddress(final AveWalletInfo walletInfo, final OnJsonCallback callback) {
        if (!TextUtils.isEmpty(walletInfo.getMnemonic())) {
            exportAllPrivateKeyAndAddressByMnemonic(walletInfo.getMnemonic(), callback);
        } else if (!TextUtils.isEmpty(walletInfo.getPrivateKey())) {
            exportAllPrivateKeyAndAddressByPrivateKey(walletInfo.getPrivateKey(), callback);
        }
    }

    /**
     * Starts four independent page round-trips, one per address type, that all write into the
     * shared object. Replies may return in any order. Each completion adds one distinct key, and
     * whichever completion finds all four keys present passes the object on. If any one reply
     * never comes back, the callback is never reached.
     */
    public void exportAllPrivateKeyAndAddressByMnemonic(final String mnemonic, final OnJsonCallback callback) {
        final JSONObject object = new JSONObject();
        // Legacy: the private key derived on the BIP44 path is paired with the "Legacy" address
        // type. The mnemonic result stores that derived key, not the mnemonic.
        exportPrivateKey(mnemonic, BitcoinDerivationPath.LEGACY.getPath(), new OnStringCallback() {
            @Override
            public void onCallback(String privateKey) {
                final JSONObject legacyObject = new JSONObject();
                legacyObject.put("privateKey", privateKey);
                exportAddressAndPubKey(privateKey, "Legacy", new OnJsonCallback() {
                    @Override
                    public void onCallback(JSONObject o) {
                        legacyObject.put("address", o.getString("address"));
                        object.put("Legacy", legacyObject);
                        // Only these four keys are ever put in object, so a size of 4 means every
                        // address type has finished.
                        if (object.size() == 4) {
                            callback.onCallback(object);
                        }
                    }
                });
            }
        });
        // Native SegWit: the BIP84 path paired with the "segwit_native" address type.
        exportPrivateKey(mnemonic, BitcoinDerivationPath.NATIVE_SEGWIT.getPath(), new OnStringCallback() {
            @Override
            public void onCallback(String privateKey) {
                final JSONObject segwit_native_object = new JSONObject();
                segwit_native_object.put("privateKey", privateKey);
                exportAddressAndPubKey(privateKey, "segwit_native", new OnJsonCallback() {
                    @Override
                    public void onCallback(JSONObject o) {
                        segwit_native_object.put("address", o.getString("address"));
                        object.put("segwit_native", segwit_native_object);
                        if (object.size() == 4) {
                            callback.onCallback(object);
                        }
                    }
                });
            }
        });
        // Nested SegWit: the BIP49 path paired with the "segwit_nested" address type.
        exportPrivateKey(mnemonic, BitcoinDerivationPath.NESTED_SEGWIT.getPath(), new OnStringCallback() {
            @Override
            public void onCallback(String privateKey) {
                final JSONObject segwit_nested_object = new JSONObject();
                segwit_nested_object.put("privateKey", privateKey);
                exportAddressAndPubKey(privateKey, "segwit_nested", new OnJsonCallback() {
                    @Override
                    public void onCallback(JSONObject o) {
                        segwit_nested_object.put("address", o.getString("address"));
                        object.put("segwit_nested", segwit_nested_object);
                        if (object.size() == 4) {
                            callback.onCallback(object);
                        }
                    }
                });
            }
        });
        // Taproot: the BIP86 path paired with the "segwit_taproot" address type.
        exportPrivateKey(mnemonic, BitcoinDerivationPath.TAPROOT.getPath(), new OnStringCallback() {
            @Override
            public void onCallback(String privateKey) {
                final JSONObject taproot_object = new JSONObject();
                taproot_object.put("privateKey", privateKey);
                exportAddressAndPubKey(privateKey, "segwit_taproot", new OnJsonCallback() {
                    @Override
                    public void onCallback(JSONObject o) {
                        taproot_object.put("address", o.getString("address"));
                        object.put("segwit_taproot", taproot_object);
                        if (object.size() == 4) {
                            callback.onCallback(object);
                        }
                    }
                });

            }
        });
    }

    /**
     * With no mnemonic there is nothing to derive, so the one given key produces all four
     * addresses. The entries share the same privateKey and differ only in address. The same
     * four-key completion rule decides when the callback runs.
     */
    public void exportAllPrivateKeyAndAddressByPrivateKey(final String privateKey, final OnJsonCallback callback) {
        final JSONObject object = new JSONObject();
        final JSONObject legacyObject = new JSONObject();
        legacyObject.put("privateKey", privateKey);
        exportAddressAndPubKey(privateKey, "Legacy", new OnJsonCallback() {
            @Override
            public void onCallback(JSONObject o) {
                legacyObject.put("address", o.getString("address"));
                object.put("Legacy", legacyObject);
                if (object.size() == 4) {
                    callback.onCallback(object);
                }
            }
        });
        // Same pattern for "segwit_native", using the same key.
        JSONObject segwit_native_object = new JSONObject();
        segwit_native_object.put("privateKey", privateKey);
        exportAddressAndPubKey(privateKey, "segwit_native", new OnJsonCallback() {
            @Override
            public void onCallback(JSONObject o) {
                segwit_native_object.put("address", o.getString("address"));
                object.put("segwit_native", segwit_native_object);
                if (object.size() == 4) {
                    callback.onCallback(object);
                }
            }
        });
        // Same pattern for "segwit_nested".
        JSONObject segwit_nested_object = new JSONObject();
        segwit_nested_object.put("privateKey", privateKey);
        exportAddressAndPubKey(privateKey, "segwit_nested", new OnJsonCallback() {
            @Override
            public void onCallback(JSONObject o) {
                segwit_nested_object.put("address", o.getString("address"));
                object.put("segwit_nested", segwit_nested_object);
                if (object.size() == 4) {
                    callback.onCallback(object);
                }
            }
        });
        // Same pattern for "segwit_taproot".
        JSONObject taproot_object = new JSONObject();
        taproot_object.put("privateKey", privateKey);
        exportAddressAndPubKey(privateKey, "segwit_taproot", new OnJsonCallback() {
            @Override
            public void onCallback(JSONObject o) {
                taproot_object.put("address", o.getString("address"));
                object.put("segwit_taproot", taproot_object);
                if (object.size() == 4) {
                    callback.onCallback(object);
                }
            }
        });
    }

    /**
     * Each apostrophe in the path becomes "-" before sending, so "m/44'/0'/0'/0/0" reaches the
     * page as "m/44-/0-/0-/0/0". The page's reply string is handed on unchanged as the private
     * key.
     */
    public void exportPrivateKey(final String mnemonic, final String hdPath, final OnStringCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mnemonic", mnemonic);
        params.put("hdPath", hdPath.replace("'", "-"));
        webView.callHandler("getDerivedPrivateKey", JSON.toJSONString(params), new CallBackFunction() {
            @Override
            public void onCallBack(final String data) {
                onDerivedPrivateKeyResult(callback, data);
            }
        });
    }

    /**
     * addressType should be one of the type strings returned by getAddressTypeByAddress. The reply
     * is parsed into JSON, and callers read its "address" field.
     */
    public void exportAddressAndPubKey(final String privateKey, final String addressType, final OnJsonCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("privateKey", privateKey);
        params.put("addressType", addressType);
        webView.callHandler("getNewAddress", JSON.toJSONString(params), new CallBackFunction() {
            @Override
            public void onCallBack(final String data) {
                onNewAddressResult(callback, data);
            }
        });
    }


    /**
     * The reply is parsed into a JSONObject before it reaches the callback. This is the only
     * on...Result method here that does not pass a raw string.
     */
    public final void onNewAddressResult(final OnJsonCallback callback, final String data) {
        Log.e(logTag, "getNewAddress: " + data);
        callback.onCallback(JSON.parseObject(data));

    }

    public final void onDerivedPrivateKeyResult(final OnStringCallback callback, final String data) {
        // 结果为私钥，不写入日志
        Log.e(logTag, "getDerivedPrivateKey received");
        callback.onCallback(data);

    }

    /**
     * This and the result methods below log the page's reply and hand it on unchanged. Any parsing
     * or error detection is left to the callback.
     */
    public final void onMultiSignPsbtResult(final OnStringCallback callback, final String data) {
        Log.e(logTag, "multiSignPsbt " + data);
        callback.onCallback(data);

    }

    public final void onSignPsbtResult(final OnStringCallback callback, final String data) {
        Log.e(logTag, "signPsbt " + data);
        callback.onCallback(data);

    }

    public final void onInscribeTransferResult(final OnStringCallback callback, final String data) {
        Log.e(logTag, "inscribeTransfer " + data);
        callback.onCallback(data);

    }

    public final void onSendInscriptionResult(final OnStringCallback callback, final String data) {
        Log.e(logTag, "sendInscription " + data);
        callback.onCallback(data);

    }

    public final void onSendBitcoinResult(final OnStringCallback callback, final String data) {
        Log.e(logTag, "sendBitcoin " + data);
        callback.onCallback(data);

    }

    /**
     * {
     * "privateKey":"",//必传
     * "psbtHexs":[""],//必传
     * "options":{}//非必传
     * }
     */
    public void multiSignPsbt(final String[] psbtHexsArr, final Object options, final String privateKey, final OnStringCallback callback) {
        // The array is serialized as a JSON array under "psbtHexs". When options is null the key
        // is left out entirely rather than sent empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("privateKey", privateKey);
        params.put("psbtHexs", psbtHexsArr);
        if (options != null) {
            params.put("options", options);
        }
        webView.callHandler("multiSignPsbt", JSON.toJSONString(params), new CallBackFunction() {
            @Override
            public void onCallBack(final String data) {
                onMultiSignPsbtResult(callback, data);
            }
        });
    }

    /**
     * The page is called only inside onConfirm, so no signing request is built or sent until the
     * user confirms the dialog that shows msg.
     */
    public void signMessage(final Activity activity, final String type, final String msg, final String pubkey, final AveWalletInfo walletInfo, final OnStringCallback callback) {
        AveDialogUtils.showSignatureContentDialog(activity, walletInfo, msg, new AveDialogUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "ecdsa".equals(type) ? 0 : 1);//"ecdsa"-0, 其他-1
                // The address and private key come from walletInfo, not from the arguments. The
                // private key sits at the top level of the request, while the message fields are
                // nested under "data".
                params.put("address", walletInfo.address);
                params.put("message", msg);
                params.put("publicKey", pubkey);
                HashMap<String, Object> data = new HashMap<>();
                data.put("privateKey", walletInfo.privateKey);
                data.put("data", params);
                webView.callHandler("signMessage", JSON.toJSONString(data), new CallBackFunction() {
                    @Override
                    public void onCallBack(final String data) {
                        onSignMessageResult(callback, data);
                    }
                });
            }
        });

    }

    /**
     * Passes the page's signing reply on as a raw string, after logging it.
     */
    public final void onSignMessageResult(final OnStringCallback callback, final String data) {
        Log.e(logTag, "signMessage " + data);
        callback.onCallback(data);

    }

    /**
     * {
     * "privateKey":"",//必传
     * "psbtHex":"",//必传
     * "options":{}//非必传
     * }
     */
    public void signPsbtHex(final String psbtHex, final Object options, final String privateKey, final OnStringCallback callback) {
        // As in multiSignPsbt, options is sent only when it is not null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("psbtHex", psbtHex);
        params.put("privateKey", privateKey);
        if (options != null) {
            params.put("options", options);
        }
        webView.callHandler("signPsbt", JSON.toJSONString(params), new CallBackFunction() {
            @Override
            public void onCallBack(final String data) {
                onSignPsbtResult(callback, data);
            }
        });
    }

    /**
     * {
     * "toAddress":"",//发送的目标地址，取自 data
     * "satoshis":"",//取自 data
     * "feeRate":"",//取自 data
     * "address":"",
     * "publicKey":"",
     * "privateKey":""
     * }
     */
    public void sendBitcoin(final JSONObject data, final String address, final String publicKey, final String privateKey, final OnStringCallback callback) {
        // The three transfer fields are read from data with getString, so a missing field yields
        // null. The sender's address, public key and private key come from the arguments instead.
        HashMap<String, String> params = new HashMap<>();
        params.put("toAddress", data.getString("toAddress"));
        params.put("satoshis", data.getString("satoshis"));
        params.put("feeRate", data.getString("feeRate"));
        params.put("address", address);
        params.put("publicKey", publicKey);
        params.put("privateKey", privateKey);
        webView.callHandler("sendBitcoin", JSON.toJSONString(params), new CallBackFunction() {
            @Override
            public void onCallBack(final String data) {
                onSendBitcoinResult(callback, data);
            }
        });
    }

    /**
     * {
     * "to":"",//发送的目标地址，取自 data 的 toAddress
     * "inscriptionId":"",//取自 data
     * "feeRate":"",//取自 data
     * "privateKey":"",
     * "address":""
     * }
     */
    public void sendInscription(final JSONObject data, final String address, final String privateKey, final OnStringCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The page expects "to", while the incoming data names the same value "toAddress".
        params.put("to", data.getString("toAddress"));
        params.put("inscriptionId", data.getString("inscriptionId"));
        params.put("feeRate", data.getString("feeRate"));
        params.put("privateKey", privateKey);
        params.put("address", address);
        webView.callHandler("sendInscription", JSON.toJSONString(params), new CallBackFunction() {
            @Override
            public void onCallBack(final String data) {
                onSendInscriptionResult(callback, data);
            }
        });
    }

    /**
     * {
     * "privateKey":"",
     * "ticker":"",//取自 data
     * "amount":"",
     * "feeRate": ,
     * "address":""
     * }
     */
    public void inscribeTransfer(final JSONObject data, final String address, final String privateKey, final String amount, long feeRate, final OnStringCallback callback) {
        // feeRate is a long here, so it serializes as a JSON number, unlike the string feeRate
        // sent by sendBitcoin and sendInscription. amount comes from the argument, not from data.
        HashMap<String, Object> params = new HashMap<>();
        params.put("privateKey", privateKey);
        params.put("ticker", data.getString("ticker"));
        params.put("amount", amount);
        params.put("feeRate", feeRate);
        params.put("address", address);
        webView.callHandler("inscribeTransfer", JSON.toJSONString(params), new CallBackFunction() {
            @Override
            public void onCallBack(final String data) {
                onInscribeTransferResult(callback, data);
            }
        });
    }

    /**
     * Receives a parsed JSON reply: the result of getNewAddress, or the combined four-type export
     * object.
     */
    public interface OnJsonCallback {
        void onCallback(final JSONObject object);
    }

    /**
     * Receives a raw reply string from the page, such as a derived key or a signing result.
     */
    public interface OnStringCallback {
        void onCallback(final String data);
    }

    /**
     * The holder's static field is set during class initialization, so the shared helper, and with
     * it the lookup of the WebView, is created on the first getInstance call.
     */
    public static class SingletonHolder {
        public static BtcWalletJsHelper instance = new BtcWalletJsHelper();

        public static BtcWalletJsHelper getInstance() {
            return instance;
        }
    }

    /**
     * Every caller shares this one instance, and therefore the same WebView and page.
     */
    public static BtcWalletJsHelper getInstance() {
        return SingletonHolder.getInstance();
    }
}
