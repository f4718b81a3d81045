/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package ai.ave.platform.proto;

public abstract class ProtoKindC {
}
