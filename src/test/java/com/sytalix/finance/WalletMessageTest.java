/*
 * Opens the message list from the signed-on hub's fourth row (index 3) and checks that unread rows
 * show a dot. It then opens the first message and checks that the phone number in its body is
 * turned into a single tel: link. A second list, built without an intent, loads the messages
 * again. In that list the first message has lost its dot and carries a read time.
 */
package com.sytalix.finance;

import static com.sytalix.finance.WalletTestSupport.row;
import static com.sytalix.finance.WalletTestSupport.rows;
import static com.sytalix.finance.WalletTestSupport.tapRow;
import static com.sytalix.finance.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.sytalix.finance.activity.MainActivity;
import com.sytalix.finance.bean.MesageBean;
import com.sytalix.finance.mine.message.MessageActivity;
import com.sytalix.finance.mine.message.MessageDetialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletMessageTest {

    @Before
    public void fresh() {
        WalletTestSupport.reset();
    }

    @Test
    public void aMessageOpensWithItsNumberAsALinkAndIsThenRead() throws Exception {
        MainActivity main = WalletTestSupport.hub("10001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, tapRow(main, 3)).setup().get();
        WalletTestSupport.waitFor(() -> rows(messages) == 3);
        assertEquals("充值到账通知", text(row(messages, 0), R.id.name));
        // A visible dot marks an unread message; the third row is already read when the test
        // starts.
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.dot).getVisibility());
        assertEquals(View.GONE, row(messages, 2).findViewById(R.id.dot).getVisibility());

        // tapRow returns the started intent; its "id" extra is what the detail screen is built
        // from.
        Intent open = tapRow(messages, 0);
        assertEquals("WM1", open.getStringExtra("id"));
        MessageDetialActivity detail = Robolectric.buildActivity(MessageDetialActivity.class, open).setup().get();
        // Waiting on the title makes sure the detail's answer is bound before the content's spans
        // are read.
        WalletTestSupport.waitFor(() -> text(detail, R.id.name).equals("充值到账通知"));
        TextView content = detail.findViewById(R.id.content);
        URLSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("tel:4008200100", links[0].getURL());

        // The server has marked it read: a fresh list shows its read time.
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        WalletTestSupport.waitFor(() -> rows(again) == 3);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.dot).getVisibility());
        // This is the MesageBean the adapter holds, so the read time comes from the data, not from
        // the drawn row.
        MesageBean first = (MesageBean) ((android.widget.ListView) again.findViewById(R.id.listView)).getAdapter().getItem(0);
        // Only the length of the read time, 19 characters, is fixed, not its value.
        assertEquals(19, first.getReadTime().length());
    }
}
