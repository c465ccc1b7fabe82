/*
 * The base of the request chain, extended by EventRequestDTO and in turn by ConfirmOrderDTO. Its
 * four text fields share their names with the JSON keys Gson reads and writes, so renaming one
 * changes the wire format.
 */
package com.lorbevex.lufe.model;

/**
 * One order request as the request list shows it.
 */
public class MyOrderList {

    String eventType, eventDateString, eventTime, city;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventDateString() {
        return eventDateString;
    }

    public void setEventDateString(String eventDateString) {
        this.eventDateString = eventDateString;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
