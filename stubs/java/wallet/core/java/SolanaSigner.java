// Stand-in for Trust Wallet Core's Solana signer: builds a legacy message (system transfer, SPL transferChecked, associated-account creation, compute-budget fees) and signs it with ed25519.
package wallet.core.java;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wallet.core.jni.Base58;
import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.Solana;

class SolanaSigner {
    private static final String SYSTEM_PROGRAM = "11111111111111111111111111111111";
    private static final String TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    private static final String ASSOCIATED_TOKEN_PROGRAM = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";
    private static final String COMPUTE_BUDGET_PROGRAM = "ComputeBudget111111111111111111111111111111";

    static Solana.SigningOutput sign(Solana.SigningInput input) {
        PrivateKey key = new PrivateKey(input.getPrivateKey().toByteArray());
        byte[] signer = key.getPublicKeyEd25519().data();
        List<Instruction> instructions = new ArrayList<>();
        if (input.hasPriorityFeeLimit()) {
            instructions.add(new Instruction(COMPUTE_BUDGET_PROGRAM, le(5, 2, input.getPriorityFeeLimit().getLimit(), 4)));
        }
        if (input.hasPriorityFeePrice()) {
            instructions.add(new Instruction(COMPUTE_BUDGET_PROGRAM, le(9, 3, input.getPriorityFeePrice().getPrice(), 8)));
        }
        switch (input.getTransactionTypeCase()) {
            case TRANSFER_TRANSACTION: {
                Solana.Transfer transfer = input.getTransferTransaction();
                byte[] data = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(2).putLong(transfer.getValue()).array();
                instructions.add(new Instruction(SYSTEM_PROGRAM, data)
                        .account(signer, true, true)
                        .account(Base58.decodeNoCheck(transfer.getRecipient()), false, true));
                break;
            }
            case TOKEN_TRANSFER_TRANSACTION: {
                Solana.TokenTransfer transfer = input.getTokenTransferTransaction();
                instructions.add(transferChecked(signer, transfer.getSenderTokenAddress(), transfer.getTokenMintAddress(),
                        transfer.getRecipientTokenAddress(), transfer.getAmount(), transfer.getDecimals()));
                break;
            }
            case CREATE_AND_TRANSFER_TOKEN_TRANSACTION: {
                Solana.CreateAndTransferToken transfer = input.getCreateAndTransferTokenTransaction();
                instructions.add(new Instruction(ASSOCIATED_TOKEN_PROGRAM, new byte[0])
                        .account(signer, true, true)
                        .account(Base58.decodeNoCheck(transfer.getRecipientTokenAddress()), false, true)
                        .account(Base58.decodeNoCheck(transfer.getRecipientMainAddress()), false, false)
                        .account(Base58.decodeNoCheck(transfer.getTokenMintAddress()), false, false)
                        .account(Base58.decodeNoCheck(SYSTEM_PROGRAM), false, false)
                        .account(Base58.decodeNoCheck(TOKEN_PROGRAM), false, false));
                instructions.add(transferChecked(signer, transfer.getSenderTokenAddress(), transfer.getTokenMintAddress(),
                        transfer.getRecipientTokenAddress(), transfer.getAmount(), transfer.getDecimals()));
                break;
            }
            default:
                throw new IllegalArgumentException("No Solana transaction in the signing input");
        }
        byte[] message = compile(signer, Base58.decodeNoCheck(input.getRecentBlockhash()), instructions);
        ByteArrayOutputStream tx = new ByteArrayOutputStream();
        writeCompact(tx, 1);
        tx.writeBytes(key.sign(message, Curve.ED25519));
        tx.writeBytes(message);
        return Solana.SigningOutput.newBuilder().setEncoded(Base58.encodeNoCheck(tx.toByteArray())).build();
    }

