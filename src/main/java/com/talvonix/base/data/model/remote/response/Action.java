/*
 * An item read from JSON with a name, description, short description and image. There are no
 * setters, so the values are set only by Gson through reflection.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class Action {

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("name")
    private String name;

    @SerializedName("short_description")
    private String shortDescription;

    public final String getDescription() {
        return description;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final String getShortDescription() {
        return shortDescription;
    }
}
