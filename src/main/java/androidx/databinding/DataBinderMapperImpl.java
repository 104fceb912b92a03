package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: the app's mapper (which brings in the base adapters' mapper), loaded by
 * name on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.evretec.playimageclient");
  }
}
