// Stand-in for the FTDI D2XX Java library (com.ftdi): word-length setting of the serial port.
package com.ftdi;

public enum WordLength {
	BITS_8
}
