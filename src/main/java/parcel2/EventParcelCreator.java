/*
 * Rebuilds a zzbf from a parcel laid out as a header-delimited object: validateObjectHeader gives
 * the end position, each loop pass reads one field header and dispatches on its id, and
 * ensureAtEnd checks the reader stopped at that end. Fields that never appear keep null or 0.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

import safeparcel.SafeParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        zzbe nested = null;
        String secondString = null;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so a header of
            // 0x00040003 selects case 3.
            switch ((char) readInt) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    nested = SafeParcelReader.createParcelable(parcel, readInt, zzbe.CREATOR);
                    break;
                case 4:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    longValue = SafeParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbf(firstString, nested, secondString, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbf[size];
    }
}
