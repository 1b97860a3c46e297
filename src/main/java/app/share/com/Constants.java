package app.share.com;

/**
 * Switches of this library.
 */
public class Constants {

    /**
     * When true, HttpManager and the loan library's own request code add the MockApis interceptor, so requests are
     * answered from the assets under mockdata/.
     */
    public static boolean isMockData = false;

}
