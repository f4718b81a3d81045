// Stand-in for Trust Wallet Core's wallet.core.jni.AnyAddress: address validation per coin.
package wallet.core.jni;

import org.bitcoinj.base.AddressParser;
import org.bitcoinj.base.Bech32;
import org.bitcoinj.base.BitcoinNetwork;
import org.web3j.crypto.WalletUtils;

public class AnyAddress {

    public static boolean isValid(String string, CoinType coin) {
        if (string == null) {
            return false;
        }
        try {
            switch (coin) {
                case BITCOIN:
                    AddressParser.getDefault(BitcoinNetwork.MAINNET).parseAddress(string);
                    return true;
                case ETHEREUM:
                    return WalletUtils.isValidAddress(string);
                case COSMOS:
                    return Bech32.decodeBytes(string, "cosmos", Bech32.Encoding.BECH32).length == 20;
                case TRON: {
                    byte[] payload = Base58.decode(string);
                    return payload != null && payload.length == 21 && payload[0] == 0x41;
                }
                case SOLANA: {
                    byte[] key = Base58.decodeNoCheck(string);
                    return key != null && key.length == 32;
                }
                case NEAR:
                    return string.matches("[0-9a-f]{64}") || string.matches("([a-z0-9]+[-_])*[a-z0-9]+(\\.([a-z0-9]+[-_])*[a-z0-9]+)*") && string.length() >= 2 && string.length() <= 64;
                case SUI:
                    return string.matches("0x[0-9a-fA-F]{64}");
                case TON:
                    new org.ton.ton4j.address.Address(string);
                    return true;
                default:
                    return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }
}
