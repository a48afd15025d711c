/*
 * ElkSubtype value built from "type_1" and 0 and exposed as INSTANCE.
 */
package org.koin.generated.DefaultKy;

public final class UserInfoType1 extends ElkSubtype {
    public static final UserInfoType1 INSTANCE = new UserInfoType1();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UserInfoType1;
    }

    @Override
    public final int hashCode() {
        // Every UserInfoType1 equals every other, including extra instances made through the
        // public constructor, so all of them share one fixed hash.
        return 1380755952;
    }

    @Override
    public final String toString() {
        return "UserInfoType1";
    }

    public UserInfoType1() {
        super("type_1", 0);
    }
}
