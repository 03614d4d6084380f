/*
 * Parses SVG text with an XML pull parser and turns each path and polygon start tag, at any depth,
 * into an android Path. Each Path is paired with a Paint built from that element's own fill
 * attribute. When the document ends, the union of the shapes' bounds is computed and the result
 * replaces paths in a single assignment. A read that throws part way therefore leaves the previous
 * result in place. One of the two read functions must run before paths holds any shapes.
 */
package com.design.space.sublimation.helpers.svg

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.Reader
import java.io.StringReader

/**
 * One shape of the SVG with the paint of its fill.
 */
class PathPaintLength(val path: Path, val paint: Paint)

/**
 * The shapes of one SVG; bounds is the union of their bounds in SVG units.
 */
class SVGPaths(val bounds: RectF, val pathPaintLengths: List<PathPaintLength>)

/**
 * Reads the path and polygon elements of an SVG into android Paths. Path data may use M, L, H, V,
 * C, Q and Z in their absolute and relative forms.
 */
class SVGBuilder {

    /**
     * An empty list with empty bounds until a read finishes.
     */
    var paths = SVGPaths(RectF(), emptyList())
        private set

    fun readFromString(svg: String) = read(StringReader(svg))

    fun readFromAsset(assetManager: AssetManager, path: String) =
        assetManager.open(path).reader().use { read(it) }

    private fun read(reader: Reader) {
        val parser = Xml.newPullParser()
        parser.setInput(reader)
        val shapes = mutableListOf<PathPaintLength>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val path = when (parser.name) {
                "path" -> parsePathData(parser.getAttributeValue(null, "d") ?: "")
                "polygon" -> parsePolygon(parser.getAttributeValue(null, "points") ?: "")
                else -> continue
            }
            shapes.add(PathPaintLength(path, fillPaint(parser.getAttributeValue(null, "fill"))))
        }
        val bounds = RectF()
        shapes.forEachIndexed { index, shape ->
            val rect = RectF()
            shape.path.computeBounds(rect, true)
            // With no shapes the bounds stay an empty rectangle at the origin.
            if (index == 0) bounds.set(rect) else bounds.union(rect)
        }
        paths = SVGPaths(bounds, shapes)
    }

    /**
     * An unset or unknown fill draws black, the SVG default.
     */
    private fun fillPaint(fill: String?) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // A fill of "none", spaces ignored, is transparent; a value that Color.parseColor rejects,
        // such as "url(#g)", falls back to black.
        color = if (fill?.trim() == "none") Color.TRANSPARENT
        else fill?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK
    }

    private fun parsePolygon(points: String): Path {
        // Separators do not matter: "0,0 10,0 10,10" gives six values and three vertices, and an
        // odd last value is dropped by the halving below.
        val values = NUMBER.findAll(points).map { it.value.toFloat() }.toList()
        return Path().apply {
            for (i in 0 until values.size / 2) {
                if (i == 0) moveTo(values[0], values[1]) else lineTo(values[2 * i], values[2 * i + 1])
            }
            close()
        }
    }

    private fun parsePathData(data: String): Path {
        val path = Path()
        // A sign starts a new number and a second dot ends one, so "1-2" reads as 1 and -2, and
        // "1.5.5" reads as 1.5 and .5.
        val tokens = TOKEN.findAll(data).map { it.value }.toList()
        var i = 0
        var command = 'M'
        var x = 0f
        var y = 0f
        var startX = 0f
        var startY = 0f
        // Shares i with the loop; a command that is short of numbers, such as "L 5", runs past the
        // tokens and throws.
        fun next() = tokens[i++].toFloat()
        while (i < tokens.size) {
            // A number with no letter before it repeats the last command, so "L 1 2 3 4" draws two
            // lines.
            if (tokens[i][0].isLetter()) command = tokens[i++][0]
            else require(command.uppercaseChar() != 'Z') { "Number after Z in path data" }
            // Relative commands are offsets from the current point.
            val dx = if (command.isLowerCase()) x else 0f
            val dy = if (command.isLowerCase()) y else 0f
            // Any other letter, such as A or S, throws and ends the whole read.
            when (command.uppercaseChar()) {
                'M' -> {
                    x = dx + next(); y = dy + next()
                    path.moveTo(x, y)
                    startX = x; startY = y
                    // Further pairs after a move are lines.
                    command = if (command == 'm') 'l' else 'L'
                }
                'L' -> { x = dx + next(); y = dy + next(); path.lineTo(x, y) }
                'H' -> { x = dx + next(); path.lineTo(x, y) }
                'V' -> { y = dy + next(); path.lineTo(x, y) }
                'C' -> {
                    // All three points add the same offset, which is taken from the current point
                    // before the command.
                    val x1 = dx + next(); val y1 = dy + next()
                    val x2 = dx + next(); val y2 = dy + next()
                    x = dx + next(); y = dy + next()
                    path.cubicTo(x1, y1, x2, y2, x, y)
                }
                'Q' -> {
                    val x1 = dx + next(); val y1 = dy + next()
                    x = dx + next(); y = dy + next()
                    path.quadTo(x1, y1, x, y)
                }
                'Z' -> { path.close(); x = startX; y = startY }
                else -> throw IllegalArgumentException("Unsupported path command $command")
            }
        }
        return path
    }

    private companion object {
        const val NUMBER_PATTERN = "[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?"
        val NUMBER = Regex(NUMBER_PATTERN)
        val TOKEN = Regex("[A-Za-z]|$NUMBER_PATTERN")
    }
}
