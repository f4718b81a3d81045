/*
 * Stand-in for libaveguard, the app's native library of secrets (util/AESEncrypt.java loads it
 * with System.loadLibrary("aveguard")). It implements the two native methods AESEncrypt declares
 * and returns this stand-in's own secrets: plain constants chosen for the stand-in, not the values
 * of any real build. The stand-in server holds the same two constants.
 *
 *   getPasswordForToken(): AES-128 key and IV (16 bytes) for AESEncrypt.encrypt/decrypt: the
 *                          access-token request id, stored wallet keys, wallet sync codes.
 *   getPasswordForAuth():  the secret OkHttpClientManager.signRequest appends before SHA-1.
 */
#include <jni.h>

#define STANDIN_TOKEN_PASSWORD "standin-tokenkey"
#define STANDIN_AUTH_SECRET "standin-auth-secret"

JNIEXPORT jstring JNICALL
Java_ai_ave_platform_util_AESEncrypt_getPasswordForToken(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, STANDIN_TOKEN_PASSWORD);
}

JNIEXPORT jstring JNICALL
Java_ai_ave_platform_util_AESEncrypt_getPasswordForAuth(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, STANDIN_AUTH_SECRET);
}
