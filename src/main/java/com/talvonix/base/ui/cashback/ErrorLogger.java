package com.talvonix.base.ui.cashback;

final class ErrorLogger<T> implements m.a.a.e.c<Throwable> {
   public static final ErrorLogger instance = new ErrorLogger<>();

   @Override
   public final void a(Throwable error) {
      error.printStackTrace();
   }
}
