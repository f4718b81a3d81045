/*
 * Mirrors a Solana RPC parsed token account. The nesting goes SolAccountInfo, then
 * SolAccountDetail with lamports and owner, then SolAccountData, then SolAccountParsed, whose info
 * is a SolAccountParsedDetail carrying mint, owner, state and two SolAccountAmount values.
 */
package ai.ave.platform.model;

import java.math.BigInteger;

public class SolAccountInfo {
    public String pubkey;
    public SolAccountDetail account;
    public static class SolAccountDetail{
        public long lamports;
        public int space;
        public boolean executable;
        public String owner;
        /**
         * BigInteger because the epoch is an unsigned 64-bit value that can exceed long's signed
         * range.
         */
        public BigInteger rentEpoch;
        public SolAccountData data;
    }
    public static class SolAccountData{
        public String program;
        public SolAccountParsed parsed;
        public int space;
    }

    public static class SolAccountParsed{
        public String type;
        public SolAccountParsedDetail info;
        public String accountType;
    }

    public static class SolAccountParsedDetail{
        // token 地址
        public String mint;
        // owner 地址
        public String owner;
        public SolAccountAmount tokenAmount;
        public SolAccountAmount delegatedAmount;
        public String delegate;
        public String state;
        public boolean isNative;
    }

    public static class SolAccountAmount{
        /**
         * amount is the raw integer count as a string; uiAmount is that count divided by
         * 10^decimals, e.g. amount "1500000" with decimals 6 gives 1.5.
         */
        public String amount;
        public int decimals;
        public double uiAmount;
        public double uiAmountString;
    }
}
