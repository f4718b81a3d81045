/*
 * Adds a total address count to the fields of DataAnalysisInfo.
 */
package ai.ave.platform.model;

public class TagHolderCountInfo extends DataAnalysisInfo {
	public long total_address;
}
