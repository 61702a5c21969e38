/*
 * Shared error consumer for the address delete request. It only prints the stack trace, so after a
 * failure the stored user and the list stay unchanged.
 */
package com.talvonix.base.ui.checkout.address.user;

import io.reactivex.rxjava3.functions.Consumer;

final class DeleteErrorHandler implements Consumer<Throwable> {
    public static final DeleteErrorHandler INSTANCE = new DeleteErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
