/*
 * Declares an abstract class whose body holds no members at all.
 */
package ai.ave.platform.adapter;

public abstract class AbstractAdapterSource {

}
