/*
 * Common view of a chart entry as an x position plus one float value.
 */
package ai.ave.platform.chart.data.entity;

public interface SuitEntry {

    float getX();

    float getValue();

}
