/*
 * Immutable value pairing a price with bonuses applied and the bonuses earned. It has field-wise
 * equality, a matching hash and a formatted string; EMPTY holds both values as zero.
 */
package domain;

import helpers.ArgumentsChecker;

public final class PersonalDomain {
    public static final PersonalDomain EMPTY = new PersonalDomain(0, 0);
    public final int earnedBonuses;
    public final int priceWithBonuses;

    /**
     * Argument order is price first, then earned bonuses.
     */
    public PersonalDomain(int i, int i2) {
        this.priceWithBonuses = i;
        this.earnedBonuses = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PersonalDomain) {
            PersonalDomain personalDomain = (PersonalDomain) obj;
            if (this.priceWithBonuses == personalDomain.priceWithBonuses) {
                return this.earnedBonuses == personalDomain.earnedBonuses;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Because Integer.hashCode returns the value itself, this equals 31 * price + earned; a
        // price of 100 and 5 bonuses give 3105.
        return Integer.hashCode(this.earnedBonuses) + (Integer.hashCode(this.priceWithBonuses) * 31);
    }

    @Override
    public final String toString() {
        return ArgumentsChecker.formatPair(this.priceWithBonuses, this.earnedBonuses, "ProductPersonalDomain(priceWithBonuses=", ", earnedBonuses=", ")");
    }
}
