package ai.ave.platform.model;

/**
 * Plain NFT description. All fields stay null unless filled in.
 */
public class NftAsset {
    public String name;                 //名字
    public String tokenId;              //nft 编号
    public String contract;             //合约地址
    public String blockchain;           //链
    public String image;                //图片url
}
