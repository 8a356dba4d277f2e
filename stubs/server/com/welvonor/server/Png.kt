/* Part of the server stand-in (see StandInServer.kt): the plain solid-colour images it serves as photos. */
package com.welvonor.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object Png {

    /** A size × size PNG of one RGB colour. */
    fun solid(rgb: Int, size: Int): ByteArray {
        val rows = ByteArrayOutputStream()
        DeflaterOutputStream(rows).use { out ->
            repeat(size) {
                out.write(0)
                repeat(size) { out.write(rgb shr 16 and 0xFF); out.write(rgb shr 8 and 0xFF); out.write(rgb and 0xFF) }
            }
        }
        val png = ByteArrayOutputStream()
        val data = DataOutputStream(png)
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk(data, "IHDR", ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray())
        chunk(data, "IDAT", rows.toByteArray())
        chunk(data, "IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun chunk(out: DataOutputStream, type: String, body: ByteArray) {
        out.writeInt(body.size)
        val crc = CRC32()
        crc.update(type.toByteArray())
        crc.update(body)
        out.write(type.toByteArray())
        out.write(body)
        out.writeInt(crc.value.toInt())
    }
}
