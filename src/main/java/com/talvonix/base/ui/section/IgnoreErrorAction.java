/*
 * Error consumer that discards every throwable, so a stream's failure ends it without any report.
 */
package com.talvonix.base.ui.section;

import io.reactivex.rxjava3.functions.Consumer;

final class IgnoreErrorAction<T> implements Consumer<Throwable> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    @Override
    public final void accept(Throwable it) {
    }
}
