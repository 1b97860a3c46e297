/*
 * Opens a message detail screen for a message id, either after an automatic login or directly.
 * toNoLoginIntent sets the push client id and registers a one-shot EmToFinanceTool success
 * listener that starts MessageDetialActivity with the id. It then starts the token-and-login
 * chain; the listener must be registered before getToken so it is in place when the login reply
 * arrives. toLoginIntent only builds the same intent for the caller to start.
 */
package com.sytalix.finance.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sytalix.finance.base.G;
import com.sytalix.finance.mine.message.MessageDetialActivity;

public class MessageTool {
    public static void toNoLoginIntent(final Context context, final String msgId, String clientId, String use, String pw) {
        // Stored before login because getLogin sends G.CLIENTID as gtClientId; null or empty
        // becomes "".
        G.CLIENTID = clientId;
        if (TextUtils.isEmpty(G.CLIENTID)) {
            G.CLIENTID = "";
        }
        EmToFinanceTool.setLogSuccess(new EmToFinanceTool.LogSuccess() {
            @Override
            public void success() {
                Intent intent = new Intent(context, MessageDetialActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", msgId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        EmToFinanceTool.getToken(context, use, pw, 2);
    }


    /**
     * Returns the intent without starting it; the id goes under the "id" extra, matching
     * toNoLoginIntent.
     */
    public static Intent toLoginIntent(Context context, String msgId) {
        Intent  intent = new Intent(context, MessageDetialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", msgId);
        intent.putExtras(bundle);
        return intent;
    }
}
