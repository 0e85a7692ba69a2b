/*
 * Keeps those of the given package names that appear in a single query of installed applications,
 * in the order given, skipping null and empty names.
 */
package app.rate

import android.content.Context

/**
 * Helper function to find installed ones of the given [packageNames].
 */
fun Context.filterInstalledPackages(
    vararg packageNames: String?
): Array<String> {
    // No names returns the shared emptyStrings without querying the package manager.
    if (packageNames.isEmpty()) {
        return emptyStrings
    }
    val packageList = packageManager.getInstalledApplications(0)

    return when {
        packageNames.size == 1 -> {
            // A single name returns at its first match.
            packageNames[0]?.let { packageName ->
                if (packageName.isNotEmpty()) {
                    packageList.forEach {
                        if (packageName == it.packageName) {
                            return arrayOf(packageName)
                        }
                    }
                }
            }
            emptyStrings
        }
        else -> {
            val installedPackages = mutableListOf<String>()

            packageNames.forEach { packageName ->
                if (packageName.isNullOrEmpty()) {
                    return@forEach
                }

                packageList.forEach {
                    if (packageName == it.packageName) {
                        installedPackages.add(packageName)
                        // This label ends only the inner lambda call for one installed entry, so
                        // the scan of packageList goes on.
                        return@forEach
                    }
                }
            }
            installedPackages.toTypedArray()
        }
    }
}
