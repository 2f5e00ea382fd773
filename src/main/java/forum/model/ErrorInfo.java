package forum.model;

/**
 * Error information.
 *
 * <p> This class holds error information, including the error code and message.
 * It provides getter and setter methods to access and modify the stored information.
 *
 * <p> Usage:
 * <pre>{@code
 * ErrorInfo errorInfo = new ErrorInfo();
 * errorInfo.setCode(404);
 * errorInfo.setMessage("File not found");
 * int code = errorInfo.getCode();
 * String message = errorInfo.getMessage();
 * }
 * </pre>
 */
public class ErrorInfo {
    /**
     * The error code.
     */
    public int code;
    /**
     * The error message.
     */
    public String message;

    /**
     * Leaves code at 0 and message null until the setters are called.
     */
    public ErrorInfo() {}

    /**
     * Returns the error message.
     *
     * @return the error message.
     */
    public String getMessage() {
        // Null until setMessage is called.
        return message;
    }

    /**
     * Returns the error code.
     *
     * @return the error code.
     */
    public int getCode() {
        // Returns 0 when no code has been set.
        return code;
    }

    /**
     * Sets the error message.
     *
     * @param message the error message to set.
     */
    public void setMessage(String message) {
        // Null and empty strings are stored as given.
        this.message = message;
    }

    /**
     * Sets the error code.
     *
     * @param code the error code to set.
     */
    public void setCode(int code) {
        // Any int is accepted; no range is checked.
        this.code = code;
    }

    /**
     * The argument is ignored, so code stays 0.
     */
    public ErrorInfo(int i) {}
}
