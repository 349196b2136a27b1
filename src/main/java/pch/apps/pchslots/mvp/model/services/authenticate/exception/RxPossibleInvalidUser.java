/*
 * Session exception subtype with no state of its own; its constructors mirror RxSessionException's
 * and pass message and cause straight through.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.exception;

import pch.apps.pchslots.persistence.dao.authenticate.exception.RxSessionException;

public class RxPossibleInvalidUser extends RxSessionException {
    public RxPossibleInvalidUser() {
    }

    public RxPossibleInvalidUser(Exception exc) {
        super(exc);
    }

    public RxPossibleInvalidUser(String message) {
        super(message);
    }

    public RxPossibleInvalidUser(String message, Throwable cause) {
        super(message, cause);
    }
}
