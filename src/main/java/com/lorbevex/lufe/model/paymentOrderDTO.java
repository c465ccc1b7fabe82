package com.lorbevex.lufe.model;

/**
 * Payment details of an order; MyorderAdapterclass keeps one and reads nothing from it.
 */
public class paymentOrderDTO {
}
