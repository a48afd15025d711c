/*
 * Holds either a telemetry payload to send over a binder or a synchronized map of strings keyed
 * through HashCombiner.keyOf, depending on which constructor built it. The TelemetryData
 * constructor pairs with accept, which writes the payload into a parcel and fires a one-way
 * transaction. The other two constructors pair with the get and set methods, which all lock on the
 * instance. Each method casts the shared field to the type it needs, so it relies on the matching
 * constructor having been used.
 */
package analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import apis.ServiceApi;

import binder.ParcelHelper;
import binder.ServiceProxy;

import clients.RemoteClient;

import com.google.android.gms.common.internal.TelemetryData;

import keys.HashCombiner;

import remote.RemoteInvocation;

import tasks.CompletionSource;

import telemetry.TelemetryApi;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;

import java.util.HashMap;

public final class DimensionStore implements RemoteInvocation {
    public final Object values;

    public DimensionStore(TelemetryData telemetryData) {
        this.values = telemetryData;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        RemoteClient client = (TelemetryClient) obj;
        CompletionSource completionSource = (CompletionSource) obj2;
        ServiceApi api = TelemetryApi.API;
        ServiceProxy proxy = (TelemetryServiceProxy) client.getService();
        Parcelable data = (TelemetryData) this.values;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        int marker = ParcelHelper.marker;
        // A presence int comes before the payload: 0 means null and nothing follows, while 1 means
        // the parcelable's fields follow.
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
        }
        try {
            // flag 1 is IBinder.FLAG_ONEWAY, no reply parcel is needed
            proxy.remote.transact(1, parcel, null, 1);
        } finally {
            // The parcel is recycled in finally, so the pooled parcel goes back even when transact
            // throws.
            parcel.recycle();
        }
        // Runs only when transact returns normally; a RemoteException leaves the completion source
        // unset and passes to the caller.
        completionSource.setResult(null);
    }

    public synchronized String getValue(int key) {
        return (String) ((HashMap) this.values).get(HashCombiner.keyOf(key));
    }

    public synchronized void setLongValue(int key, long value) {
        // Goes through setIfAbsent, so an existing entry for the key is kept and not overwritten.
        setIfAbsent(key, String.valueOf(value));
    }

    public synchronized void setOrRemove(String key, String value) {
        // A null value deletes the key, while an empty string leaves any current entry as it is.
        if (value == null) {
            ((HashMap) this.values).remove(key);
        } else if (value.length() > 0) {
            ((HashMap) this.values).put(key, value);
        }
    }

    public synchronized void setValue(int key, String value) {
        setOrRemove(HashCombiner.keyOf(key), value);
    }

    public void setIfAbsent(int key, String value) {
        synchronized (this) {
            boolean containsKey;
            synchronized (this) {
                // The inner lock re-enters the monitor this thread already holds, so the check and
                // the write below happen as one step.
                containsKey = ((HashMap) this.values).containsKey(HashCombiner.keyOf(key));
            }
            if (!containsKey) {
                setValue(key, value);
            }
        }
    }

    public DimensionStore() {
        this.values = new HashMap(14);
    }

    public DimensionStore(DimensionStore dimensionStore) {
        // The source must be map-backed. Its entries are put into a new map, so later writes to
        // either store stay separate.
        this.values = new HashMap(14);
        ((HashMap) this.values).putAll((HashMap) dimensionStore.values);
    }
}
