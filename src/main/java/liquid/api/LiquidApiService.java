/*
 * Binder interface for a remote download service with two calls. Stub.asInterface returns the
 * local implementation when the binder lives in this process, and otherwise wraps the binder in a
 * Proxy. The Proxy writes the arguments into a Parcel and sends it with transaction code 1 or 2.
 * Stub.onTransact reads the arguments back in the same order and calls the implementing class.
 * When the remote transact returns false, the proxy passes the call to a default implementation
 * that setDefaultImpl installs once for the whole process.
 */
package liquid.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.heytap.mcs.liquid.model.ActionInfo;

import java.util.List;

import callback.ApiCallback;

public interface LiquidApiService extends IInterface {

    void startDownload(String pkgName, int status, String appKey, String info, String url, int code, String summary, ActionInfo startInfo, ActionInfo finishInfo, int flag, ApiCallback callback) throws RemoteException;

    List<String> queryDownloads(String pkgName) throws RemoteException;

    abstract class Stub extends Binder implements LiquidApiService {

        public static class Proxy implements LiquidApiService {
            public IBinder mRemote;
            /**
             * Every Proxy shares this field, and it is only set through Stub.setDefaultImpl.
             */
            public static LiquidApiService sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startDownload(String pkgName, int status, String appKey, String info, String url, int code, String summary, ActionInfo startInfo, ActionInfo finishInfo, int flag, ApiCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so that the receiving Stub's enforceInterface can
                    // reject a Parcel meant for another interface. The fields that follow must
                    // keep exactly this order and these types, because onTransact reads them by
                    // position.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    data.writeInt(status);
                    data.writeString(appKey);
                    data.writeString(info);
                    data.writeString(url);
                    data.writeInt(code);
                    data.writeString(summary);
                    // A nullable parcelable is sent as a presence int, either 1 followed by the
                    // object's fields or just 0, and the stub reads that int before it decides
                    // whether to call ActionInfo.CREATOR.
                    if (startInfo != null) {
                        data.writeInt(1);
                        startInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (finishInfo != null) {
                        data.writeInt(1);
                        finishInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(flag);
                    // Only the callback's binder crosses the process boundary, and the stub
                    // rebuilds a callback from it with ApiCallback.Stub.asInterface.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // If transact returns false and a default is installed, the call goes to that
                    // default instead; otherwise readException rethrows any exception the remote
                    // side wrote into the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefault() != null) {
                        Stub.getDefault().startDownload(pkgName, status, appKey, info, url, code, summary, startInfo, finishInfo, flag, callback);
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels come from Parcel.obtain and are recycled in finally, even when
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<String> queryDownloads(String appId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(appId);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().queryDownloads(appId);
                    }
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


        }

        public static final String DESCRIPTOR = "com.heytap.mcs.liquid.service.download.ILiquidApiService";
        public static final int TRANSACTION_download = 1;
        public static final int TRANSACTION_query = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static LiquidApiService getDefault() {
            return Proxy.sDefaultImpl;
        }

        public static LiquidApiService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Callers in the same process get the implementation object itself, so their calls
            // skip parceling. Any other binder, or a local interface of another type, gets a
            // Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof LiquidApiService)) {
                return new Proxy(iBinder);
            }
            return (LiquidApiService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is startDownload and code 2 is queryDownloads. INTERFACE_TRANSACTION is
            // answered with the descriptor, and any other code goes to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                List<String> queryDownloads = queryDownloads(data.readString());
                reply.writeNoException();
                reply.writeStringList(queryDownloads);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // order the proxy wrote it. Changing the parameter order on only one side would
            // misread every later field.
            startDownload(data.readString(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readString(),
                    data.readInt() != 0 ? ActionInfo.CREATOR.createFromParcel(data) : null,
                    data.readInt() != 0 ? ActionInfo.CREATOR.createFromParcel(data) : null, data.readInt(), ApiCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        public static boolean setDefaultImpl(LiquidApiService impl) {
            // The first non-null implementation wins: the method returns false and keeps the
            // current default if one is already set or if impl is null.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }
    }

    /**
     * Implementation that does nothing: queryDownloads and asBinder both return null.
     */
    class EmptyImpl implements LiquidApiService {
        @Override
        public void startDownload(String pkgName,
                                  int status,
                                  String appKey,
                                  String info,
                                  String url,
                                  int code,
                                  String summary,
                                  ActionInfo startInfo,
                                  ActionInfo finishInfo,
                                  int flag, ApiCallback callback) {
        }

        @Override
        public List<String> queryDownloads(String pkgName) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
