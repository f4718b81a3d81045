/*
 * Maps AveWalletInfo entities to and from the AVE_WALLET_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. One fixed column order ties the code together: the ordinals in
 * Properties, the column list in createTable, the 1-based bind indexes in both bindValues
 * overloads and the cursor offsets in readEntity all follow the same sequence from _id to
 * ADDRESS_TYPE. On insert, bindValues fills a prepared statement, and updateKeyAfterInsert then
 * writes the new row id back onto the entity. On load, readKey and readEntity decode a row
 * starting at a given cursor offset. Strings map to nullable TEXT, while booleans and ints map to
 * NOT NULL INTEGER columns.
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
 * The generic arguments bind the entity type AveWalletInfo to a Long primary key, which fixes what
 * readKey, getKey and updateKeyAfterInsert return.
 */
public class AveWalletInfoDao extends AbstractDao<AveWalletInfo, Long> {

    /**
     * The SQL in createTable and dropTable does not read this constant; it spells the same name
     * inside double quotes, so a rename has to change all three places.
     */
    public static final String TABLENAME = "AVE_WALLET_INFO";

    /**
     * Column descriptors, one per column in table order. Each Property's first argument is its
     * column position, which equals its cursor offset in readEntity and is one less than its bind
     * index in bindValues.
     */
    public static class Properties {
         /**
          * Only Id is flagged as the primary key (the true argument), and it maps to the _id
          * column rather than to an upper-case name like the others.
          */
         public final static Property Id = new Property(0, Long.class, "id", true, "_id");
         public final static Property Name = new Property(1, String.class, "name", false, "NAME");
         public final static Property Mnemonic = new Property(2, String.class, "mnemonic", false, "MNEMONIC");
         public final static Property PrivateKey = new Property(3, String.class, "privateKey", false, "PRIVATE_KEY");
         public final static Property KeystoreJson = new Property(4, String.class, "keystoreJson", false, "KEYSTORE_JSON");
         public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
         public final static Property ChainDefault = new Property(6, String.class, "chainDefault", false, "CHAIN_DEFAULT");
         public final static Property ChainType = new Property(7, String.class, "chainType", false, "CHAIN_TYPE");
         public final static Property Password = new Property(8, String.class, "password", false, "PASSWORD");
         /**
          * Boolean properties such as this one are stored as INTEGER 0 or 1 in NOT NULL columns,
          * so they never read back as null.
          */
         public final static Property Backup = new Property(9, boolean.class, "backup", false, "BACKUP");
         public final static Property Current = new Property(10, boolean.class, "current", false, "CURRENT");
         public final static Property Hide_more_token_tips = new Property(11, boolean.class, "hide_more_token_tips", false, "HIDE_MORE_TOKEN_TIPS");
         public final static Property Push = new Property(12, boolean.class, "push", false, "PUSH");
         public final static Property Free = new Property(13, boolean.class, "free", false, "FREE");
         public final static Property Signature = new Property(14, String.class, "signature", false, "SIGNATURE");
         public final static Property Encrypted = new Property(15, boolean.class, "encrypted", false, "ENCRYPTED");
         /**
          * Address_index and Sub_wallet_count use primitive int, so, like the booleans, they have
          * no null state and their columns are NOT NULL.
          */
         public final static Property Address_index = new Property(16, int.class, "address_index", false, "ADDRESS_INDEX");
         public final static Property Sub_wallet_count = new Property(17, int.class, "sub_wallet_count", false, "SUB_WALLET_COUNT");
         public final static Property Parent_wallet_address = new Property(18, String.class, "parent_wallet_address", false, "PARENT_WALLET_ADDRESS");
         public final static Property TgUid = new Property(19, String.class, "tgUid", false, "TG_UID");
         public final static Property Access_token = new Property(20, String.class, "access_token", false, "ACCESS_TOKEN");
         public final static Property Refresh_token = new Property(21, String.class, "refresh_token", false, "REFRESH_TOKEN");
         public final static Property Bot_addresses = new Property(22, String.class, "bot_addresses", false, "BOT_ADDRESSES");
         public final static Property MultiSigScript = new Property(23, String.class, "multiSigScript", false, "MULTI_SIG_SCRIPT");
         /**
          * Position 24 is the last column. A new property would take ordinal 25, bind index 26 and
          * cursor offset 25.
          */
         public final static Property AddressType = new Property(24, String.class, "addressType", false, "ADDRESS_TYPE");
     }


