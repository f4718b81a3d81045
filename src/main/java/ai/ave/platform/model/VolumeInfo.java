package ai.ave.platform.model;

/**
 * One volume value paired with its time.
 */
public class VolumeInfo {
    public double volume;
    public long time;
}
