package ai.ave.platform.wallet.chain.btc;

import org.web3j.utils.Numeric;

import wallet.core.jni.PrivateKey;
import wallet.core.jni.PublicKey;

public class BitcoinAddressUtils {
    static {
        // Loaded once when the class initializes, before any PrivateKey or PublicKey native call
        // below.
        System.loadLibrary("TrustWalletCore");
    }

    /**
     * 将十六进制字符串解析为私钥，path 参数未使用
     *
     * @param mnemonic 十六进制私钥字符串
     * @param path     比特币地址路径
     * @return 对应的私钥
     */
    public static PrivateKey generatePrivateKey(String mnemonic, BitcoinDerivationPath path) {
        return new PrivateKey(Numeric.hexStringToByteArray(mnemonic));
    }

    /**
     * 根据私钥生成公钥
     *
     * @param privateKey 比特币私钥
     * @return 对应的公钥
     */
    public static PublicKey generatePublicKey(PrivateKey privateKey) {
        // The compressed form is 33 bytes: a prefix byte plus the 32-byte x coordinate.
        return privateKey.getPublicKeySecp256k1(true); // 压缩公钥
    }
}
