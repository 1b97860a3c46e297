/*
 * Checks that the ServiceForBank binder works both in process and across a simulated process
 * boundary. asInterface must give back the service's own binder unchanged; a second Binder that
 * forwards each transaction to it makes asInterface build a proxy, and every call through that
 * proxy must round-trip encryption, give repeatable signatures, accept a fetched token and reject
 * another, and echo the order number in the returned map.
 */
package cn.gov.gallador.tsm.client.mobile.android.bank.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServiceForBankTest {

    @Test
    public void callsReachTheServiceLocallyAndThroughTheProxy() throws RemoteException {
        IBinder binder = Robolectric.setupService(SecureElementService.class).onBind(new Intent());
        // The binder from onBind is itself the local implementation, so asInterface returns the
        // same object.
        assertSame(binder, ServiceForBank.Stub.asInterface(binder));

        // A binder of another process: calls are marshalled by the Proxy and unpacked by the Stub.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // This Binder has no local interface, so asInterface wraps it in a proxy;
                // forwarding the parcels to the real binder makes the Stub unmarshal them as it
                // would for another process.
                return binder.transact(code, data, reply, flags);
            }
        };
        ServiceForBank bank = ServiceForBank.Stub.asInterface(remote);
        assertTrue(bank.isInitialized() && bank.isReady());
        assertEquals("A0000003330101", bank.getAppId());

        byte[] plain = "6222020200112233".getBytes();
        byte[] sealed = bank.encryptData(plain);
        assertFalse(Arrays.equals(plain, sealed));
        assertArrayEquals(plain, bank.decryptData(sealed));

        // Equal bytes from two calls with the same input and a null second argument: signing is
        // deterministic for that input.
        assertArrayEquals(bank.signData(plain, null), bank.signData(plain, null));
        assertTrue(bank.checkToken(bank.fetchString("token")));
        assertFalse(bank.checkToken("forged"));
        Map map = bank.fetchMap("key", "ORDER-1");
        assertEquals("ORDER-1", map.get("orderNumber"));
    }
}
