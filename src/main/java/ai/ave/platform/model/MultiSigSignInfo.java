/*
 * A multisig transfer waiting for signatures: the two parties, the signer's public key, amount,
 * fee, hashes to sign, collected signatures and coin details. It can be parceled in full and
 * checked for its four identifying fields. It can be copied either partly through toClone or
 * shallowly through clone.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class MultiSigSignInfo implements Parcelable, Cloneable {
    public String txId;        //id
    public String fromAddress; //发起方地址
    public String toAddress;   //接收地址
    public String publicKey;   //当前人的公钥
    public String amount;      //转账金额,有单位

    public long createTime;     //时间
    public long fee;
    public List< String > hashToSign;
    public List< String > signatures;
    public String coinChain;
    public String coinToken;
    public String coinSymbol;
    public int coinDecimals;
    public String coinLogoUrl;

    public String getTxId() {
        return txId;
    }

    /**
     * True when txId, fromAddress, toAddress or publicKey is null or empty; amount, fee and the
     * lists are not checked.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(txId) || TextUtils.isEmpty(fromAddress) || TextUtils.isEmpty(toAddress) || TextUtils.isEmpty(publicKey);
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    /**
     * Copies only txId, the two addresses, publicKey and createTime; amount, fee, both lists and
     * the coin fields stay null or 0 in the copy.
     */
    public MultiSigSignInfo toClone() {
        final MultiSigSignInfo clone = new MultiSigSignInfo();
        clone.txId = txId;
        clone.fromAddress = fromAddress;
        clone.toAddress = toAddress;
        clone.publicKey = publicKey;
        clone.createTime = createTime;
        return clone;
    }

    @NonNull
    @Override
    public MultiSigSignInfo clone() {
        try {
            return (MultiSigSignInfo) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MultiSigSignInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.txId);
        dest.writeString(this.fromAddress);
        dest.writeString(this.toAddress);
        dest.writeString(this.publicKey);
        dest.writeString(this.amount);
        dest.writeLong(this.createTime);
        dest.writeLong(this.fee);
        dest.writeStringList(this.hashToSign);
        dest.writeStringList(this.signatures);
        dest.writeString(this.coinChain);
        dest.writeString(this.coinToken);
        dest.writeString(this.coinSymbol);
        dest.writeInt(this.coinDecimals);
        dest.writeString(this.coinLogoUrl);
    }

    public MultiSigSignInfo() {
    }

    public MultiSigSignInfo(Parcel in) {
        this.txId = in.readString();
        this.fromAddress = in.readString();
        this.toAddress = in.readString();
        this.publicKey = in.readString();
        this.amount = in.readString();
        this.createTime = in.readLong();
        this.fee = in.readLong();
        this.hashToSign = in.createStringArrayList();
        this.signatures = in.createStringArrayList();
        this.coinChain = in.readString();
        this.coinToken = in.readString();
        this.coinSymbol = in.readString();
        this.coinDecimals = in.readInt();
        this.coinLogoUrl = in.readString();
    }

    public static final Parcelable.Creator< MultiSigSignInfo > CREATOR = new Parcelable.Creator<MultiSigSignInfo>() {
        @Override
        public MultiSigSignInfo createFromParcel(Parcel source) {
            return new MultiSigSignInfo(source);
        }

        @Override
        public MultiSigSignInfo[] newArray(int size) {
            return new MultiSigSignInfo[size];
        }
    };
}
