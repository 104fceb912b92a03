package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: the app's mapper (which brings in the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evretec.playimageclient.DataBinderMapperImpl());
  }
}
