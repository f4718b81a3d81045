/*
 * Holds one recommended subscription entry (category, subscription type and title, English and
 * Chinese intro, VIP and subscription flags) and makes it Parcelable. The order on the wire starts
 * with category_id and puts is_vip and is_subscribe last, unlike the declaration order. Both
 * readers follow the wire order.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页推荐信息实体类
 * 实现Parcelable接口
 */
public class IndexRecommendInfo implements Parcelable {
    /**
     * 是否为VIP
     */
    public int is_vip;
    
    /**
     * 是否订阅
     */
    public int is_subscribe;
    
    /**
     * 分类ID
     */
    public int category_id;
    
    /**
     * 付费订阅类型
     */
    public String paysub_type;
    
    /**
     * 介绍（英文）
     */
    public String intro;
    
    /**
     * 介绍（中文）
     */
    public String intro_cn;
    
    /**
     * 付费订阅标题
     */
    public String paysub_title;
    
    /**
     * Lets Parcel readers rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<IndexRecommendInfo> CREATOR = new Parcelable.Creator<IndexRecommendInfo>() {
        @Override
        public IndexRecommendInfo createFromParcel(Parcel source) {
            return new IndexRecommendInfo(source);
        }

        @Override
        public IndexRecommendInfo[] newArray(int size) {
            return new IndexRecommendInfo[size];
        }
    };

    /**
     * Leaves the ints at 0 and the strings null until they are assigned or filled by
     * readFromParcel.
     */
    public IndexRecommendInfo() {
    }

    public void readFromParcel(Parcel reply) {
        this.category_id = reply.readInt();
        this.paysub_type = reply.readString();
        this.intro = reply.readString();
        this.intro_cn = reply.readString();
        this.paysub_title = reply.readString();
        this.is_vip = reply.readInt();
        this.is_subscribe = reply.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reordering any write without changing both readers would shift later values into the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(this.category_id);
        p.writeString(this.paysub_type);
        p.writeString(this.intro);
        p.writeString(this.intro_cn);
        p.writeString(this.paysub_title);
        p.writeInt(this.is_vip);
        p.writeInt(this.is_subscribe);
    }

    public IndexRecommendInfo(Parcel p) {
        this.category_id = p.readInt();
        this.paysub_type=p.readString();
        this.intro = p.readString();
        this.intro_cn = p.readString();
        this.paysub_title=p.readString();
        this.is_vip = p.readInt();
        this.is_subscribe = p.readInt();
    }

}
