/*
 * Holds one identity scope per entity for a single unit of work. The constructor clones each
 * registered DaoConfig and gives the clone its own scope of the requested type. It then builds the
 * DAOs on those clones and registers them per entity class. Because the configs are copies, clear
 * empties only this session's caches, and two sessions from the same master do not share cached
 * entities.
 */
package com.linkonworks.greendaogenerate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig equipmentDaoConfig;

    private final UserDao userDao;
    private final EquipmentDao equipmentDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the shared config held in the master's
        // map; a missing registration would fail here on the null lookup.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        equipmentDaoConfig = daoConfigMap.get(EquipmentDao.class).clone();
        equipmentDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        equipmentDao = new EquipmentDao(equipmentDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(Equipment.class, equipmentDao);
    }

    /**
     * Drops cached entities only; rows in the database are untouched, and later loads read fresh
     * objects.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        equipmentDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public EquipmentDao getEquipmentDao() {
        return equipmentDao;
    }

}
