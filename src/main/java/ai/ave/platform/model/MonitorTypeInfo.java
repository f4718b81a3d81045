/*
 * A monitoring category with its id, type and name and the rules available in it, passed between
 * Android components as Parcelables. The category writes its three scalar fields and then the rule
 * list. The Parcel constructor and readFromParcel read them in the same order and rebuild the list
 * using MonitorRuleInfo's class loader.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MonitorTypeInfo implements Parcelable {
    public int category_id;
    public String category_type; //ave/twitter/telegram
    public String category_name;

    // MonitorRuleInfo
    public List< MonitorRuleInfo > all_rules;


    /**
     * One selectable rule, whose six fields are parceled in declaration order; rule_vip_rank gives
     * the VIP level required, from 0 for ordinary users up to 3.
     */
    public static class MonitorRuleInfo implements Parcelable {
        public int category_id;
        public int rule_id;
        public String rule_name;
        public String rule_content;
        public String rule_remark;
        public int rule_vip_rank; // "vip要求：0：普通用户可以继承，1：需要vip等级1，2：需要vip等级2，3：需要vip等级3"

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(this.category_id);
            dest.writeInt(this.rule_id);
            dest.writeString(this.rule_name);
            dest.writeString(this.rule_content);
            dest.writeString(this.rule_remark);
            dest.writeInt(this.rule_vip_rank);
        }

        public void readFromParcel(Parcel source) {
            this.category_id = source.readInt();
            this.rule_id = source.readInt();
            this.rule_name = source.readString();
            this.rule_content = source.readString();
            this.rule_remark = source.readString();
            this.rule_vip_rank = source.readInt();
        }

        public MonitorRuleInfo() {
        }

        public MonitorRuleInfo(Parcel in) {
            this.category_id = in.readInt();
            this.rule_id = in.readInt();
            this.rule_name = in.readString();
            this.rule_content = in.readString();
            this.rule_remark = in.readString();
            this.rule_vip_rank = in.readInt();
        }

        public static final Creator< MonitorRuleInfo > CREATOR = new Creator< MonitorRuleInfo >() {
            @Override
            public MonitorRuleInfo createFromParcel(Parcel source) {
                return new MonitorRuleInfo(source);
            }

            @Override
            public MonitorRuleInfo[] newArray(int size) {
                return new MonitorRuleInfo[size];
            }
        };
    }

    public MonitorTypeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        dest.writeString(this.category_type);
        dest.writeString(this.category_name);
        // Unlike writeTypedList, writeList stores each rule together with its class name and
        // contents; a null all_rules is written as a -1 count.
        dest.writeList(this.all_rules);
    }

    public void readFromParcel(Parcel source) {
        this.category_id = source.readInt();
        this.category_type = source.readString();
        this.category_name = source.readString();
        // Starts from a fresh list before readList fills it, so a list that was null when written
        // comes back as an empty list rather than null.
        this.all_rules = new ArrayList< MonitorRuleInfo >();
        // The class loader lets the parcel find MonitorRuleInfo when it recreates each stored
        // element.
        source.readList(this.all_rules, MonitorRuleInfo.class.getClassLoader());
    }

    public MonitorTypeInfo(Parcel in) {
        this.category_id = in.readInt();
        this.category_type = in.readString();
        this.category_name = in.readString();
        this.all_rules = new ArrayList< MonitorRuleInfo >();
        in.readList(this.all_rules, MonitorRuleInfo.class.getClassLoader());
    }

    /**
     * Hands creation to the Parcel constructor.
     */
    public static final Parcelable.Creator< MonitorTypeInfo > CREATOR = new Parcelable.Creator< MonitorTypeInfo >() {
        @Override
        public MonitorTypeInfo createFromParcel(Parcel source) {
            return new MonitorTypeInfo(source);
        }

        @Override
        public MonitorTypeInfo[] newArray(int size) {
            return new MonitorTypeInfo[size];
        }
    };
}
