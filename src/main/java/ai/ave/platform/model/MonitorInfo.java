/*
 * Describes one monitoring entry and its rules, and lets both move between Android components as
 * Parcelables. The entry writes a fixed subset of its fields followed by its RuleInfo list, and
 * the Parcel constructor and readFromParcel read them back in the same order. RuleInfo does the
 * same for its own thirteen fields. Fields outside the written subset come back at their defaults
 * after a round trip.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class MonitorInfo extends BaseLoadMoreInfo implements Parcelable {
    public int id;
    /**
     * Not written to the parcel, so an unparceled copy always has 0 here, whatever the original
     * held.
     */
    public int status; // 0：删除，1：有效，2：无效
    public String monitor_type; // 监控类型
    public String user_address; // 用户地址
    public String monitored_content; // 监控内容
    public String monitored_chain;
    //与 MonitorAddInfo中的main_asset_chain对应
    public long created_time; // 创建时间（秒级时间戳）
    public String remark;
    public List<RuleInfo> all_monitor_items; // 监控的字段信息，与 MonitorAddInfo中的all_monitor_items对应

    //UI配置
    public boolean isExpand = false;    //记录该Item当前是收起的还是展开的
    /**
     * symbol, logo_url and the status and balance fields below are not parceled either, so copies
     * get null or 0 for them.
     */
    public String symbol;
    public String logo_url;

    public int tx_status;//交易状态
    public double monitored_balance; //监控的金额
    public int transfer_status; //转账状态

    public static class RuleInfo implements Parcelable {
        /**
         * Starts at -1 rather than 0 when a rule is built with the no-argument constructor; the
         * Parcel constructor overwrites it.
         */
        public int id = -1; // 唯一id
        public String user_address; //地址
        public String monitored_content; // 监控内容
        public String monitored_chain; // 链的标识
        public String monitor_type; // ave
        public int rule_id; // 规则id
        public String rule_name; // 规则名
        public int notify_type; // 1：web 2：app 3：web+app
        public long last_notify_time; // 上次通知时间
        public long created_time; // 创建时间
        public double parameter_1;
        public double parameter_2;
        public double parameter_3;

        public static final Creator< RuleInfo > CREATOR = new Creator< RuleInfo >() {
            @Override
            public RuleInfo createFromParcel(Parcel in) {
                return new RuleInfo(in);
            }

            @Override
            public RuleInfo[] newArray(int size) {
                return new RuleInfo[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.user_address);
            dest.writeString(this.monitored_content);
            dest.writeString(this.monitored_chain);
            dest.writeString(this.monitor_type);
            dest.writeInt(this.rule_id);
            dest.writeString(this.rule_name);
            dest.writeInt(this.notify_type);
            dest.writeLong(this.last_notify_time);
            dest.writeLong(this.created_time);
            dest.writeDouble(this.parameter_1);
            dest.writeDouble(this.parameter_2);
            dest.writeDouble(this.parameter_3);
        }

        /**
         * Fills an existing rule from a parcel in the same order as the Parcel constructor, so a
         * field added to writeToParcel must be added to both.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.user_address = source.readString();
            this.monitored_content = source.readString();
            this.monitored_chain = source.readString();
            this.monitor_type = source.readString();
            this.rule_id = source.readInt();
            this.rule_name = source.readString();
            this.notify_type = source.readInt();
            this.last_notify_time = source.readLong();
            this.created_time = source.readLong();
            this.parameter_1 = source.readDouble();
            this.parameter_2 = source.readDouble();
            this.parameter_3 = source.readDouble();
        }

        public RuleInfo() {
        }

        public RuleInfo(Parcel in) {
            this.id = in.readInt();
            this.user_address = in.readString();
            this.monitored_content = in.readString();
            this.monitored_chain = in.readString();
            this.monitor_type = in.readString();
            this.rule_id = in.readInt();
            this.rule_name = in.readString();
            this.notify_type = in.readInt();
            this.last_notify_time = in.readLong();
            this.created_time = in.readLong();
            this.parameter_1 = in.readDouble();
            this.parameter_2 = in.readDouble();
            this.parameter_3 = in.readDouble();
        }
    }

    public MonitorInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.monitor_type);
        dest.writeString(this.user_address);
        dest.writeString(this.monitored_content);
        dest.writeString(this.monitored_chain);
        dest.writeLong(this.created_time);
        dest.writeString(this.remark);
        dest.writeTypedList(this.all_monitor_items);
        // isExpand is a UI flag carried as a single byte, 1 for expanded and 0 for collapsed, so
        // the expanded state survives the parcel.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same nine values that writeToParcel writes, in the same order, and rebuilds rule
     * items through RuleInfo.CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.monitor_type = source.readString();
        this.user_address = source.readString();
        this.monitored_content = source.readString();
        this.monitored_chain = source.readString();
        this.created_time = source.readLong();
        this.remark = source.readString();
        this.all_monitor_items = source.createTypedArrayList(RuleInfo.CREATOR);
        this.isExpand = source.readByte() != 0;
    }

    public MonitorInfo(Parcel in) {
        this.id = in.readInt();
        this.monitor_type = in.readString();
        this.user_address = in.readString();
        this.monitored_content = in.readString();
        this.monitored_chain = in.readString();
        this.created_time = in.readLong();
        this.remark = in.readString();
        this.all_monitor_items = in.createTypedArrayList(RuleInfo.CREATOR);
        this.isExpand = in.readByte() != 0;
    }

    /**
     * Parcel uses this to rebuild MonitorInfo objects and arrays; it hands creation to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator< MonitorInfo > CREATOR = new Parcelable.Creator< MonitorInfo >() {
        @Override
        public MonitorInfo createFromParcel(Parcel source) {
            return new MonitorInfo(source);
        }

        @Override
        public MonitorInfo[] newArray(int size) {
            return new MonitorInfo[size];
        }
    };
}
