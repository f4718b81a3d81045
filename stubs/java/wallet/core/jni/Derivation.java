// Stand-in for Trust Wallet Core's wallet.core.jni.Derivation: named derivations other than a coin's default.
package wallet.core.jni;

public enum Derivation {
    /** BIP44 purpose: m/44'/coin'/0'/0/0 (P2PKH for Bitcoin). */
    BITCOINLEGACY(44);

    final int purpose;

    Derivation(int purpose) {
        this.purpose = purpose;
    }
}
