/*
 * Holds one float balance and a long id as a Realm model. The public getter and setter go through
 * the overridden accessors e and f instead of the field, so any override of those methods sees
 * every read and write.
 */
package com.talvonix.base.data.model.local;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.j0;
import io.realm.RealmModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@RealmClass
public class BucketBalance implements RealmModel, j0 {

    private long id;
    private float balance;

    public BucketBalance(float balance) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through f, as setBalance does, so an override of f also sees the starting value.
        f(balance);
    }

    public final float getBalance() {
        return e();
    }

    public final void setBalance(float balance) {
        f(balance);
    }

    // Fills in defaults for the arguments flagged in mask.
    public BucketBalance(float balance, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask replaces balance with 0f. For example, mask 1 with balance 5f stores 0f,
        // and mask 0 stores 5f.
        this((mask & 1) != 0 ? 0f : balance);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public BucketBalance() {
        // Mask 1 is set here, so the 0f passed in is replaced by the default 0f.
        this(0f, 1, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public void d(long id) {
        this.id = id;
    }

    @Override
    public float e() {
        return balance;
    }

    @Override
    public void f(float balance) {
        this.balance = balance;
    }
}
