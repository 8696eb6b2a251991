/*
 * Gives Android Binder callers a typed way to send a Bundle to a service and get an int back.
 * Stub.asInterface returns the service object directly when it lives in the same process and
 * otherwise wraps the binder in Proxy. Proxy.send writes the interface descriptor and the bundle
 * into a Parcel, runs transaction 1 and reads the int reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int send(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ReceiverService {
        public static ReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
                // A null local interface means the binder is remote, so calls must be marshalled
                // through Proxy.
                return (ReceiverService)(iInterface != null && iInterface instanceof ReceiverService ? (ReceiverService)iInterface : new Proxy(binder));
            }
        }

        public static ReceiverService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements ReceiverService {
            public static ReceiverService defaultImpl;
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int send(Bundle bundle) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                int result;
                try {
                    parcel1.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The leading 1 or 0 tells the receiver whether a bundle follows; a null
                    // bundle writes only 0.
                    if (bundle != null) {
                        parcel1.writeInt(1);
                        bundle.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }

                    // If transact returns false and a default implementation is set, the call goes
                    // to that implementation.
                    if (!this.remote.transact(1, parcel1, parcel2, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().send(bundle);
                        return result;
                    }

                    // Rethrows any exception the remote side wrote before the int result is read.
                    parcel2.readException();
                    result = parcel2.readInt();
                    return result;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
