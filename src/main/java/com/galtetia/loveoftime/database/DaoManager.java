package com.galtetia.loveoftime.database;

import android.content.Context;

import com.nianlun.greendao.gen.DaoMaster;
import com.nianlun.greendao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * @描述：数据库管理类，持有唯一的 DaoSession。
 * init may be called from every activity; only the first call opens "loveoftime.db".
 */
public class DaoManager {

    private static volatile DaoManager mInstance;

    private volatile DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 打开数据库并创建 DaoSession，只执行一次，之后的调用直接返回
     */
    public synchronized void init(Context context) {
        if (mDaoSession != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "loveoftime.db");
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    /**
     * 获取 DaoSession，init 之前为 null
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
