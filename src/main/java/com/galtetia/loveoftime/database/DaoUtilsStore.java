/*
 * Singleton that hands out a CommonDaoUtils for Souvenir records, built from the SouvenirDao of
 * the session held by DaoManager.
 */
package com.galtetia.loveoftime.database;

import com.nianlun.greendao.gen.SouvenirDao;
import com.galtetia.loveoftime.baen.Souvenir;

/**
 * @描述：Souvenir对象的数据操作管理类
 */
public class DaoUtilsStore {

    private CommonDaoUtils<Souvenir> mUserDaoUtils;

    /**
     * Built eagerly when the class loads, so the first getInstance call must come after DaoManager
     * has been initialised, as BaseActivity.onCreate does.
     */
    private static volatile DaoUtilsStore instance = new DaoUtilsStore();

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    private DaoUtilsStore() {
        //获取对应的Souvenir的Dao对象
        SouvenirDao userDao = DaoManager.getInstance().getDaoSession().getSouvenirDao();
        //创建对象相关的数据操作对象
        mUserDaoUtils = new CommonDaoUtils<>(Souvenir.class, userDao);
    }

    /**
     * 获取UserDaoUtils对象操作类
     */
    public CommonDaoUtils<Souvenir> getUserDaoUtils() {
        return mUserDaoUtils;
    }

}
