/*
 * Wraps a list of MyOrderList entries under the field name requestOrders.
 */
package com.lorbevex.lufe.model;

import java.util.ArrayList;

public class MyorderListDTO {
    public ArrayList<MyOrderList>  requestOrders;
}
