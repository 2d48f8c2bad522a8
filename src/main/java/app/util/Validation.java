/*
 * Length rules for login fields, held in one shared Validator whose constructor is private:
 * usernames need 3 to 19 characters and passwords 6 to 19, both bounds inclusive.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 *     desc   : 规则校验
 * </pre>
 */
public final class Validation {
    /**
     * Only instance.
     */
    public static final Validator validator = new Validator();

    public static final class Validator {
        public final boolean isValidUsername( String username) {
            // A null argument fails here with an exception from the Kotlin runtime rather than
            // returning false.
            Intrinsics.checkNotNullParameter(username, "username");
            int length = username.length();
            return  length >= 3 && length <= 19;
        }

        public final boolean isValidPassword( String password) {
            Intrinsics.checkNotNullParameter(password, "password");
            int length = password.length();
            return  length >= 6 && length <= 19;
        }

        private Validator() {
        }
    }
}
