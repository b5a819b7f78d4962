// Stand-in for the FTDI D2XX Java library (com.ftdi): parity setting of the serial port.
package com.ftdi;

public enum Parity {
	PARITY_NONE
}
