/*
 * Singleton object declared without any body or members.
 */
package ai.ave.platform.ui.wallet.event

object WalletEventConstants
