// Stand-in for the root mapper that the data binding compiler would generate (not served): it merges the app's own module
// mapper, loaded by name, with the mappers that one lists in collectDependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.if1001.shuixibao.DataBinderMapperImpl");
    }
}
