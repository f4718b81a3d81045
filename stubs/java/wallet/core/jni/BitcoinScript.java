// Stand-in for Trust Wallet Core's wallet.core.jni.BitcoinScript: output scripts built with bitcoinj.
package wallet.core.jni;

import java.io.ByteArrayOutputStream;

import org.bitcoinj.base.AddressParser;
import org.bitcoinj.base.BitcoinNetwork;
import org.bitcoinj.base.exceptions.AddressFormatException;
import org.bitcoinj.script.ScriptBuilder;

public class BitcoinScript {
    private final byte[] bytes;

    BitcoinScript(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] data() {
        return bytes.clone();
    }

    /** The locking script of a mainnet address (P2PKH, P2SH, P2WPKH, P2WSH, P2TR); empty when the address does not parse. */
    public static BitcoinScript lockScriptForAddress(String address, CoinType coin) {
        try {
            return new BitcoinScript(ScriptBuilder.createOutputScript(AddressParser.getDefault(BitcoinNetwork.MAINNET).parseAddress(address)).program());
        } catch (AddressFormatException e) {
            return new BitcoinScript(new byte[0]);
        }
    }

    /** OP_DUP OP_HASH160 <hash> OP_EQUALVERIFY OP_CHECKSIG */
    public static BitcoinScript buildPayToPublicKeyHash(byte[] hash) {
        ByteArrayOutputStream script = new ByteArrayOutputStream();
        script.write(0x76);
        script.write(0xa9);
        script.write(hash.length);
        script.write(hash, 0, hash.length);
        script.write(0x88);
        script.write(0xac);
        return new BitcoinScript(script.toByteArray());
    }
}
