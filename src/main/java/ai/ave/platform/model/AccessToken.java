/*
 * Holds one access token string in its public id field.
 */
package ai.ave.platform.model;

public class AccessToken {
    public String id; //accessToken
}
