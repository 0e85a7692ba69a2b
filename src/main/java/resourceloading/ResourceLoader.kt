/*
 * Declares an empty singleton object with no members or state.
 */
package resourceloading

object ResourceLoader