    /** SPL token transferChecked (instruction 12): source, mint, destination, owner. */
    private static Instruction transferChecked(byte[] owner, String source, String mint, String destination, long amount, int decimals) {
        byte[] data = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN).put((byte) 12).putLong(amount).put((byte) decimals).array();
        return new Instruction(TOKEN_PROGRAM, data)
                .account(Base58.decodeNoCheck(source), false, true)
                .account(Base58.decodeNoCheck(mint), false, false)
                .account(Base58.decodeNoCheck(destination), false, true)
                .account(owner, true, false);
    }

    /** Little-endian instruction data: one id byte, then value in width bytes. */
    private static byte[] le(int size, int id, long value, int width) {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).put((byte) id);
        if (width == 4) {
            buffer.putInt((int) value);
        } else {
            buffer.putLong(value);
        }
        return buffer.array();
    }

    /**
     * Legacy message: header, account keys (fee payer first; signers before non-signers, writable
     * before read-only), recent blockhash, instructions with account indexes.
     */
    private static byte[] compile(byte[] feePayer, byte[] recentBlockhash, List<Instruction> instructions) {
        List<Meta> metas = new ArrayList<>();
        merge(metas, feePayer, true, true);
        for (Instruction instruction : instructions) {
            for (Meta meta : instruction.accounts) {
                merge(metas, meta.key, meta.signer, meta.writable);
            }
            merge(metas, instruction.programId, false, false);
        }
        List<Meta> ordered = new ArrayList<>();
        ordered.add(metas.get(0));
        for (int group = 0; group < 4; group++) {
            for (Meta meta : metas.subList(1, metas.size())) {
                if ((meta.signer ? 0 : 2) + (meta.writable ? 0 : 1) == group) {
                    ordered.add(meta);
                }
            }
        }
        int signers = 0, readonlySigned = 0, readonlyUnsigned = 0;
        for (Meta meta : ordered) {
            if (meta.signer) {
                signers++;
                if (!meta.writable) readonlySigned++;
            } else if (!meta.writable) {
                readonlyUnsigned++;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(signers);
        out.write(readonlySigned);
        out.write(readonlyUnsigned);
        writeCompact(out, ordered.size());
        for (Meta meta : ordered) {
            out.writeBytes(meta.key);
        }
        out.writeBytes(recentBlockhash);
        writeCompact(out, instructions.size());
        for (Instruction instruction : instructions) {
            out.write(indexOf(ordered, instruction.programId));
            writeCompact(out, instruction.accounts.size());
            for (Meta meta : instruction.accounts) {
                out.write(indexOf(ordered, meta.key));
            }
            writeCompact(out, instruction.data.length);
            out.writeBytes(instruction.data);
        }
        return out.toByteArray();
    }

    private static void merge(List<Meta> metas, byte[] key, boolean signer, boolean writable) {
        for (Meta meta : metas) {
            if (Arrays.equals(meta.key, key)) {
                meta.signer |= signer;
                meta.writable |= writable;
                return;
            }
        }
        metas.add(new Meta(key, signer, writable));
    }

    private static int indexOf(List<Meta> metas, byte[] key) {
        for (int i = 0; i < metas.size(); i++) {
            if (Arrays.equals(metas.get(i).key, key)) {
                return i;
            }
        }
        throw new IllegalStateException();
    }

    /** compact-u16: 7 bits a byte, high bit set while more follow. */
    private static void writeCompact(ByteArrayOutputStream out, int value) {
        while (true) {
            int part = value & 0x7f;
            value >>>= 7;
            if (value == 0) {
                out.write(part);
                return;
            }
            out.write(part | 0x80);
        }
    }

    private static final class Meta {
        final byte[] key;
        boolean signer;
        boolean writable;

        Meta(byte[] key, boolean signer, boolean writable) {
            this.key = key;
            this.signer = signer;
            this.writable = writable;
        }
    }

    private static final class Instruction {
        final byte[] programId;
        final byte[] data;
        final List<Meta> accounts = new ArrayList<>();

        Instruction(String programId, byte[] data) {
            this.programId = Base58.decodeNoCheck(programId);
            this.data = data;
        }

        Instruction account(byte[] key, boolean signer, boolean writable) {
            accounts.add(new Meta(key, signer, writable));
            return this;
        }
    }
}
