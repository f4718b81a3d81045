/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package ai.ave.platform.view.web;

public abstract class WebBase {

}
