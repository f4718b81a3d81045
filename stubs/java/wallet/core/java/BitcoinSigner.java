// Stand-in for Trust Wallet Core's Bitcoin signer: plans (input selection, fee, change) and signs P2PKH, P2WPKH and P2SH-P2WPKH inputs with bitcoinj.
package wallet.core.java;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bitcoinj.base.Address;
import org.bitcoinj.base.AddressParser;
import org.bitcoinj.base.BitcoinNetwork;
import org.bitcoinj.base.Coin;
import org.bitcoinj.base.ScriptType;
import org.bitcoinj.base.Sha256Hash;
import org.bitcoinj.base.exceptions.AddressFormatException;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionWitness;
import org.bitcoinj.crypto.ECKey;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.crypto.internal.CryptoUtils;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptException;

import wallet.core.jni.proto.Bitcoin;
import wallet.core.jni.proto.Common;

class BitcoinSigner {
    private static final long DUST = 546;

    static Bitcoin.TransactionPlan plan(Bitcoin.SigningInput input) {
        Bitcoin.TransactionPlan.Builder plan = Bitcoin.TransactionPlan.newBuilder();
        Address to = parse(input.getToAddress());
        if (to == null) {
            return plan.setError(Common.SigningError.Error_invalid_address).build();
        }
        if (input.getAmount() <= 0 && !input.getUseMaxAmount()) {
            return plan.setError(Common.SigningError.Error_zero_amount_requested).build();
        }
        long available = 0;
        for (Bitcoin.UnspentTransaction utxo : input.getUtxoList()) {
            available += utxo.getAmount();
        }
        plan.setAvailableAmount(available);
        int toOutputSize = outputSize(to);
        Address change = parse(input.getChangeAddress());
        int changeOutputSize = change == null ? 34 : outputSize(change);

        List<Bitcoin.UnspentTransaction> selected = new ArrayList<>();
        long sum = 0;
        int inputsSize = 0;
        if (input.getUseMaxAmount()) {
            for (Bitcoin.UnspentTransaction utxo : input.getUtxoList()) {
                selected.add(utxo);
                sum += utxo.getAmount();
                inputsSize += inputSize(utxo);
            }
            long fee = (10 + inputsSize + toOutputSize) * input.getByteFee();
            if (selected.isEmpty() || sum - fee <= 0) {
                return plan.setError(Common.SigningError.Error_not_enough_utxos).build();
            }
            return plan.setAmount(sum - fee).setFee(fee).setChange(0).addAllUtxos(selected).build();
        }
        long amount = input.getAmount();
        for (Bitcoin.UnspentTransaction utxo : input.getUtxoList()) {
            selected.add(utxo);
            sum += utxo.getAmount();
            inputsSize += inputSize(utxo);
            long fee = (10 + inputsSize + toOutputSize + changeOutputSize) * input.getByteFee();
            if (sum >= amount + fee) {
                long rest = sum - amount - fee;
                if (rest < DUST) {
                    // No change output: what is left over goes to the fee.
                    return plan.setAmount(amount).setFee(sum - amount).setChange(0).addAllUtxos(selected).build();
                }
                return plan.setAmount(amount).setFee(fee).setChange(rest).addAllUtxos(selected).build();
            }
        }
        return plan.setError(Common.SigningError.Error_not_enough_utxos).build();
    }

