/*
 * Holds one NFT item, with its owner, collection, metadata, sale and previews, in a form Android
 * can pass through a Parcel. Every class writes its fields in a fixed order in writeToParcel. It
 * reads them back in that same order both in its Parcel constructor and in readFromParcel. Nested
 * objects go through writeParcelable/readParcelable and lists through the typed-list calls, so the
 * whole tree travels together. Each CREATOR lets the framework rebuild an instance, or an array,
 * from a Parcel.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TonNftItemInfo implements Parcelable {
    public String address;
    /**
     * Kept as a long and written with writeLong, so it uses eight bytes in the Parcel.
     */
    public long index;
    public TonOwnerData owner;
    public TonCollection collection;
    public TonMetaData metadata;
    public TonSale sale;
    /**
     * Starts at 0 when built with the no-arg constructor; a Parcel round trip carries it as an
     * int.
     */
    public int count = 0;
    /**
     * May be null: a null list is written as length -1 and read back as null, not as an empty
     * list.
     */
    public List<TonPreviews> previews;
    /**
     * Written with writeStringList and read with createStringArrayList, so null entries and a null
     * list both survive the round trip.
     */
    public List<String> approved_by;

    public TonNftItemInfo() {
    }

    /**
     * Address and name of an account, plus two flags; also used for a sale's market and owner and
     * in the transfer classes.
     */
    public static class TonOwnerData implements Parcelable {
        public String address;
        public String name;
        public boolean is_scam;
        public boolean is_wallet;

        public TonOwnerData() {
        }

        /**
         * Refills an existing instance. It must read in exactly the order writeToParcel writes, or
         * every later field picks up the wrong bytes.
         */
        public void readFromParcel(Parcel dest) {
            this.address = dest.readString();
            this.name = dest.readString();
            // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
            this.is_scam = (0 != dest.readByte());
            this.is_wallet = (0 != dest.readByte());
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeString(this.name);
            // Each boolean takes one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (this.is_scam ? 1 : 0));
            dest.writeByte((byte) (this.is_wallet ? 1 : 0));
        }

        /**
         * Used by CREATOR and does the same reads as readFromParcel; a change to one must be made
         * in the other and in writeToParcel.
         */
        public TonOwnerData(Parcel dest) {
            this.address = dest.readString();
            this.name = dest.readString();
            this.is_scam = (0 != dest.readByte());
            this.is_wallet = (0 != dest.readByte());
        }

        /**
         * 0 means the written content holds no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable locates this field by the class name written into the Parcel, so it must
         * stay public static final and named CREATOR.
         */
        public static final Creator<TonOwnerData> CREATOR = new Creator<TonOwnerData>() {
            public TonOwnerData createFromParcel(Parcel source) {
                return new TonOwnerData(source);
            }

            public TonOwnerData[] newArray(int size) {
                return new TonOwnerData[size];
            }
        };
    }

    /**
     * Three strings; writeString and readString keep null values as null.
     */
    public static class TonCollection implements Parcelable {
        public String address;
        public String name;
        public String description;

        public TonCollection() {
        }

        public void readFromParcel(Parcel dest) {
            this.address = dest.readString();
            this.name = dest.readString();
            this.description = dest.readString();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeString(this.name);
            dest.writeString(this.description);
        }

        public TonCollection(Parcel dest) {
            this.address = dest.readString();
            this.name = dest.readString();
            this.description = dest.readString();
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<TonCollection> CREATOR = new Creator<TonCollection>() {
            public TonCollection createFromParcel(Parcel source) {
                return new TonCollection(source);
            }

            public TonCollection[] newArray(int size) {
                return new TonCollection[size];
            }
        };
    }

    /**
     * Display metadata plus a list of trait attributes; the five strings come first, then the
     * attribute list.
     */
    public static class TonMetaData implements Parcelable {
        public String marketplace;
        public String image;
        public String name;
        public String cover_image;
        public String animation_url;
        public List<TonMetaAttributes> attributes;

        public TonMetaData() {
        }

        public void readFromParcel(Parcel dest) {
            this.marketplace = dest.readString();
            this.image = dest.readString();
            this.name = dest.readString();
            this.cover_image = dest.readString();
            this.animation_url = dest.readString();
            // Returns null if a null list was written; otherwise it builds a new ArrayList, making
            // each element with TonMetaAttributes.CREATOR.
            this.attributes = dest.createTypedArrayList(TonMetaAttributes.CREATOR);
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.marketplace);
            dest.writeString(this.image);
            dest.writeString(this.name);
            dest.writeString(this.cover_image);
            dest.writeString(this.animation_url);
            // Writes the list length, or -1 for null, then each element through its own
            // writeToParcel.
            dest.writeTypedList(this.attributes);
        }

        public TonMetaData(Parcel dest) {
            this.marketplace = dest.readString();
            this.image = dest.readString();
            this.name = dest.readString();
            this.cover_image = dest.readString();
            this.animation_url = dest.readString();
            this.attributes = dest.createTypedArrayList(TonMetaAttributes.CREATOR);
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<TonMetaData> CREATOR = new Creator<TonMetaData>() {
            public TonMetaData createFromParcel(Parcel source) {
                return new TonMetaData(source);
            }

            public TonMetaData[] newArray(int size) {
                return new TonMetaData[size];
            }
        };
    }

    /**
     * A single trait_type/value pair, written as two strings.
     */
    public static class TonMetaAttributes implements Parcelable {
        public String trait_type;
        public String value;

        public TonMetaAttributes() {
        }

        public void readFromParcel(Parcel dest) {
            this.trait_type = dest.readString();
            this.value = dest.readString();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trait_type);
            dest.writeString(this.value);
        }

        public TonMetaAttributes(Parcel dest) {
            this.trait_type = dest.readString();
            this.value = dest.readString();
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<TonMetaAttributes> CREATOR = new Creator<TonMetaAttributes>() {
            public TonMetaAttributes createFromParcel(Parcel source) {
                return new TonMetaAttributes(source);
            }

            public TonMetaAttributes[] newArray(int size) {
                return new TonMetaAttributes[size];
            }
        };
    }

    /**
     * A url/resolution pair, written as two strings.
     */
    public static class TonPreviews implements Parcelable {
        public String url;
        public String resolution;

        public TonPreviews() {
        }

        public void readFromParcel(Parcel dest) {
            this.url = dest.readString();
            this.resolution = dest.readString();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.resolution);
        }

        public TonPreviews(Parcel dest) {
            this.url = dest.readString();
            this.resolution = dest.readString();
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<TonPreviews> CREATOR = new Creator<TonPreviews>() {
            public TonPreviews createFromParcel(Parcel source) {
                return new TonPreviews(source);
            }

            public TonPreviews[] newArray(int size) {
                return new TonPreviews[size];
            }
        };
    }

    /**
     * The sale entry: an address string followed by three nested parcelables in a fixed order,
     * price, market, owner.
     */
    public static class TonSale implements Parcelable {
        public String address;
        public TonSalePrice price;
        public TonOwnerData market; // 市场
        public TonOwnerData owner; // 卖家

        public TonSale() {
        }

        public void readFromParcel(Parcel dest) {
            this.address = dest.readString();
            // The class loader lets readParcelable resolve the nested class name that
            // writeParcelable stored.
            this.price = dest.readParcelable(TonSalePrice.class.getClassLoader());
            this.market = dest.readParcelable(TonOwnerData.class.getClassLoader());
            this.owner = dest.readParcelable(TonOwnerData.class.getClassLoader());
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            // writeParcelable stores the class name and then the object, or a null marker, so a
            // missing price reads back as null.
            dest.writeParcelable(this.price, flags);
            dest.writeParcelable(this.market, flags);
            dest.writeParcelable(this.owner, flags);
        }

        public TonSale(Parcel dest) {
            this.address = dest.readString();
            this.price = dest.readParcelable(TonSalePrice.class.getClassLoader());
            this.market = dest.readParcelable(TonOwnerData.class.getClassLoader());
            this.owner = dest.readParcelable(TonOwnerData.class.getClassLoader());
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<TonSale> CREATOR = new Creator<TonSale>() {
            public TonSale createFromParcel(Parcel source) {
                return new TonSale(source);
            }

            public TonSale[] newArray(int size) {
                return new TonSale[size];
            }
        };
    }

    /**
     * Price kept as two strings: no numeric parsing happens here.
     */
    public static class TonSalePrice implements Parcelable {
        public String value; // 金额
        public String token_name; // 符号

        public TonSalePrice() {
        }

        public void readFromParcel(Parcel dest) {
            this.value = dest.readString();
            this.token_name = dest.readString();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
            dest.writeString(this.token_name);
        }

        public TonSalePrice(Parcel dest) {
            this.value = dest.readString();
            this.token_name = dest.readString();
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<TonSalePrice> CREATOR = new Creator<TonSalePrice>() {
            public TonSalePrice createFromParcel(Parcel source) {
                return new TonSalePrice(source);
            }

            public TonSalePrice[] newArray(int size) {
                return new TonSalePrice[size];
            }
        };
    }

    /**
     * Refills this item from a Parcel in the same order the constructor uses; it must match
     * writeToParcel field for field.
     */
    public void readFromParcel(Parcel dest) {
        this.address = dest.readString();
        this.index = dest.readLong();

        // Each nested object is read with its own class's loader; any of them may come back null.
        this.owner = dest.readParcelable(TonOwnerData.class.getClassLoader());
        this.collection = dest.readParcelable(TonCollection.class.getClassLoader());
        this.metadata = dest.readParcelable(TonMetaData.class.getClassLoader());
        this.sale = dest.readParcelable(TonSale.class.getClassLoader());

        this.count = dest.readInt();
        this.previews = dest.createTypedArrayList(TonPreviews.CREATOR);
        this.approved_by = dest.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order on the wire: address, index, owner, collection, metadata, sale, count, previews,
     * approved_by. The readers depend on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeLong(this.index);

        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.collection, flags);
        dest.writeParcelable(this.metadata, flags);
        dest.writeParcelable(this.sale, flags);

        dest.writeInt(this.count);
        dest.writeTypedList(this.previews);
        dest.writeStringList(this.approved_by);
    }

    /**
     * Parcel constructor called by CREATOR. Its reads repeat readFromParcel and must change along
     * with it.
     */
    public TonNftItemInfo(Parcel dest) {
        this.address = dest.readString();
        this.index = dest.readLong();

        this.owner = dest.readParcelable(TonOwnerData.class.getClassLoader());
        this.collection = dest.readParcelable(TonCollection.class.getClassLoader());
        this.metadata = dest.readParcelable(TonMetaData.class.getClassLoader());
        this.sale = dest.readParcelable(TonSale.class.getClassLoader());

        this.count = dest.readInt();
        this.previews = dest.createTypedArrayList(TonPreviews.CREATOR);
        this.approved_by = dest.createStringArrayList();
    }

    /**
     * Rebuilds top-level items. newArray only allocates an array of the given size with null
     * slots.
     */
    public static final Creator<TonNftItemInfo> CREATOR = new Creator<TonNftItemInfo>() {
        @Override
        public TonNftItemInfo createFromParcel(Parcel source) {
            return new TonNftItemInfo(source);
        }

        @Override
        public TonNftItemInfo[] newArray(int size) {
            return new TonNftItemInfo[size];
        }
    };
}
