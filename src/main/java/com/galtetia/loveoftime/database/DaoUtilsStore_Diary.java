/*
 * Singleton that hands out a CommonDaoUtils for DiaryBean records, built from the DiaryBeanDao of
 * the session held by DaoManager.
 */
package com.galtetia.loveoftime.database;

import com.nianlun.greendao.gen.DiaryBeanDao;
import com.galtetia.loveoftime.baen.DiaryBean;

public class DaoUtilsStore_Diary {

    private CommonDaoUtils<DiaryBean> mDiaDaoUtils;

    /**
     * Built eagerly when the class loads, so DaoManager must already hold a session when
     * getInstance is first called.
     */
    private static volatile DaoUtilsStore_Diary instance = new DaoUtilsStore_Diary();

    public static DaoUtilsStore_Diary getInstance() {
        return instance;
    }

    private DaoUtilsStore_Diary() {
        //获取对应的DiaryBean的Dao对象
        DiaryBeanDao diaryDao=DaoManager.getInstance().getDaoSession().getDiaryBeanDao();
        //创建对象相关的数据操作对象
        mDiaDaoUtils = new CommonDaoUtils<>(DiaryBean.class, diaryDao);
    }

    /**
     * 获取DiaryBean对象操作类
     */
    public CommonDaoUtils<DiaryBean> getUserDaoUtils() {
        return mDiaDaoUtils;
    }
}
