package app.share.com.model;

/**
 * What a sign-in answer leaves for later requests: the user's id and the token sent as Authorization.
 */
public class LoginInformationBean {

    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
