// Stands in for androidx.work WorkSpec (id and constraints).
package model;

import work.Constraints;

public final class CoordinateMapper {
    public final String id;
    public final Constraints constraints = new Constraints();

    public CoordinateMapper(String id) {
        this.id = id;
    }
}
