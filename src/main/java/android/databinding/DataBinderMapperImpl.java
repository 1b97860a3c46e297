package android.databinding;

/**
 * The app's merged mapper that DataBindingUtil asks for every layout: the app module's mapper, which in turn
 * names the mappers of the modules it depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenraren.employee.DataBinderMapperImpl());
    }
}
