package pch.apps.pchslots.persistence.dao.authenticate.exception;

/**
 * Base of the errors that end or refuse the user's session.
 */
public class RxSessionException extends RuntimeException {

    public RxSessionException() {
    }

    public RxSessionException(String message) {
        super(message);
    }

    public RxSessionException(Throwable cause) {
        super(cause);
    }

    public RxSessionException(String message, Throwable cause) {
        super(message, cause);
    }
}
