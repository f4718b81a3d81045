package ai.ave.platform.ui.wallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import ai.ave.platform.ui.wallet.ChainNodeEntity.RpcListConverter;

import java.util.List;

/**
 * greenDAO mapping between ChainNodeEntity and the CHAIN_NODE_ENTITY table.
 * The node choice of one chain, keyed by the Long id in "_id". rpcList goes through ChainNodeEntity.RpcListConverter.
 */
public class ChainNodeEntityDao extends AbstractDao<ChainNodeEntity, Long> {

    public static final String TABLENAME = "CHAIN_NODE_ENTITY";

    /**
     * Properties of entity ChainNodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChainId = new Property(1, String.class, "chainId", false, "CHAIN_ID");
        public final static Property RpcUrl = new Property(2, String.class, "rpcUrl", false, "RPC_URL");
        public final static Property RpcList = new Property(3, List.class, "rpcList", false, "RPC_LIST");
    }

    private final RpcListConverter rpcListConverter = new RpcListConverter();

    public ChainNodeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ChainNodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAIN_NODE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAIN_ID\" TEXT," + // 1: chainId
                "\"RPC_URL\" TEXT," + // 2: rpcUrl
                "\"RPC_LIST\" TEXT);"); // 3: rpcList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAIN_NODE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChainNodeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String chainId = entity.getChainId();
        if (chainId != null) {
            stmt.bindString(2, chainId);
        }
 
        String rpcUrl = entity.getRpcUrl();
        if (rpcUrl != null) {
            stmt.bindString(3, rpcUrl);
        }
 
        List<String> rpcList = entity.getRpcList();
        if (rpcList != null) {
            stmt.bindString(4, rpcListConverter.convertToDatabaseValue(rpcList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChainNodeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String chainId = entity.getChainId();
        if (chainId != null) {
            stmt.bindString(2, chainId);
        }
 
        String rpcUrl = entity.getRpcUrl();
        if (rpcUrl != null) {
            stmt.bindString(3, rpcUrl);
        }
 
        List<String> rpcList = entity.getRpcList();
        if (rpcList != null) {
            stmt.bindString(4, rpcListConverter.convertToDatabaseValue(rpcList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChainNodeEntity readEntity(Cursor cursor, int offset) {
        ChainNodeEntity entity = new ChainNodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chainId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rpcUrl
            cursor.isNull(offset + 3) ? null : rpcListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // rpcList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChainNodeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChainId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRpcUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRpcList(cursor.isNull(offset + 3) ? null : rpcListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChainNodeEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChainNodeEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChainNodeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
