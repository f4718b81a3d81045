/*
 * Names four BIP-style derivation paths, one per Bitcoin address kind, each holding its path
 * string, which the JS bridge helper sends to its page when deriving keys.
 */
package ai.ave.platform.wallet.chain.btc;

public enum BitcoinDerivationPath {
    LEGACY("m/44'/0'/0'/0/0"),           // BIP44 - 传统地址（P2PKH）
    NATIVE_SEGWIT("m/84'/0'/0'/0/0"),    // BIP84 - 原生隔离见证地址（P2WPKH）
    NESTED_SEGWIT("m/49'/0'/0'/0/0"),    // BIP49 - 兼容隔离见证地址（P2SH-P2WPKH）
    TAPROOT("m/86'/0'/0'/0/0");          // BIP86 - Taproot 地址

    private final String path;

    BitcoinDerivationPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

}
