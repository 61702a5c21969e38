/*
 * Realm model holding a day string, a type, an hour and a minute, each mapped to a JSON key by
 * Gson, plus an id. The public setters for day, hour and minute forward to h, e and i. type is
 * written only through f, and its value is read through j. setDate is another name for setDay.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.l0;
import io.realm.RealmModel;

@RealmClass
public class Date implements RealmModel, l0 {

    private Long id;

    @SerializedName("day")
    private String day;

    @SerializedName("type")
    private Integer type;

    @SerializedName("hour")
    private Integer hour;

    @SerializedName("minute")
    private Integer minute;

    /**
     * Injects the Realm object context when this instance is a proxy.
     */
    public Date() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final void setDay(String day) {
        h(day);
    }

    public final void setHour(Integer hour) {
        e(hour);
    }

    public final void setMinute(Integer minute) {
        i(minute);
    }

    @Override
    public Long a() {
        return id;
    }

    @Override
    public Integer b() {
        return minute;
    }

    @Override
    public Integer c() {
        return hour;
    }

    @Override
    public void d(Long id) {
        this.id = id;
    }

    @Override
    public void e(Integer hour) {
        this.hour = hour;
    }

    @Override
    public void f(Integer type) {
        this.type = type;
    }

    @Override
    public String g() {
        return day;
    }

    @Override
    public void h(String day) {
        this.day = day;
    }

    @Override
    public void i(Integer minute) {
        this.minute = minute;
    }

    @Override
    public Integer j() {
        return type;
    }

    /**
     * Ends up in h, the same path setDay takes.
     */
    public final void setDate(String date) {
        setDay(date);
    }
}
