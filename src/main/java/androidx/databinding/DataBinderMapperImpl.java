package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: DataBindingUtil asks this merged mapper,
 * which holds the app's mapper; that one brings in the library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new melneren.shopuser.mobileapp.DataBinderMapperImpl());
    }
}