    static Bitcoin.SigningOutput sign(Bitcoin.SigningInput input) {
        Bitcoin.SigningOutput.Builder output = Bitcoin.SigningOutput.newBuilder();
        Bitcoin.TransactionPlan plan = input.hasPlan() ? input.getPlan() : plan(input);
        if (plan.getError() != Common.SigningError.OK) {
            return output.setError(plan.getError()).build();
        }
        if (input.getPrivateKeyCount() == 0) {
            return output.setError(Common.SigningError.Error_missing_private_key).build();
        }
        Address to = parse(input.getToAddress());
        Address change = parse(input.getChangeAddress());
        if (to == null || (plan.getChange() > 0 && change == null)) {
            return output.setError(Common.SigningError.Error_invalid_address).build();
        }

        Transaction tx = new Transaction();
        for (Bitcoin.UnspentTransaction utxo : plan.getUtxosList()) {
            Bitcoin.OutPoint outPoint = utxo.getOutPoint();
            // The out point hash is in transaction byte order, the reverse of the displayed txid.
            TransactionOutPoint point = new TransactionOutPoint(outPoint.getIndex() & 0xffffffffL, Sha256Hash.wrapReversed(outPoint.getHash().toByteArray()));
            tx.addInput(new TransactionInput(tx, new byte[0], point, Coin.valueOf(utxo.getAmount())).withSequence(outPoint.getSequence() & 0xffffffffL));
        }
        tx.addOutput(Coin.valueOf(plan.getAmount()), to);
        if (plan.getChange() > 0) {
            tx.addOutput(Coin.valueOf(plan.getChange()), change);
        }

        List<ECKey> keys = new ArrayList<>();
        for (ByteString key : input.getPrivateKeyList()) {
            keys.add(ECKey.fromPrivate(key.toByteArray(), true));
        }
        for (int i = 0; i < plan.getUtxosCount(); i++) {
            Bitcoin.UnspentTransaction utxo = plan.getUtxos(i);
            Script script;
            try {
                script = Script.parse(utxo.getScript().toByteArray());
            } catch (ScriptException e) {
                return output.setError(Common.SigningError.Error_general).build();
            }
            ScriptType type = script.getScriptType();
            byte[] hash = type == null || type == ScriptType.P2TR ? null : scriptHash(utxo.getScript().toByteArray(), type);
            TransactionInput txIn = tx.getInput(i);
            Coin value = Coin.valueOf(utxo.getAmount());
            if (type == ScriptType.P2PKH) {
                ECKey key = findKey(keys, hash, false);
                if (key == null) {
                    return output.setError(Common.SigningError.Error_missing_private_key).build();
                }
                TransactionSignature signature = tx.calculateSignature(i, key, script, Transaction.SigHash.ALL, false);
                tx.replaceInput(i, txIn.withScriptSig(ScriptBuilder.createInputScript(signature, key)));
            } else if (type == ScriptType.P2WPKH || type == ScriptType.P2SH) {
                ECKey key = findKey(keys, hash, type == ScriptType.P2SH);
                if (key == null) {
                    return output.setError(Common.SigningError.Error_missing_private_key).build();
                }
                TransactionSignature signature = tx.calculateWitnessSignature(i, key, ScriptBuilder.createP2PKHOutputScript(key), value, Transaction.SigHash.ALL, false);
                TransactionInput signed = txIn.withWitness(TransactionWitness.redeemP2WPKH(signature, key));
                if (type == ScriptType.P2SH) {
                    signed = signed.withScriptSig(new ScriptBuilder().data(ScriptBuilder.createP2WPKHOutputScript(key).program()).build());
                }
                tx.replaceInput(i, signed);
            } else {
                // Taproot and other script types are not signed here: bitcoinj has no signer for them.
                return output.setError(Common.SigningError.Error_not_supported).build();
            }
        }
        return output.setEncoded(ByteString.copyFrom(tx.serialize()))
                .setTransactionId(tx.getTxId().toString())
                .build();
    }

    private static Address parse(String address) {
        try {
            return AddressParser.getDefault(BitcoinNetwork.MAINNET).parseAddress(address);
        } catch (AddressFormatException e) {
            return null;
        }
    }

    /** The 20-byte hash a P2PKH, P2WPKH or P2SH script commits to. */
    private static byte[] scriptHash(byte[] script, ScriptType type) {
        switch (type) {
            case P2PKH:
                return Arrays.copyOfRange(script, 3, 23);
            case P2WPKH:
                return Arrays.copyOfRange(script, 2, 22);
            case P2SH:
                return Arrays.copyOfRange(script, 2, 22);
            default:
                return null;
        }
    }

    /** The key whose HASH160 (or, for P2SH, the HASH160 of its P2WPKH redeem script) matches. */
    private static ECKey findKey(List<ECKey> keys, byte[] hash, boolean nestedSegwit) {
        for (ECKey key : keys) {
            byte[] keyHash = nestedSegwit
                    ? CryptoUtils.sha256hash160(ScriptBuilder.createP2WPKHOutputScript(key).program())
                    : key.getPubKeyHash();
            if (Arrays.equals(keyHash, hash)) {
                return key;
            }
        }
        return null;
    }

    /** Virtual size of one input spending the given output. */
    private static int inputSize(Bitcoin.UnspentTransaction utxo) {
        byte[] script = utxo.getScript().toByteArray();
        if (script.length == 22 && script[0] == 0x00) {
            return 68;
        }
        if (script.length == 23 && script[0] == (byte) 0xa9) {
            return 91;
        }
        if (script.length == 34 && script[0] == 0x51) {
            return 58;
        }
        return 148;
    }

    private static int outputSize(Address address) {
        return 9 + ScriptBuilder.createOutputScript(address).program().length;
    }
}
