/*
 * Gson fills all three fields by name, but only status can be read back.
 */
package com.lorbevex.lufe.model;

/**
 * One of the user's orders: the request's fields with the server's id, status and amount.
 */
public class ConfirmOrderDTO extends EventRequestDTO {

    String _id, status, amount;

    public String getStatus() {
        return status;
    }
}
