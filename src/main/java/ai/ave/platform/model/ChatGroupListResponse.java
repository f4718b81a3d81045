/*
 * A list of chat groups plus a total count held as a long.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class ChatGroupListResponse {
    public ArrayList<ChatGroupInfo> groups;
    public long total;
}
