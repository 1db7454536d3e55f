// Stand-in for Realm Java (not served: the served library is native Android code that can't load on
// the JVM). An in-memory store per data folder and configuration name (as its files would be): objects
// that are stored are the "managed" ones (queries return them, so edits inside a transaction are
// kept), copyToRealm stores a copy, copyFromRealm hands out detached copies, a @PrimaryKey field
// makes copyToRealmOrUpdate replace the stored row, and live results are told about each commit.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {
    /**
     * Memory only: nothing outlives the process, unlike Realm's files.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static String dataDir = ""; // the app's files folder: a fresh device (test) starts with no data
    final Store store;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context != null) dataDir = context.getFilesDir().getPath();
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static Realm getDefaultInstance() {
        // Works without an earlier init(Context), where Realm throws IllegalStateException.
        init(null);
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(dataDir + "/" + configuration.name);
            if (store == null) STORES.put(dataDir + "/" + configuration.name, store = new Store());
            return new Realm(store);
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        // No check here; Realm throws IllegalStateException on a nested begin or on a commit
        // outside a transaction.
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancel();
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        new Thread(() -> executeTransaction(transaction), "realm-async").start();
    }

    public <E> E copyToRealm(E object) {
        // Allowed outside a transaction here, unlike Realm, which throws IllegalStateException;
        // deleteAll is likewise unchecked.
        return store.put(object, false);
    }

    public <E> E copyToRealmOrUpdate(E object) {
        return store.put(object, true);
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copyToRealmOrUpdate(object));
        return managed;
    }

    public <E> E copyFromRealm(E object) {
        // Accepts unmanaged objects too; Realm throws IllegalArgumentException for them.
        return copy(object);
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copy(object));
        return copies;
    }

    public void deleteAll() {
        store.deleteAll();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only sets the flag: the instance still reads and writes, where Realm throws
        // IllegalStateException after close.
        closed = true;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Object value(Object object, String fieldName) {
        for (Field f : fields(object.getClass())) {
            if (f.getName().equals(fieldName)) {
                try {
                    return f.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getSimpleName());
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field f : fields(from.getClass())) f.set(to, f.get(from));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            // A shallow copy: linked objects and lists stay shared, where Realm copies them too.
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** The tables of one configuration name, shared by every instance opened on it. */
    static final class Store {
        private Map<Class<?>, List<Object>> tables = new HashMap<>();
        private Map<Class<?>, List<Object>> backup;
        final List<RealmResults<?>> watched = new ArrayList<>();
        int version;

        synchronized List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null) tables.put(clazz, table = new ArrayList<>());
            return table;
        }

        synchronized void begin() {
            backup = new HashMap<>();
            // Copies each table's list, not its objects, so cancel restores added or removed rows
            // but not field edits on stored objects, which Realm also reverts.
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) backup.put(e.getKey(), new ArrayList<>(e.getValue()));
        }

        synchronized void cancel() {
            if (backup != null) tables = backup;
            backup = null;
            version++;
        }

        void commit() {
            List<RealmResults<?>> toNotify;
            synchronized (this) {
                backup = null;
                version++;
                toNotify = new ArrayList<>(watched);
            }
            for (RealmResults<?> results : toNotify) results.storeChanged();
        }

        @SuppressWarnings("unchecked")
        synchronized <E> E put(E object, boolean update) {
            List<Object> table = table(object.getClass());
            for (Object stored : table) if (stored == object) return object;
            Field key = null;
            for (Field f : fields(object.getClass())) if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
            if (key != null) {
                try {
                    Object id = key.get(object);
                    for (Object stored : table) {
                        if (!Objects.equals(key.get(stored), id)) continue;
                        if (!update) throw new IllegalArgumentException("Primary key value already exists: " + id);
                        copyFields(object, stored);
                        version++;
                        return (E) stored;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            E copy = copy(object);
            table.add(copy);
            version++;
            return copy;
        }

        synchronized void delete(List<?> objects) {
            Map<Object, Boolean> gone = new IdentityHashMap<>();
            for (Object o : objects) gone.put(o, true);
            for (List<Object> table : tables.values()) table.removeIf(gone::containsKey);
            version++;
        }

        synchronized void deleteAll() {
            for (List<Object> table : tables.values()) table.clear();
            version++;
        }
    }
}
