/*
 * A serializable banner entry with an id, picture link, render link and show time.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    public int id;
    public String picture_link;//banner图
    public String render_link;
    public int show_time;
}
