/*
 * Offers a key-value store over a SnappyDB database obtained from DBHelper, plus a second store
 * through ACache. Its typed put and get helpers log failures and return defaults instead of
 * throwing. The constructor derives a key prefix from the entity type a subclass names, and
 * subclasses build their own keys from that prefix. Every DB call goes through getDb, so the
 * helper field must be injected before any read or write; the generated subclass's init does this.
 */
package com.zaltarix.zaltarix.db.snappydb;

import com.google.gson.internal.Primitives;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.utils.ACache;
import com.zaltarix.zaltarix.utils.LogUtils;
import com.snappydb.DB;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

@EBean(scope = EBean.Scope.Singleton)
public class BaseDao<T extends Serializable> {

    /**
     * Injected after construction and null until then.
     */
    @Bean
    public DBHelper helper;

    /**
     * Simple name of the entity class, or empty when no type argument is found.
     */
    public String genericPrefix = "";
    public String CUR_KEY = "";
    public Class<T> entityClass;

    public DB getDb() {
        return helper.getDb();
    }

    public BaseDao() {
        try {
            // Looks two levels up because the instance is a generated subclass. For CarTypeDao_,
            // the superclass is CarTypeDao, whose generic superclass BaseDao<CarTypeEntity> gives
            // entityClass CarTypeEntity and CUR_KEY "CarTypeEntityCur". For BaseDao_ itself, or
            // for a subclass of raw BaseDao, the type is not parameterized and all three fields
            // keep their defaults.
            Type genType = getClass().getSuperclass().getGenericSuperclass();
            if (genType instanceof ParameterizedType) {
                Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
                entityClass =  (Class) params[0];
                genericPrefix = entityClass.getSimpleName();
                CUR_KEY = genericPrefix + "Cur";
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * 获取当前entity
     * @return
     */
    public T findCur() {
        return get(CUR_KEY, entityClass);
    }

    public boolean saveCur(Serializable serializable) {
        return put(CUR_KEY, serializable);
    }

    /**
     * 获取指定的key
     * @param key
     * @param clazz
     * @param <U>
     * @return
     */
    public <U extends Serializable> U get(String key, Class<U> clazz) {
        U object = null;
        try {
            // Any exception from the read is logged at info level and yields null.
            object = getDb().get(key, clazz);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return object;
    }

    /**
     * 设置指定的key
     * @param key
     * @param serializable
     * @return
     */
    public boolean put(String key, Serializable serializable) {
        try {
            // Returns false instead of propagating the failure, so callers must check the flag to
            // know whether the write happened.
            getDb().put(key, serializable);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    /**
     * 设置Boolean
     * @param key
     * @param bool
     * @return
     */
    public boolean putBoolean(String key, boolean bool) {
        try {
            getDb().putBoolean(key, bool);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    protected void saveToASimpleCache(String key, Serializable serializable) {
        // Takes the application context from the application singleton, so no Context argument is
        // needed. This data lives in ACache, not in the SnappyDB store, and getDb is never used.
        ACache aCache = ACache.get(ApplicationZaltarix_.getInstance().getApplicationContext());
        aCache.put(key, serializable);
    }

    protected <U> U getFromASimpleCache(String key, Class<U> clazz) {
        Object obj = ACache.get(ApplicationZaltarix_.getInstance().getApplicationContext()).getAsObject(key);
        // Primitives.wrap turns a primitive class such as int.class into Integer.class so
        // primitives can be requested. A null entry passes the cast as null, and a stored object
        // of another type throws ClassCastException.
        return Primitives.wrap(clazz).cast(obj);
    }

    /**
     * 获取Boolean
     * @param key
     * @return
     */
    public boolean getBoolean(String key) {
        try {
            // A failed read returns false, so it cannot be told apart from a stored false.
            return getDb().getBoolean(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    /**
     * 设置int
     * @param key
     * @param number
     * @return
     */
    public boolean putInt(String key, int number) {
        try {
            getDb().putInt(key, number);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    /**
     *获取int
     * @param key
     * @return
     */
    public int getInt(String key) {
        try {
            // Follows the getBoolean pattern: a failed read returns 0.
            return getDb().getInt(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return 0;
        }
    }

    /**
     * 插入long
     * @param key
     * @param l
     * @return
     */
    public boolean putLong(String key, long l) {
        try {
            getDb().putLong(key, l);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    /**
     * 获取long
     * @param key
     * @return
     */
    public long getLong(String key) {
        try {
            return getDb().getLong(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return 0;
        }
    }

    /**
     * 插入字符串
     * @param key
     * @param string
     * @return
     */
    public boolean putString(String key, String string) {
        try {
            getDb().put(key, string);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    /**
     * 获取字符串
     * @param key
     * @return
     */
    public String getString(String key) {
        try {
            // Reads the raw string value; on failure it returns the empty string, not null.
            return getDb().get(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return "";
        }
    }


    public void remove(String key) {
        // Null or blank keys are ignored; delete errors are printed and swallowed.
        if (StringUtils.isNotBlank(key)) {
            try {
                getDb().del(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
