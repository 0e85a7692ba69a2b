/*
 * Fills RennoRelActivity.videoPath from the launching intent's "path" extra through ARouter's
 * ISyringe injection hook.
 */
package com.lorsavo.meida.video;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import t4.a_2;

public class RennoRelActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) a_2.c().g(SerializationService.class);
        RennoRelActivity substitute = (RennoRelActivity)target;
        // With no extras, or no "path" key, the field keeps its current value. A null result is
        // only logged, not thrown, even though the field is marked required.
        substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("path", substitute.videoPath);
        if (null == substitute.videoPath) {
            Log.e("ARouter::", "The field 'path' is null, in class '" + RennoRelActivity.class.getName() + "!");
        }
    }
}
