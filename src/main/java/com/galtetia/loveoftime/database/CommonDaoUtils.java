package com.galtetia.loveoftime.database;

import com.galtetia.loveoftime.baen.Souvenir;
import com.nianlun.greendao.gen.SouvenirDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：通用的数据库操作类，包装一个实体的 Dao
 */
public class CommonDaoUtils<T> {

    private Class<T> entityClass;
    private AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    /**
     * 插入记录，成功后实体的 id 被设置
     */
    public void insert(T entity) {
        entityDao.insert(entity);
    }

    /**
     * 按 id 修改记录
     */
    public void update(T entity) {
        entityDao.update(entity);
    }

    /**
     * 按 id 删除记录
     */
    public void delete(T entity) {
        entityDao.delete(entity);
    }

    /**
     * 按主键查询，不存在时返回 null
     */
    public T queryById(long key) {
        return entityDao.load(key);
    }

    /**
     * 查询所有记录，返回 ArrayList
     */
    public List<T> queryAll() {
        return new ArrayList<>(entityDao.loadAll());
    }

    /**
     * 置顶的倒计时：ORDERS == "倒计时" 且 DING == "选中"
     */
    public List<T> Cha_ding_orders(Souvenir souvenir) {
        return query("倒计时", SouvenirDao.Properties.Ding.eq("选中"));
    }

    /**
     * 未置顶的倒计时：ORDERS == "倒计时" 且 DING != "选中"
     */
    public List<T> Cha_orders(Souvenir souvenir) {
        return query("倒计时", SouvenirDao.Properties.Ding.notEq("选中"));
    }

    /**
     * 置顶的累计：ORDERS == "累计" 且 DING == "选中"
     */
    public List<T> Cha_leiji_ding_orders(Souvenir souvenir) {
        return query("累计", SouvenirDao.Properties.Ding.eq("选中"));
    }

    /**
     * 未置顶的累计：ORDERS == "累计" 且 DING != "选中"
     */
    public List<T> Cha_leiji_orders(Souvenir souvenir) {
        return query("累计", SouvenirDao.Properties.Ding.notEq("选中"));
    }

    private List<T> query(String orders, WhereCondition ding) {
        return entityDao.queryBuilder()
                .where(SouvenirDao.Properties.Orders.eq(orders), ding)
                .orderAsc(SouvenirDao.Properties.Id)
                .list();
    }
}
