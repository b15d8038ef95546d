/*
 * Renders purchase details as the word product followed by the product id.
 */
package com.lanlezo.utils;

import c.c.a.a.a.h_2;

import javax.inject.Inject;

public class TransactionFormatter {

    @Inject
    public TransactionFormatter() {
    }

    public String format(h_2 details) {
        return "product " + details.productId;
    }
}
