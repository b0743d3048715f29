package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts, then the libraries' it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garletra.plus.DataBinderMapperImpl());
  }
}
