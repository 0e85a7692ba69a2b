/* Stand-in for a native library that the app only loads (CGE, CGEExt, mediapipe_jni, opencv_java3):
 * an empty library, so that System.loadLibrary succeeds on this machine. */
int stand_in_library_loaded = 1;
