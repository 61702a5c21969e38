/*
 * One part of an address with long and short names and type tags. @Expose matters only to a Gson
 * built with excludeFieldsWithoutExposeAnnotation; a plain Gson ignores it.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddressComponent {

    @SerializedName("long_name")
    @Expose
    private String longName;

    @SerializedName("short_name")
    @Expose
    private String shortName;

    @SerializedName("types")
    @Expose
    private List<String> types;

    public final String getShortName() {
        return shortName;
    }

    public final List<String> getTypes() {
        return types;
    }
}
