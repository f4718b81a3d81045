package ai.ave.platform.model;

import java.io.Serializable;

/**
 * Release info with a forced flag; Serializable with no declared serialVersionUID, so changing the
 * fields changes the computed id.
 */
public class VersionInfo implements Serializable {
    public int id;
    public String version;
    public String remark;
    public String download_link;
    public int is_forced;
    public int app_type;
}
