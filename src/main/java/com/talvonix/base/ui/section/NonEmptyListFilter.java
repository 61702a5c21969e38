/*
 * Predicate that passes only non-empty position lists, so the steps after it never run on an empty
 * result.
 */
package com.talvonix.base.ui.section;

import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

final class NonEmptyListFilter<T> implements Predicate<List<Positions>> {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override
    public final boolean test(List<Positions> it) {
        return !it.isEmpty();
    }
}
