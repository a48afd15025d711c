/*
 * Models a day label as one of four variants: three stateless singletons and
 * NoUniqueRepresentation, which carries a WeekDay. label maps the variant to a localized string
 * during composition and wraps each branch in its own replaceable group with a distinct key. The
 * singletons are equal by type, and NoUniqueRepresentation is equal by weekday.
 */
package app.core2;


import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

public abstract class DayLabel {

    /**
     * Picks the localized text for each subtype. Each branch calls startReplaceGroup with its own key and calls G
     * before leaving, so the two calls stay paired on every path.
     */
    public final String label(androidx.compose.runtime.Composer $composer) {
        String result;
        if (this instanceof Today) {
            $composer.startReplaceGroup(-1441948694);
            // The consumed value only passes a null check; the text itself comes from
            // AppStrings.INSTANCE, not from the consumed object.
            $composer.consume(AppStrings2.current).getClass();
            result = AppStrings.INSTANCE.getToday();
            $composer.endReplaceGroup();
        } else if (this instanceof Tomorrow) {
            $composer.startReplaceGroup(-1441946963);
            $composer.consume(AppStrings2.current).getClass();
            result = AppStrings.INSTANCE.getTomorrow();
            $composer.endReplaceGroup();
        } else if (this instanceof AfterTomorrow) {
            $composer.startReplaceGroup(-1441944974);
            $composer.consume(AppStrings2.current).getClass();
            result = AppStrings.INSTANCE.getAfterTomorrow();
            $composer.endReplaceGroup();
        } else {
            // A subclass outside the four handled here reaches this throw, so adding a variant
            // needs its own branch.
            if (!(this instanceof NoUniqueRepresentation)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            $composer.startReplaceGroup(-1441942899);
            WeekDay dayOfWeek = ((NoUniqueRepresentation) this).dayOfWeek;
            // getClass makes a null dayOfWeek throw before any string is read.
            dayOfWeek.getClass();
            $composer.consume(AppStrings2.current).getClass();
            // All seven names are read, each after its own consume, whatever the weekday is; only
            // the switch below picks one.
            String label = AppStrings.INSTANCE.getMonday();
            $composer.consume(AppStrings2.current).getClass();
            String label1 = AppStrings.INSTANCE.getTuesday();
            $composer.consume(AppStrings2.current).getClass();
            String label2 = AppStrings.INSTANCE.getWednesday();
            $composer.consume(AppStrings2.current).getClass();
            String label3 = AppStrings.INSTANCE.getThursday();
            $composer.consume(AppStrings2.current).getClass();
            String label4 = AppStrings.INSTANCE.getFriday();
            $composer.consume(AppStrings2.current).getClass();
            String label5 = AppStrings.INSTANCE.getSaturday();
            $composer.consume(AppStrings2.current).getClass();
            String label6 = AppStrings.INSTANCE.getSunday();

            // Ordinal 0 (WeekDay.MONDAY) maps to monday, and ordinals 1 to 6 map to tuesday through
            // sunday. The enum's constant order must stay aligned with this mapping.
            result = switch (dayOfWeek.ordinal()) {
                case 0 -> label;
                case 1 -> label1;
                case 2 -> label2;
                case 3 -> label3;
                case 4 -> label4;
                case 5 -> label5;
                case 6 -> label6;
                default -> throw new kotlin.NoWhenBranchMatchedException();
            };
            // Closes the group opened for this branch before the result is returned.
            $composer.endReplaceGroup();
        }
        return result;
    }

    public static final class AfterTomorrow extends DayLabel {
        /**
         * This is a shared instance, but the constructor is still reachable, so equals compares by
         * type rather than by identity.
         */
        public static final AfterTomorrow instance = new AfterTomorrow();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AfterTomorrow)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash matches the type-only equals, so every AfterTomorrow hashes alike.
            return 915511905;
        }

        @Override
        public final String toString() {
            return "AfterTomorrow";
        }
    }

    /**
     * label renders this variant as a plain weekday name.
     */
    public static final class NoUniqueRepresentation extends DayLabel {
        public final WeekDay dayOfWeek;

        public NoUniqueRepresentation(WeekDay dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NoUniqueRepresentation)) return false;
            NoUniqueRepresentation noUniqueRepresentation = (NoUniqueRepresentation) other;
            // WeekDay is an enum, so == compares constants, and two instances for the same day are
            // equal.
            return dayOfWeek == noUniqueRepresentation.dayOfWeek;
        }

        @Override
        public final int hashCode() {
            // This delegates to the weekday, so equal instances hash alike; a null dayOfWeek
            // throws here.
            return dayOfWeek.hashCode();
        }

        @Override
        public final String toString() {
            return "NoUniqueRepresentation(dayOfWeek=" + dayOfWeek + ")";
        }
    }

    public static final class Today extends DayLabel {
        /**
         * Follows the same singleton and type-equality pattern as AfterTomorrow, with its own
         * fixed hash.
         */
        public static final Today instance = new Today();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Today)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1854813023;
        }

        @Override
        public final String toString() {
            return "Today";
        }
    }

    public static final class Tomorrow extends DayLabel {
        /**
         * Follows the same pattern as Today and AfterTomorrow, with a third fixed hash.
         */
        public static final Tomorrow instance = new Tomorrow();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Tomorrow)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1710008923;
        }

        @Override
        public final String toString() {
            return "Tomorrow";
        }
    }
}
