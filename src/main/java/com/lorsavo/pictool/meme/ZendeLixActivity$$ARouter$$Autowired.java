/*
 * Follows the same flow as the tag injector, but for ZendeLixActivity.meme. The service is fetched
 * again on every inject call, and the Meme type comes from the TypeWrapper subclass.
 */
package com.lorsavo.pictool.meme;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lorsavo.pictool.model.Meme;

import t4.a_2;

/**
 * Fills ZendeLixActivity.meme by parsing the "meme" string extra with the registered
 * serialization service.
 */
public class ZendeLixActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        serializationService = (SerializationService) a_2.c().g(SerializationService.class);
        // obj must be a ZendeLixActivity; anything else throws ClassCastException.
        ZendeLixActivity zendeLixActivity = (ZendeLixActivity) obj;
        // If no service is found the field keeps its previous value and only an error is logged.
        if (null != serializationService) {
            zendeLixActivity.meme = (Meme) serializationService.parseObject(zendeLixActivity.getIntent().getStringExtra("meme"), new ZendeLixActivity$$ARouter$$Autowired$a().getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mMeme' in class 'ZendeLixActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // A null meme is only logged here; ZendeLixActivity.onCreate then finishes itself.
        if (null == zendeLixActivity.meme) {
            Log.e("ARouter::", "The field 'mMeme' is null, in class '" + ZendeLixActivity.class.getName() + "!");
        }
    }
}
