package app.share.com.model;

/**
 * The envelope of every answer of the loan servers: {status, message, data}. An object or array in data is kept as
 * its JSON text.
 */
public class HttpDataBean {

    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
