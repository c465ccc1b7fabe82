package com.lorbevex.lufe.model;

/**
 * The server's answer: success "true", or "false" with an error text.
 */
public class OtpModelDTO_ACK extends EmailrequestDTO_ACK {
}
