/*
 * Maps each request type to its path and to the class Gson parses its answer into. APIRequest
 * reads both, so adding a call means adding one constant here.
 */
package com.lorbevex.lufe.Common;

import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.AccesstokenDTO;
import com.lorbevex.lufe.model.ConfirmOrderDTO_ACK;
import com.lorbevex.lufe.model.EmailrequestDTO_ACK;
import com.lorbevex.lufe.model.EventResponseDTO_ACK;
import com.lorbevex.lufe.model.MyorderListDTO;
import com.lorbevex.lufe.model.OtpModelDTO_ACK;
import com.lorbevex.lufe.model.forgetPasswordDetailsDTO_ACK;
import com.lorbevex.photolufe02.R;

/**
 * The studio server's calls: each type's path under the server_base_url setting, and the class
 * its answer is parsed into.
 */
public class ServerAPICalls {

    public enum APIRequestType {
        /**
         * Apart from the order list and my-orders, every answer class shares EmailrequestDTO_ACK's
         * success and error fields.
         */
        cRegister("user/register", EmailrequestDTO_ACK.class),
        cOtp("user/verifyotp", OtpModelDTO_ACK.class),
        cresend("user/resendotp", OtpModelDTO_ACK.class),
        clogin("user/login", AccesstokenDTO.class),
        cforget("user/forgotpassword", forgetPasswordDetailsDTO_ACK.class),
        corderrequest("event/request", EventResponseDTO_ACK.class),
        corderequestlist("event/requestlist", MyorderListDTO.class),
        cmyorders("event/myorders", ConfirmOrderDTO_ACK.class);

        final String path;
        final Class<?> responseClass;

        APIRequestType(String path, Class<?> responseClass) {
            this.path = path;
            this.responseClass = responseClass;
        }
    }

    public static String getURL(APIRequestType requestType) {
        // The path is appended directly, so the base URL must end with a slash; for example, a
        // base ending in api/ gives api/user/login.
        return PhotoApplication.getContext().getString(R.string.server_base_url) + requestType.path;
    }
}
