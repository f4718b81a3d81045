package ai.ave.platform.ui.wallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping between CustomNftItemBean and the CUSTOM_NFT_ITEM_BEAN table.
 * NFTs added by hand, keyed by the NFT address (token).
 */
public class CustomNftItemBeanDao extends AbstractDao<CustomNftItemBean, String> {

    public static final String TABLENAME = "CUSTOM_NFT_ITEM_BEAN";

    /**
     * Properties of entity CustomNftItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Token = new Property(0, String.class, "token", true, "TOKEN");
        public final static Property TokenId = new Property(1, String.class, "tokenId", false, "TOKEN_ID");
        public final static Property Chain = new Property(2, String.class, "chain", false, "CHAIN");
        public final static Property WalletAddress = new Property(3, String.class, "walletAddress", false, "WALLET_ADDRESS");
    }

    public CustomNftItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CustomNftItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_NFT_ITEM_BEAN\" (" + //
                "\"TOKEN\" TEXT PRIMARY KEY NOT NULL ," + // 0: token
                "\"TOKEN_ID\" TEXT," + // 1: tokenId
                "\"CHAIN\" TEXT," + // 2: chain
                "\"WALLET_ADDRESS\" TEXT);"); // 3: walletAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_NFT_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomNftItemBean entity) {
        stmt.clearBindings();
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(1, token);
        }
 
        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(2, tokenId);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(3, chain);
        }
 
        String walletAddress = entity.getWalletAddress();
        if (walletAddress != null) {
            stmt.bindString(4, walletAddress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomNftItemBean entity) {
        stmt.clearBindings();
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(1, token);
        }
 
        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(2, tokenId);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(3, chain);
        }
 
        String walletAddress = entity.getWalletAddress();
        if (walletAddress != null) {
            stmt.bindString(4, walletAddress);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CustomNftItemBean readEntity(Cursor cursor, int offset) {
        CustomNftItemBean entity = new CustomNftItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // token
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tokenId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chain
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // walletAddress
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomNftItemBean entity, int offset) {
        entity.setToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTokenId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChain(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWalletAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CustomNftItemBean entity, long rowId) {
        return entity.getToken();
    }
    
    @Override
    public String getKey(CustomNftItemBean entity) {
        if(entity != null) {
            return entity.getToken();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomNftItemBean entity) {
        return entity.getToken() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
