/*
 * Root data-binding mapper that merges the generated mappers of the app and four library modules,
 * so a binding in any of their layouts can be found.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorsavo.pictool.DataBinderMapperImpl());
        addMapper(new com.lorsavo.devlib.DataBinderMapperImpl());
        addMapper(new com.lorsavo.meida.DataBinderMapperImpl());
        addMapper(new com.ralsanor.photoeditor.DataBinderMapperImpl());
        addMapper(new com.chad.library.DataBinderMapperImpl());
    }
}
