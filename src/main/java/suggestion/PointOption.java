/*
 * Models a delivery option in three variants: Courier, Locker and Pickup. Each variant stores its
 * own name, address, code, comment, price and day count, and exposes name, code, comment and price
 * through the abstract getters. The base constructor takes price, comment, name and code but keeps
 * none of them, so every getter reads the subclass's own field. Locker and Pickup also carry a
 * date; Locker adds an id and a pickup type, and Courier adds a region and a service.
 */
package suggestion;

import ru.galtano.mobile.domain.checkout.model.points.PointDomain;

import app.core2.MoscowDate;

public abstract class PointOption {
    /**
     * Subclasses pass price, comment, name and code in that order, but nothing is retained at this
     * level.
     */
    public PointOption(Double d, String str, String str2, String str3) {
    }

    public abstract String getCode();

    public abstract String getComment();

    public abstract String getName();

    /**
     * Price is a boxed Double, and no constructor here rejects null, so callers must check before
     * unboxing.
     */
    public abstract Double getPrice();

    public static final class Courier extends PointOption {
        public final String address;
        public final String code;
        public final String comment;
        /**
         * days is a plain int, so unlike price it has no null state and defaults to nothing but
         * what the caller passes.
         */
        public final int days;
        public final String name;
        public final Double price;
        public final String region;
        public final String service;

        /**
         * Argument order is name, address, region, service, price, comment, days, code; e.g. the
         * fifth argument is the price and the sixth the comment.
         */
        public Courier(String str, String str2, String str3, String str4, Double d, String str5, int i, String str6) {
            super(d, str5, str, str6);
            this.name = str;
            this.address = str2;
            this.region = str3;
            this.service = str4;
            this.price = d;
            this.comment = str5;
            this.days = i;
            this.code = str6;
        }

        @Override
        public final String getCode() {
            return this.code;
        }

        @Override
        public final String getComment() {
            return this.comment;
        }

        @Override
        public final String getName() {
            return this.name;
        }

        @Override
        public final Double getPrice() {
            return this.price;
        }
    }

    public static final class Locker extends PointOption {
        public final String address;
        public final String code;
        public final String comment;
        public final int days;
        public final MoscowDate date;
        public final String id;
        public final String name;
        public final Double price;
        public final PointDomain.PickupType type;

        /**
         * Argument order is id, type, name, date, price, comment, address, days, code; the name is
         * third here, while in Courier and Pickup it comes first.
         */
        public Locker(String str, PointDomain.PickupType pickupType, String str2, MoscowDate expressDeliveryDate, Double d, String str3, String str4, int i, String str5) {
            super(d, str3, str2, str5);
            this.id = str;
            this.type = pickupType;
            this.name = str2;
            this.date = expressDeliveryDate;
            this.price = d;
            this.comment = str3;
            this.address = str4;
            this.days = i;
            this.code = str5;
        }

        @Override
        public final String getCode() {
            return this.code;
        }

        @Override
        public final String getComment() {
            return this.comment;
        }

        @Override
        public final String getName() {
            return this.name;
        }

        @Override
        public final Double getPrice() {
            return this.price;
        }
    }

    public static final class Pickup extends PointOption {
        public final String address;
        public final String code;
        public final String comment;
        public final int days;
        public final MoscowDate date;
        public final String name;
        public final Double price;

        /**
         * Argument order is name, address, date, price, comment, days, code; unlike Locker, there
         * is no id or pickup type.
         */
        public Pickup(String str, String str2, MoscowDate expressDeliveryDate, Double d, String str3, int i, String str4) {
            super(d, str3, str, str4);
            this.name = str;
            this.address = str2;
            this.date = expressDeliveryDate;
            this.price = d;
            this.comment = str3;
            this.days = i;
            this.code = str4;
        }

        @Override
        public final String getCode() {
            return this.code;
        }

        @Override
        public final String getComment() {
            return this.comment;
        }

        @Override
        public final String getName() {
            return this.name;
        }

        @Override
        public final Double getPrice() {
            return this.price;
        }
    }
}
