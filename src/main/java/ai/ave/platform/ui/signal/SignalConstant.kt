/*
 * An empty singleton that currently holds no signal constants.
 */
package ai.ave.platform.ui.signal

object SignalConstant
