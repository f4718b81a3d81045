/* Stand-in for SQLCipher's native library (libsqlcipher): an empty JNI library so System.loadLibrary("sqlcipher") succeeds; its SupportFactory in stubs/java opens the platform's SQLite. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
