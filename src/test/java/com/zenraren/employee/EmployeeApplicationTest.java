/*
 * Checks what EmployeeApplication sets up when it starts: EmployeeApplication.getContext() returns
 * the running application, EasyHttp has ApiConstant.base_url as its base URL, and LoadSir's
 * default builder knows EmptyMessageCallback. A plain view is registered inside a FrameLayout so
 * the callback's text can then be found from the parent.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.loadcallback.EmptyMessageCallback;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmployeeApplicationTest {

    @Test
    public void applicationStartsWithHttpAndStatePages() {
        EmployeeApplication app = (EmployeeApplication) RuntimeEnvironment.getApplication();
        assertSame(app, EmployeeApplication.getContext());
        assertEquals(ApiConstant.base_url, EasyHttp.getInstance().getBaseUrl());

        FrameLayout parent = new FrameLayout(app);
        View content = new View(app);
        parent.addView(content);
        // The empty reload listener is enough, since the test only shows a callback and never taps
        // it.
        LoadService service = LoadSir.getDefault().register(content, v -> { });
        service.showCallback(EmptyMessageCallback.class);
        // The main looper is idled so that work posted by showCallback has run before the text
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = parent.findViewById(R.id.tv_text);
        assertEquals(app.getString(R.string.no_msg_text), text.getText().toString());
    }
}
