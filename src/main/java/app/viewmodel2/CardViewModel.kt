package app.viewmodel2

import app.viewmodel.BaseViewModel2

/**
 * View model of the about screen; its card only closes the screen.
 */
class CardViewModel : BaseViewModel2()