    /**
     * Builds the DAO from a config alone, without a session.
     */
    public AveWalletInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only form, but it also passes the session to AbstractDao.
     */
    public AveWalletInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix makes the statement do nothing when the table already
        // exists. With false, a second call fails because the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a fresh id when none is
        // bound. Every boolean and int column is NOT NULL, which matches bindValues always binding
        // those values, while the TEXT columns accept NULL for skipped strings.
        db.execSQL("CREATE TABLE " + constraint + "\"AVE_WALLET_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MNEMONIC\" TEXT," + // 2: mnemonic
                "\"PRIVATE_KEY\" TEXT," + // 3: privateKey
                "\"KEYSTORE_JSON\" TEXT," + // 4: keystoreJson
                "\"ADDRESS\" TEXT," + // 5: address
                "\"CHAIN_DEFAULT\" TEXT," + // 6: chainDefault
                "\"CHAIN_TYPE\" TEXT," + // 7: chainType
                "\"PASSWORD\" TEXT," + // 8: password
                "\"BACKUP\" INTEGER NOT NULL ," + // 9: backup
                "\"CURRENT\" INTEGER NOT NULL ," + // 10: current
                "\"HIDE_MORE_TOKEN_TIPS\" INTEGER NOT NULL ," + // 11: hide_more_token_tips
                "\"PUSH\" INTEGER NOT NULL ," + // 12: push
                "\"FREE\" INTEGER NOT NULL ," + // 13: free
                "\"SIGNATURE\" TEXT," + // 14: signature
                "\"ENCRYPTED\" INTEGER NOT NULL ," + // 15: encrypted
                "\"ADDRESS_INDEX\" INTEGER NOT NULL ," + // 16: address_index
                "\"SUB_WALLET_COUNT\" INTEGER NOT NULL ," + // 17: sub_wallet_count
                "\"PARENT_WALLET_ADDRESS\" TEXT," + // 18: parent_wallet_address
                "\"TG_UID\" TEXT," + // 19: tgUid
                "\"ACCESS_TOKEN\" TEXT," + // 20: access_token
                "\"REFRESH_TOKEN\" TEXT," + // 21: refresh_token
                "\"BOT_ADDRESSES\" TEXT," + // 22: bot_addresses
                "\"MULTI_SIG_SCRIPT\" TEXT," + // 23: multiSigScript
                "\"ADDRESS_TYPE\" TEXT);"); // 24: addressType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added so that dropping an absent table is not an error;
        // with false, SQLite raises one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVE_WALLET_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 25 parameters of a greenDAO DatabaseStatement in column order. Parameter indexes
     * are 1-based, so each value goes to its property ordinal plus one. This body must stay in
     * step with the SQLiteStatement overload below, which repeats the same mapping.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AveWalletInfo entity) {
        // Clears values left from any earlier use of the same statement. Null fields are skipped
        // below rather than bound, so without this a null field would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound and is therefore NULL, so on insert SQLite picks the id for the
        // INTEGER PRIMARY KEY column. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String mnemonic = entity.getMnemonic();
        if (mnemonic != null) {
            stmt.bindString(3, mnemonic);
        }
 
        String privateKey = entity.getPrivateKey();
        if (privateKey != null) {
            stmt.bindString(4, privateKey);
        }
 
        String keystoreJson = entity.getKeystoreJson();
        if (keystoreJson != null) {
            stmt.bindString(5, keystoreJson);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String chainDefault = entity.getChainDefault();
        if (chainDefault != null) {
            stmt.bindString(7, chainDefault);
        }
 
        String chainType = entity.getChainType();
        if (chainType != null) {
            stmt.bindString(8, chainType);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(9, password);
        }
        // Booleans become 1 or 0. For example, backup true binds 1 at index 10, and readEntity
        // later turns any non-zero value back into true.
        stmt.bindLong(10, entity.getBackup() ? 1L: 0L);
        stmt.bindLong(11, entity.getCurrent() ? 1L: 0L);
        stmt.bindLong(12, entity.getHide_more_token_tips() ? 1L: 0L);
        stmt.bindLong(13, entity.getPush() ? 1L: 0L);
        stmt.bindLong(14, entity.getFree() ? 1L: 0L);
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(15, signature);
        }
        stmt.bindLong(16, entity.getEncrypted() ? 1L: 0L);
        // The two int fields are widened to long for bindLong. They are always bound, since their
        // columns are NOT NULL.
        stmt.bindLong(17, entity.getAddress_index());
        stmt.bindLong(18, entity.getSub_wallet_count());
 
        String parent_wallet_address = entity.getParent_wallet_address();
        if (parent_wallet_address != null) {
            stmt.bindString(19, parent_wallet_address);
        }
 
        String tgUid = entity.getTgUid();
        if (tgUid != null) {
            stmt.bindString(20, tgUid);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(21, access_token);
        }
 
        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(22, refresh_token);
        }
 
        String bot_addresses = entity.getBot_addresses();
        if (bot_addresses != null) {
            stmt.bindString(23, bot_addresses);
        }
 
        String multiSigScript = entity.getMultiSigScript();
        if (multiSigScript != null) {
            stmt.bindString(24, multiSigScript);
        }
 
        // addressType is the last column, ordinal 24, so its bind index is 25.
        String addressType = entity.getAddressType();
        if (addressType != null) {
            stmt.bindString(25, addressType);
        }
    }

    /**
     * Uses the same mapping as the DatabaseStatement overload, but on Android's SQLiteStatement.
     * Any column change has to be made in both bodies with identical indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AveWalletInfo entity) {
        // Clearing first has the same reason as above: skipped null strings must end up NULL, not
        // holding a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String mnemonic = entity.getMnemonic();
        if (mnemonic != null) {
            stmt.bindString(3, mnemonic);
        }
 
        String privateKey = entity.getPrivateKey();
        if (privateKey != null) {
            stmt.bindString(4, privateKey);
        }
 
        String keystoreJson = entity.getKeystoreJson();
        if (keystoreJson != null) {
            stmt.bindString(5, keystoreJson);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String chainDefault = entity.getChainDefault();
        if (chainDefault != null) {
            stmt.bindString(7, chainDefault);
        }
 
        String chainType = entity.getChainType();
        if (chainType != null) {
            stmt.bindString(8, chainType);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(9, password);
        }
        // The boolean and int columns are always bound here too, which keeps their NOT NULL
        // constraints satisfied.
        stmt.bindLong(10, entity.getBackup() ? 1L: 0L);
        stmt.bindLong(11, entity.getCurrent() ? 1L: 0L);
        stmt.bindLong(12, entity.getHide_more_token_tips() ? 1L: 0L);
        stmt.bindLong(13, entity.getPush() ? 1L: 0L);
        stmt.bindLong(14, entity.getFree() ? 1L: 0L);
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(15, signature);
        }
        stmt.bindLong(16, entity.getEncrypted() ? 1L: 0L);
        stmt.bindLong(17, entity.getAddress_index());
        stmt.bindLong(18, entity.getSub_wallet_count());
 
        String parent_wallet_address = entity.getParent_wallet_address();
        if (parent_wallet_address != null) {
            stmt.bindString(19, parent_wallet_address);
        }
 
        String tgUid = entity.getTgUid();
        if (tgUid != null) {
            stmt.bindString(20, tgUid);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(21, access_token);
        }
 
        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(22, refresh_token);
        }
 
        String bot_addresses = entity.getBot_addresses();
        if (bot_addresses != null) {
            stmt.bindString(23, bot_addresses);
        }
 
        String multiSigScript = entity.getMultiSigScript();
        if (multiSigScript != null) {
            stmt.bindString(24, multiSigScript);
        }
 
        String addressType = entity.getAddressType();
        if (addressType != null) {
            stmt.bindString(25, addressType);
        }
    }

    /**
     * Reads only the key column, which sits at offset + 0 because _id is the first column. A SQL
     * NULL there yields a null key rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AveWalletInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, so the arguments must follow
        // the constructor's parameter order, which matches the column order. offset is where this
        // table's first column sits in the cursor; for example, with offset 3 the name is read
        // from cursor column 4.
        AveWalletInfo entity = new AveWalletInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mnemonic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // privateKey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // keystoreJson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chainDefault
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chainType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // password
            cursor.getShort(offset + 9) != 0, // backup
            cursor.getShort(offset + 10) != 0, // current
            cursor.getShort(offset + 11) != 0, // hide_more_token_tips
            cursor.getShort(offset + 12) != 0, // push
            cursor.getShort(offset + 13) != 0, // free
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // signature
            cursor.getShort(offset + 15) != 0, // encrypted
            cursor.getInt(offset + 16), // address_index
            cursor.getInt(offset + 17), // sub_wallet_count
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // parent_wallet_address
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tgUid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // access_token
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // refresh_token
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // bot_addresses
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // multiSigScript
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // addressType
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at the given offset, using the
     * same offsets as the constructor-based readEntity, so both must change together. A NULL
     * string column sets that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, AveWalletInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMnemonic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrivateKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeystoreJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChainDefault(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChainType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPassword(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Boolean columns are read as short and compared with zero, so a stored 1, or any other
        // non-zero value, becomes true.
        entity.setBackup(cursor.getShort(offset + 9) != 0);
        entity.setCurrent(cursor.getShort(offset + 10) != 0);
        entity.setHide_more_token_tips(cursor.getShort(offset + 11) != 0);
        entity.setPush(cursor.getShort(offset + 12) != 0);
        entity.setFree(cursor.getShort(offset + 13) != 0);
        entity.setSignature(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEncrypted(cursor.getShort(offset + 15) != 0);
        // The int columns are read directly with no null check, matching their NOT NULL
        // declaration.
        entity.setAddress_index(cursor.getInt(offset + 16));
        entity.setSub_wallet_count(cursor.getInt(offset + 17));
        entity.setParent_wallet_address(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTgUid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAccess_token(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRefresh_token(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBot_addresses(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMultiSigScript(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAddressType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * Receives the row id that SQLite returned for the insert. Because _id is an INTEGER PRIMARY
     * KEY, that row id is the key itself, so storing it on the entity gives the entity its real
     * key for later updates and deletes.
     */
    @Override
    public final Long updateKeyAfterInsert(AveWalletInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id is null.
     */
    @Override
    public Long getKey(AveWalletInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
     }

    /**
     * Unlike getKey, this reads the id without a null check on the entity, so the caller must pass
     * a non-null entity. A null id gives false.
     */
    @Override
    public boolean hasKey(AveWalletInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO's update operations to be used for this entity type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
