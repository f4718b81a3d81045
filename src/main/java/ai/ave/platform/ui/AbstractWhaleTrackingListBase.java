/*
 * Declares an empty abstract base class with no members or behavior.
 */
package ai.ave.platform.ui;

public abstract class AbstractWhaleTrackingListBase {
}
