/*
 * Declares an ARouter provider service with one no-argument initialize call.
 */
package com.lorsavo.pictool.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IManage extends IProvider {
    void initialize();
}
