/*
 * Holds a notice's time, its title and content, English variants of both, and a show flag.
 */
package ai.ave.platform.model;

public class NoticeInfo {
    public long time;
    public String title;
    public String content;
    public String title_en;
    public String content_en;
    public boolean is_show;
}
