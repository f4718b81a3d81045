/*
 * Generic wrapper holding a list of tokens of type T together with a chain and a creator address.
 */
package ai.ave.platform.model;

import java.util.List;

public class TokenDataInfo<T> {

	public List<T> tokens;
	public String chain;
	public String creatorAddress;
}
