// Stand-in for Realm's io.realm.RealmQuery: equality conditions on fields of one model class, named as Java
// fields (an unknown field name throws IllegalArgumentException, as in Realm). findAll/findFirst return copies
// of the matching rows (see Realm).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Map<Field, Object> conditions = new LinkedHashMap<>();

    /**
     * Nothing here checks the thread or whether the Realm is closed, while Realm throws
     * IllegalStateException when a query is built or run on a closed instance or from another
     * thread.
     */
    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, Number.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value, Number.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value, Boolean.class);
    }

    private RealmQuery<E> condition(String fieldName, Object value, Class<?> kind) {
        Field field = Realm.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        if (!kind.isAssignableFrom(boxed(field.getType()))) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' in class '" + clazz.getSimpleName()
                    + "' is of type " + field.getType().getSimpleName() + ", not " + kind.getSimpleName() + ".");
        }
        conditions.put(field, value);
        return this;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type;
    }

    public RealmResults<E> findAll() {
        List<Object> keys = new ArrayList<>();
        List<E> rows = realm.find(clazz, conditions, keys, false);
        return new RealmResults<>(realm, clazz, rows, keys);
    }

    public E findFirst() {
        List<E> rows = realm.find(clazz, conditions, new ArrayList<>(), true);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
