// Stand-in for Trust Wallet Core's wallet.core.jni.Mnemonic: BIP39 checks against the English word list bitcoinj ships.
package wallet.core.jni;

import java.util.Arrays;
import java.util.List;

import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

public class Mnemonic {

    /** True when the phrase has a valid length, known words and a matching checksum. */
    public static boolean isValid(String mnemonic) {
        if (mnemonic == null) {
            return false;
        }
        try {
            MnemonicCode.INSTANCE.check(words(mnemonic));
            return true;
        } catch (MnemonicException e) {
            return false;
        }
    }

    public static boolean isValidWord(String word) {
        return MnemonicCode.INSTANCE.getWordList().contains(word);
    }

    static List<String> words(String mnemonic) {
        return Arrays.asList(mnemonic.trim().split("\\s+"));
    }
}
