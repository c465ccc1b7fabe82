/*
 * Gson fills the token and names from the login JSON by field name. There are no setters, and
 * success and error come from EmailrequestDTO_ACK.
 */
package com.lorbevex.lufe.model;

/**
 * The login answer. On success it carries the access token and the user's names, and
 * AppSharedPreference keeps it as the access token info.
 */
public class AccesstokenDTO extends EmailrequestDTO_ACK {

    String accessToken, firstName, lastName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
