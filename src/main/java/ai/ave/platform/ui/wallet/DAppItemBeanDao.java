package ai.ave.platform.ui.wallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping between DAppItemBean and the D_APP_ITEM_BEAN table.
 * Recently opened DApps, keyed by the server's DApp id in "_id".
 */
public class DAppItemBeanDao extends AbstractDao<DAppItemBean, Long> {

    public static final String TABLENAME = "D_APP_ITEM_BEAN";

    /**
     * Properties of entity DAppItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        public final static Property Intro_zh = new Property(5, String.class, "intro_zh", false, "INTRO_ZH");
        public final static Property Detail = new Property(6, String.class, "detail", false, "DETAIL");
        public final static Property Twitter = new Property(7, String.class, "twitter", false, "TWITTER");
        public final static Property Telegram = new Property(8, String.class, "telegram", false, "TELEGRAM");
        public final static Property Discord = new Property(9, String.class, "discord", false, "DISCORD");
        public final static Property Chaintag = new Property(10, String.class, "chaintag", false, "CHAINTAG");
        public final static Property Access_times = new Property(11, long.class, "access_times", false, "ACCESS_TIMES");
        public final static Property Is_favorite = new Property(12, boolean.class, "is_favorite", false, "IS_FAVORITE");
        public final static Property Time = new Property(13, long.class, "time", false, "TIME");
    }

    public DAppItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DAppItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"D_APP_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"URL\" TEXT," + // 3: url
                "\"INTRO\" TEXT," + // 4: intro
                "\"INTRO_ZH\" TEXT," + // 5: intro_zh
                "\"DETAIL\" TEXT," + // 6: detail
                "\"TWITTER\" TEXT," + // 7: twitter
                "\"TELEGRAM\" TEXT," + // 8: telegram
                "\"DISCORD\" TEXT," + // 9: discord
                "\"CHAINTAG\" TEXT," + // 10: chaintag
                "\"ACCESS_TIMES\" INTEGER NOT NULL," + // 11: access_times
                "\"IS_FAVORITE\" INTEGER NOT NULL," + // 12: is_favorite
                "\"TIME\" INTEGER NOT NULL);"); // 13: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"D_APP_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DAppItemBean entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
 
        String intro_zh = entity.getIntro_zh();
        if (intro_zh != null) {
            stmt.bindString(6, intro_zh);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }
 
        String twitter = entity.getTwitter();
        if (twitter != null) {
            stmt.bindString(8, twitter);
        }
 
        String telegram = entity.getTelegram();
        if (telegram != null) {
            stmt.bindString(9, telegram);
        }
 
        String discord = entity.getDiscord();
        if (discord != null) {
            stmt.bindString(10, discord);
        }
 
        String chaintag = entity.getChaintag();
        if (chaintag != null) {
            stmt.bindString(11, chaintag);
        }
 
        stmt.bindLong(12, entity.getAccess_times());
 
        stmt.bindLong(13, entity.getIs_favorite() ? 1L: 0L);
 
        stmt.bindLong(14, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DAppItemBean entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
 
        String intro_zh = entity.getIntro_zh();
        if (intro_zh != null) {
            stmt.bindString(6, intro_zh);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }
 
        String twitter = entity.getTwitter();
        if (twitter != null) {
            stmt.bindString(8, twitter);
        }
 
        String telegram = entity.getTelegram();
        if (telegram != null) {
            stmt.bindString(9, telegram);
        }
 
        String discord = entity.getDiscord();
        if (discord != null) {
            stmt.bindString(10, discord);
        }
 
        String chaintag = entity.getChaintag();
        if (chaintag != null) {
            stmt.bindString(11, chaintag);
        }
 
        stmt.bindLong(12, entity.getAccess_times());
 
        stmt.bindLong(13, entity.getIs_favorite() ? 1L: 0L);
 
        stmt.bindLong(14, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DAppItemBean readEntity(Cursor cursor, int offset) {
        DAppItemBean entity = new DAppItemBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intro
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // intro_zh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // detail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // twitter
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // telegram
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // discord
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // chaintag
            cursor.getLong(offset + 11), // access_times
            cursor.getShort(offset + 12) != 0, // is_favorite
            cursor.getLong(offset + 13) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DAppItemBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIntro_zh(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTwitter(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTelegram(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDiscord(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChaintag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAccess_times(cursor.getLong(offset + 11));
        entity.setIs_favorite(cursor.getShort(offset + 12) != 0);
        entity.setTime(cursor.getLong(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DAppItemBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DAppItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DAppItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
