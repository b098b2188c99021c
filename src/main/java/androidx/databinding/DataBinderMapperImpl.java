package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates for the app. DataBindingUtil creates
 * it; it asks the app's mapper, which names the library mappers that it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaltarix.zaltarix.DataBinderMapperImpl());
  }
}
