/*
 * Draws the main activity's whole window into an ARGB bitmap and writes it as a lossless PNG, so
 * the rendered screen can be viewed. It asserts nothing.
 */
package com.valsaria.wannianli

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host, Robolectric, and writes what the screen shows to target/screen.png
 * (README: `mvn -B test -Dtest=ShowApp`). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowApp : AppTest() {
    @Test
    fun show() {
        val decor = startMain().window.decorView
        // createBitmap rejects a zero width or height, so this fails unless startMain has left the
        // decor view with a nonzero size.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
