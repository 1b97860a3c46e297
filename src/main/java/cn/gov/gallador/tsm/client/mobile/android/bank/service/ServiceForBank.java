/*
 * Declares a Binder IPC contract for a service that encrypts, decrypts and signs bytes, checks a
 * token, looks up a string or a map, and reports status, version and app id, in the standard AIDL
 * shape. A client passes the service's IBinder to Stub.asInterface. That returns the local object
 * when client and service share a process, and otherwise a Proxy that puts each call into a Parcel
 * under a numeric transaction code. On the service side, Stub.onTransact reads that code, unpacks
 * the arguments, calls the method the subclass implements and writes the result back. Proxy and
 * onTransact must agree on every code, the descriptor string and the order of values, or calls
 * silently misread.
 */
package cn.gov.gallador.tsm.client.mobile.android.bank.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call made through the Proxy can fail in
 * transport; a same-process Stub subclass is called directly.
 */
public interface ServiceForBank extends IInterface {
    boolean checkToken(String s) throws RemoteException;

    byte[] decryptData(byte[] data) throws RemoteException;

    byte[] encryptData(byte[] data) throws RemoteException;

    String fetchString(String key) throws RemoteException;

    java.util.Map fetchMap(String key, String orderNumber) throws RemoteException;

    String getVersion() throws RemoteException;

    String getAppId() throws RemoteException;

    boolean isInitialized() throws RemoteException;

    boolean isReady() throws RemoteException;

    byte[] signData(byte[] data, String s) throws RemoteException;

    /**
     * A service subclasses Stub, implements the ten methods and returns the instance as its
     * binder; asInterface on the same class serves the client side.
     */
    public static abstract class Stub extends Binder implements ServiceForBank {
        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it in the same process and skip parcelling.
            this.attachInterface(this, "cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder, the local object if one is registered as this interface,
         * and otherwise a new Proxy around the binder.
         */
        public static ServiceForBank asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            // A local object under the same descriptor that is not a ServiceForBank is treated as
            // remote.
            if (iin == null || !(iin instanceof ServiceForBank)) {
                return new Proxy(obj);
            }
            return (ServiceForBank) iin;
        }

        /**
         * Each case checks the interface token, reads arguments in the order the Proxy wrote them,
         * calls the implementation, then writes the no-exception marker and the result; returning
         * true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            byte[] _result;
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    return true;
                case 1:
                    // enforceInterface reads the token from writeInterfaceToken and throws
                    // SecurityException if it does not match.
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    _result = encryptData(data.createByteArray());
                    // Must come before the payload, because the Proxy calls readException before
                    // reading the result.
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                case 2:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    _result = decryptData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                case 3:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    String _result2 = fetchString(data.readString());
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 4:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    boolean _result3 = isReady();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0; the Proxy maps any non-zero value back to
                    // true.
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    boolean _result4 = isInitialized();
                    reply.writeNoException();
                    reply.writeInt(_result4 ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    // Reads key, then order number, the order fetchMap in the Proxy writes them;
                    // Parcel reads are positional.
                    java.util.Map _result5 = fetchMap(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeMap(_result5);
                    return true;
                case 7:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    // Bytes first, then the sign type, matching signData in the Proxy.
                    byte[] _result6 = signData(data.createByteArray(), data.readString());
                    reply.writeNoException();
                    reply.writeByteArray(_result6);
                    return true;
                case 8:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    boolean _result7 = checkToken(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result7 ? 1 : 0);
                    return true;
                case 9:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    String _result8 = getVersion();
                    reply.writeNoException();
                    reply.writeString(_result8);
                    return true;
                case 10:
                    data.enforceInterface("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    String _result9 = getAppId();
                    reply.writeNoException();
                    reply.writeString(_result9);
                    return true;
                // Codes other than 1 to 10 and the descriptor query go to Binder's default
                // handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Each method fills a pooled Parcel, makes a blocking transact with its code and unpacks
         * the reply.
         */
        private static class Proxy implements ServiceForBank {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final String fetchString(String token) throws RemoteException {
                // Both parcels are recycled in finally, even when transact or readException
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    _data.writeString(token);
                    // Flags 0 makes a two-way call: this thread waits until the service has
                    // written the reply.
                    remote.transact(3, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; on success it
                    // consumes the marker so the next read is the result.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final java.util.Map fetchMap(String token, String orderNumber) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    _data.writeString(token);
                    _data.writeString(orderNumber);
                    remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    // The map comes back as a HashMap, built with this class's loader to resolve
                    // any custom value classes.
                    return _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final byte[] encryptData(byte[] src) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Holding the result in a local and returning after finally behaves the same as
                // returning inside try.
                byte[] result;
                try {
                    data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    data.writeByteArray(src);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public final byte[] signData(byte[] data, String signType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    _data.writeByteArray(data);
                    _data.writeString(signType);
                    remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, whereas Stub.asBinder returns the Stub
                // itself.
                return remote;
            }

            @Override
            public final boolean isInitialized() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean checkToken(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    _data.writeString(token);
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final byte[] decryptData(byte[] src) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] result;
                try {
                    data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    data.writeByteArray(src);
                    // encryptData uses 1 and decryptData 2; swapping them would run the other
                    // operation with no error.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getAppId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
                    // No arguments, so the request carries only the interface token.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

        }
    }
}
