/*
 * Models a serializable JSON-RPC style request: method name, positional params, and token, version
 * and device fields.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class AveSocketRequest implements Serializable {
    public Object[] params;
    public String method;
    public String token;
    public String versionName;
    public String deviceId;
    public String jsonrpc = "2.0";
    /**
     * Every new instance starts with id 1.
     */
    public int id = 1;
}
