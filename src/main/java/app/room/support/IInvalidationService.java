/*
 * Defines a Binder interface with register, unregister and broadcast calls, and both of its sides.
 * Proxy packs each call into a Parcel under the androidx.room.IMultiInstanceInvalidationService
 * descriptor and sends it with a fixed code. Stub.onTransact reads the same codes back and calls
 * the local implementation. Codes 1, 2 and 3 map to registerCallback, unregisterCallback and
 * broadcastInvalidation, so both sides must agree on these codes and on the field order inside
 * each Parcel. Broadcast is one-way and gets no reply. Register returns the client id that the
 * stub writes after its no-exception header.
 */
package app.room.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

import kotlin.jvm.internal.Intrinsics;

public interface IInvalidationService extends IInterface {
    public static abstract class Stub extends Binder implements IInvalidationService {

        public static final int DEFAULT_CODE;

        public static final class Proxy implements IInvalidationService {

            /**
             * Every proxy call is sent through this binder.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public final void broadcastInvalidation(int clientVersion, String[] tables) throws RemoteException {
                Parcel p = Parcel.obtain();
                try {
                    p.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    p.writeInt(clientVersion);
                    p.writeStringArray(tables);
                    // Flag 1 makes the transaction one-way. No reply Parcel is passed, and the
                    // call returns without waiting for the stub to run.
                    remote.transact(3, p, null, 1);
                } finally {
                    p.recycle();
                }
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException {
                Parcel p = Parcel.obtain();
                Parcel p2 = Parcel.obtain();
                try {
                    p.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    p.writeStrongInterface(callback);
                    p.writeInt(clientId);
                    remote.transact(2, p, p2, 0);
                    // readException rethrows any exception the remote side recorded. The stub
                    // writes writeNoException after a normal return, so nothing is thrown then.
                    p2.readException();
                } finally {
                    p2.recycle();
                    p.recycle();
                }
            }

            @Override
            public final int registerCallback(IMultiInstanceInvalidationCallback callback, String str) {
                try {
                    Parcel p = Parcel.obtain();
                    Parcel p2 = Parcel.obtain();
                    try {
                        p.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                        p.writeStrongInterface(callback);
                        p.writeString(str);
                        remote.transact(1, p, p2, 0);
                        p2.readException();
                        // The int follows the no-exception header, matching the stub's
                        // writeNoException-then-writeInt order.
                        return p2.readInt();
                    } finally {
                        p2.recycle();
                        p.recycle();
                    }
                } catch (Throwable th) {
                    // registerCallback declares no checked exceptions, so RemoteException or any
                    // other Throwable is rethrown unchanged through the unchecked generic cast.
                    throw rethrow(th);
                }
            }

            /**
             * The cast to T is unchecked and erased, so th is thrown as-is without wrapping. The
             * RuntimeException return type only lets callers write throw rethrow(th). No value is
             * ever returned.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        }

        static {
            DEFAULT_CODE = 0;
        }

        public Stub() {
            super();
            // attachInterface lets queryLocalInterface return this stub to in-process callers with
            // the same descriptor.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public final IBinder asBinder() {
            return this;
        }

        public final boolean onTransact(int methodId, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 must carry the descriptor. enforceInterface throws
            // SecurityException if the caller wrote a different one.
            if (methodId >= 1 && methodId <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            // This code asks for the descriptor. It is answered without dispatching to any method.
            if (methodId == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            if (methodId != 1) {
                if (methodId != 2) {
                    if (methodId != 3) {
                        // Codes other than 1, 2 and 3 fall back to Binder's own handling.
                        return super.onTransact(methodId, data, reply, flags);
                    }
                    int i = data.readInt();
                    String[] stringArray = data.createStringArray();
                    // No reply is written, matching the proxy's one-way call.
                    this.broadcastInvalidation(i, stringArray);
                    return true;
                }
                Object owner = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());

                int i2 = data.readInt();
                // Throws NullPointerException if the unpacked callback is null. The register
                // branch has no such check.
                Intrinsics.checkNotNullParameter((IMultiInstanceInvalidationCallback) owner, "callback");
                this.unregisterCallback((IMultiInstanceInvalidationCallback) owner, i2);
                reply.writeNoException();
                return true;
            } else {
                Object owner = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());

                String readString = data.readString();
                int clientId = this.registerCallback((IMultiInstanceInvalidationCallback) owner, readString);
                reply.writeNoException();
                reply.writeInt(clientId);
                return true;
            }
        }
    }

    void broadcastInvalidation(int i, String[] strArr) throws RemoteException;

    int registerCallback(IMultiInstanceInvalidationCallback callback, String str);

    void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;
}
