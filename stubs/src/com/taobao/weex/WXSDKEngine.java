// stand-in for Weex (com.taobao.weex, part of the uni-app runtime, not served), only what this project calls.
package com.taobao.weex;

import com.taobao.weex.common.WXException;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/** The registry of native components by the tag a page uses for them. */
public class WXSDKEngine {

    private static final Map<String, Class<? extends WXComponent>> COMPONENTS = new HashMap<>();

    public static synchronized boolean registerComponent(String type, Class<? extends WXComponent> clazz,
                                                         boolean appendTree) throws WXException {
        if (type == null || type.isEmpty() || clazz == null) {
            throw new WXException("registerComponent needs a type and a class");
        }
        COMPONENTS.put(type, clazz);
        return true;
    }

    /**
     * Creates the component registered under type, as a page that uses the tag would, through its
     * (WXSDKInstance, WXVContainer, BasicComponentData) constructor, and makes its host view.
     */
    public static synchronized WXComponent createComponent(String type, WXSDKInstance instance,
                                                           WXVContainer parent, BasicComponentData data)
            throws WXException {
        Class<? extends WXComponent> clazz = COMPONENTS.get(type);
        if (clazz == null) {
            throw new WXException("no component registered as " + type);
        }
        try {
            WXComponent component = clazz.getConstructor(WXSDKInstance.class, WXVContainer.class,
                    BasicComponentData.class).newInstance(instance, parent, data);
            component.createView();
            return component;
        } catch (InvocationTargetException e) {
            throw new WXException("cannot create " + type + ": " + e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new WXException("cannot create " + type + ": " + e);
        }
    }
}
