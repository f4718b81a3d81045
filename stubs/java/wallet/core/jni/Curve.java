// Stand-in for Trust Wallet Core's wallet.core.jni.Curve: the two curves the app's coins use.
package wallet.core.jni;

public enum Curve {
    SECP256K1,
    ED25519
}
