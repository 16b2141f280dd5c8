/*
 * Client side of a Binder interface that asks a remote service for an identifier string and a
 * limit flag. Proxy wraps the remote IBinder, and each call writes the interface token into a new
 * request parcel and transacts with a fixed code: 1 for getOaid, 2 for isOaidTrackLimited. It then
 * rethrows any remote exception and reads the result from the reply.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdentifierService extends IInterface {
    boolean isOaidTrackLimited() throws RemoteException;
    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements OpenDeviceIdentifierService {
        public static final int INTERFACE_TRANSACTION = 0;

        public static class Proxy implements OpenDeviceIdentifierService {
            /**
             * Target of every transaction, and also what asBinder returns.
             */
            public IBinder remote;
            public Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The service side checks this token before it handles the call.
                    obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.remote.transact(1, obtain, obtain2, 0);
                    // The reply begins with an exception header, so this must come before the
                    // result is read; it rethrows a failure raised by the service.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Runs in finally so both parcels return to the pool even when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isOaidTrackLimited() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    // The boolean travels as an int, and any nonzero value means true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
