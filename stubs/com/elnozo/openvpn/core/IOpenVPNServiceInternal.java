// Stand-in for the OpenVPN engine's service interface (AIDL) with its Stub; the engine runs in the app's process.
package com.elnozo.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {
    String DESCRIPTOR = "com.elnozo.openvpn.core.IOpenVPNServiceInternal";

    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            // A binder from another process gives null here, where an AIDL Stub wraps it in a
            // proxy.
            return binder == null ? null : (IOpenVPNServiceInternal) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
