/*
 * Holds a single phone number string, read and written through accessors.
 */
package com.lorbevex.lufe.model;

public class forgetPasswordDTO {

    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
