package androidx.databinding;

/**
 * Data binding output: the app's merged mapper that DataBindingUtil instantiates by name. It hands
 * every lookup on to the module mapper, which in turn names the library's base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selteza.bitclout.DataBinderMapperImpl());
  }
}
