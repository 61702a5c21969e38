// Stand-in for Realm's io.realm.Realm (the real library needs its native runtime and bytecode transformer, which
// cannot run under Robolectric): an in-memory object store, one table per model class.
// - Realm.init(context) sets the default configuration; its store belongs to the app's files directory, so a
//   fresh app data directory (a new Robolectric test) starts empty and the same one finds its data again.
// - A class with a Java field named "id" is keyed by it: copyToRealmOrUpdate replaces the row with the same id,
//   copyToRealm refuses a known id. Objects of a class without an id field (or with a null id) are appended.
// - Rows are stored as Gson trees, so every read (RealmQuery.findAll/findFirst) returns fresh copies that the
//   caller may change and save again. Saving an object also saves the keyed model objects it holds (fields and
//   lists), and reading one puts the current stored version of each back in, as Realm's links do (a deleted one
//   reads as null, or is left out of its list).
// - Writes happen in a write transaction (executeTransaction, or beginTransaction/commitTransaction); other
//   threads see them once committed; an exception inside executeTransaction cancels them.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Data lives only in this static map, keyed by the configuration's path, so it lasts as long
     * as the process. Nothing is written to a file at that path, which Realm would do.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static volatile RealmConfiguration defaultConfiguration;

    private final Store store;
    private Map<Class<?>, LinkedHashMap<Object, JsonElement>> working;
    private Set<Class<?>> copiedTables;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        File dir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration(new File(dir, "default.realm").getAbsolutePath());
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getPath(), store);
            }
        }
        // Each call returns a new Realm object. Realm instead reuses one reference-counted
        // instance per thread and configuration, and each close only lowers that count.
        return new Realm(store);
    }

    // ---- transactions

    public boolean isInTransaction() {
        return working != null;
    }

    public void beginTransaction() {
        checkOpen();
        if (working != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        working = new HashMap<>(store.committed);
        copiedTables = new HashSet<>();
    }

    public void commitTransaction() {
        checkInTransaction();
        // The commit only swaps in the new snapshot and notifies nobody, whereas Realm would run
        // its change listeners and refresh live results at this point.
        store.committed = Collections.unmodifiableMap(working);
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        endTransaction();
    }

    private void endTransaction() {
        working = null;
        copiedTables = null;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    // ---- writes

    public <E extends RealmModel> E copyToRealm(E object) {
        put(object, false, new IdentityHashMap<>());
        // Returns the very object passed in, still unmanaged, unlike Realm, which returns a
        // managed copy tied to this Realm.
        return object;
    }

    /**
     * A class without an id field is appended here like with copyToRealm, whereas Realm throws
     * IllegalArgumentException when a class with no primary key is given to copyToRealmOrUpdate.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        put(object, true, new IdentityHashMap<>());
        return object;
    }

    private void put(Object object, boolean update, IdentityHashMap<Object, Boolean> seen) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (seen.put(object, Boolean.TRUE) != null) {
            return;
        }
        cascade(object, update, seen);
        Class<?> type = object.getClass();
        Field idField = idField(type);
        Object key = idField == null ? null : normalize(read(idField, object));
        LinkedHashMap<Object, JsonElement> table = writableTable(type);
        // A null id gives a fresh row every time, so several rows may hold null. Realm treats null
        // as one key value that at most one object of a nullable-key class may have.
        if (key == null) {
            key = new RowToken();
        } else if (!update && table.containsKey(key)) {
            throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + type.getSimpleName());
        }
        table.put(key, GSON.toJsonTree(object, type));
    }

    // saves the keyed model objects held by object's fields and lists (and looks inside the unkeyed ones)
    private void cascade(Object object, boolean update, IdentityHashMap<Object, Boolean> seen) {
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                cascadeOne(value, update, seen);
            } else if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    if (element instanceof RealmModel) {
                        cascadeOne(element, update, seen);
                    }
                }
            }
        }
    }

    private void cascadeOne(Object value, boolean update, IdentityHashMap<Object, Boolean> seen) {
        if (idField(value.getClass()) != null && normalize(read(idField(value.getClass()), value)) != null) {
            put(value, update, seen);
        } else if (seen.put(value, Boolean.TRUE) == null) {
            cascade(value, update, seen);
        }
    }

    void deleteRows(Class<?> type, List<Object> keys) {
        checkInTransaction();
        LinkedHashMap<Object, JsonElement> table = writableTable(type);
        for (Object key : keys) {
            table.remove(key);
        }
    }

    private LinkedHashMap<Object, JsonElement> writableTable(Class<?> type) {
        LinkedHashMap<Object, JsonElement> table = working.get(type);
        if (!copiedTables.contains(type)) {
            table = table == null ? new LinkedHashMap<>() : new LinkedHashMap<>(table);
            working.put(type, table);
            copiedTables.add(type);
        }
        return table;
    }

    // ---- reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    private Map<Class<?>, LinkedHashMap<Object, JsonElement>> tables() {
        return working != null ? working : store.committed;
    }

    // the rows of type whose fields equal the given values, as fresh copies, with the row keys in keysOut
    <E> List<E> find(Class<E> type, Map<Field, Object> conditions, List<Object> keysOut, boolean firstOnly) {
        checkOpen();
        Map<Class<?>, LinkedHashMap<Object, JsonElement>> tables = tables();
        List<E> result = new ArrayList<>();
        LinkedHashMap<Object, JsonElement> table = tables.get(type);
        if (table == null) {
            return result;
        }
        for (Map.Entry<Object, JsonElement> row : table.entrySet()) {
            // Each match is decoded anew from its stored tree into a detached plain object. Realm
            // returns managed objects that read through to the database and refuse changes outside
            // a write transaction.
            E object = GSON.fromJson(row.getValue(), type);
            if (!matches(object, conditions)) {
                continue;
            }
            Set<Object> resolving = new HashSet<>();
            resolving.add(new RowRef(type, row.getKey()));
            resolveLinks(tables, object, resolving);
            result.add(object);
            keysOut.add(row.getKey());
            if (firstOnly) {
                break;
            }
        }
        return result;
    }

    private static boolean matches(Object object, Map<Field, Object> conditions) {
        for (Map.Entry<Field, Object> condition : conditions.entrySet()) {
            Object actual = normalize(read(condition.getKey(), object));
            Object expected = normalize(condition.getValue());
            if (actual instanceof Double && expected instanceof Long) {
                expected = ((Long) expected).doubleValue();
            } else if (actual instanceof Long && expected instanceof Double) {
                actual = ((Long) actual).doubleValue();
            }
            if (actual == null ? expected != null : !actual.equals(expected)) {
                return false;
            }
        }
        return true;
    }

    // puts the current stored version of every keyed model object the object holds in its place
    private static void resolveLinks(Map<Class<?>, LinkedHashMap<Object, JsonElement>> tables, Object object, Set<Object> resolving) {
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    write(field, object, resolveOne(tables, value, resolving));
                }
            } else if (value instanceof List) {
                @SuppressWarnings("unchecked")
                ListIterator<Object> iterator = ((List<Object>) value).listIterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof RealmModel) {
                        Object resolved = resolveOne(tables, element, resolving);
                        if (resolved == null) {
                            iterator.remove();
                        } else {
                            iterator.set(resolved);
                        }
                    }
                }
            }
        }
    }

    private static Object resolveOne(Map<Class<?>, LinkedHashMap<Object, JsonElement>> tables, Object value, Set<Object> resolving) {
        Class<?> type = value.getClass();
        Field idField = idField(type);
        Object key = idField == null ? null : normalize(read(idField, value));
        if (key == null) {
            resolveLinks(tables, value, resolving);
            return value;
        }
        RowRef ref = new RowRef(type, key);
        if (resolving.contains(ref)) {
            return value;
        }
        LinkedHashMap<Object, JsonElement> table = tables.get(type);
        JsonElement row = table == null ? null : table.get(key);
        if (row == null) {
            return null;
        }
        Object stored = GSON.fromJson(row, type);
        resolving.add(ref);
        resolveLinks(tables, stored, resolving);
        resolving.remove(ref);
        return stored;
    }

    // ---- lifecycle

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    /**
     * Only being closed is checked. Realm also throws IllegalStateException when an instance is
     * used on a thread other than the one that opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (working == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reflection helpers

    private static final Gson GSON = new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues().create();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Object NO_ID = new Object();
    private static final Map<Class<?>, Object> ID_FIELDS = new ConcurrentHashMap<>();

    static List<Field> fields(Class<?> type) {
        List<Field> cached = FIELDS.get(type);
        if (cached == null) {
            cached = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    cached.add(field);
                }
            }
            FIELDS.put(type, cached);
        }
        return cached;
    }

    // the Java field of that name, declared by type or a superclass; null if none
    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field idField(Class<?> type) {
        Object field = ID_FIELDS.get(type);
        if (field == null) {
            field = field(type, "id");
            ID_FIELDS.put(type, field == null ? NO_ID : field);
        }
        return field == NO_ID ? null : (Field) field;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // integral numbers compare as Long, the others as Double
    private static Object normalize(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    private static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        volatile Map<Class<?>, LinkedHashMap<Object, JsonElement>> committed = Collections.emptyMap();
    }

    // the key of a row that has no id
    private static final class RowToken {
    }

    private static final class RowRef {
        final Class<?> type;
        final Object key;

        RowRef(Class<?> type, Object key) {
            this.type = type;
            this.key = key;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof RowRef && ((RowRef) other).type == type && ((RowRef) other).key.equals(key);
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + key.hashCode();
        }
    }
}
