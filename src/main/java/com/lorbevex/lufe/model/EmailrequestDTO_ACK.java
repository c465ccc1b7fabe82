/*
 * Plain holder for three string fields, error, endpointCode and success, each with a getter and
 * setter; success is kept as text rather than a boolean.
 */
package com.lorbevex.lufe.model;

public class EmailrequestDTO_ACK {
    String error,endpointCode,success;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getEndpointCode() {
        return endpointCode;
    }

    public void setEndpointCode(String endpointCode) {
        this.endpointCode = endpointCode;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
