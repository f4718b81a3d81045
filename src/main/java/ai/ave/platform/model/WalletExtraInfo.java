/*
 * Carries a wallet's extra info, a list of lock entries plus four descriptive strings, through
 * Android Parcels, with value equality. writeToParcel fixes a field order that the Parcel
 * constructor and readFromParcel both read back in the same sequence. The nested WalletLockInfo
 * follows the same pattern for an amount and two long dates.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WalletExtraInfo implements Parcelable {
    public List<WalletLockInfo> lock_info;
    public String pair_info;
    public String holder_info;
    public String hot_wallet_info;
    public String project_remark_info;

    public WalletExtraInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WalletExtraInfo that = (WalletExtraInfo) o;
        // Compares all five fields; lock_info is compared element by element through List.equals,
        // which relies on WalletLockInfo.equals.
        return Objects.equals(lock_info, that.lock_info) &&
                Objects.equals(pair_info, that.pair_info) &&
                Objects.equals(holder_info, that.holder_info) &&
                Objects.equals(hot_wallet_info, that.hot_wallet_info) &&
                Objects.equals(project_remark_info, that.project_remark_info);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects share a hash.
        return Objects.hash(lock_info, pair_info, holder_info, hot_wallet_info, project_remark_info);
    }

    /**
     * Reads in the order writeToParcel writes, and replaces lock_info with a fresh list rather
     * than appending to the old one.
     */
    public void readFromParcel(Parcel in) {
        lock_info = new ArrayList<>();
        in.readList(lock_info, WalletLockInfo.class.getClassLoader());
        pair_info = in.readString();
        holder_info = in.readString();
        hot_wallet_info = in.readString();
        project_remark_info = in.readString();
    }

    /**
     * Required by Parcelable for unparceling; it builds instances through the Parcel constructor.
     */
    public static final Creator<WalletExtraInfo> CREATOR = new Creator<WalletExtraInfo>() {
        @Override
        public WalletExtraInfo createFromParcel(Parcel in) {
            return new WalletExtraInfo(in);
        }

        @Override
        public WalletExtraInfo[] newArray(int size) {
            return new WalletExtraInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order sets the read order in the Parcel constructor and readFromParcel; adding or
        // moving a field means changing all three together.
        dest.writeList(lock_info);
        dest.writeString(pair_info);
        dest.writeString(holder_info);
        dest.writeString(hot_wallet_info);
        dest.writeString(project_remark_info);
    }

    /**
     * Same steps as readFromParcel, so both must stay in step with writeToParcel.
     */
    public WalletExtraInfo(Parcel in) {
        lock_info = new ArrayList<>();
        in.readList(lock_info, WalletLockInfo.class.getClassLoader());
        pair_info = in.readString();
        holder_info = in.readString();
        hot_wallet_info = in.readString();
        project_remark_info = in.readString();
    }

    /**
     * Lock entry, also used as the element type of WalletTagInfo.extra_info.
     */
    public static class WalletLockInfo implements Parcelable {
        public double amount;
        public long lockDate;
        public long unlockDate;

        public WalletLockInfo() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WalletLockInfo that = (WalletLockInfo) o;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==.
            return Double.compare(that.amount, amount) == 0 &&
                    lockDate == that.lockDate &&
                    unlockDate == that.unlockDate;
        }

        @Override
        public int hashCode() {
            return Objects.hash(amount, lockDate, unlockDate);
        }

        public void readFromParcel(Parcel in) {
            amount = in.readDouble();
            lockDate = in.readLong();
            unlockDate = in.readLong();
        }

        public static final Creator<WalletLockInfo> CREATOR = new Creator<WalletLockInfo>() {
            @Override
            public WalletLockInfo createFromParcel(Parcel in) {
                return new WalletLockInfo(in);
            }

            @Override
            public WalletLockInfo[] newArray(int size) {
                return new WalletLockInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order double, long, long must match both readers in this class.
            dest.writeDouble(amount);
            dest.writeLong(lockDate);
            dest.writeLong(unlockDate);
        }

        public WalletLockInfo(Parcel in) {
            amount = in.readDouble();
            lockDate = in.readLong();
            unlockDate = in.readLong();
        }
    }
}
