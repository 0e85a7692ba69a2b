/*
 * Empty TypeWrapper subclass; its getType() carries the Tag type to the parser.
 */
package com.lorsavo.pictool.meme;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.lorsavo.pictool.model.Tag;

public final class MemeTagActivity$$ARouter$$Autowired$a extends TypeWrapper<Tag> {
}
