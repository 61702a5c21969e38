/*
 * Pairs a section name with its list of positions for the horizontal catalog; SectionsMapper
 * builds one per response section.
 */
package com.talvonix.base.ui.catalog.horizontal;

import com.talvonix.base.data.model.remote.response.Positions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CatalogSection {
    private String name;
    private List<? extends Positions> positions;

    public CatalogSection(String name, List<? extends Positions> positions) {
        this.name = name;
        this.positions = positions;
    }

    public final List<Positions> getPositions() {
        // Returns the held list itself, so changes made through it reach this section.
        return (List) this.positions;
    }

    public final String getName() {
        return this.name;
    }

    // Bit 1 of the mask selects the default name, bit 2 the default empty list
    public CatalogSection(String name, List positions, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? new ArrayList() : positions);
    }

    public CatalogSection() {
        // Mask 3 sets both bits, so the null arguments are replaced by the defaults.
        this(null, null, 3, null);
    }
}
