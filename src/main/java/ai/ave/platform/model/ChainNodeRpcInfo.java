/*
 * Describes an RPC node for a chain, including whether it is custom, its source type, a speed
 * value and a block number. It implements Parcelable so it can pass between Android components.
 * The Parcel constructor and readFromParcel read the twelve fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChainNodeRpcInfo implements Parcelable {
    public String chain;
    public String name;
    public String rpc_url;
    public int is_recommended;
    public int index;
    public String remark;
    public long updated_time;
    public long created_time;

    public boolean isCustom = false;
    public int type = 0; // 1 google 2 ali 3 chainlist.org 4 自定义
    public long speed = 0;
    public long block_number;

    /**
     * Leaves every field at its default so callers can fill them directly.
     */
    public ChainNodeRpcInfo() {

    }

    /**
     * Fills an existing instance from a parcel. It repeats the Parcel constructor, so any field
     * change must be made here, there and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.chain = in.readString();
        this.name = in.readString();
        this.rpc_url = in.readString();
        this.is_recommended = in.readInt();
        this.index = in.readInt();
        this.remark = in.readString();
        this.updated_time = in.readLong();
        this.created_time = in.readLong();
        // The boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        this.isCustom = in.readByte() != 0;
        this.type = in.readInt();
        this.speed = in.readLong();
        this.block_number = in.readLong();
    }

    /**
     * The readers must mirror this exact order; adding or moving one write misaligns every value
     * read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chain);
        dest.writeString(this.name);
        dest.writeString(this.rpc_url);
        dest.writeInt(this.is_recommended);
        dest.writeInt(this.index);
        dest.writeString(this.remark);
        dest.writeLong(this.updated_time);
        dest.writeLong(this.created_time);
        dest.writeByte(this.isCustom ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeLong(this.speed);
        dest.writeLong(this.block_number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChainNodeRpcInfo(Parcel in) {
        this.chain = in.readString();
        this.name = in.readString();
        this.rpc_url = in.readString();
        this.is_recommended = in.readInt();
        this.index = in.readInt();
        this.remark = in.readString();
        this.updated_time = in.readLong();
        this.created_time = in.readLong();
        this.isCustom = in.readByte() != 0;
        this.type = in.readInt();
        this.speed = in.readLong();
        this.block_number = in.readLong();
    }

    /**
     * Android uses CREATOR to unparcel single objects and typed arrays; newArray returns an array
     * filled with nulls.
     */
    public static final Creator<ChainNodeRpcInfo> CREATOR = new Creator<ChainNodeRpcInfo>() {
        @Override
        public ChainNodeRpcInfo createFromParcel(Parcel source) {
            return new ChainNodeRpcInfo(source);
        }

        @Override
        public ChainNodeRpcInfo[] newArray(int size) {
            return new ChainNodeRpcInfo[size];
        }
    };
}
