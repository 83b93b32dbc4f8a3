/* Stand-in for the native library "safe" behind com.elrolix.SafeUtils: each function hands on to com.elrolix.SafeCipher. */
#include <jni.h>

static jbyteArray call(JNIEnv *env, const char *name, jbyteArray data) {
    jclass c = (*env)->FindClass(env, "com/elrolix/SafeCipher");
    jmethodID m = (*env)->GetStaticMethodID(env, c, name, "([B)[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m, data);
}

#define HAND_ON(name) JNIEXPORT jbyteArray JNICALL Java_com_elrolix_SafeUtils_##name(JNIEnv *env, jclass cls, jbyteArray data) \
    { return call(env, #name, data); }
HAND_ON(encryptAESData)
HAND_ON(decryptAESData)
HAND_ON(encryptData)
HAND_ON(decryptData)

JNIEXPORT jstring JNICALL Java_com_elrolix_SafeUtils_init(JNIEnv *env, jclass cls, jobject context) {
    return (*env)->NewStringUTF(env, "safe stand-in");
}
