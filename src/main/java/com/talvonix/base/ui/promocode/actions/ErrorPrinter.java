/*
 * RxJava error consumer shared as one instance. It prints the throwable's stack trace and does
 * nothing else.
 */
package com.talvonix.base.ui.promocode.actions;

final class ErrorPrinter<T> implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
   public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

   @Override
   public final void accept(Throwable it) {
      it.printStackTrace();
   }
}
