// Stand-in for the FTDI D2XX Java library (com.ftdi): the error of a failed D2XX call, with its status.
package com.ftdi;

import java.io.IOException;

public class FTD2XXException extends IOException {

	private static final long serialVersionUID = 1L;

	private final FT_STATUS ftstatus;

	public FTD2XXException(FT_STATUS ftstatus) {
		super("D2XX error: " + ftstatus);
		this.ftstatus = ftstatus;
	}

	public FT_STATUS getFtstatus() {
		return ftstatus;
	}
}
