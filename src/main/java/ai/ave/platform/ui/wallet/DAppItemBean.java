package ai.ave.platform.ui.wallet;

/**
 * A DApp as the server lists it. The DApps the user opened are persisted in D_APP_ITEM_BEAN
 * through DAppItemBeanDao, keyed by the server's DApp id, with time set to the last opening.
 */
public class DAppItemBean {

    public long id;
    public String name;
    public String icon;
    public String url;
    public String intro;
    public String intro_zh;
    public String detail;
    public String twitter;
    public String telegram;
    public String discord;
    public String chaintag;
    public long access_times;
    public boolean is_favorite;
    public long time;

    public DAppItemBean(long id, String name, String icon, String url, String intro,
            String intro_zh, String detail, String twitter, String telegram, String discord,
            String chaintag, long access_times, boolean is_favorite, long time) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.intro = intro;
        this.intro_zh = intro_zh;
        this.detail = detail;
        this.twitter = twitter;
        this.telegram = telegram;
        this.discord = discord;
        this.chaintag = chaintag;
        this.access_times = access_times;
        this.is_favorite = is_favorite;
        this.time = time;
    }

    public DAppItemBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro_zh() {
        return this.intro_zh;
    }

    public void setIntro_zh(String intro_zh) {
        this.intro_zh = intro_zh;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTwitter() {
        return this.twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getTelegram() {
        return this.telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getDiscord() {
        return this.discord;
    }

    public void setDiscord(String discord) {
        this.discord = discord;
    }

    public String getChaintag() {
        return this.chaintag;
    }

    public void setChaintag(String chaintag) {
        this.chaintag = chaintag;
    }

    public long getAccess_times() {
        return this.access_times;
    }

    public void setAccess_times(long access_times) {
        this.access_times = access_times;
    }

    public boolean getIs_favorite() {
        return this.is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
