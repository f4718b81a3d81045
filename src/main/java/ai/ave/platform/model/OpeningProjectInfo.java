/*
 * Describes a project listing with its chain, contract address, links and a start_at to end_at
 * time window. The class is Serializable.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class OpeningProjectInfo implements Serializable
{
    public String address;
    public long end_at;
    public long id;
    public String chain;
    public String name;
    public String logo;
    public String data_source;
    public String description;
    public String platform;
    public long start_at;
    public String white_paper;
    public String symbol;
    public String website;
    public String _id;
}
