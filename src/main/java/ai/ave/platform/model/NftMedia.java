/*
 * Holds a set of social channel links, one string per platform.
 */
package ai.ave.platform.model;

public class NftMedia {
    public String discord;
    public String telegram;
    public String medium;
    public String instagram;
    public String twitter;
    public String youtube;
}
