/*
 * Keeps one app-wide greenDAO session and a small preferences file that records which user is
 * current. saveUser writes a user row and stores its id as the current user, and getCurrentUser
 * reads that id back and loads the row. addEquipment and unbindEquipment work on the equipment
 * rows that belong to that current user, keyed by MAC, and then drop the user's cached device list
 * so the next read sees the change. Every public instance method synchronizes on the single
 * instance, so these read-modify-write steps never interleave. init should run from the
 * Application; getInstance falls back to LKApplication.context when it has not.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.linkonworks.greendaogenerate.DaoMaster;
import com.linkonworks.greendaogenerate.DaoSession;
import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.greendaogenerate.EquipmentDao;
import com.linkonworks.greendaogenerate.User;
import com.linkonworks.greendaogenerate.UserDao;

import java.util.List;

import raldenor.linkon.com.raldenor.LKApplication;

/**
 * 本地数据库（greenDAO）：当前登录用户与其绑定的设备
 */
public class DbManager {

    private static final String DB_NAME = "lk_patient.db";
    private static final String PREFS = "lk_db";
    private static final String KEY_CURRENT_USER = "current_user_id";

    private static DbManager instance;

    private final DaoSession daoSession;
    private final SharedPreferences prefs;

    private DbManager(Context context) {
        Context app = context.getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
        // The writable database is opened, and created if needed, inside the constructor, so the
        // first init or getInstance call does disk work on the calling thread.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 在 Application 中初始化
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            // Lazy fallback when init was never called; it needs LKApplication.context to be set
            // by then.
            init(LKApplication.context);
        }
        return instance;
    }

    /**
     * 保存（新增或更新）用户，并记为当前用户。同一账号（或手机号）已有记录时沿用该记录，
     * 以保留其已绑定的设备。
     */
    public synchronized void saveUser(User user) {
        UserDao userDao = daoSession.getUserDao();
        // Only a user with no id is matched against stored rows. A user that already carries an id
        // simply replaces that row.
        if (user.getId() == null) {
            User existing = findUser(user.getAccount());
            if (existing == null) {
                // The account lookup runs first, then the phone. findUser matches either column,
                // so an account value can also hit a row whose phone equals it.
                existing = findUser(user.getPhone());
            }
            if (existing != null) {
                user.setId(existing.getId());
            }
        }
        userDao.insertOrReplace(user);
        // insertOrReplace writes the generated key back onto the entity, so a brand-new user has
        // an id here. The long unboxing needs that id to be non-null.
        prefs.edit().putLong(KEY_CURRENT_USER, user.getId()).apply();
    }

    private User findUser(String account) {
        // A null account or phone can never match, so it returns null without running a query.
        if (account == null) {
            return null;
        }
        List<User> users = daoSession.getUserDao().queryBuilder()
                .whereOr(UserDao.Properties.Account.eq(account), UserDao.Properties.Phone.eq(account))
                .orderDesc(UserDao.Properties.Id)
                .list();
        // With several matching rows, orderDesc on Id makes the newest row win.
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * 当前用户（最近一次 saveUser 保存的用户）；还没有时为 null
     */
    public synchronized User getCurrentUser() {
        // The -1 default means no user has been saved yet, because greenDAO row ids are never
        // negative.
        long id = prefs.getLong(KEY_CURRENT_USER, -1L);
        if (id < 0) {
            return null;
        }
        User user = daoSession.getUserDao().load(id);
        if (user != null) {
            // The entity is cached by the session; its device list is re-read on the next get.
            user.resetPersons();
        }
        return user;
    }

    /**
     * 给当前用户添加设备（同一 MAC 的设备只保留一条）
     */
    public synchronized void addEquipment(Equipment equipment) {
        User user = getCurrentUser();
        if (user == null) {
            // With no current user the device is silently not saved.
            return;
        }
        EquipmentDao equipmentDao = daoSession.getEquipmentDao();
        equipment.setUserId(user.getId());
        List<Equipment> same = queryEquipments(user.getId(), equipment.getMac());
        if (!same.isEmpty()) {
            // Reusing the id of an existing row with the same MAC makes insertOrReplace overwrite
            // it instead of adding a second row. If duplicates already exist, only the first is
            // overwritten.
            equipment.setId(same.get(0).getId());
        }
        equipmentDao.insertOrReplace(equipment);
        // load returns the session-cached User, so clearing its device list here affects every
        // holder of that entity.
        user.resetPersons();
    }

    /**
     * 解除当前用户与该 MAC 设备的绑定
     */
    public synchronized void unbindEquipment(String mac) {
        User user = getCurrentUser();
        if (user == null || mac == null) {
            return;
        }
        // Every row for this user and MAC is deleted in one transaction; when none match, nothing
        // changes.
        daoSession.getEquipmentDao().deleteInTx(queryEquipments(user.getId(), mac));
        user.resetPersons();
    }

    private List<Equipment> queryEquipments(Long userId, String mac) {
        // Both conditions must hold, so a MAC bound to another user is never touched.
        return daoSession.getEquipmentDao().queryBuilder()
                .where(EquipmentDao.Properties.UserId.eq(userId), EquipmentDao.Properties.Mac.eq(mac))
                .list();
    }
}
