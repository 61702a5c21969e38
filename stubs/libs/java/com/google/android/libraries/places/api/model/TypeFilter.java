// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Places SDK, not served here); only the filter the app uses.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
