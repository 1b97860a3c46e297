/*
 * Builds the OkHttp interceptor that answers the loan library's requests from canned JSON files
 * when mock data is switched on. getInstance gives one lazily created instance, but
 * getMockApiSuite builds a new suite and a new interceptor on every call and keeps neither. Each
 * StandardMockApi pairs an HTTP method and a URL pattern with the name of a file in the suite's
 * folder, and the finished suite is added to the interceptor that is returned.
 */
package app.share.com;

import android.content.Context;

import com.solvilix.mock.MockApiInterceptor;
import com.solvilix.mock.MockApiSuite;
import com.solvilix.mock.api.StandardMockApi;
import com.solvilix.mock.constant.MockHttpMethod;

/**
 * The mock suite of the loan library's requests: answers come from assets mockdata/loan/. The URL patterns are
 * anchored at the end, so only the listed endpoints are answered and every other request goes to the network.
 */
public class MockApis {

    private static MockApis mockApis;

    public static MockApis getInstance() {
        if (mockApis == null) {
            mockApis = new MockApis();
        }
        return mockApis;
    }

    public MockApiInterceptor getMockApiSuite(Context context) {
        // Every endpoint below is added to this one suite, so all of them read their files from
        // the same folder.
        MockApiSuite suite = new MockApiSuite("loan");
        suite.addMockApi(new StandardMockApi(MockHttpMethod.POST, "/api/user/mobile/user/addUser$")
                .setSuccessDataFile("addUser.json"));
        suite.addMockApi(new StandardMockApi(MockHttpMethod.GET, "/api/user/mobile/user/getUserInfo$")
                .setSuccessDataFile("getUserInfo.json"));
        // Each \d+ matches one numeric path segment: .../listMessageMailSend/1/20 is answered,
        // while .../listMessageMailSend/a/20 fails the pattern and goes to the network.
        suite.addMockApi(new StandardMockApi(MockHttpMethod.GET, "/api/content/mobile/messageSend/listMessageMailSend/\\d+/\\d+$")
                .setSuccessDataFile("listMessageMailSend.json"));
        suite.addMockApi(new StandardMockApi(MockHttpMethod.GET, "/api/loan/mobile/loanRecord/listLoopLoanRecord$")
                .setSuccessDataFile("listLoopLoanRecord.json"));
        suite.addMockApi(new StandardMockApi(MockHttpMethod.GET, "/api/credit/mobile/credit/listProductCredit$")
                .setSuccessDataFile("listProductCredit.json"));
        // This pattern ends in "&" instead of "$", so it matches when node=home_page_banner is the
        // first query parameter and another parameter follows, e.g. ?node=home_page_banner&x=1,
        // but not ?node=home_page_banner on its own.
        suite.addMockApi(new StandardMockApi(MockHttpMethod.GET, "/api/content/mobile/picture/getPicturesByType\\?node=home_page_banner&")
                .setSuccessDataFile("picturesBanner.json"));
        // The alternation lets two node values share one data file, with the same first-parameter
        // and trailing "&" rule as the banner pattern.
        suite.addMockApi(new StandardMockApi(MockHttpMethod.GET, "/api/content/mobile/picture/getPicturesByType\\?node=(home_page_float_picture|home_advertisement)&")
                .setSuccessDataFile("picturesNone.json"));
        MockApiInterceptor mockApiInterceptor = new MockApiInterceptor(context);
        mockApiInterceptor.addMockApiSuite(suite);
        return mockApiInterceptor;
    }
}
