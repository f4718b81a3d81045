/*
 * One chat group's id, name, nickname and member count.
 */
package ai.ave.platform.model;

public class ChatGroupInfo {
    public String id;
    public String name;
    public String nickname;
    public long total_members;

}
