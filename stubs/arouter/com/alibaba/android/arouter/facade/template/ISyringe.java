/*
 * Stand-in for ARouter's ISyringe (com.alibaba:arouter-api): the generated "$$ARouter$$Autowired"
 * injector of one class.
 */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
