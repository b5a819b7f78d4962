// Stand-in for the FTDI D2XX Java library (com.ftdi): stop-bit setting of the serial port.
package com.ftdi;

public enum StopBits {
	STOP_BITS_1
}
