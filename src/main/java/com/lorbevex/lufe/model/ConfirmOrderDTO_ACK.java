/*
 * Wraps a list of ConfirmOrderDTO entries under the field name orders.
 */
package com.lorbevex.lufe.model;

import java.util.ArrayList;

public class ConfirmOrderDTO_ACK {
    public ArrayList<ConfirmOrderDTO> orders;
}
