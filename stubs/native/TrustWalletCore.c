/* Stand-in for Trust Wallet Core's native library (libTrustWalletCore): an empty JNI library so System.loadLibrary("TrustWalletCore") succeeds; the wallet.core classes in stubs/java are pure Java. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
