/*
 * Fills MemeTagActivity.tag by parsing the "tag" string extra with a SerializationService looked
 * up through a_2.c().g on each call. The TypeWrapper subclass gives the parser the Tag type.
 */
package com.lorsavo.pictool.meme;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lorsavo.pictool.model.Tag;

import t4.a_2;

public class MemeTagActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        serializationService = (SerializationService) a_2.c().g(SerializationService.class);
        // obj must be a MemeTagActivity; anything else throws ClassCastException.
        MemeTagActivity memeTagActivity = (MemeTagActivity) obj;
        // Without the service the field is left unchanged and only an error is logged.
        if (null != serializationService) {
            memeTagActivity.tag = (Tag) serializationService.parseObject(memeTagActivity.getIntent().getStringExtra("tag"), new MemeTagActivity$$ARouter$$Autowired$a().getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mTag' in class 'MemeTagActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // A null tag after parsing is only logged; MemeTagActivity.onCreate then finishes itself.
        if (null == memeTagActivity.tag) {
            Log.e("ARouter::", "The field 'mTag' is null, in class '" + MemeTagActivity.class.getName() + "!");
        }
    }
}
