/*
 * Maps AveTransferInfo objects to rows of the AVE_TRANSFER_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long held in the "_id" column. The Properties ordinals, the column order
 * in createTable, the 1-based bind positions in both bindValues overloads and the cursor offsets
 * in readKey and readEntity all follow one 0–16 column order. Writes bind each entity field to
 * position ordinal+1, and reads take column offset+ordinal. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity. All columns are nullable TEXT except the integer key
 * and TIMESTAMP, which is NOT NULL.
 */
package ai.ave.platform.ui.wallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AVE_TRANSFER_INFO".
*/
public class AveTransferInfoDao extends AbstractDao<AveTransferInfo, Long> {

    /**
     * The create and drop statements repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "AVE_TRANSFER_INFO";

    /**
     * Properties of entity AveTransferInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must match the column's position in
         * createTable and its cursor offset; the bind position is one higher. The true flag marks
         * this as the primary key, stored under the "_id" column name rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * FROM and TO are SQL keywords, and they work as column names only because createTable
         * double-quotes every identifier.
         */
        public final static Property From = new Property(1, String.class, "from", false, "FROM");
        public final static Property To = new Property(2, String.class, "to", false, "TO");
        public final static Property TransactionHash = new Property(3, String.class, "transactionHash", false, "TRANSACTION_HASH");
        public final static Property GasPrice = new Property(4, String.class, "gasPrice", false, "GAS_PRICE");
        public final static Property GasLimit = new Property(5, String.class, "gasLimit", false, "GAS_LIMIT");
        public final static Property Value = new Property(6, String.class, "value", false, "VALUE");
        public final static Property Amount = new Property(7, String.class, "amount", false, "AMOUNT");
        public final static Property Symbol = new Property(8, String.class, "symbol", false, "SYMBOL");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
        public final static Property Chain = new Property(10, String.class, "chain", false, "CHAIN");
        public final static Property Nonce = new Property(11, String.class, "nonce", false, "NONCE");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
        public final static Property Error = new Property(13, String.class, "error", false, "ERROR");
        public final static Property Data = new Property(14, String.class, "data", false, "DATA");
        public final static Property InputData = new Property(15, String.class, "inputData", false, "INPUT_DATA");
        /**
         * Timestamp is the only primitive property, so it can never be null; it is bound
         * unconditionally and read without an isNull check.
         */
        public final static Property Timestamp = new Property(16, long.class, "timestamp", false, "TIMESTAMP");
    }


    public AveTransferInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form lets the base class reach the owning DaoSession; the config-only form is
     * used without one.
     */
    public AveTransferInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "AVE_TRANSFER_INFO", so an existing table is left alone; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with Properties and with both bindValues and
        // readEntity. AUTOINCREMENT lets SQLite assign the _id whenever the insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AVE_TRANSFER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM\" TEXT," + // 1: from
                "\"TO\" TEXT," + // 2: to
                "\"TRANSACTION_HASH\" TEXT," + // 3: transactionHash
                "\"GAS_PRICE\" TEXT," + // 4: gasPrice
                "\"GAS_LIMIT\" TEXT," + // 5: gasLimit
                "\"VALUE\" TEXT," + // 6: value
                "\"AMOUNT\" TEXT," + // 7: amount
                "\"SYMBOL\" TEXT," + // 8: symbol
                "\"TOKEN\" TEXT," + // 9: token
                "\"CHAIN\" TEXT," + // 10: chain
                "\"NONCE\" TEXT," + // 11: nonce
                "\"STATUS\" TEXT," + // 12: status
                "\"ERROR\" TEXT," + // 13: error
                "\"DATA\" TEXT," + // 14: data
                "\"INPUT_DATA\" TEXT," + // 15: inputData
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 16: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "AVE_TRANSFER_INFO", which fails if the table
        // is missing; with true it produces DROP TABLE IF EXISTS "AVE_TRANSFER_INFO".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVE_TRANSFER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AveTransferInfo entity) {
        // Statements are reused between entities, so clearing first is needed: every null field
        // below is skipped, and without this it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so it is written as NULL and SQLite generates the
        // key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(2, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String transactionHash = entity.getTransactionHash();
        if (transactionHash != null) {
            stmt.bindString(4, transactionHash);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(5, gasPrice);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(6, gasLimit);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(7, value);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(8, amount);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(9, symbol);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(11, chain);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(12, nonce);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        String error = entity.getError();
        if (error != null) {
            stmt.bindString(14, error);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(15, data);
        }
 
        String inputData = entity.getInputData();
        if (inputData != null) {
            stmt.bindString(16, inputData);
        }
        // Position 17 (ordinal 16) always receives the primitive timestamp, which satisfies the
        // NOT NULL column; a value of 0 is stored as 0.
        stmt.bindLong(17, entity.getTimestamp());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AveTransferInfo entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the
        // two must be changed together or inserts through the two paths will differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(2, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String transactionHash = entity.getTransactionHash();
        if (transactionHash != null) {
            stmt.bindString(4, transactionHash);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(5, gasPrice);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(6, gasLimit);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(7, value);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(8, amount);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(9, symbol);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String chain = entity.getChain();
        if (chain != null) {
            stmt.bindString(11, chain);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(12, nonce);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        String error = entity.getError();
        if (error != null) {
            stmt.bindString(14, error);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(15, data);
        }
 
        String inputData = entity.getInputData();
        if (inputData != null) {
            stmt.bindString(16, inputData);
        }
        stmt.bindLong(17, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets this entity's columns start anywhere in a wider row; for example, with
        // offset 3 the key comes from column 3 and the timestamp from column 19.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AveTransferInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in column order, and each NULL column becomes a null
        // field rather than an empty string.
        AveTransferInfo entity = new AveTransferInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // from
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // to
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // transactionHash
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gasPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gasLimit
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // value
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // amount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // symbol
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // token
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // chain
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nonce
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // error
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // data
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // inputData
            cursor.getLong(offset + 16) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AveTransferInfo entity, int offset) {
        // Refreshes an existing instance in place from the same column layout, instead of
        // allocating a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFrom(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTransactionHash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGasPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGasLimit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSymbol(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChain(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNonce(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setError(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setData(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setInputData(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTimestamp(cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AveTransferInfo entity, long rowId) {
        // The rowId reported by SQLite for the insert becomes the entity's key; setId receives it
        // autoboxed to Long.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AveTransferInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AveTransferInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // one; an entity that has not yet been inserted reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for rows of this entity.
        return true;
    }
    
}
