/*
 * greenDAO mapping between StorageChainInfo and the STORAGE_CHAIN_INFO table: ten columns with an
 * autoincrement "_id" key. Properties gives the column ordinals for queries. bindValues writes an
 * entity into statement parameters 1 to 10, and readEntity reads cursor columns offset+0 to
 * offset+9 in the same order. The column order in createTable, Properties, both bindValues and
 * both readEntity methods must stay in step.
 */
package ai.ave.platform.ui.wallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StorageChainInfoDao extends AbstractDao<StorageChainInfo, Long> {

    public static final String TABLENAME = "STORAGE_CHAIN_INFO";

    /**
     * Properties of entity StorageChainInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Only Id is flagged as the primary key and maps
         * to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Chain_id = new Property(1, String.class, "chain_id", false, "CHAIN_ID");
        public final static Property Rpc_url = new Property(2, String.class, "rpc_url", false, "RPC_URL");
        public final static Property Net_name = new Property(3, String.class, "net_name", false, "NET_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Wmain_wrapper = new Property(5, String.class, "wmain_wrapper", false, "WMAIN_WRAPPER");
        public final static Property Vm_type = new Property(6, String.class, "vm_type", false, "VM_TYPE");
        public final static Property Main_name = new Property(7, String.class, "main_name", false, "MAIN_NAME");
        public final static Property Wmain_name = new Property(8, String.class, "wmain_name", false, "WMAIN_NAME");
        public final static Property Block_explorer_url = new Property(9, String.class, "block_explorer_url", false, "BLOCK_EXPLORER_URL");
    }


    public StorageChainInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StorageChainInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, creating the table when it already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out increasing ids and not reuse those of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"STORAGE_CHAIN_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAIN_ID\" TEXT," + // 1: chain_id
                "\"RPC_URL\" TEXT," + // 2: rpc_url
                "\"NET_NAME\" TEXT," + // 3: net_name
                "\"NAME\" TEXT," + // 4: name
                "\"WMAIN_WRAPPER\" TEXT," + // 5: wmain_wrapper
                "\"VM_TYPE\" TEXT," + // 6: vm_type
                "\"MAIN_NAME\" TEXT," + // 7: main_name
                "\"WMAIN_NAME\" TEXT," + // 8: wmain_name
                "\"BLOCK_EXPLORER_URL\" TEXT);"); // 9: block_explorer_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With IF EXISTS, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORAGE_CHAIN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StorageChainInfo entity) {
        // The statement may be reused across entities. Clearing first makes every null field bind
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Parameter 1 is column 0. A null id leaves it unbound, so SQLite assigns a new key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String chain_id = entity.getChain_id();
        if (chain_id != null) {
            stmt.bindString(2, chain_id);
        }
 
        String rpc_url = entity.getRpc_url();
        if (rpc_url != null) {
            stmt.bindString(3, rpc_url);
        }
 
        String net_name = entity.getNet_name();
        if (net_name != null) {
            stmt.bindString(4, net_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String wmain_wrapper = entity.getWmain_wrapper();
        if (wmain_wrapper != null) {
            stmt.bindString(6, wmain_wrapper);
        }
 
        String vm_type = entity.getVm_type();
        if (vm_type != null) {
            stmt.bindString(7, vm_type);
        }
 
        String main_name = entity.getMain_name();
        if (main_name != null) {
            stmt.bindString(8, main_name);
        }
 
        String wmain_name = entity.getWmain_name();
        if (wmain_name != null) {
            stmt.bindString(9, wmain_name);
        }
 
        String block_explorer_url = entity.getBlock_explorer_url();
        if (block_explorer_url != null) {
            stmt.bindString(10, block_explorer_url);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, StorageChainInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String chain_id = entity.getChain_id();
        if (chain_id != null) {
            stmt.bindString(2, chain_id);
        }
 
        String rpc_url = entity.getRpc_url();
        if (rpc_url != null) {
            stmt.bindString(3, rpc_url);
        }
 
        String net_name = entity.getNet_name();
        if (net_name != null) {
            stmt.bindString(4, net_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String wmain_wrapper = entity.getWmain_wrapper();
        if (wmain_wrapper != null) {
            stmt.bindString(6, wmain_wrapper);
        }
 
        String vm_type = entity.getVm_type();
        if (vm_type != null) {
            stmt.bindString(7, vm_type);
        }
 
        String main_name = entity.getMain_name();
        if (main_name != null) {
            stmt.bindString(8, main_name);
        }
 
        String wmain_name = entity.getWmain_name();
        if (wmain_name != null) {
            stmt.bindString(9, wmain_name);
        }
 
        String block_explorer_url = entity.getBlock_explorer_url();
        if (block_explorer_url != null) {
            stmt.bindString(10, block_explorer_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StorageChainInfo readEntity(Cursor cursor, int offset) {
        // offset lets the entity be read from a row where its columns start later, as in a join.
        // NULL columns become null fields, not the class's empty-string defaults.
        StorageChainInfo entity = new StorageChainInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chain_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rpc_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // net_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wmain_wrapper
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vm_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // main_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wmain_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // block_explorer_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StorageChainInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChain_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRpc_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNet_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWmain_wrapper(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVm_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMain_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWmain_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBlock_explorer_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(StorageChainInfo entity, long rowId) {
        // Copies the generated row id into the entity, so an insert that yields row id 5 leaves id
        // = 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StorageChainInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StorageChainInfo entity) {
        // Unlike getKey, this reads the entity without a null check, so the entity must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows entities of this type to be updated in place.
        return true;
    }
    
}
