/*
 * Stand-in for the interface of the separate "aidlMessageService" app (its AIDL service hands out a
 * developer base URL). Only what the client side here calls: Stub.asInterface and getMessage(),
 * talking to the bound service over its IBinder the way an AIDL client does.
 */
package com.appsolut.example.aidlMessageService;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteMessageService extends IInterface {

    String getMessage() throws RemoteException;

    abstract class Stub {
        private static final String DESCRIPTOR = "com.appsolut.example.aidlMessageService.IRemoteMessageService";
        private static final int TRANSACTION_getMessage = IBinder.FIRST_CALL_TRANSACTION;

        public static IRemoteMessageService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRemoteMessageService) {
                return (IRemoteMessageService) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements IRemoteMessageService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getMessage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getMessage, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
