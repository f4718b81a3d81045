/*
 * Holds a chain name and four generic string parameters, all public.
 */
package ai.ave.platform.model;

public class AssetsLiqInfo {
    public String chain;
    public String parameter_1;
    public String parameter_2;
    public String parameter_3;
    public String parameter_4;
}
