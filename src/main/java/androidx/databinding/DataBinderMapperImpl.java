package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name: it hands the lookups on to the
 * app's own mapper, which in turn names the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvanex.maintenance.DataBinderMapperImpl());
  }
}
