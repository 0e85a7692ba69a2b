/*
 * Fills a TextEditorDialogFragment's addTextProperties field from its arguments bundle. It looks
 * up the ARouter SerializationService and uses it to parse the "textProperties" string into
 * AddTextProperties, using the type captured by the PropertiesType wrapper. If no service is
 * registered, the field is left untouched and an error is logged.
 */
package com.ralsanor.photoeditor.features.addtext;

import android.util.Log;

import dialogs.TextEditorDialogFragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class TextEditorDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and can be null when no implementation
    // is registered.
    SerializationService service = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    serializationService = service;
    TextEditorDialogFragment host = (TextEditorDialogFragment) target;
    if (null != service) {
      // getArguments() must be non-null here, and the "textProperties" entry is expected to hold a
      // string the service can parse.
      host.addTextProperties = service.parseObject(host.getArguments().getString("textProperties"), new TextEditorDialogFragment$$ARouter$$Autowired$PropertiesType().getType());
    } else {
      Log.e("ARouter::","You want automatic inject the field 'addTextProperties' in class 'TextEditorDialogFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
