/*
 * Carries one phone number string through its getter and setter.
 */
package com.lorbevex.lufe.model;

public class ResendotpDTO {

    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
