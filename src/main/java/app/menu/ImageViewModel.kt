package app.menu

import app.viewmodel.BaseViewModel2

/**
 * View model of the profile card; its clicks go through the login gate.
 */
class ImageViewModel : BaseViewModel2()
