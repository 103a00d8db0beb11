/*
 * Builds a polyline from finished taps and draws it. A tap first looks for a side within
 * TOUCH_SLOP pixels; a hit selects that side and calls onSideSelected. A miss appends a point and,
 * from the second point on, adds a label for the new side. Nothing in this class sets scale, so
 * labels stay empty until something outside does.
 */
package com.shem.ceju.module.measure.area

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * 测面积画布：points 依次连成边，第 i 条边从 points[i] 到 points[i + 1]，labels[i] 标在它的中点
 */
class AreaMeasureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val points = ArrayList<PointF>()
    val labels = ArrayList<String>()

    /** the selected side, -1 for none */
    var selectedIndex = -1

    /** units per pixel; 0 until a side's real length is given */
    var scale = 0f
    var unit = ""
    var onSideSelected: ((Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 4f
        textSize = 32f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // DOWN and MOVE are consumed but ignored; returning true for DOWN is what makes Android
        // deliver the UP.
        if (event.action != MotionEvent.ACTION_UP) return true
        // The first side in index order wins when several are near the touch.
        val side = (0 until points.size - 1).firstOrNull { distanceToSide(it, event.x, event.y) < TOUCH_SLOP }
        if (side != null) {
            selectedIndex = side
            onSideSelected?.invoke(side)
        } else {
            points.add(PointF(event.x, event.y))
            if (points.size > 1) {
                val length = hypot(event.x - points[points.size - 2].x, event.y - points[points.size - 2].y)
                // With scale 0.05 and a 40 px side, the label reads "2.0m". With scale 0 it is "",
                // so labels stays one shorter than points.
                labels.add(if (scale > 0) "${length * scale}$unit" else "")
            }
        }
        invalidate()
        return true
    }

    private fun distanceToSide(i: Int, x: Float, y: Float): Float {
        val a = points[i]
        val b = points[i + 1]
        val dx = b.x - a.x
        val dy = b.y - a.y
        val lengthSquared = dx * dx + dy * dy
        // t is the touch's projection onto the side, clamped to the segment's ends. A zero-length
        // side, from tapping a lone first point twice, uses t = 0 to avoid dividing by zero.
        val t = if (lengthSquared == 0f) 0f else (((x - a.x) * dx + (y - a.y) * dy) / lengthSquared).coerceIn(0f, 1f)
        return hypot(x - (a.x + t * dx), y - (a.y + t * dy))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until points.size - 1) {
            val a = points[i]
            val b = points[i + 1]
            paint.color = if (i == selectedIndex) Color.RED else Color.BLUE
            canvas.drawLine(a.x, a.y, b.x, b.y, paint)
            paint.color = Color.BLACK
            // getOrElse tolerates a labels list shorter than the sides, since both lists are
            // public.
            canvas.drawText(labels.getOrElse(i) { "" }, (a.x + b.x) / 2, (a.y + b.y) / 2, paint)
        }
        paint.color = Color.BLUE
        for (point in points) canvas.drawCircle(point.x, point.y, 8f, paint)
    }

    private companion object {
        const val TOUCH_SLOP = 24f
    }
}
