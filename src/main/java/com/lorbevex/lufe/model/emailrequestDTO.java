/*
 * Setters only: Gson reads the fields directly when building the JSON body.
 */
package com.lorbevex.lufe.model;

/**
 * Register request, and with only email and password set, the login request.
 */
public class emailrequestDTO {

    /**
     * Gson leaves out null fields, so a login request with only email and password set sends just
     * those two keys; each field name is its JSON key.
     */
    String firstName, lastName, email, sex, state, city, dob, password, phone, referralId;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }
}
