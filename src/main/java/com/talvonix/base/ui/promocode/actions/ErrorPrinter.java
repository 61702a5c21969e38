package com.talvonix.base.ui.promocode.actions;

final class ErrorPrinter<T> implements m.a.a.e.c<Throwable> {
   public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

   @Override
   public final void a(Throwable it) {
      it.printStackTrace();
   }
}
