/*
 * Stand-in for the face-capture SDK's listener (com.aeye.face): the calls that the capture makes.
 */
package com.aeye.face;

public interface AEFaceInterface {

    void onStart(int code, String msg);

    void onPrompt(int code, String msg);

    void onProcess(int code, String msg);

    /** result: {"picnum":n,"images":{"0":base64 picture,...}}, or null when nothing was taken. */
    void onFinish(int code, String result);
}
