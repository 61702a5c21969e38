// Stand-in for Kotlin-Realm-Extensions (com.github.vicpinm:krealmextensions, served by no registry here):
// its synchronous extension functions, over the in-memory Realm stand-in (io.realm.Realm). Each call opens the
// model class's Realm, works in a write transaction where it writes, and closes it; queries return copies.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

fun <T : RealmModel> T.query(query: RealmQuery<T>.() -> Unit): List<T> {
    getRealmInstance().use { realm ->
        return realm.where(javaClass).apply(query).findAll()
    }
}

fun <T : RealmModel> T.queryAll(): List<T> {
    getRealmInstance().use { realm ->
        return realm.where(javaClass).findAll()
    }
}

fun <T : RealmModel> T.queryFirst(): T? {
    getRealmInstance().use { realm ->
        return realm.where(javaClass).findFirst()
    }
}

fun <T : RealmModel> T.queryFirst(query: RealmQuery<T>.() -> Unit): T? {
    getRealmInstance().use { realm ->
        return realm.where(javaClass).apply(query).findFirst()
    }
}

fun <T : RealmModel> T.queryLast(): T? {
    getRealmInstance().use { realm ->
        return realm.where(javaClass).findAll().lastOrNull()
    }
}

// runs action in a write transaction of this Realm, then closes it
fun Realm.transaction(action: (Realm) -> Unit) {
    use { executeTransaction { action(it) } }
}

// creates the object, or replaces the stored one with the same id
fun <T : RealmModel> T.save() {
    getRealmInstance().transaction { realm ->
        if (isAutoIncrementPK()) {
            initPk(realm)
        }
        if (hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(this) else realm.copyToRealm(this)
    }
}

fun <T : RealmModel> T.deleteAll() {
    getRealmInstance().transaction { it.where(javaClass).findAll().deleteAllFromRealm() }
}

fun <T : RealmModel> T.delete(query: RealmQuery<T>.() -> Unit) {
    getRealmInstance().transaction { it.where(javaClass).apply(query).findAll().deleteAllFromRealm() }
}

// in this store a class has a primary key when it has a Java field named "id"
@Suppress("UNUSED_PARAMETER")
fun <T : RealmModel> T.hasPrimaryKey(realm: Realm): Boolean {
    return javaClass.declaredFieldOrNull("id") != null
}

// gives each object the next free id (largest stored id + 1, + its index)
fun Collection<RealmModel>.initPk(realm: Realm) {
    val nextPk = first().getLastPk(realm) + 1
    for ((index, value) in withIndex()) {
        value.setPk(nextPk + index)
    }
}

fun RealmModel.initPk(realm: Realm) {
    setPk(getLastPk(realm) + 1)
}

// true when the class carries an annotation named AutoIncrementPK (none of the app's models does)
fun <T : RealmModel> T.isAutoIncrementPK(): Boolean {
    return javaClass.declaredAnnotations.any { it.annotationClass.java.simpleName == "AutoIncrementPK" }
}

private fun RealmModel.getLastPk(realm: Realm): Long {
    // Always reads the field named id; the library asks the Realm schema for the primary-key
    // field.
    val field = javaClass.declaredFieldOrNull("id") ?: return 0
    return realm.where(javaClass).findAll().maxOfOrNull { (field.get(it) as? Number)?.toLong() ?: 0L } ?: 0L
}

private fun RealmModel.setPk(value: Long) {
    val field = javaClass.declaredFieldOrNull("id")
        ?: throw IllegalArgumentException("${javaClass.simpleName} has no primary key field")
    if (field.type == Long::class.javaPrimitiveType || field.type == Long::class.javaObjectType) {
        field.set(this, value)
    } else {
        throw IllegalArgumentException("Primary key field id must be of type Long to set a primary key automatically")
    }
}

private fun Class<*>.declaredFieldOrNull(name: String): java.lang.reflect.Field? {
    var type: Class<*>? = this
    while (type != null && type != Any::class.java) {
        type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it }
        type = type.superclass
    }
    return null
}
