package ai.ave.platform.ui.wallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping between ContactBookInfo and the CONTACT_BOOK_INFO table.
 * Address-book entries, keyed by the Long id in "_id".
 */
public class ContactBookInfoDao extends AbstractDao<ContactBookInfo, Long> {

    public static final String TABLENAME = "CONTACT_BOOK_INFO";

    /**
     * Properties of entity ContactBookInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Contact_name = new Property(1, String.class, "contact_name", false, "CONTACT_NAME");
        public final static Property Contact_address = new Property(2, String.class, "contact_address", false, "CONTACT_ADDRESS");
        public final static Property Wallet_address = new Property(3, String.class, "wallet_address", false, "WALLET_ADDRESS");
        public final static Property Chain = new Property(4, String.class, "chain", false, "CHAIN");
    }

    public ContactBookInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ContactBookInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_BOOK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTACT_NAME\" TEXT," + // 1: contact_name
                "\"CONTACT_ADDRESS\" TEXT," + // 2: contact_address
                "\"WALLET_ADDRESS\" TEXT," + // 3: wallet_address
                "\"CHAIN\" TEXT);"); // 4: chain
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_BOOK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactBookInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String contact_name = entity.getContact_name();
        if (contact_name != null) {
            stmt.bindString(2, contact_name);
        }
 
        String contact_address = entity.getContact_address();
        if (contact_address != null) {
            stmt.bindString(3, contact_address);
        }
 
        String wallet_address = entity.getWallet_address();
        if (wallet_address != null) {
            stmt.bindString(4, wallet_address);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(5, chain);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactBookInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String contact_name = entity.getContact_name();
        if (contact_name != null) {
            stmt.bindString(2, contact_name);
        }
 
        String contact_address = entity.getContact_address();
        if (contact_address != null) {
            stmt.bindString(3, contact_address);
        }
 
        String wallet_address = entity.getWallet_address();
        if (wallet_address != null) {
            stmt.bindString(4, wallet_address);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(5, chain);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactBookInfo readEntity(Cursor cursor, int offset) {
        ContactBookInfo entity = new ContactBookInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contact_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contact_address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wallet_address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // chain
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactBookInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContact_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContact_address(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWallet_address(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChain(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactBookInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactBookInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactBookInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
