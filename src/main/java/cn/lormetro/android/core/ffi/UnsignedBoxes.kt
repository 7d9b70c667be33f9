@file:JvmName("UnsignedBoxes")

package cn.lormetro.android.core.ffi

// Java cannot construct or open Kotlin's unsigned boxes; the converters written in Java box and
// unbox them through these.

@JvmName("boxULong")
fun boxULong(value: Long): ULong? = value.toULong()

@JvmName("unboxULong")
fun unboxULong(value: ULong?): Long = value!!.toLong()

@JvmName("boxUInt")
fun boxUInt(value: Int): UInt? = value.toUInt()

@JvmName("unboxUInt")
fun unboxUInt(value: UInt?): Int = value!!.toInt()

@JvmName("boxUShort")
fun boxUShort(value: Short): UShort? = value.toUShort()

@JvmName("unboxUShort")
fun unboxUShort(value: UShort?): Short = value!!.toShort()

@JvmName("boxUByte")
fun boxUByte(value: Byte): UByte? = value.toUByte()

@JvmName("unboxUByte")
fun unboxUByte(value: UByte?): Byte = value!!.toByte()
