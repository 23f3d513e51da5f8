/*
 * Plain stand-in for the face-capture SDK (com.aeye.face), which drives the phone's camera: no
 * camera and no recogniser here. A capture "takes" one small solid picture and hands it to the
 * listener as base64 JPEG, on the main thread, as the SDK's capture screen would when it closes.
 */
package com.aeye.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

public class AEFacePack {

    private static final AEFacePack instance = new AEFacePack();

    private AEFaceInterface listener;
    private Bundle parameter;

    public static AEFacePack getInstance() {
        return instance;
    }

    public void AEYE_Init(Context context) {
    }

    public void AEYE_Destory(Context context) {
        listener = null;
    }

    /** True when this process may use at least the given number of bytes. */
    public boolean AEYE_EnvCheck(Context context, long needBytes) {
        return Runtime.getRuntime().maxMemory() >= needBytes;
    }

    public void AEYE_SetListener(AEFaceInterface listener) {
        this.listener = listener;
    }

    public void AEYE_SetParameter(Bundle parameter) {
        this.parameter = parameter;
    }

    public void AEYE_BeginRecog(Context context) {
        final AEFaceInterface target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onStart(0, parameter == null ? null : parameter.getString("toptitle"));
                target.onFinish(0, capture());
            }
        });
    }

    private static String capture() {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(224, 172, 105));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        try {
            JSONObject images = new JSONObject().put("0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            return new JSONObject().put("picnum", 1).put("images", images).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
