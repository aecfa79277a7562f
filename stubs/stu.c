/*
 * Stand-in for the native library "stu", the app's hidden key store. It holds no key: both
 * functions return "", so every hidden "$!"/"$$" text decodes to "".
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_dorsanor_app_dorsanor_Utils_e(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_dorsanor_app_dorsanor_Utils_d(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}
