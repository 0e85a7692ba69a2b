/*
 * Empty TypeWrapper subclass; its getType() carries the Meme type to the parser.
 */
package com.lorsavo.pictool.meme;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.lorsavo.pictool.model.Meme;

public final class ZendeLixActivity$$ARouter$$Autowired$a extends TypeWrapper<Meme> {
}
