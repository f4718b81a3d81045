/*
 * Maps MultiSigTxInfo entities to rows of the MULTI_SIG_TX_INFO SQLite table for greenDAO, using a
 * Long primary key stored in the _id column. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's 18 fields into a statement, and readKey and the
 * readEntity methods rebuild them from a cursor. All of these rely on one shared column order: the
 * ordinal in Properties, the position in CREATE TABLE, the 1-based bind index and the cursor
 * offset must stay in step, so adding or moving a field means editing each of them together.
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
 * DAO for table "MULTI_SIG_TX_INFO".
*/
public class MultiSigTxInfoDao extends AbstractDao<MultiSigTxInfo, Long> {

    /**
     * The quoted table name inside createTable and dropTable is written out separately, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MULTI_SIG_TX_INFO";

    /**
     * Properties of entity MultiSigTxInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the field's zero-based column position, so Id at ordinal 0
         * is bound at index 1 and read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromAddress = new Property(1, String.class, "fromAddress", false, "FROM_ADDRESS");
        public final static Property ToAddress = new Property(2, String.class, "toAddress", false, "TO_ADDRESS");
        public final static Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
        public final static Property TxId = new Property(4, String.class, "txId", false, "TX_ID");
        /**
         * Fee, CreateTime, SignedNum, MinSign, MaxKey and CoinDecimals have primitive types,
         * matching the NOT NULL columns in createTable, so they are always bound and are read
         * without a null check.
         */
        public final static Property Fee = new Property(5, long.class, "fee", false, "FEE");
        public final static Property Tx = new Property(6, String.class, "tx", false, "TX");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property SignedNum = new Property(8, int.class, "signedNum", false, "SIGNED_NUM");
        public final static Property MinSign = new Property(9, int.class, "minSign", false, "MIN_SIGN");
        public final static Property MaxKey = new Property(10, int.class, "maxKey", false, "MAX_KEY");
        public final static Property SignatureMap = new Property(11, String.class, "signatureMap", false, "SIGNATURE_MAP");
        public final static Property CoinToken = new Property(12, String.class, "coinToken", false, "COIN_TOKEN");
        public final static Property CoinSymbol = new Property(13, String.class, "coinSymbol", false, "COIN_SYMBOL");
        public final static Property CoinChain = new Property(14, String.class, "coinChain", false, "COIN_CHAIN");
        public final static Property CoinDecimals = new Property(15, int.class, "coinDecimals", false, "COIN_DECIMALS");
        public final static Property CoinLogoUrl = new Property(16, String.class, "coinLogoUrl", false, "COIN_LOGO_URL");
        public final static Property TxInputValue = new Property(17, String.class, "txInputValue", false, "TX_INPUT_VALUE");
    }


    public MultiSigTxInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passing the DaoSession hands the base class the session this DAO belongs to, along with the
     * table configuration.
     */
    public MultiSigTxInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it unbound gets a
        // fresh row id that SQLite never reuses from deleted rows. Text columns allow NULL, while
        // every numeric column other than _id is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MULTI_SIG_TX_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_ADDRESS\" TEXT," + // 1: fromAddress
                "\"TO_ADDRESS\" TEXT," + // 2: toAddress
                "\"AMOUNT\" TEXT," + // 3: amount
                "\"TX_ID\" TEXT," + // 4: txId
                "\"FEE\" INTEGER NOT NULL ," + // 5: fee
                "\"TX\" TEXT," + // 6: tx
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"SIGNED_NUM\" INTEGER NOT NULL ," + // 8: signedNum
                "\"MIN_SIGN\" INTEGER NOT NULL ," + // 9: minSign
                "\"MAX_KEY\" INTEGER NOT NULL ," + // 10: maxKey
                "\"SIGNATURE_MAP\" TEXT," + // 11: signatureMap
                "\"COIN_TOKEN\" TEXT," + // 12: coinToken
                "\"COIN_SYMBOL\" TEXT," + // 13: coinSymbol
                "\"COIN_CHAIN\" TEXT," + // 14: coinChain
                "\"COIN_DECIMALS\" INTEGER NOT NULL ," + // 15: coinDecimals
                "\"COIN_LOGO_URL\" TEXT," + // 16: coinLogoUrl
                "\"TX_INPUT_VALUE\" TEXT);"); // 17: txInputValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there succeeds quietly instead
        // of raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MULTI_SIG_TX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MultiSigTxInfo entity) {
        // Statements are reused across entities, so the bindings are cleared first. A null field
        // is then left unbound and stays NULL, rather than keeping the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the AUTOINCREMENT column chooses the key on
        // insert. For example, an entity with id null and fromAddress "a" binds nothing at 1 and
        // "a" at 2.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromAddress = entity.getFromAddress();
        if (fromAddress != null) {
            stmt.bindString(2, fromAddress);
        }
 
        String toAddress = entity.getToAddress();
        if (toAddress != null) {
            stmt.bindString(3, toAddress);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String txId = entity.getTxId();
        if (txId != null) {
            stmt.bindString(5, txId);
        }
        // The bind index is the Property ordinal plus one because statement parameters are
        // 1-based: Fee has ordinal 5 and is bound at 6.
        stmt.bindLong(6, entity.getFee());
 
        String tx = entity.getTx();
        if (tx != null) {
            stmt.bindString(7, tx);
        }
        stmt.bindLong(8, entity.getCreateTime());
        // These int fields are widened to long for binding, and SQLite stores all of them as
        // INTEGER.
        stmt.bindLong(9, entity.getSignedNum());
        stmt.bindLong(10, entity.getMinSign());
        stmt.bindLong(11, entity.getMaxKey());
 
        String signatureMap = entity.getSignatureMap();
        if (signatureMap != null) {
            stmt.bindString(12, signatureMap);
        }
 
        String coinToken = entity.getCoinToken();
        if (coinToken != null) {
            stmt.bindString(13, coinToken);
        }
 
        String coinSymbol = entity.getCoinSymbol();
        if (coinSymbol != null) {
            stmt.bindString(14, coinSymbol);
        }
 
        String coinChain = entity.getCoinChain();
        if (coinChain != null) {
            stmt.bindString(15, coinChain);
        }
        stmt.bindLong(16, entity.getCoinDecimals());
 
        String coinLogoUrl = entity.getCoinLogoUrl();
        if (coinLogoUrl != null) {
            stmt.bindString(17, coinLogoUrl);
        }
 
        String txInputValue = entity.getTxInputValue();
        if (txInputValue != null) {
            stmt.bindString(18, txInputValue);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for Android's
     * SQLiteStatement. The two must stay identical so that rows written through either path read
     * back the same.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MultiSigTxInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromAddress = entity.getFromAddress();
        if (fromAddress != null) {
            stmt.bindString(2, fromAddress);
        }
 
        String toAddress = entity.getToAddress();
        if (toAddress != null) {
            stmt.bindString(3, toAddress);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String txId = entity.getTxId();
        if (txId != null) {
            stmt.bindString(5, txId);
        }
        stmt.bindLong(6, entity.getFee());
 
        String tx = entity.getTx();
        if (tx != null) {
            stmt.bindString(7, tx);
        }
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getSignedNum());
        stmt.bindLong(10, entity.getMinSign());
        stmt.bindLong(11, entity.getMaxKey());
 
        String signatureMap = entity.getSignatureMap();
        if (signatureMap != null) {
            stmt.bindString(12, signatureMap);
        }
 
        String coinToken = entity.getCoinToken();
        if (coinToken != null) {
            stmt.bindString(13, coinToken);
        }
 
        String coinSymbol = entity.getCoinSymbol();
        if (coinSymbol != null) {
            stmt.bindString(14, coinSymbol);
        }
 
        String coinChain = entity.getCoinChain();
        if (coinChain != null) {
            stmt.bindString(15, coinChain);
        }
        stmt.bindLong(16, entity.getCoinDecimals());
 
        String coinLogoUrl = entity.getCoinLogoUrl();
        if (coinLogoUrl != null) {
            stmt.bindString(17, coinLogoUrl);
        }
 
        String txInputValue = entity.getTxInputValue();
        if (txInputValue != null) {
            stmt.bindString(18, txInputValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MultiSigTxInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same reader works
        // when they follow other columns in a row: with offset 3, fee comes from column 8 and
        // txInputValue from column 20. Nullable columns are checked with isNull so that SQL NULL
        // becomes Java null, and the arguments must follow the constructor's parameter order.
        MultiSigTxInfo entity = new MultiSigTxInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromAddress
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // toAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // txId
            cursor.getLong(offset + 5), // fee
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tx
            cursor.getLong(offset + 7), // createTime
            cursor.getInt(offset + 8), // signedNum
            cursor.getInt(offset + 9), // minSign
            cursor.getInt(offset + 10), // maxKey
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // signatureMap
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // coinToken
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // coinSymbol
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // coinChain
            cursor.getInt(offset + 15), // coinDecimals
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // coinLogoUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // txInputValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MultiSigTxInfo entity, int offset) {
        // Overwrites every field of an existing object in place, using the same offsets as the
        // constructor-based reader, so a loaded entity can be refreshed instead of replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAmount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTxId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Primitive fields are read without isNull and rely on the NOT NULL constraints from
        // createTable.
        entity.setFee(cursor.getLong(offset + 5));
        entity.setTx(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setSignedNum(cursor.getInt(offset + 8));
        entity.setMinSign(cursor.getInt(offset + 9));
        entity.setMaxKey(cursor.getInt(offset + 10));
        entity.setSignatureMap(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCoinToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCoinSymbol(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCoinChain(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCoinDecimals(cursor.getInt(offset + 15));
        entity.setCoinLogoUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTxInputValue(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MultiSigTxInfo entity, long rowId) {
        // After an insert, the SQLite row id becomes the entity's id, because an INTEGER PRIMARY
        // KEY column is the row id itself. For example, rowId 42 sets id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MultiSigTxInfo entity) {
        // Returns null both for a null entity and for one whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MultiSigTxInfo entity) {
        // Unlike getKey, this expects a non-null entity. It is true only once an id is set, for
        // example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows update calls on entities of this table.
        return true;
    }
    
}
