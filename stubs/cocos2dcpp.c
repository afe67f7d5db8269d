/* Stand-in for the cocos2d-x C++ game's native library, which can't be had here:
 * it only prints each orientation that JniInterface hands it. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniInterface_onOrientationChanged(JNIEnv *env, jclass cls, jint orientation) {
    fprintf(stderr, "cocos2dcpp: orientation %d\n", orientation);
}
