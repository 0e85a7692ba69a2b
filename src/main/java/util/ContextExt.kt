/*
 * Lets any Context reach its BaseActivity through Utils.getBaseActivity.
 */
package util

import android.content.Context
import app.viewmodel.BaseActivity

fun Context.getBaseActivity(): BaseActivity = Utils.getBaseActivity(this)
