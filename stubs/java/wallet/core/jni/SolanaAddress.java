// Stand-in for Trust Wallet Core's wallet.core.jni.SolanaAddress: a Base58 account address and its associated token account (program-derived address).
package wallet.core.jni;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

public class SolanaAddress {
    static final String TOKEN_PROGRAM_ID = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    static final String ASSOCIATED_TOKEN_PROGRAM_ID = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";

    private final byte[] key;

    public SolanaAddress(String string) {
        byte[] decoded = Base58.decodeNoCheck(string);
        if (decoded == null || decoded.length != 32) {
            throw new IllegalArgumentException("Invalid Solana address");
        }
        this.key = decoded;
    }

    /** Associated token account of this wallet for the mint, under the classic token program. */
    public String defaultTokenAddress(String tokenMintAddress) {
        byte[][] seeds = {key, Base58.decodeNoCheck(TOKEN_PROGRAM_ID), Base58.decodeNoCheck(tokenMintAddress)};
        return Base58.encodeNoCheck(findProgramAddress(seeds, Base58.decodeNoCheck(ASSOCIATED_TOKEN_PROGRAM_ID)));
    }

    /** SHA-256 of seeds, bump, program id and "ProgramDerivedAddress", from bump 255 down, first result off the ed25519 curve. */
    static byte[] findProgramAddress(byte[][] seeds, byte[] programId) {
        for (int bump = 255; bump >= 0; bump--) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (byte[] seed : seeds) {
                data.write(seed, 0, seed.length);
            }
            data.write(bump);
            data.write(programId, 0, programId.length);
            byte[] marker = "ProgramDerivedAddress".getBytes(StandardCharsets.UTF_8);
            data.write(marker, 0, marker.length);
            byte[] hash = CoinType.sha256(data.toByteArray());
            if (!Ed25519.validatePublicKeyPartial(hash, 0)) {
                return hash;
            }
        }
        throw new IllegalStateException("Unable to find a viable program address bump seed");
    }
}
