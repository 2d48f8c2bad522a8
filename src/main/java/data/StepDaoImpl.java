/*
 * Implements the empty StepDao; with no queries it needs no converters.
 */
package data;

import java.util.Collections;
import java.util.List;

public final class StepDaoImpl implements StepDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
