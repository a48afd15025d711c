/*
 * Holds a copied list of item ids and a count. Equality, hashing and the text form use only the
 * ids, so the count never affects them.
 */
package app.model.pair;

import java.util.ArrayList;

public final class ItemIdList {
  public final ArrayList ids;
  public final int count;

  public ItemIdList(ArrayList ids, int count) {
    // The constructor copies the list, so later changes to the caller's list are not seen; a null
    // list throws NullPointerException.
    this.ids = new ArrayList(ids);
    this.count = count;
  }

  @Override
  public final boolean equals(Object object) {
    if ((object instanceof ItemIdList) && this.ids.equals(((ItemIdList) object).ids)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.ids.hashCode() ^ Boolean.FALSE.hashCode();
  }

  @Override
  public final String toString() {
    return "{ " + this.ids + " }";
  }
}
