/*
 * Realm model for a contact's id, name and phone, with name and phone mapped to JSON keys by Gson.
 * The public setters forward to the overridden accessors (d for id, b for name, e for phone), and
 * a, c and f read the same fields back. setUserId is a second route to the id.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.k0;
import io.realm.RealmModel;

@RealmClass
public class Contact implements RealmModel, k0 {

    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    /**
     * Injects the Realm object context when this instance is a proxy.
     */
    public Contact() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final void setId(Long id) {
        d(id);
    }

    public final void setName(String name) {
        b(name);
    }

    public final void setPhone(String phone) {
        e(phone);
    }

    @Override
    public Long a() {
        return id;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public void d(Long id) {
        this.id = id;
    }

    @Override
    public void e(String phone) {
        this.phone = phone;
    }

    @Override
    public String f() {
        return phone;
    }

    /**
     * Writes the same id as setId, through d.
     */
    public final void setUserId(Long userId) {
        setId(userId);
    }
}
