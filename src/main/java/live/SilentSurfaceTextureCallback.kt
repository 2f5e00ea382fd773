/*
 * A SurfaceTextureCallback whose created, changed and destroyed hooks do nothing.
 */
package live

import com.qiniu.pili.droid.streaming.SurfaceTextureCallback

class SilentSurfaceTextureCallback : SurfaceTextureCallback {
    override fun onSurfaceChanged(width: Int, height: Int) {
        // empty
    }

    override fun onSurfaceDestroyed() {
        // empty
    }

    override fun onSurfaceCreated() {
        // empty
    }

    /**
     * Returns 0 for every frame whatever the texId, texture size or transform matrix passed in.
     */
    override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, transformMatrix: FloatArray?): Int {
        return 0
    }
}
