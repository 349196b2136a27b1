/*
 * Session exception for an invalid user that can also carry a redirect URL and error text.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.exception;

import pch.apps.pchslots.persistence.dao.authenticate.exception.RxSessionException;

public class RxInvalidUser extends RxSessionException {
    /**
     * Both extra fields are set only by the three-string constructor and have no setters; the
     * other constructors leave them null, so the getters can return null.
     */
    private String errorText;
    private String redirectURL;

    public String getErrorText() {
        return this.errorText;
    }

    public String getRedirectURL() {
        return this.redirectURL;
    }

    public RxInvalidUser() {
    }

    public RxInvalidUser(Exception exc) {
        super(exc);
    }

    public RxInvalidUser(String message) {
        super(message);
    }

    public RxInvalidUser(String message, String redirectURL, String errorText) {
        super(message);
        this.redirectURL = redirectURL;
        this.errorText = errorText;
    }

    public RxInvalidUser(String message, Throwable cause) {
        super(message, cause);
    }
}
