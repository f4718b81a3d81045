package com.drataro.opensdk.base;

/**
 * Blockchain networks the SDK signs for: the id the JS signer uses, the chain name sent to the
 * wallet and the chain id.
 */
public enum NetTypeEnum {
    EOS_MAIN(4, "eos", "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906");

    private final int blockChainId;
    private final String blockchain;
    private final String chainId;

    NetTypeEnum(int blockChainId, String blockchain, String chainId) {
        this.blockChainId = blockChainId;
        this.blockchain = blockchain;
        this.chainId = chainId;
    }

    public int getBlockChainId() {
        return blockChainId;
    }

    public String getBlockchain() {
        return blockchain;
    }

    public String getChainId() {
        return chainId;
    }
}
