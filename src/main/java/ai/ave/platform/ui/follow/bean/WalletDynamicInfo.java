/*
 * Turns wallet activity push payloads into list entries. fromJson hands the parsing to
 * WalletDynamicPushInfo.fromJson and wraps each parsed message, while fromJsonString parses a bare
 * message object directly.
 */
package ai.ave.platform.ui.follow.bean;

import ai.ave.platform.annotation.NotProguard;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

// 推送内容
@NotProguard
public class WalletDynamicInfo {

    public int id;
    public String guid;
    public String msg_content;
    public WalletDynamicPushInfo msg_content_data;
    public long created_time;
    public int is_read;

    /**
     * Only msg_content_data is set on each entry, so id, guid, msg_content, created_time and
     * is_read keep their defaults of 0 or null. The list holds one entry for each parsed message.
     */
    public static ArrayList<WalletDynamicInfo> fromJson(String msg_contents) {
        ArrayList<WalletDynamicPushInfo> pushInfos = WalletDynamicPushInfo.fromJson(msg_contents);
        ArrayList<WalletDynamicInfo> walletDynamicInfos = new ArrayList<>();
        for (WalletDynamicPushInfo pushInfo : pushInfos) {
            WalletDynamicInfo walletDynamicInfo = new WalletDynamicInfo();
            walletDynamicInfo.msg_content_data = pushInfo;
            walletDynamicInfos.add(walletDynamicInfo);
        }

        return walletDynamicInfos;
    }

    /**
     * Unlike fromJson, this expects the message object at the top level rather than under a "msg"
     * key, and it returns the message without a wrapper.
     */
    public static WalletDynamicPushInfo fromJsonString(String msg_contents) {
        return JSON.parseObject(msg_contents, WalletDynamicPushInfo.class);
    }

}
