/*
 * Subclasses TypeWrapper so that the AddTextProperties type can be recovered at runtime for
 * deserialization.
 */
package com.ralsanor.photoeditor.features.addtext;

import com.alibaba.android.arouter.facade.model.TypeWrapper;

public final class TextEditorDialogFragment$$ARouter$$Autowired$PropertiesType extends TypeWrapper<AddTextProperties> {
}
