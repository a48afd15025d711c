/*
 * Value key built from two Identifier values and a Ranking, any of which may be null. equals and
 * hashCode both use all three through null-safe Objects calls, so equal keys hash alike. toString
 * prints the ranking's numeric value rather than the Ranking object.
 */
package app.model.pair;

import java.util.Objects;

import rating.Identifier;
import rating.Ranking;

public final class ItemKey {
  public final Identifier first;

  public final Identifier second;
  public final Ranking weight;

  public ItemKey(Identifier favorite, Identifier identifier, Ranking ranking) {
    this.first = favorite;
    this.second = identifier;
    this.weight = ranking;
  }

  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof ItemKey)) {
      return false;
    }
    ItemKey itemKey = (ItemKey) object;
    return Objects.equals(this.first, itemKey.first) && Objects.equals(this.second, itemKey.second)
        && Objects.equals(this.weight, itemKey.weight);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(this.first) ^ Objects.hashCode(this.second) ^ Objects.hashCode(this.weight);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("[ ");
    sb.append(this.first);
    sb.append(" , ");
    sb.append(this.second);
    sb.append(" : ");
    Ranking ranking = this.weight;
    // A key whose ranking has value 5 prints as "[ <first> , <second> : 5 ]"; a null ranking
    // prints null in that slot.
    return sb.append(ranking == null ? "null" : (Object) Integer.valueOf(ranking.value)).append(" ]").toString();
  }
}
