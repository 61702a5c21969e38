package com.talvonix.base.util.storage;

import com.talvonix.base.data.model.remote.response.Labels;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for reading the stored list of labels. */
public final class LabelsTypeToken extends TypeToken<List<Labels>> {
    /**
     * The constructor is package-private, so only this package's storage code creates the token.
     */
    LabelsTypeToken() {}
}
