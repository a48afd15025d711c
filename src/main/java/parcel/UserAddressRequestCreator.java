/*
 * Rebuilds a UserAddressRequest from a parcel. It reads field headers up to the end offset given
 * by the object header, keeps field 2 as a list of CountrySpecification and skips any other field.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class UserAddressRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      ArrayList countries = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the field id is the low 16 bits of the header
         switch((char)header) {
         case 2:
            // The header is passed along so the reader can find the field's size in the parcel.
            countries = ParcelReader.readTypedList(parcel, header, CountrySpecification.CREATOR);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Checks the read position against end after the loop; countries stays null when field 2
      // never appears.
      ParcelReader.ensureAtEnd(parcel, end);
      UserAddressRequest request = new UserAddressRequest(0);
      request.a = countries;
      return request;
   }

   @Override
   public final Object[] newArray(int size) {
      return new UserAddressRequest[size];
   }
}
