/*
 * Declares an empty class with no fields or methods.
 */
package ai.ave.platform.ui.search.constant;

public class SearchConstant {
}
