/*
 * Maps User objects to rows of the USER table with the same scheme as the Equipment DAO.
 * Properties indexes, bind positions (index + 1) and cursor offsets must stay aligned with the
 * CREATE TABLE order. Unlike Equipment, a User keeps a link to its session. The constructor stores
 * the DaoSession, and attachEntity hands it to each entity. That link lets User.getPersons load
 * that user's Equipment rows through the session's EquipmentDao.
 */
package com.linkonworks.greendaogenerate;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property Sign = new Property(4, boolean.class, "sign", false, "SIGN");
    }

    /**
     * Stays null when the DAO is built with only a DaoConfig; users attached then have no session,
     * and getPersons throws DaoException.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is skipped when the table already exists instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"PHONE\" TEXT," + // 2: phone
                "\"TOKEN\" TEXT," + // 3: token
                "\"SIGN\" INTEGER NOT NULL );"); // 4: sign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings are cleared so a null account, phone or token becomes NULL rather than the
        // value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, and AUTOINCREMENT picks the key.
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        // sign is stored as 1 or 0, since the column is an INTEGER NOT NULL.
        stmt.bindLong(5, entity.getSign() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        // Same bindings as the DatabaseStatement overload; keep both in step when a column
        // changes.
        stmt.bindLong(5, entity.getSign() ? 1L : 0L);
    }

    @Override
    protected final void attachEntity(User entity) {
        // The base attach runs first, then the session is handed over; without it, getPersons on
        // this User would throw "Entity is detached from DAO context".
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column, which is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Only SIGN is declared NOT NULL, so it alone is read without an isNull check; any
        // non-zero value becomes true.
        User entity = new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
                cursor.getShort(offset + 4) != 0 // sign
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place; the offsets must match the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSign(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Example: a new User stored as row 3 comes back from insert with getId() equal to 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Throws on a null entity, unlike getKey; a false result marks a User that was never
        // saved.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
