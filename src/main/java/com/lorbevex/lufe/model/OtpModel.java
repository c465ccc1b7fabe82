/*
 * Gson sends otp alongside the inherited fields; otp can be set but not read back.
 */
package com.lorbevex.lufe.model;

/**
 * The phone of ResendotpDTO with the OTP typed for it.
 */
public class OtpModel extends ResendotpDTO {

    String otp;

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
