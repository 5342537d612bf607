/*
 * Static field writers used by ComponentFactory to fill a DepartmentRepository; each assigns one
 * field directly with no null check, so a repository has all four dependencies only after every
 * setter has run, as ComponentFactory.get() does.
 */
package app.inject.binding;

import app.repository.RecordRepository;
import app.repository.ReferenceRepository;

import app.api2.MemberApi;
import api2.DepartmentApi;

public final class ComponentInjector {
    public static void setApi(DepartmentRepository repository, MemberApi value) {
        repository.api = value;
    }
    public static void setDaoDepartment(DepartmentRepository repository, RecordRepository value) {
        repository.daoDepartment = value;
    }
    public static void setDaoShift(DepartmentRepository repository, ReferenceRepository value) {
        repository.daoShift = value;
    }
    public static void setDataStore(DepartmentRepository repository, DepartmentApi value) {
        repository.dataStore = value;
    }
}
