/*
 * Adds the fields sent with a request and inherited by ConfirmOrderDTO. Area has a setter but no
 * getter, so only Gson reads it when serializing.
 */
package com.lorbevex.lufe.model;

/**
 * An order request as sent: the listed fields plus state, area and package.
 */
public class EventRequestDTO extends MyOrderList {

    String state, area, typeOfPackage;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTypeOfPackage() {
        return typeOfPackage;
    }

    public void setTypeOfPackage(String typeOfPackage) {
        this.typeOfPackage = typeOfPackage;
    }
}
