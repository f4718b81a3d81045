/*
 * System message with id, title, time, content and English title and content, plus a load type
 * that starts at 2.
 */
package ai.ave.platform.model;

public class SystemInfo {
	public int id;
	public String title;
	public long time;
	public String content;
	// 加载类型
	public int loadType = 2;

	public String title_en;
	public String content_en;
}
