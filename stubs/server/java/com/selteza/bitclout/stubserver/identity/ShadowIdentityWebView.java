/*
 * Stands in for the network's identity web page inside android.webkit.WebView under Robolectric,
 * whose WebView runs no page. Loading the log-in URL makes the "page" post initialize and login
 * to the JavascriptInterface registered as bitcloutIdentityAppInterface; each sign, decrypt or jwt
 * request the app evaluates (window.postMessage({service:'identity', id, method, payload})) is
 * answered with the same id and method. Acks (an id and no method) get no answer. Messages reach
 * the interface's postMessage(String, String) on the main looper. What the page says comes from
 * IdentityPage (the user to log in, the signing switch).
 *
 * Install: @Config(shadows = [ShadowIdentityWebView::class]) in a test, or SHADOWS in a launcher.
 */
package com.selteza.bitclout.stubserver.identity;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(WebView.class)
public class ShadowIdentityWebView extends ShadowWebView {
    /** The shadows that stand in for the identity page, for a launcher's Robolectric configuration. */
    public static final Class<?>[] SHADOWS = {ShadowIdentityWebView.class};

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (IdentityPage.isLoginUrl(url)) {
            for (String message : IdentityPage.loginPageMessages()) postToApp(message);
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        super.evaluateJavascript(script, resultCallback);
        String reply = IdentityPage.replyTo(script);
        if (reply != null) postToApp(reply);
    }

    /** WebView calls JavaScript interfaces on its own background thread ("JavaBridge"), in order. */
    private static final ExecutorService JAVA_BRIDGE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "JavaBridge");
        t.setDaemon(true);
        return t;
    });

    /** Calls postMessage(message, "") on the app's interface, on the bridge thread, as the page would. */
    private void postToApp(String message) {
        JAVA_BRIDGE.execute(() -> {
            Object appInterface = getJavascriptInterface(IdentityPage.INTERFACE_NAME);
            if (appInterface == null) return;
            try {
                Method postMessage = appInterface.getClass().getMethod("postMessage", String.class, String.class);
                postMessage.setAccessible(true);
                postMessage.invoke(appInterface, message, "");
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                cause.printStackTrace();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(IdentityPage.INTERFACE_NAME + " has no postMessage(String, String)", e);
            }
        });
    }
}
