/*
 * Maps Equipment objects to rows of the EQUIPMENT table and back. Each Properties index must match
 * the CREATE TABLE column order, the 1-based bind position (index + 1) and the 0-based cursor
 * offset used by the read methods. Inserts bind all six columns and leave absent values NULL.
 * updateKeyAfterInsert then writes the new row id into the entity. _queryUser_Persons serves
 * User's persons list by selecting the rows whose USER_ID equals that user's id.
 */
package com.linkonworks.greendaogenerate;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "EQUIPMENT".
 */
public class EquipmentDao extends AbstractDao<Equipment, Long> {

    public static final String TABLENAME = "EQUIPMENT";

    /**
     * Properties of entity Equipment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id while every other column is the upper-case form of its field
         * name; queries built from these constants pick up those names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Mac = new Property(3, String.class, "mac", false, "MAC");
        public final static Property HasPin = new Property(4, boolean.class, "hasPin", false, "HAS_PIN");
        public final static Property UserId = new Property(5, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Built on first use and then reused by every call; creation is guarded by this DAO's monitor.
     */
    private Query<Equipment> user_PersonsQuery;

    public EquipmentDao(DaoConfig config) {
        super(config);
    }

    public EquipmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is skipped when the table already exists instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"MAC\" TEXT," + // 3: mac
                "\"HAS_PIN\" INTEGER NOT NULL ," + // 4: hasPin
                "\"USER_ID\" INTEGER);"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Equipment entity) {
        // Statements are reused, so old bindings are cleared first; otherwise a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so _id receives NULL and AUTOINCREMENT assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
        // SQLite has no boolean type, so hasPin is stored as 1 or 0, and the read methods turn any
        // non-zero value back into true.
        stmt.bindLong(5, entity.getHasPin() ? 1L : 0L);

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the raw SQLiteStatement path; both
     * overloads must change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Equipment entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
        stmt.bindLong(5, entity.getHasPin() ? 1L : 0L);

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so offset + 0 is always
        // the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Equipment readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull because getLong would turn NULL into 0; TYPE
        // and HAS_PIN are NOT NULL and are read directly.
        Equipment entity = new Equipment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mac
                cursor.getShort(offset + 4) != 0, // hasPin
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Equipment entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructing overload
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasPin(cursor.getShort(offset + 4) != 0);
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Equipment entity, long rowId) {
        // Example: inserting an entity whose id is null, which SQLite stores as row 7, leaves
        // getId() returning 7 afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Equipment entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Equipment entity) {
        // Unlike getKey, this does not check for null, so a null entity throws; a false result
        // marks an Equipment that was never saved.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "persons" to-many relationship of User. */
    public List<Equipment> _queryUser_Persons(Long userId) {
        // Locking here keeps two threads from both building the query at once.
        synchronized (this) {
            if (user_PersonsQuery == null) {
                QueryBuilder<Equipment> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the actual user id is supplied on every call
                // below.
                queryBuilder.where(Properties.UserId.eq(null));
                user_PersonsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting the parameter does
        // not disturb a query running on another thread.
        Query<Equipment> query = user_PersonsQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

}
