package ai.ave.platform.ui.wallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping between BalanceTokenInfo and the BALANCE_TOKEN_INFO table.
 * A token added to or removed from a wallet's balance list by the user, keyed by the Long id in "_id".
 */
public class BalanceTokenInfoDao extends AbstractDao<BalanceTokenInfo, Long> {

    public static final String TABLENAME = "BALANCE_TOKEN_INFO";

    /**
     * Properties of entity BalanceTokenInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Chain = new Property(2, String.class, "chain", false, "CHAIN");
        public final static Property Symbol = new Property(3, String.class, "symbol", false, "SYMBOL");
        public final static Property Logo_url = new Property(4, String.class, "logo_url", false, "LOGO_URL");
        public final static Property Price = new Property(5, double.class, "price", false, "PRICE");
        public final static Property Amount = new Property(6, double.class, "amount", false, "AMOUNT");
        public final static Property Wallet_address = new Property(7, String.class, "wallet_address", false, "WALLET_ADDRESS");
        public final static Property User_source = new Property(8, int.class, "user_source", false, "USER_SOURCE");
    }

    public BalanceTokenInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BalanceTokenInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BALANCE_TOKEN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"CHAIN\" TEXT," + // 2: chain
                "\"SYMBOL\" TEXT," + // 3: symbol
                "\"LOGO_URL\" TEXT," + // 4: logo_url
                "\"PRICE\" REAL NOT NULL," + // 5: price
                "\"AMOUNT\" REAL NOT NULL," + // 6: amount
                "\"WALLET_ADDRESS\" TEXT," + // 7: wallet_address
                "\"USER_SOURCE\" INTEGER NOT NULL);"); // 8: user_source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BALANCE_TOKEN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BalanceTokenInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(3, chain);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(4, symbol);
        }
 
        String logo_url = entity.getLogo_url();
        if (logo_url != null) {
            stmt.bindString(5, logo_url);
        }
 
        stmt.bindDouble(6, entity.getPrice());
 
        stmt.bindDouble(7, entity.getAmount());
 
        String wallet_address = entity.getWallet_address();
        if (wallet_address != null) {
            stmt.bindString(8, wallet_address);
        }
 
        stmt.bindLong(9, entity.getUser_source());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BalanceTokenInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(3, chain);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(4, symbol);
        }
 
        String logo_url = entity.getLogo_url();
        if (logo_url != null) {
            stmt.bindString(5, logo_url);
        }
 
        stmt.bindDouble(6, entity.getPrice());
 
        stmt.bindDouble(7, entity.getAmount());
 
        String wallet_address = entity.getWallet_address();
        if (wallet_address != null) {
            stmt.bindString(8, wallet_address);
        }
 
        stmt.bindLong(9, entity.getUser_source());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BalanceTokenInfo readEntity(Cursor cursor, int offset) {
        BalanceTokenInfo entity = new BalanceTokenInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chain
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // symbol
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo_url
            cursor.getDouble(offset + 5), // price
            cursor.getDouble(offset + 6), // amount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wallet_address
            cursor.getInt(offset + 8) // user_source
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BalanceTokenInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChain(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSymbol(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.getDouble(offset + 5));
        entity.setAmount(cursor.getDouble(offset + 6));
        entity.setWallet_address(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_source(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BalanceTokenInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BalanceTokenInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BalanceTokenInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
