package ai.ave.platform.ui.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a DApp page is opened with. It travels in intents and fragment arguments both as
 * Parcelable and as Serializable, so a receiver may read it either way.
 */
public class DAppParams implements Serializable, Parcelable {

    /**
     * The page to load.
     */
    public String url;
    /**
     * The title a caller gives the page; empty lets the page's own title show.
     */
    public String title;
    /**
     * The DApp's name; the provider page shows its toolbar only when it is set.
     */
    public String name;
    public String logo;
    public String logoUrl;
    public String icon;
    public String intro;
    public String introZh;
    /**
     * Id of the DApp's local record (D_APP_ITEM_BEAN); 0 when the page is not a listed DApp.
     */
    public long id;
    public long dappId;
    public String dappCategory;
    public String bannerId;
    public boolean isFullUrl;
    /**
     * Whether the title the web page reports may be shown.
     */
    public boolean useWebTitle = true;
    public List<String> tagList;
    /**
     * Chains the page supports; null lets the provider page derive them from the global config.
     */
    public List<String> supportChains;

    public static final Parcelable.Creator<DAppParams> CREATOR = new Parcelable.Creator<DAppParams>() {
        @Override
        public DAppParams createFromParcel(Parcel source) {
            return new DAppParams(source);
        }

        @Override
        public DAppParams[] newArray(int size) {
            return new DAppParams[size];
        }
    };

    public DAppParams() {
    }

    public boolean isUseWebTitle() {
        return useWebTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // The order must match the reading constructor.
        p.writeString(this.url);
        p.writeString(this.title);
        p.writeString(this.name);
        p.writeString(this.logo);
        p.writeString(this.logoUrl);
        p.writeString(this.icon);
        p.writeString(this.intro);
        p.writeString(this.introZh);
        p.writeLong(this.id);
        p.writeLong(this.dappId);
        p.writeString(this.dappCategory);
        p.writeString(this.bannerId);
        p.writeByte(this.isFullUrl ? (byte) 1 : (byte) 0);
        p.writeByte(this.useWebTitle ? (byte) 1 : (byte) 0);
        p.writeStringList(this.tagList);
        p.writeStringList(this.supportChains);
    }

    protected DAppParams(Parcel p) {
        this.url = p.readString();
        this.title = p.readString();
        this.name = p.readString();
        this.logo = p.readString();
        this.logoUrl = p.readString();
        this.icon = p.readString();
        this.intro = p.readString();
        this.introZh = p.readString();
        this.id = p.readLong();
        this.dappId = p.readLong();
        this.dappCategory = p.readString();
        this.bannerId = p.readString();
        this.isFullUrl = p.readByte() != 0;
        this.useWebTitle = p.readByte() != 0;
        this.tagList = p.createStringArrayList();
        this.supportChains = p.createStringArrayList();
    }
}
