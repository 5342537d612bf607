/*
 * Produces DepartmentRepository objects wired with four dependencies, each resolved from its own
 * factory on every get() call, so two repositories share a dependency only if a supplied factory
 * itself returns the same object. The static create() is a shorthand for the constructor.
 */
package app.inject.binding;

import app.repository.RecordRepository;
import app.repository.ReferenceRepository;

import dagger.internal.Factory;

import app.api2.MemberApi;
import api2.DepartmentApi;

public final class ComponentFactory implements Factory<DepartmentRepository> {
    private final Factory<MemberApi> basicInfo;
    private final Factory<DepartmentApi> departmentApi;
    private final Factory<ReferenceRepository> referenceRepository;
    private final Factory<RecordRepository> recordRepository;
    public ComponentFactory(Factory<MemberApi> basicInfo, Factory<DepartmentApi> departmentApi, Factory<ReferenceRepository> referenceRepository, Factory<RecordRepository> recordRepository) {
        this.basicInfo = basicInfo;
        this.departmentApi = departmentApi;
        this.referenceRepository = referenceRepository;
        this.recordRepository = recordRepository;
    }
    public static ComponentFactory create(Factory<MemberApi> basicInfo, Factory<DepartmentApi> departmentApi, Factory<ReferenceRepository> referenceRepository, Factory<RecordRepository> recordRepository) {
        return new ComponentFactory(basicInfo, departmentApi, referenceRepository, recordRepository);
    }
    @Override
    public DepartmentRepository get() {
        DepartmentRepository instance = new DepartmentRepository();
        // Parameter names differ from the target fields: the MemberApi goes to api, the
        // DepartmentApi to dataStore, the ReferenceRepository to daoShift and the RecordRepository
        // to daoDepartment.
        ComponentInjector.setApi(instance, this.basicInfo.get());
        ComponentInjector.setDataStore(instance, this.departmentApi.get());
        ComponentInjector.setDaoShift(instance, this.referenceRepository.get());
        ComponentInjector.setDaoDepartment(instance, this.recordRepository.get());
        return instance;
    }
}
