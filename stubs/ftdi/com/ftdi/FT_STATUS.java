// Stand-in for the FTDI D2XX Java library (com.ftdi): status codes of a D2XX call, only those the code names.
package com.ftdi;

public enum FT_STATUS {
	DEVICE_NOT_FOUND, DEVICE_NOT_OPENED, EEPROM_READ_FAILED
}
