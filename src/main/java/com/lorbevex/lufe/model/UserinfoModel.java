/*
 * A plain holder handed to DBHelper; LoginActivity fills the names from the login answer and marks
 * the user logged in.
 */
package com.lorbevex.lufe.model;

/**
 * The user kept in DBHelper's user-info table: names and whether that user is logged in.
 */
public class UserinfoModel {

    String firstName, lastName;
    boolean loggedin;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isLoggedin() {
        return loggedin;
    }

    /**
     * isLoggedin with an argument is the setter, overloading the no-argument getter of the same
     * name.
     */
    public void isLoggedin(boolean loggedin) {
        this.loggedin = loggedin;
    }
}
