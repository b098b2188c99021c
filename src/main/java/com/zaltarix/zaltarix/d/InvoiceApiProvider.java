package com.zaltarix.zaltarix.d;

import android.content.Context;

/** Gives the screens the app's one InvoiceApi. */
public class InvoiceApiProvider {
    private static InvoiceApi instance;

    public static synchronized InvoiceApi getInstance(Context context) {
        if (instance == null) instance = new InvoiceApi();
        return instance;
    }
}
