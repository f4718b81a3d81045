package com.drataro.opensdk.net.api;

import android.content.Context;

import com.drataro.opensdk.manager.AppPluginManager;
import com.drataro.opensdk.net.custom.Json;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls of the chain node's HTTP API (the node set with AppPluginManager.setHttpServer). Each
 * call runs on the io scheduler and emits the parsed reply; a failed request or a non-2xx reply
 * is emitted as an error.
 */
public class ChainApi {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    public static Observable<Json> getAccountInfo(Context context, String body) {
        return post(context, "/v1/chain/get_account", body);
    }

    public static Observable<Json> getChainInfo(Context context) {
        return post(context, "/v1/chain/get_info", "{}");
    }

    /**
     * Chain info with the ref_block_prefix of its last irreversible block added, so a
     * transaction can reference that block.
     */
    public static Observable<Json> getHeadBlockInfo(Context context) {
        return getChainInfo(context).flatMap(info -> getBlock(context, info.getLong("last_irreversible_block_num", 0)).map(block -> {
            info.putLong("ref_block_prefix", block.getLong("ref_block_prefix", 0));
            return info;
        }));
    }

    public static Observable<Json> getAbi(Context context, String account) {
        Json body = new Json("{}");
        body.putString("account_name", account);
        return post(context, "/v1/chain/get_abi", body.toString());
    }

    public static Observable<Json> getBlock(Context context, long blockNumber) {
        Json body = new Json("{}");
        body.putLong("block_num_or_id", blockNumber);
        return post(context, "/v1/chain/get_block", body.toString());
    }

    public static Observable<Json> pushTransaction(Context context, String signedTransaction) {
        return post(context, "/v1/chain/push_transaction", signedTransaction);
    }

    private static Observable<Json> post(Context context, String path, String body) {
        String url = AppPluginManager.getInstance().getHttpServer(context) + path;
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
            try (Response response = client.newCall(request).execute()) {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    throw new IOException(text);
                }
                return new Json(text);
            }
        }).subscribeOn(Schedulers.io());
    }
}
